/*
 * Collects handlers in the order addHandler is called and passes them to a Manager, which asks
 * them in that same order.
 */
package eu.ralravik.javalib.push.notificationHandler;

import java.util.ArrayList;
import java.util.List;

public class ManagerBuilder {

    private final List<Manager.Handler> handlers = new ArrayList<>();

    public ManagerBuilder addHandler(Manager.Handler handler) {
        handlers.add(handler);
        return this;
    }

    public Manager build() {
        return new Manager(handlers);
    }
}

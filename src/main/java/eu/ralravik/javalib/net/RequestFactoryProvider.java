package eu.ralravik.javalib.net;

import eu.ralravik.javalib.net.client.RequestFactory;

public interface RequestFactoryProvider {

    RequestFactory get();

    /**
     * A factory whose requests may be answered from a response cache.
     */
    RequestFactory getWithCache();
}

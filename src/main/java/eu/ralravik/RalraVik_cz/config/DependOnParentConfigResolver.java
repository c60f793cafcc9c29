/*
 * Puts a key's own resolver behind a parent key that works as a switch. Every getter checks the
 * parent first and reads the own resolver only while the parent's bool is true.
 */
package eu.ralravik.RalraVik_cz.config;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A value gated by a parent key: while the parent reads false, the value reads as switched off
 * (false, "0", 0, empty) whatever its own source says.
 */
class DependOnParentConfigResolver implements ConfigValueResolver {
    private final Keys parent;
    private final ConfigValueResolver configValueResolver;

    DependOnParentConfigResolver(Keys parent, ConfigValueResolver configValueResolver) {
        this.parent = parent;
        this.configValueResolver = configValueResolver;
    }

    private boolean isParentEnabled() {
        // The parent is read at each call, not cached, so switching it takes effect at once; a
        // null parent bool counts as off.
        return Boolean.TRUE.equals(parent.getConfigValueResolver().getBool());
    }

    @Override
    public Boolean getBool() {
        // Both the parent and the own value must be true; a null from the own resolver counts as
        // false.
        return isParentEnabled() && Boolean.TRUE.equals(configValueResolver.getBool());
    }

    @Override
    public String getString() {
        return isParentEnabled() ? configValueResolver.getString() : "0";
    }

    @Override
    public int getInt() {
        return isParentEnabled() ? configValueResolver.getInt() : 0;
    }

    @Override
    public <T> Map<String, T> getMap(Class<T> clazz) {
        return isParentEnabled() ? configValueResolver.getMap(clazz) : Collections.<String, T>emptyMap();
    }

    @Override
    public List<String> getList() {
        return isParentEnabled() ? configValueResolver.getList() : Collections.<String>emptyList();
    }
}

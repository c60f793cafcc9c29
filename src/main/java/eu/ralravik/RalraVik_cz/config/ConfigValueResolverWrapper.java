/*
 * Decorates another resolver: each getter first reads the wrapped resolver and then hands that
 * value to the proxy, returning whatever the proxy gives back. The proxy base class returns every
 * value untouched, so a subclass changes only the types it overrides.
 */
package eu.ralravik.RalraVik_cz.config;

import java.util.List;
import java.util.Map;

/**
 * Reads the wrapped resolver and lets the proxy change each value on its way out.
 */
public class ConfigValueResolverWrapper implements ConfigValueResolver {
    private final ConfigValueResolver configValueResolver;
    private final ConfigValueResolverProxy proxy;

    public ConfigValueResolverWrapper(ConfigValueResolver configValueResolver, ConfigValueResolverProxy proxy) {
        this.configValueResolver = configValueResolver;
        this.proxy = proxy;
    }

    @Override
    public Boolean getBool() {
        // The wrapped resolver is read on every call, so the proxy always sees the current value;
        // an exception thrown there passes out before the proxy runs.
        return proxy.getBool(configValueResolver.getBool());
    }

    @Override
    public String getString() {
        return proxy.getString(configValueResolver.getString());
    }

    @Override
    public int getInt() {
        return proxy.getInt(configValueResolver.getInt());
    }

    @Override
    public <T> Map<String, T> getMap(Class<T> clazz) {
        return proxy.getMap(configValueResolver.getMap(clazz));
    }

    @Override
    public List<String> getList() {
        return proxy.getList(configValueResolver.getList());
    }

    /**
     * Passes every value unchanged; a subclass overrides the types it changes.
     */
    public static abstract class ConfigValueResolverProxy {
        /**
         * Example: a subclass that overrides only getInt to return value * 2 turns a stored 5 into
         * 10, while strings, maps and lists pass through unchanged.
         */
        public Boolean getBool(Boolean value) {
            return value;
        }

        public String getString(String value) {
            return value;
        }

        public int getInt(int value) {
            return value;
        }

        public <T> Map<String, T> getMap(Map<String, T> value) {
            return value;
        }

        public List<String> getList(List<String> value) {
            return value;
        }
    }
}

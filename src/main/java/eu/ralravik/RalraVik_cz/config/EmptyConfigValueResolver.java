/*
 * Fixed switched-off values for a key with no source of its own: each call reads nothing and
 * returns false, "", 0 or an empty immutable collection.
 */
package eu.ralravik.RalraVik_cz.config;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A key with no value of its own: false, "", 0 and empty.
 */
class EmptyConfigValueResolver implements ConfigValueResolver {
    @Override
    public Boolean getBool() {
        return false;
    }

    @Override
    public String getString() {
        return "";
    }

    @Override
    public int getInt() {
        return 0;
    }

    @Override
    public <T> Map<String, T> getMap(Class<T> clazz) {
        return Collections.emptyMap();
    }

    @Override
    public List<String> getList() {
        return Collections.emptyList();
    }
}

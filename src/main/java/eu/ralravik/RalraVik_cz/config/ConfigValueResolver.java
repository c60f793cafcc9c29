package eu.ralravik.RalraVik_cz.config;

import java.util.List;
import java.util.Map;

/**
 * Source of one config key's value, read as the type the caller asks for.
 */
public interface ConfigValueResolver {
    /**
     * The type is boxed, so a resolver may return null, which Config.getBool reads as false.
     */
    Boolean getBool();

    String getString();

    int getInt();

    <T> Map<String, T> getMap(Class<T> clazz);

    List<String> getList();
}

package eu.ralravik.RalraVik_cz.config;

import android.content.res.Resources;

import eu.ralravik.RalraVik_cz.App;
import eu.ralravik.sharedlib.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A value from the app's resources: a string of values/config.xml or an integer of
 * values/integers.xml, read as the type the caller asks for. As a bool only "1" is true; as a
 * list the string is split at commas.
 */
class ResourceConfigValueResolver implements ConfigValueResolver {
    private final int resId;

    ResourceConfigValueResolver(int resId) {
        this.resId = resId;
    }

    private Resources resources() {
        return App.getContext().getResources();
    }

    /**
     * Decided at every read from the resource's type name, so the resId may point to either file.
     */
    private boolean isInteger() {
        return "integer".equals(resources().getResourceTypeName(resId));
    }

    @Override
    public Boolean getBool() {
        // Only the exact text "1" is true; "true" and " 1" read as false.
        return "1".equals(getString());
    }

    @Override
    public String getString() {
        // An integer resource is turned into its decimal text, e.g. 5 gives "5".
        return isInteger() ? String.valueOf(resources().getInteger(resId)) : resources().getString(resId);
    }

    @Override
    public int getInt() {
        return isInteger() ? resources().getInteger(resId) : NumberUtils.parseIntSafe(getString(), 0);
    }

    @Override
    public <T> Map<String, T> getMap(Class<T> clazz) {
        throw new RuntimeException("Unimplemented operation!");
    }

    @Override
    public List<String> getList() {
        List<String> list = new ArrayList<>();
        // Example: " a, ,b " gives [a, b]. A string without commas gives a list of one element.
        for (String part : getString().split(",")) {
            if (!part.trim().isEmpty()) {
                list.add(part.trim());
            }
        }
        return list;
    }
}

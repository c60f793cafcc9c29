package eu.ralravik.RalraVik_cz.config;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A URL made of a template key and a domain key: the "%s" in the template is replaced by the
 * domain, read at each call so a changed domain is used at once.
 */
class UrlValueResolver implements ConfigValueResolver {
    private final Keys template;
    private final Keys domain;

    UrlValueResolver(Keys template, Keys domain) {
        this.template = template;
        this.domain = domain;
    }

    @Override
    public Boolean getBool() {
        // A URL has no bool or number, so these read as false and 0.
        return false;
    }

    @Override
    public String getString() {
        // Both keys are read at every call, and every "%s" is replaced. Example: "api.%s/feed"
        // with domain "d" gives "api.d/feed".
        return template.getConfigValueResolver().getString()
                .replace("%s", domain.getConfigValueResolver().getString());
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
        // The result is one element holding the whole URL; it is not split at commas.
        return Collections.singletonList(getString());
    }
}

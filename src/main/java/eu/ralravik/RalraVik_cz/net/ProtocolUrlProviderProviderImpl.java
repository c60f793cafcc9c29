package eu.ralravik.RalraVik_cz.net;

import eu.ralravik.RalraVik_cz.config.Config;
import eu.ralravik.RalraVik_cz.config.Keys;
import eu.ralravik.javalib.net.ProtocolUrlProvider;
import eu.ralravik.javalib.net.ProtocolUrlProviderImpl;
import eu.ralravik.javalib.net.ProtocolUrlProviderProvider;

/**
 * Builds the protocol rules from config on every call, so a changed config value applies to the
 * next request.
 */
public class ProtocolUrlProviderProviderImpl implements ProtocolUrlProviderProvider {

    private static final ProtocolUrlProviderProviderImpl instance = new ProtocolUrlProviderProviderImpl();

    /**
     * Stateless, so the one instance serves every caller.
     */
    public static ProtocolUrlProviderProviderImpl getInstance() {
        return instance;
    }

    @Override
    public ProtocolUrlProvider get() {
        // Whether to use HTTPS, the URLs excluded from it, and the URLs that always use it, read
        // fresh on each call.
        return new ProtocolUrlProviderImpl(
                Config.getBool(Keys.USE_HTTPS),
                Keys.HTTPS_EXCLUSIONS.getConfigValueResolver().getList(),
                Keys.ALWAYS_HTTPS_URLS.getConfigValueResolver().getList()
        );
    }
}

/*
 * Checks how URLs get their protocol from config and how URL overrides rewrite them. With
 * USE_HTTPS on, the provider upgrades URLs to https unless the host is excluded. Passing true asks
 * for http, and a host listed in ALWAYS_HTTPS_URLS stays https even when it is excluded or when
 * http is asked for. tearDown resets the config so later tests see the defaults.
 */
package eu.ralravik.RalraVik_cz.net;

import static org.junit.Assert.assertEquals;

import eu.ralravik.RalraVik_cz.config.Keys;
import eu.ralravik.javalib.net.*;
import eu.ralravik.javalib.utils.debug.mode.DcpUrlOverride;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UrlRulesTest {

    @After
    public void tearDown() throws Exception {
        NetTests.reset();
    }

    @Test
    public void protocolRulesFromConfigAndOverrides() {
        NetTests.setConfig(Keys.USE_HTTPS, "1");
        NetTests.setConfig(Keys.HTTPS_EXCLUSIONS, "plain.example,both.example");
        NetTests.setConfig(Keys.ALWAYS_HTTPS_URLS, "secure.example,both.example");
        ProtocolUrlProvider provider = ProtocolUrlProviderProviderImpl.getInstance().get();
        assertEquals("https://x.example/", provider.getUrlWithProtocol("http://x.example/", false));
        // A URL without a scheme gets one added.
        assertEquals("https://x.example/", provider.getUrlWithProtocol("x.example/", false));
        assertEquals("http://x.example/", provider.getUrlWithProtocol("https://x.example/", true));
        assertEquals("http://plain.example/", provider.getUrlWithProtocol("https://plain.example/", false));
        assertEquals("https://secure.example/", provider.getUrlWithProtocol("http://secure.example/", true));
        // both.example is both excluded and always-https, and the always-https rule wins.
        assertEquals("https://both.example/", provider.getUrlWithProtocol("http://both.example/", false));
        NetTests.setConfig(Keys.USE_HTTPS, "0");
        // With USE_HTTPS off, even an https URL comes out as http, and a fresh provider fetch sees
        // the changed config.
        assertEquals("http://x.example/", ProtocolUrlProviderProviderImpl.getInstance().get().getUrlWithProtocol("https://x.example/", false));

        UrlOverride urlOverride = UrlOverrideFactory.getInstance();
        urlOverride.addOverride("https://lsid.example/", "http://local.example/");
        // The override swaps the matching prefix and keeps the rest of the path.
        assertEquals("http://local.example/reset", urlOverride.override("https://lsid.example/reset"));
        urlOverride.removeOverride("https://lsid.example/");
        assertEquals("https://lsid.example/reset", urlOverride.override("https://lsid.example/reset"));
        assertEquals("http://t.dcp.example/", new DcpUrlOverride().override("http://t.example/"));
    }
}

package eu.ralravik.RalraVik_cz.net;

import static org.junit.Assert.assertEquals;

import eu.ralravik.RalraVik_cz.config.Keys;
import eu.ralravik.javalib.net.ProtocolUrlProvider;
import eu.ralravik.javalib.net.UrlOverride;
import eu.ralravik.javalib.utils.debug.mode.DcpUrlOverride;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UrlRulesTest {

    @After
    public void tearDown() throws Exception {
        NetTests.reset();
    }

    @Test
    public void protocolFollowsConfig() {
        NetTests.setConfig(Keys.USE_HTTPS, "1");
        NetTests.setConfig(Keys.HTTPS_EXCLUSIONS, "plain.example,both.example");
        NetTests.setConfig(Keys.ALWAYS_HTTPS_URLS, "secure.example,both.example");
        ProtocolUrlProvider provider = ProtocolUrlProviderProviderImpl.getInstance().get();

        assertEquals("https://x.example/f", provider.getUrlWithProtocol("http://x.example/f", false));
        assertEquals("https://x.example/f", provider.getUrlWithProtocol("x.example/f", false));
        assertEquals("http://x.example/f", provider.getUrlWithProtocol("https://x.example/f", true));
        assertEquals("http://plain.example/f", provider.getUrlWithProtocol("https://plain.example/f", false));
        assertEquals("https://secure.example/f", provider.getUrlWithProtocol("http://secure.example/f", true));
        assertEquals("https://both.example/f", provider.getUrlWithProtocol("http://both.example/f", false));

        NetTests.setConfig(Keys.USE_HTTPS, "0");
        assertEquals("http://x.example/f", ProtocolUrlProviderProviderImpl.getInstance().get().getUrlWithProtocol("https://x.example/f", false));
    }

    @Test
    public void overridesAndCertificatesStream() throws Exception {
        UrlOverride urlOverride = UrlOverrideFactory.getInstance();
        urlOverride.addOverride("https://lsid.example/", "http://local.example/lsid/");
        assertEquals("http://local.example/lsid/reset?a=1", urlOverride.override("https://lsid.example/reset?a=1"));
        urlOverride.removeOverride("https://lsid.example/");
        assertEquals("https://lsid.example/reset", urlOverride.override("https://lsid.example/reset"));

        assertEquals("http://t.dcp.example/x", new DcpUrlOverride().override("http://t.example/x"));
        assertEquals("http://s.example/x", new DcpUrlOverride().override("http://s.example/x"));

        BufferedReader reader = new BufferedReader(new InputStreamReader(
                new CertificatesInputStreamProviderImpl().getCertificatesInputStream("-----BEGIN CERTIFICATE-----\nAB\u00e9"), "UTF-8"));
        assertEquals("-----BEGIN CERTIFICATE-----", reader.readLine());
        assertEquals("AB\u00e9", reader.readLine());
    }
}

/*
 * Checks how Keys resolve values. Resource keys read app resources and convert them, URL keys join
 * a template with DATA_DOMAIN, and web keys follow WebConfigModel updates and notify listeners.
 * Child keys are gated by a parent, and GEO_IP honours a debug override. Web values stay in the
 * Keys resolvers between tests, so restore sends the resource values back through WebConfigModel
 * and resets DATA_DOMAIN's resolver; a test that swaps another resolver needs the same care.
 */
package eu.ralravik.RalraVik_cz.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import eu.ralravik.RalraVik_cz.ConfigChangeListener;
import eu.ralravik.RalraVik_cz.R;
import eu.ralravik.RalraVik_cz.data.webConfig.ConfigEntity;
import eu.ralravik.RalraVik_cz.data.webConfig.WebConfigModel;
import eu.ralravik.RalraVik_cz.entryPoint.EntryPointManagerFactory;
import eu.ralravik.RalraVik_cz.net.NetTests;
import eu.ralravik.RalraVik_cz.utils.debug.mode.DebugModeHolder;
import eu.ralravik.javalib.entryPoint.LoadController;
import eu.ralravik.javalib.entryPoint.Listener;
import eu.ralravik.javalib.utils.debug.mode.DebugMode;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeysTest {

    @After
    public void restore() {
        // web values live on in the Keys resolvers: send the resource values back
        WebConfigModel.update("{\"ANALYTICS_FIREBASE_STATE\":\"on\",\"ODDS_ENABLE\":\"1\",\"DETAIL_HIGHLIGHTS_ENABLE\":\"1\"}");
        Keys.DATA_DOMAIN.setConfigValueResolver(Keys.DATA_DOMAIN.getDefaultConfigValueResolver());
    }

    @Test
    public void resourceKeysReadTheirResourceValues() {
        assertEquals("RalraVik", Config.get(Keys.PROJECT_NAME));
        // getInt and get read the same resource: LANGUAGE_ID gives 1 and "1".
        assertEquals(2, Config.getInt(Keys.PROJECT_ID));
        assertEquals(1, Config.getInt(Keys.LANGUAGE_ID)); // integer resource
        assertEquals("1", Config.get(Keys.LANGUAGE_ID));
        assertTrue(Config.getBool(Keys.MY_TEAMS_ENABLED)); // "1"
        assertFalse(Config.getBool(Keys.USE_DEBUG_ELEMENTS)); // "0"
        assertFalse(Config.getBool(Keys.PROJECT_NAME)); // anything else
        // A list key comes back as its items in resource order.
        assertEquals(Arrays.asList("eu", "uk", "us"), Config.getList(Keys.ODDS_FORMATS));
        assertEquals("apk_eu.ralravik.RalraVik_cz", Config.get(Keys.STORAGE_DIRECTORY_CUSTOM_APK));
    }

    @Test
    public void urlKeysJoinTemplateAndDomain() {
        // DATA_URL and the alternate feed share the template path but use different domains.
        assertEquals("http://d.ralravik.example/x/feed/", Config.get(Keys.DATA_URL));
        assertEquals("http://d2.ralravik.example/x/feed/", Config.get(Keys.DATA_ALTER_URL_CONFIG_FEED));
        // An empty resolver wrapped in a proxy that ignores its input and returns a fixed host
        // overrides DATA_DOMAIN for the keys built on it, here the config feed and the affiliate
        // link.
        Keys.DATA_DOMAIN.setConfigValueResolver(new ConfigValueResolverWrapper(new EmptyConfigValueResolver(),
                new ConfigValueResolverWrapper.ConfigValueResolverProxy() {
                    @Override
                    public String getString(String value) {
                        return "127.0.0.1:8080";
                    }
                }));
        assertEquals("http://127.0.0.1:8080/x/feed/", Config.get(Keys.DATA_URL_CONFIG_FEED));
        assertEquals("http://127.0.0.1:8080/x/bookmaker/", Config.get(Keys.LINK_AFFILIATE));
    }

    @Test
    public void webKeysFollowWebConfigAndTellListeners() {
        final List<Object> heard = new ArrayList<>();
        // The listener is registered before the updates and records each value it is sent.
        Config.addChangeListener(Keys.ANALYTICS_FIREBASE_STATE, new ConfigChangeListener() {
            @Override
            public void onChange(Object value) {
                heard.add(value);
            }
        });
        assertEquals("on", Config.get(Keys.ANALYTICS_FIREBASE_STATE));
        WebConfigModel.update("{\"ANALYTICS_FIREBASE_STATE\":\"off\"}");
        assertEquals("off", Config.get(Keys.ANALYTICS_FIREBASE_STATE));
        WebConfigModel.update("{\"ANALYTICS_FIREBASE_STATE\":\"off\"}"); // no change, no news
        // Two updates to "off" yield exactly one notification.
        assertEquals(Arrays.<Object>asList("off"), heard);

        // persisted: a new resolver starts from the stored value, before any config arrives
        WebConfigModel.update("{}");
        // Under its own name, the new resolver reads the value stored by the last update that held
        // the key; the "{}" update just applied didn't clear it.
        ConfigValueResolver fresh = new WebConfigValueResolver("FRESH",
                new ResourceConfigValueResolver(R.string.config_analytics_firebase_state),
                ConfigEntity.ConfigTypes.ANALYTICS_FIREBASE_STATE);
        assertEquals("off", fresh.getString());

        // only "1" is true
        WebConfigModel.update("{\"DETAIL_HIGHLIGHTS_ENABLE\":\"true\"}");
        // "true" isn't "1", so getBool gives false.
        assertFalse(Config.getBool(Keys.DETAIL_HIGHLIGHTS_ENABLE));
        WebConfigModel.update("{\"DETAIL_HIGHLIGHTS_ENABLE\":\"1\"}");
        assertTrue(Config.getBool(Keys.DETAIL_HIGHLIGHTS_ENABLE));
    }

    @Test
    public void startUpFeaturesLoadTheWebConfigFeed() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        // The first line of the body is the config JSON that is later found applied.
        server.enqueue(new MockResponse().setBody("{\"ANALYTICS_FIREBASE_STATE\":\"off\"}\nA1\u00f7\u00ac~"));
        // DATA_DOMAIN points at the mock server, so the feed URL resolves there.
        NetTests.setConfig(Keys.DATA_DOMAIN, "127.0.0.1:" + server.getPort());
        final List<String> heard = new ArrayList<>();
        // The init features load, and the listener hears either ready or error.
        new LoadController().waitFor(new Listener() {
            public void onReady() { heard.add("ready"); }
            public void onError(boolean permanent) { heard.add("error"); }
        }, EntryPointManagerFactory.getMyGamesAndMyTeamsInitFeatures());
        // Started services only run when the test runs them, so each poll runs them until the
        // listener has heard something.
        NetTests.await(() -> {
            NetTests.runStartedServices();
            return !heard.isEmpty();
        });
        assertEquals("[ready]", heard.toString());
        assertEquals("off", Config.get(Keys.ANALYTICS_FIREBASE_STATE));
        // The request path is the feed template's path.
        assertEquals("/x/feed/", server.takeRequest().getPath());
        server.shutdown();
    }

    @Test
    public void childKeysFollowTheirParentGate() {
        assertTrue(Config.getBool(Keys.DETAIL_ODDS_ENABLE));
        assertTrue(Config.getBool(Keys.ODDS_IN_EVENT_LIST_ENABLE));
        // Once the parent ODDS_ENABLE turns off, the child keys read false, and get returns "0".
        WebConfigModel.update("{\"ODDS_ENABLE\":\"0\"}");
        assertFalse(Config.getBool(Keys.ODDS_ENABLE));
        assertFalse(Config.getBool(Keys.DETAIL_ODDS_ENABLE));
        assertFalse(Config.getBool(Keys.ODDS_IN_EVENT_LIST_ENABLE));
        assertEquals("0", Config.get(Keys.DETAIL_ODDS_COMPARISON_ENABLE));
    }

    @Test
    public void geoIpPassesTheDebugOverride() {
        String remote = Config.get(Keys.GEO_IP);
        DebugMode debugMode = DebugModeHolder.getInstance();
        debugMode.setGeoIpOverride("XX");
        debugMode.setGeoIpOverrideEnabled(true);
        // The override applies only while debug mode and the override flag are both on; remote is
        // what GEO_IP gave beforehand.
        assertEquals(remote, Config.get(Keys.GEO_IP)); // debug mode off
        debugMode.setEnabled(true);
        assertEquals("XX", Config.get(Keys.GEO_IP));
        debugMode.setGeoIpOverrideEnabled(false);
        assertEquals(remote, Config.get(Keys.GEO_IP));
    }

}

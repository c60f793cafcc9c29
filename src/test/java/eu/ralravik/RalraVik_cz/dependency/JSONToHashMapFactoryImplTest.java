package eu.ralravik.RalraVik_cz.dependency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JSONToHashMapFactoryImplTest {

    @Test
    public void jsonObjectBecomesStringMap() {
        Map<String, String> map = new JSONToHashMapFactoryImpl().make("{\"a\":\"x\",\"n\":5,\"b\":true,\"o\":{\"k\":1}}");
        assertEquals(4, map.size());
        assertEquals("x", map.get("a"));
        assertEquals("5", map.get("n"));
        assertEquals("true", map.get("b"));
        assertEquals("{\"k\":1}", map.get("o"));
    }

    @Test
    public void noJsonGivesEmptyMap() {
        JSONToHashMapFactoryImpl factory = new JSONToHashMapFactoryImpl();
        assertTrue(factory.make(null).isEmpty());
        assertTrue(factory.make("").isEmpty());
        assertTrue(factory.make("not json").isEmpty());
        assertTrue(factory.make("[1,2]").isEmpty());
    }
}

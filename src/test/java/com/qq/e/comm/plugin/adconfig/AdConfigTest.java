package com.qq.e.comm.plugin.adconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.common.decrypt_string;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The config's setting map: only type 100 items of every list count, keyed to their placement. */
@RunWith(RobolectricTestRunner.class)
public class AdConfigTest {

    /**
     * A config item with a type and a key. The key becomes the map key and the placement id its
     * value.
     */
    private static JSONObject item(int type, String key) throws Exception {
        return new JSONObject()
                .put(decrypt_string.decrypt(new int[]{54776, 153, 156, 150, 157, 140, 167, 145, 156}), type)
                .put(decrypt_string.decrypt(new int[]{62559, 47, 51, 62, 60, 58, 50, 58, 49, 43, 0, 54, 59}), key);
    }

    @Test
    public void settingMapHoldsTheTypeHundredItemsOfEveryPlacement() throws Exception {
        // Placement p1 has two lists. Only the type 100 items k1 and k3 count, and k2, of type 1,
        // is left out.
        JSONObject first = new JSONObject()
                .put(decrypt_string.decrypt(new int[]{64113, 28, 20, 21, 24, 16, 5, 24, 30, 31, 46, 24, 21}), "p1")
                .put(decrypt_string.decrypt(new int[]{12759, 160, 182, 163, 178, 165, 177, 182, 187, 187, 136, 180, 184, 185, 177, 190, 176}),
                        new JSONArray().put(item(100, "k1")).put(item(1, "k2")))
                .put(decrypt_string.decrypt(new int[]{9479, 101, 110, 99, 99, 110, 105, 96, 88, 100, 104, 105, 97, 110, 96}),
                        new JSONArray().put(item(100, "k3")));
        // Placement p2 repeats key k1 in a list with a different name, so items from every list
        // count.
        JSONObject second = new JSONObject()
                .put(decrypt_string.decrypt(new int[]{64113, 28, 20, 21, 24, 16, 5, 24, 30, 31, 46, 24, 21}), "p2")
                .put(decrypt_string.decrypt(new int[]{23567, 124, 61, 124, 80, 109, 102, 107, 107, 102, 97, 104, 80, 108, 96, 97, 105, 102, 104}),
                        new JSONArray().put(item(100, "k1")));
        AdConfig config = new AdConfig(new JSONObject().put(
                decrypt_string.decrypt(new int[]{25621, 120, 112, 113, 124, 116, 97, 124, 122, 123, 74, 121, 124, 102, 97}),
                new JSONArray().put(first).put(second)));

        // Maps each setting key to its placement id.
        Map<String, String> expected = new HashMap<>();
        // a later placement's item replaces an earlier one under the same key
        expected.put("k1", "p2");
        expected.put("k3", "p1");
        assertEquals(expected, config.getExtras());
        // Each placement becomes one item, in list order, with the placement id as its title.
        assertEquals(2, config.getItems().size());
        assertEquals("p1", config.getItems().get(0).getTitle());
        assertTrue(config.getItems().get(0).getSecondaryItems().get(0).isReusable());
    }
}

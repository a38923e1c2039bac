package com.valnezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.unity3d.mediation.LevelPlay;

import java.util.Arrays;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProviderOrderConfigTest {

    @Test
    public void waterfallOrderIsKeptPerAdUnit() throws Exception {
        // unit-a's order must come back exactly as listed. unit-b's value is not an array, so it
        // must give an empty order rather than fail the whole parse.
        JSONObject units = new JSONObject()
                .put("unit-a", new JSONArray(Arrays.asList("SuperAwesome", "Network2", "Network1")))
                .put("unit-b", "not-a-list");
        JSONObject json = new JSONObject().put(LevelPlay.AdFormat.INTERSTITIAL.getValue(), units);

        Map<LevelPlay.AdFormat, ProviderOrderConfig.FormatProviderOrder> orders =
                new ProviderOrderConfig(json).getAdFormatProviderOrders();

        Map<String, ProviderOrderConfig.ProviderOrder> byUnit =
                orders.get(LevelPlay.AdFormat.INTERSTITIAL).getProviderOrdersByName();
        assertEquals(Arrays.asList("SuperAwesome", "Network2", "Network1"), byUnit.get("unit-a").getProviderOrder());
        assertTrue(byUnit.get("unit-b").getProviderOrder().isEmpty());
    }

    @Test
    public void formatMissingFromResponseHasNoUnits() {
        Map<LevelPlay.AdFormat, ProviderOrderConfig.FormatProviderOrder> orders =
                new ProviderOrderConfig(new JSONObject()).getAdFormatProviderOrders();

        // Every AdFormat gets an entry even when the JSON lacks it, so get() for any format
        // returns an object with an empty map, not null.
        assertEquals(LevelPlay.AdFormat.values().length, orders.size());
        assertTrue(orders.get(LevelPlay.AdFormat.BANNER).getProviderOrdersByName().isEmpty());
    }
}

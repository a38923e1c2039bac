package com.valnezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AuctionEventParamsTest {

    @Test
    public void auctionResultFillsParamsOfTrackedEvents() throws Exception {
        JSONObject response = new JSONObject().put("price", 2);
        AuctionEventParamsProvider provider =
                new AuctionEventParamsProvider(new AuctionResult("auction-1", response, null, 3, "fallback-2"));

        Map<String, Object> tracked = provider.toParams(AdEvent.LOAD_AD);
        // A tracked event carries all four values: response, 3, fallback and auction id.
        assertEquals(4, tracked.size());
        assertTrue(tracked.containsValue(response));
        assertTrue(tracked.containsValue(3));
        assertTrue(tracked.containsValue("fallback-2"));
        assertTrue(tracked.containsValue("auction-1"));

        // An untracked event gets two values, and the 3 is not one of them.
        Map<String, Object> untracked = provider.toParams(AdEvent.ACTIVITY);
        assertEquals(2, untracked.size());
        assertFalse(untracked.containsValue(3));
    }

    @Test
    public void emptyResponseFallbackAndIdAreLeftOut() {
        // An empty id, an empty JSON object and an empty fallback are each left out, so only the 1
        // stays.
        AuctionEventParamsProvider provider =
                new AuctionEventParamsProvider(new AuctionResult("", new JSONObject(), null, 1, ""));

        Map<String, Object> params = provider.toParams(AdEvent.AUCTION_SUCCESS);
        assertEquals(1, params.size());
        assertTrue(params.containsValue(1));
    }
}

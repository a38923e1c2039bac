package com.qq.e.comm.plugin.bidding.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adconfig.AdItem;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.mediation.interfaces.IS2SAdapter;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Bid entries built from each network's adapter, and the entry kept when an adapter is missing. */
@RunWith(RobolectricTestRunner.class)
public class BidTokenBuilderTest {

    private static final String TYPE_KEY = decrypt_string.decrypt(new int[]{54776, 153, 156, 150, 157, 140, 167, 145, 156});
    private static final String URL_KEY = decrypt_string.decrypt(new int[]{22092, 47, 32, 45, 63, 63, 19, 34, 45, 33, 41});
    private static final String TOKEN_KEY = decrypt_string.decrypt(new int[]{54494, 170, 177, 181, 187, 176});

    /**
     * The builder creates this adapter from the class name given under URL_KEY, so the class and
     * its constructor are public.
     */
    public static class FakeAdapter implements IS2SAdapter {
        public FakeAdapter(Context context, String content, String key, String extra) {
        }

        @Override
        public String getSDKVersion() {
            return "9.9";
        }

        @Override
        public String getBidderToken(Context context) {
            return "token-1";
        }
    }

    @Before
    public void setUp() {
        ServiceLocator.getInstance().initialize(RuntimeEnvironment.getApplication(), new JSONObject());
    }

    private static AdItem item(int type, String adapterClass) throws Exception {
        return new AdItem(new JSONObject().put(TYPE_KEY, type).put(URL_KEY, adapterClass), null, false, 0, 0);
    }

    private static Object[] collect(AdItem... items) throws Exception {
        // Slot 0 gets the token array, slot 1 the map from type to item.
        final Object[] result = new Object[2];
        final CountDownLatch done = new CountDownLatch(1);
        BidTokenBuilder.collectBidTokens(Arrays.asList(items), new BidTokenBuilder.TokenCallback() {
            @Override
            public void onTokensCollected(JSONArray tokens, Map<Integer, AdItem> itemMap) {
                result[0] = tokens;
                result[1] = itemMap;
                done.countDown();
            }
        });
        // The callback may come on another thread; the test waits up to 5 s and fails if it never
        // arrives.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        return result;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void eachItemGetsItsAdapterTokenAndIsKeyedByType() throws Exception {
        AdItem item = item(7, FakeAdapter.class.getName());

        Object[] result = collect(item);

        JSONArray tokens = (JSONArray) result[0];
        assertEquals(1, tokens.length());
        assertEquals("token-1", tokens.getJSONObject(0).getString(TOKEN_KEY));
        // The adapter's SDK version "9.9" appears somewhere in the entry.
        assertTrue(tokens.getJSONObject(0).toString().contains("9.9"));
        // The map is keyed by the item's type, 7, and the item is left in state 2 once its token
        // is collected.
        assertSame(item, ((Map<Integer, AdItem>) result[1]).get(7));
        assertEquals(2, item.getState());
    }

    @Test
    public void missingAdapterStillGivesAnEntryWithoutToken() throws Exception {
        // A class name that cannot be loaded still yields one entry, only without TOKEN_KEY.
        JSONArray tokens = (JSONArray) collect(item(3, "no.such.Adapter"))[0];

        assertEquals(1, tokens.length());
        assertFalse(tokens.getJSONObject(0).has(TOKEN_KEY));
    }
}

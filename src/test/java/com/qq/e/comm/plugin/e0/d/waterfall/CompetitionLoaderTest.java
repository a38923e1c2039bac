package com.qq.e.comm.plugin.e0.d.waterfall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adconfig.AdItem;
import com.qq.e.comm.plugin.adconfig.AdResult;
import com.qq.e.comm.plugin.adconfig.SlotInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Bid response handling: the node the response names is loaded, the others get their prices, and the wait for its load. */
@RunWith(RobolectricTestRunner.class)
public class CompetitionLoaderTest {

    /**
     * Keys of the bid response and of each priced option in it.
     */
    private static final String TYPE_KEY = decrypt_string.decrypt(new int[]{54776, 153, 156, 150, 157, 140, 167, 145, 156});
    private static final String CODE_KEY = decrypt_string.decrypt(new int[]{38055, 213, 194, 211});
    private static final String COUNT_KEY = decrypt_string.decrypt(new int[]{1422, 235, 237, 254, 227});
    private static final String LEVEL_KEY = decrypt_string.decrypt(new int[]{42403, 194, 199, 205, 198, 215, 252, 202, 199});
    private static final String OPTIONS_KEY = decrypt_string.decrypt(new int[]{5552, 212, 213, 196, 209, 217, 220, 195});
    private static final String OPTION_KEY = decrypt_string.decrypt(new int[]{42677, 212, 209, 219, 208, 193, 234, 220, 209});
    private static final String OPTION_PRICE = decrypt_string.decrypt(new int[]{5405, 120, 126, 109, 112});

    /**
     * Records loaded nodes, each reported result, the labelled ad and the winner calls.
     */
    static class RecordingPicker implements Picker<String> {
        final List<AdItem> loaded = new ArrayList<>();
        final List<Boolean> results = new ArrayList<>();
        String labelledAd;
        int winnerCalls;
        String winner;
        AdItem winnerNode;

        @Override
        public String loadAd(AdItem node) {
            loaded.add(node);
            // The ad is named after the node's type, so "ad-2" identifies the type-2 node.
            return node == null ? null : "ad-" + node.getType();
        }

        @Override
        public void pickWinner(BaseWaterfall<String> waterfall, String winner, AdItem node) {
            winnerCalls++;
            this.winner = winner;
            this.winnerNode = node;
        }

        @Override
        public void setResult(boolean success) {
            results.add(success);
        }

        @Override
        public void pickWithLabel(String ad, int type, String label) {
            labelledAd = ad;
        }
    }

    private final RecordingPicker picker = new RecordingPicker();

    private static AdItem node(int type) throws Exception {
        return new AdItem(new JSONObject().put(TYPE_KEY, type), null, false, 0, 0);
    }

    /**
     * Level 2 names the second node, at 500. Option 1 prices the first node at 300. The loader's
     * 500 matches the 500 ms waits in the tests.
     */
    private CompetitionLoader<String> respond(AdItem first, AdItem second) throws Exception {
        Map<Integer, AdItem> map = new HashMap<>();
        map.put(1, first);
        map.put(2, second);
        JSONObject response = new JSONObject().put(CODE_KEY, 0).put(LEVEL_KEY, 2).put(COUNT_KEY, 500)
                .put(OPTIONS_KEY, new JSONArray().put(new JSONObject().put(OPTION_KEY, 1).put(OPTION_PRICE, 300)));
        CompetitionLoader<String> loader = new CompetitionLoader<>(Arrays.asList(first, second), 1000, 500, "pos", picker);
        // The response is fed in directly, without startLoading.
        loader.onLoadResult(new SlotInfo(response), map);
        return loader;
    }

    @Test
    public void responseLoadsOnlyTheNodeItsLevelNamesAndPricesTheOthers() throws Exception {
        AdItem first = node(1);
        AdItem second = node(2);
        respond(first, second);

        // Only the node the level names is loaded. The first node gets a price but is never
        // loaded.
        assertEquals(Collections.singletonList(second), picker.loaded);
        assertEquals(500, second.getPriority());
        // Each rank is its price minus 1: 500 gives 499 and 300 gives 299.
        assertEquals(499, second.getRank());
        assertEquals(300, first.getPriority());
        assertEquals(299, first.getRank());
    }

    @Test
    public void selectedAdReportsItsOwnLoadOnce() throws Exception {
        CompetitionLoader<String> loader = respond(node(1), node(2));
        // After awaitResult the loaded ad of the selected node is the one labelled.
        loader.awaitResult();
        assertEquals("ad-2", picker.labelledAd);

        // This result is not for the selected node's ad, so nothing is reported.
        loader.onAdResult(new AdResult<>("ad-1", 3, 0, null, null, null, null));
        assertEquals(0, picker.results.size());
        // matched by identity with the ad loaded for the selected node
        loader.onAdResult(new AdResult<>(picker.labelledAd, 3, 0, 7, null, 60, null));
        // The result is recorded only once the main looper runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(Collections.singletonList(true), picker.results);
    }

    @Test
    public void selectedAdThatDoesNotLoadInTimeCountsAsFailed() throws Exception {
        CompetitionLoader<String> loader = respond(node(1), node(2));
        loader.awaitResult();
        // The 500 ms wait runs out before any result arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // This result comes after the wait, so it does not change the recorded failure.
        loader.onAdResult(new AdResult<>(picker.labelledAd, 3, 0, null, null, null, null));

        // Exactly one result is reported, and it is false.
        assertEquals(Collections.singletonList(false), picker.results);
    }

    @Test
    public void noCandidatesCompletesAtOnceWithNoWinner() {
        // With no candidates, loading completes inside startLoading.
        CompetitionLoader<String> loader = new CompetitionLoader<>(Collections.<AdItem>emptyList(), 1000, 500, "pos", picker);
        loader.startLoading();

        assertEquals(1, picker.winnerCalls);
        assertNull(picker.winner);
        assertNull(picker.winnerNode);
        // Waiting afterwards still records exactly one false result.
        loader.awaitResult();
        assertEquals(Collections.singletonList(false), picker.results);
    }
}

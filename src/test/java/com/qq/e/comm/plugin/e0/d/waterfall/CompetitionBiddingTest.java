package com.qq.e.comm.plugin.e0.d.waterfall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adconfig.AdItem;
import com.qq.e.comm.plugin.adconfig.AdResult;
import com.qq.e.comm.plugin.adloader.ExposureReporter;
import com.qq.e.comm.plugin.mediation.CompetitionAd;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Bidding rounds: the highest successful bid wins, timeout, empty round, the primary bid and ranks, competing ads. */
@RunWith(RobolectricTestRunner.class)
public class CompetitionBiddingTest {

    /**
     * Records the nodes it loads, the ads it picks and each call that names the winner.
     */
    static class RecordingPicker implements Picker<String> {
        final List<AdItem> nodes = new ArrayList<>();
        final List<String> picked = new ArrayList<>();
        int winnerCount;
        String winner;
        AdItem winnerNode;

        @Override
        public String loadAd(AdItem node) {
            nodes.add(node);
            // interned, so a result carries the same instance as the loaded ad
            return ("ad-" + nodes.size()).intern();
        }

        @Override
        public void pickAd(String ad, int type) {
            picked.add(ad);
        }

        @Override
        public void pickWinner(BaseWaterfall<String> waterfall, String winner, AdItem node) {
            winnerCount++;
            this.winner = winner;
            this.winnerNode = node;
        }
    }

    private final RecordingPicker picker = new RecordingPicker();

    /**
     * Sets only the node's type field. Both tests' ranks depend on this type.
     */
    private static AdItem node(int type) throws Exception {
        JSONObject json = new JSONObject();
        json.put(decrypt_string.decrypt(new int[]{54776, 153, 156, 150, 157, 140, 167, 145, 156}), type);
        return new AdItem(json, "placement", false, 0, 0);
    }

    /**
     * State 3 counts as a successful bid. State 4 does not, whatever its price.
     */
    private static AdResult<String> result(String ad, int state, int price) {
        return new AdResult<>(ad, state, price, null, null, null, null);
    }

    @Test
    public void highestSuccessfulBidWinsOnceAllResultsArrive() throws Exception {
        AdItem a = node(1);
        AdItem b = node(1);
        AdItem c = node(1);
        CompetitionBidding<String> bidding = new CompetitionBidding<>(Arrays.asList(a, b, c), 1000, picker);
        bidding.start();
        // Start loads every node and picks each ad in list order. Each node is then in state 2.
        assertEquals(Arrays.asList("ad-1", "ad-2", "ad-3"), picker.picked);
        assertEquals(2, a.getState());

        bidding.onAdResult(result("ad-1", 3, 300));
        bidding.onAdResult(result("ad-2", 4, 900));
        // While one result is still pending, no winner is chosen.
        assertEquals(0, picker.winnerCount);
        bidding.onAdResult(result("ad-3", 3, 500));

        assertEquals(1, picker.winnerCount);
        assertEquals("ad-3", picker.winner);
        // The 900 bid failed with state 4, so 500 beats 300.
        assertSame(c, picker.winnerNode);
        // no primary bid: the rank is the price minus 1
        assertEquals(499, c.getRank());
        // The failed node stays in state 4.
        assertEquals(4, b.getState());
    }

    @Test
    public void timeoutEndsTheRoundWithTheBestBidSoFar() throws Exception {
        AdItem a = node(1);
        AdItem b = node(1);
        CompetitionBidding<String> bidding = new CompetitionBidding<>(Arrays.asList(a, b), 1000, picker);
        bidding.start();
        bidding.onAdResult(result("ad-2", 3, 200));
        // After 999 ms of the 1000 ms timeout the round is still open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertEquals(0, picker.winnerCount);

        // The last millisecond fires the timeout, and the best successful bid so far wins.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(1, picker.winnerCount);
        assertEquals("ad-2", picker.winner);

        // a late result updates the price, not the state, and does not end the round again
        bidding.onAdResult(result("ad-1", 3, 800));
        assertEquals(1, picker.winnerCount);
        assertEquals(800, a.getPriority());
        assertEquals(2, a.getState());
    }

    @Test
    public void emptyRoundEndsAtOnceWithNoWinner() {
        // With no nodes the round ends inside start. The winner callback then gets null for both
        // the ad and the node.
        CompetitionBidding<String> bidding = new CompetitionBidding<>(Collections.<AdItem>emptyList(), 1000, picker);
        bidding.start();
        assertEquals(1, picker.winnerCount);
        assertNull(picker.winner);
        assertNull(picker.winnerNode);
    }

    @Test
    public void primaryBidLowersTheRankOfEveryNode() throws Exception {
        // Type 100 marks the primary bid. Here that bid is 300.
        AdItem primary = node(100);
        AdItem other = node(1);
        CompetitionBidding<String> bidding = new CompetitionBidding<>(Arrays.asList(primary, other), 1000, picker);
        bidding.start();
        bidding.onAdResult(result("ad-1", 3, 300));
        bidding.onAdResult(result("ad-2", 3, 500));

        assertEquals("ad-2", picker.winner);
        // The rank is the price minus the primary bid minus 2: 500 − 300 − 2 = 198.
        assertEquals(500 - 300 - 2, other.getRank());
        // Each node records the primary bid's 300.
        assertEquals(300, other.getAttempts());
        // The primary's own rank is −2.
        assertEquals(-2, primary.getRank());
    }

    @Test
    public void competingAdRecordsItsNodeIndexUnderTheNodeKey() throws Exception {
        JSONObject json = new JSONObject()
                .put(decrypt_string.decrypt(new int[]{62559, 47, 51, 62, 60, 58, 50, 58, 49, 43, 0, 54, 59}), "competing-key");
        // The 7 passed here is the index that gets recorded under the competing key.
        AdItem node = new AdItem(json, "placement", false, 7, 0);
        final CompetitionAd ad = new CompetitionAd() {
            @Override
            public String[] getCompetitionWinUrls() {
                return null;
            }

            @Override
            public String[] getCompetitionFailureUrls() {
                return null;
            }
        };
        // Only loadAd is overridden. This compiles only because Picker's other methods have
        // default bodies.
        Picker<Object> adPicker = new Picker<Object>() {
            @Override
            public Object loadAd(AdItem item) {
                return ad;
            }
        };
        new CompetitionBidding<>(Collections.singletonList(node), 1000, adPicker).start();

        // Read from a static registry keyed by that string, so the value is still there after the
        // round.
        assertEquals(Integer.valueOf(7), ExposureReporter.getTypeId("competing-key"));
    }
}

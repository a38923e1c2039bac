package com.qq.e.comm.plugin.e0.d.waterfall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.qq.e.comm.plugin.mediation.model.AdItem;
import com.qq.e.comm.plugin.mediation.model.AdResult;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Waterfall batches: list order, the best loaded ad of a batch, fallback to the next batch, timeout, target price. */
@RunWith(RobolectricTestRunner.class)
public class WaterfallTest {

    /**
     * Records every bound ad and the last onFinish call; pick names each ad "ad-" plus its
     * mediation id so results can be sent back under that name.
     */
    static class RecordingPicker implements Picker<String> {
        final List<String> bound = new ArrayList<>();
        final Map<String, AdItem> itemsByAd = new HashMap<>();
        int finishCount;
        String topAd;
        AdItem topItem;

        @Override
        public String pick(AdItem item) {
            String ad = "ad-" + item.getMediationId();
            // Kept so a test can map an ad name back to the AdItem it came from.
            itemsByAd.put(ad, item);
            return ad;
        }

        @Override
        public void bind(String ad, Map<String, Object> params) {
            bound.add(ad);
        }

        @Override
        public void onFinish(BaseWaterfall<String> waterfall, String topAd, AdItem topItem) {
            finishCount++;
            this.topAd = topAd;
            this.topItem = topItem;
        }
    }

    /**
     * Prices fall from a to c, so list order and price order agree and a is the highest-priced
     * item.
     */
    private final AdItem a = new AdItem("a", 500, null);
    private final AdItem b = new AdItem("b", 400, null);
    private final AdItem c = new AdItem("c", 300, null);
    private final RecordingPicker picker = new RecordingPicker();

    /**
     * Only the ad and its status vary between tests; every other field is fixed.
     */
    private static AdResult<String> result(String ad, int status) {
        return new AdResult<>(ad, status, 0, null, null, null, 10L);
    }

    @Test
    public void firstBatchRunsInListOrderAndKeepsTheHighestPricedLoad() {
        // Batch size 2, so the first batch binds a and b in list order. The 1000 is the timeout
        // that the timeout test advances against.
        Waterfall<String> waterfall = new Waterfall<>(Arrays.asList(a, b, c), 1000, 2, picker);
        waterfall.start();
        assertEquals(Arrays.asList("ad-a", "ad-b"), picker.bound);

        // One result from a two-ad batch does not finish it, even a load.
        waterfall.onResult(result("ad-b", 3));
        assertEquals(0, picker.finishCount);
        // Both loaded, and a is kept over b on price although b answered first.
        waterfall.onResult(result("ad-a", 3));

        assertEquals(1, picker.finishCount);
        assertEquals("ad-a", picker.topAd);
        assertSame(a, picker.topItem);
        assertFalse(picker.bound.contains("ad-c"));
    }

    @Test
    public void failedBatchFallsBackToTheNextBatch() {
        Waterfall<String> waterfall = new Waterfall<>(Arrays.asList(a, b, c), 1000, 2, picker);
        waterfall.start();
        // Status 4 on both ads fails the batch, which starts the next batch with c.
        waterfall.onResult(result("ad-a", 4));
        waterfall.onResult(result("ad-b", 4));
        assertEquals(Arrays.asList("ad-a", "ad-b", "ad-c"), picker.bound);

        waterfall.onResult(result("ad-c", 3));
        assertEquals("ad-c", picker.topAd);
        assertSame(c, picker.topItem);
    }

    @Test
    public void timeoutMovesOnToTheNextBatchAndEndsWithNoAd() {
        Waterfall<String> waterfall = new Waterfall<>(Arrays.asList(a, b, c), 1000, 2, picker);
        waterfall.start();
        // 999 ms is one short of the 1000 ms timeout, so nothing new is bound yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertEquals(2, picker.bound.size());

        // The last millisecond fires the timeout and binds the second batch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals("ad-c", picker.bound.get(2));
        // The second batch times out too, so the waterfall finishes with no ad.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(1, picker.finishCount);
        assertNull(picker.topAd);
        // a result after the end is dropped
        waterfall.onResult(result("ad-c", 3));
        assertEquals(1, picker.finishCount);
        assertNull(picker.topAd);
    }

    @Test
    public void itemAtTargetPriceIsSelectedInsteadOfRequested() {
        // With a target price of 400 only a, priced above it, is requested. b, at the target
        // price, comes back from selectItem instead of being bound, and c is never reached.
        Waterfall<String> waterfall = new Waterfall<>(Arrays.asList(a, b, c), 1000, 3, picker);
        waterfall.configure(400, false);
        waterfall.start();
        assertEquals(Arrays.asList("ad-a"), picker.bound);

        // The only requested ad fails, so the waterfall finishes at once with no top ad.
        waterfall.onResult(result("ad-a", 4));
        assertEquals(1, picker.finishCount);
        assertNull(picker.topAd);
        assertSame(b, waterfall.selectItem());
        assertFalse(picker.bound.contains("ad-c"));
    }

    @Test
    public void batchWithNoAdToPickMovesStraightOnToTheNextBatch() {
        RecordingPicker skippingA = new RecordingPicker() {
            @Override
            public String pick(AdItem item) {
                // A null pick means the item has no ad to bind.
                return item == a ? null : super.pick(item);
            }
        };
        // Batch size 1 makes a its own batch; its null pick moves straight on to b without waiting
        // for the timeout.
        Waterfall<String> waterfall = new Waterfall<>(Arrays.asList(a, b, c), 1000, 1, skippingA);
        waterfall.start();
        assertEquals(Arrays.asList("ad-b"), skippingA.bound);

        waterfall.onResult(result("ad-b", 3));
        assertEquals("ad-b", skippingA.topAd);
        assertFalse(skippingA.bound.contains("ad-c"));
    }
}

package com.valnezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.valnezo.mediationsdk.IronSource;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class WaterfallProcessorTest {

    /**
     * Built with a load limit of two smashes; only that limit matters to hasMinimumCount in these
     * tests.
     */
    private final WaterfallProcessor<Smash> processor = new WaterfallProcessor<>(request(2));

    @Test
    public void waterfallIsOrderedByPriority() {
        Smash low = new Smash(3, true, false, false);
        Smash high = new Smash(1, false, true, false);
        Smash middle = new Smash(2, true, false, false);
        List<Smash> waterfall = Arrays.asList(low, high, middle);

        // Lower priority numbers come first, so the order runs 1, 2, 3 whatever the input order
        // is.
        assertEquals(Arrays.asList(high, middle, low), processor.sortByPriority(waterfall));
        // high comes first by priority but is unavailable, so the scan moves on and middle (2)
        // wins over low (3).
        assertEquals(middle, processor.findFirstAvailable(waterfall));
        assertTrue(processor.isNextInWaterfall(middle, waterfall));
        // A processed, unavailable smash is never the next one, even at the top of the order.
        assertFalse(processor.isNextInWaterfall(high, waterfall));
    }

    @Test
    public void minimumCountCountsLoadingSmashes() {
        Smash loading = new Smash(1, false, false, true);
        Smash available = new Smash(2, true, false, false);
        // Only one of these two smashes is loading, so the minimum of two is not reached.
        assertFalse(processor.hasMinimumCount(Arrays.asList(loading, available)));
        assertTrue(processor.hasMinimumCount(Arrays.asList(loading, new Smash(3, false, false, true))));
        // A list with no available smash gives null; a loading smash does not count as available.
        assertNull(processor.findFirstAvailable(Collections.singletonList(loading)));
    }

    private static AuctionRequest request(int maxSmashesToLoad) {
        return new AuctionRequest(IronSource.AD_UNIT.INTERSTITIAL, "user", Collections.emptyList(),
                new AuctionSettings(), maxSmashesToLoad, 10, false, 0, 60,
                new AdStatus(AdStatus.AdStatusKind.DEFAULT, 0L, 0L, 0L), new InteractionData(0L),
                0L, false, false, false, false);
    }

    /**
     * A smash whose flags are fixed at construction, so each case sets exactly the states it
     * checks.
     */
    private static class Smash extends AdSmash<Object> {
        private final int priority;
        private final boolean available;
        private final boolean processed;
        private final boolean loading;

        Smash(int priority, boolean available, boolean processed, boolean loading) {
            this.priority = priority;
            this.available = available;
            this.processed = processed;
            this.loading = loading;
        }

        @Override
        public int getPriority() {
            return priority;
        }

        @Override
        public boolean isAvailable() {
            return available;
        }

        @Override
        public boolean isProcessed() {
            return processed;
        }

        @Override
        public boolean isLoading() {
            return loading;
        }
    }
}

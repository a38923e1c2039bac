package com.valnezo;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AuctionPerformanceHistoryTest {

    /**
     * Counts the digits in the summary, so this assumes each entry adds exactly one digit.
     */
    private static int entries(AuctionPerformanceHistory history) {
        return history.getSummary().replaceAll("\\D", "").length();
    }

    @Test
    public void limitedHistoryKeepsOnlyTheLatestAuctions() {
        // With a limit of 2, three adds leave two entries: the oldest is dropped.
        AuctionPerformanceHistory history = new AuctionPerformanceHistory(2);
        history.add(new AuctionPerformanceItem(AuctionData.Performance.NOT_SET));
        // A null item still counts as an entry.
        history.add(null);
        history.add(null);

        assertEquals(2, entries(history));
    }

    @Test
    public void zeroLimitDisablesAndMinusOneKeepsAll() {
        AuctionPerformanceHistory disabled = new AuctionPerformanceHistory(0);
        // A limit of -1 means no limit, and a limit of 0 records nothing.
        AuctionPerformanceHistory unlimited = new AuctionPerformanceHistory(-1);
        for (int i = 0; i < 5; i++) {
            disabled.add(null);
            unlimited.add(null);
        }

        assertEquals("", disabled.getSummary());
        assertEquals(5, entries(unlimited));
    }
}

package com.ss.android.socialbase.downloader.impls;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DelayTableTest {

    @Test
    public void retryCountPicksTheDelayAndIsClamped() {
        DelayTable table = new DelayTable("250");
        assertEquals(250, table.getDelay(0, 0));
        assertEquals(250, table.getDelay(1, 0));
        assertEquals(250, table.getDelay(7, 0));
    }

    @Test
    public void missingOrBadTableGivesNoDelay() {
        assertEquals(0, new DelayTable("").getDelay(1, 0));
        assertEquals(0, new DelayTable("soon").getDelay(1, 0));
    }
}

package com.ss.android.socialbase.downloader.impls;

import static org.junit.Assert.assertEquals;

import com.common.decrypt_string;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DelayTableTest {

    @Test
    public void retryCountPicksTheDelayAndIsClamped() {
        // The separator is built at runtime. The table is three delays joined by it.
        String sep = decrypt_string.decrypt(new int[]{12339, 31});
        DelayTable table = new DelayTable("100" + sep + "200" + sep + "400");
        // Retry counts 0 and 1 both give the first delay, and any count past the last entry gives
        // the last one, so 5 gives 400.
        assertEquals(100, table.getDelay(0, 0));
        assertEquals(100, table.getDelay(1, 0));
        assertEquals(200, table.getDelay(2, 0));
        assertEquals(400, table.getDelay(5, 0));
    }

    @Test
    public void missingOrBadTableGivesNoDelay() {
        // Both an empty table and an unparsable one give no delay.
        assertEquals(0, new DelayTable("").getDelay(1, 0));
        assertEquals(0, new DelayTable("soon").getDelay(1, 0));
    }
}

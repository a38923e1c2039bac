package com.qq.e.comm.plugin.adloader;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The per-ad report data kept for later reports: an empty unified id stores neither params nor a type id. */
@RunWith(RobolectricTestRunner.class)
public class ExposureReporterTest {

    @Test
    public void emptyUnifiedIdStoresNothing() {
        // An empty unified id is never used as a key, so both reads come back empty or null.
        ExposureReporter.putParams("", "trace-1", "pos-1");
        assertTrue(ExposureReporter.getParams("").isEmpty());
        ExposureReporter.putTypeId("", 3);
        assertNull(ExposureReporter.getTypeId(""));
    }
}

package com.qq.e.comm.plugin.adloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The per-ad report data kept for later reports: params by unified id, type ids, and empty ids. */
@RunWith(RobolectricTestRunner.class)
public class ExposureReporterTest {

    @Test
    public void storedParamsComeBackAndALaterPairReplacesThem() {
        ExposureReporter.putParams("unified-1", "trace-old", "pos-old");
        ExposureReporter.putParams("unified-1", "trace-1", "pos-1");

        Map<String, String> params = ExposureReporter.getParams("unified-1");
        assertEquals(2, params.size());
        assertTrue(params.containsValue("trace-1"));
        assertTrue(params.containsValue("pos-1"));
        assertTrue(ExposureReporter.getParams("unknown").isEmpty());
        assertTrue(ExposureReporter.getParams("").isEmpty());
    }

    @Test
    public void emptyUnifiedIdStoresNoTypeId() {
        ExposureReporter.putTypeId("", 3);
        assertNull(ExposureReporter.getTypeId(""));
        ExposureReporter.putTypeId("unified-2", 3);
        assertEquals(Integer.valueOf(3), ExposureReporter.getTypeId("unified-2"));
    }
}

package com.qq.e.comm.plugin.storage;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A load report carries what its setters are given. */
@RunWith(RobolectricTestRunner.class)
public class LoadReportTest {

    @Test
    public void elapsedAndSceneGoIntoTheReport() {
        // built as the page cache builds its pull report
        LoadReport report = new LoadReport(2301004).setElapsed(7).setScene(3);
        LoadReport expected = new LoadReport(2301004);
        expected.putLong(7);
        expected.putInt(3);
        assertEquals(expected.toString(), report.toString());
    }
}

package com.qq.e.comm.plugin.crash;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.qq.e.comm.plugin.config5.ServiceLocator;

import java.io.File;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The crash chain: the stack filter, the report written to the crash folder, and the uploader. */
@RunWith(RobolectricTestRunner.class)
public class CrashCaptureTest {

    @Before
    public void setUp() {
        ServiceLocator.getInstance().initialize(RuntimeEnvironment.getApplication(), new JSONObject());
    }

    @Test
    public void crashIsWrittenToTheCrashFolderAndReadBack() {
        // A record made from a live throwable gets a timestamp, uuid, file name and data.
        CrashRecord record = new CrashRecord(Thread.currentThread(), new IllegalStateException("boom"));

        // The writer answers false, which lets the chain go on to the next step.
        assertFalse(new CrashReportWriter().process(record));

        File file = new File(SdkGlobals.getCrashDir(), record.fileName);
        assertTrue(file.exists());
        // Reading the file back must give the same timestamp, uuid and bytes as the record that
        // was written.
        CrashRecord stored = new CrashRecord(record.fileName, file);
        assertEquals(record.timestamp, stored.timestamp);
        assertEquals(record.uuid, stored.uuid);
        assertArrayEquals(record.data, stored.data);

        // Without an upload address the report stays on disk for a later run.
        assertFalse(new CrashUploader().process(stored));
        assertTrue(file.exists());
    }

    @Test
    public void crashWithoutSdkFramesStopsTheChain() {
        Throwable throwable = new RuntimeException("host");
        // A stack with only a platform frame and no SDK frame.
        throwable.setStackTrace(new StackTraceElement[]{
                new StackTraceElement("java.lang.Thread", "run", "Thread.java", 1)});

        // true means the filter stops the chain here.
        assertTrue(new SdkStackFilter().process(new CrashRecord(Thread.currentThread(), throwable)));
    }
}

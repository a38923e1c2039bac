package com.uc.crashsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.uc.crashsdk.export.CustomInfo;
import com.uc.crashsdk.export.ICrashClient;
import com.uc.crashsdk.export.VersionInfo;
import com.uc.crashsdk.util.FileUtil2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Crash stat files: counters build up in the report file, a pass moves them to the per-process
 * crash file and zeroes them, and a pass over the crash files hands them to the client once.
 * Also the restart-interval rule and the config diff.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CrashFileManagerTest {
    /**
     * JUnit makes a new instance per test, so these lists start empty in every test.
     */
    private final List<String> stats = new ArrayList<>();
    private final List<Boolean> restarts = new ArrayList<>();

    /**
     * Tags and logs get different folders, since equal names are rejected. The 60 s interval is
     * the one the restart test relies on.
     */
    private static CustomInfo config() {
        CustomInfo info = new CustomInfo();
        info.mTagFilesFolderName = "tags";
        info.mCrashLogsFolderName = "logs";
        info.mEnableStatReport = true;
        info.mCrashRestartInterval = 60;
        return info;
    }

    @Before
    public void setUp() {
        CrashConfig.init(config(), new VersionInfo());
        // Clearing the tag folder keeps report files from earlier tests out of the counts.
        FileUtil2.deleteRecursively(new File(CrashConfig.getTagFilesPath()));
        CrashCallbackRegistry.setClient(new ICrashClient() {
            public void onLogGenerated(File file, String logType) {
            }

            public void onClientProcessLogGenerated(String processName, File file, String logType) {
            }

            public File onBeforeUploadLog(File file) {
                return file;
            }

            public void onCrashRestarting(boolean isNativeCrash) {
                restarts.add(isNativeCrash);
            }

            public void onAddCrashStats(String processName, int key, int count) {
                stats.add(key + "=" + count);
            }

            public String onGetCallbackInfo(String category, boolean isJavaCrash) {
                return null;
            }
        });
    }

    @Test
    public void countersMoveToTheCrashFileAndReachTheClientOnce() {
        // Two reports for key 2 add up: 3 + 2 = 5 is what the client is given later.
        CrashFileManager.reportWithCount(2, 3);
        CrashFileManager.reportWithCount(2, 2);
        assertTrue(new File(ActivityRegistry.getReportPath()).exists());

        // Moving the counters to the crash file does not tell the client yet; only processCurrent
        // does.
        assertTrue(CrashFileManager.processPath(ActivityRegistry.getReportPath(), false));
        assertEquals(1, ActivityRegistry.listCrashFiles().length);
        assertTrue(stats.isEmpty());

        assertEquals(1, CrashFileManager.processCurrent(false));
        assertEquals(2, stats.size());
        assertEquals("2=5", stats.get(0));
        // After the counters, the pass also reports key 1000000 with count 0.
        assertEquals("1000000=0", stats.get(1));

        // Counters were zeroed: a second pass reports nothing.
        assertEquals(0, CrashFileManager.processCurrent(false));
        assertEquals(2, stats.size());
    }

    @Test
    public void zeroCountIsNotWritten() {
        CrashFileManager.reportWithCount(2, 0);
        assertFalse(new File(ActivityRegistry.getReportPath()).exists());
    }

    @Test
    public void restartOnlyAfterTheInterval() {
        Application app = (Application) FileUtil2.getAppContext();
        // With no stamp written yet, the first check fires onCrashRestarting once.
        ActivityRegistry.checkRestartTimestamp(app);
        assertEquals(1, restarts.size());
        // The stamp just written is younger than the 60 s interval.
        ActivityRegistry.checkRestartTimestamp(app);
        assertEquals(1, restarts.size());
    }

    @Test
    public void configDiffCountsChangedFields() {
        CustomInfo changed = config();
        changed.mChannel = "store";
        changed.mMaxCustomLogFilesCount = 7;
        // Only the two changed fields count, so applying the same config a second time finds no
        // difference.
        assertEquals(2, CrashConfig.applyConfigChanges(changed));
        assertEquals(0, CrashConfig.applyConfigChanges(changed));
        assertEquals("store", CrashConfig.getChannel());
    }

    @Test(expected = IllegalArgumentException.class)
    public void sameFolderForTagsAndLogsIsRejected() {
        CustomInfo info = config();
        info.mCrashLogsFolderName = info.mTagFilesFolderName;
        CrashConfig.validateConfig(info);
    }
}

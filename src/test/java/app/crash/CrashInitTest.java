package app.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.ContextWrapper;
import android.os.Process;

import com.common.decrypt_string;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.anr.monitor.ProcessLogReporter;
import app.battery.report.TrackerManager;
import app.report.CrashReportBuilder;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Crash monitor start: reports carry the tracked device state; the ANR reporter's context and missing trace. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CrashInitTest {

    /**
     * A fixed ReportConfig in which only the build id varies. init must accept the null log lines
     * and the null counter map.
     */
    private static ReportConfig config(final String buildId) {
        return new ReportConfig() {
            @Override
            public String getBuildId() {
                return buildId;
            }

            @Override
            public String getFlavor() {
                return "flavor";
            }

            @Override
            public String getInstallId() {
                return "install-1";
            }

            @Override
            public Map<String, Object> getMetadata() {
                return Collections.<String, Object>singletonMap("aid", "1");
            }

            @Override
            public Map<String, Object> getExtras() {
                return Collections.<String, Object>singletonMap("user", "u1");
            }

            @Override
            public List<String> getLogLines() {
                return null;
            }

            @Override
            public Map<String, Integer> getCounterMap() {
                return null;
            }
        };
    }

    @Test
    public void initFillsReports() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CrashInit.init(app, config("build-7"), false, false);

        // applyHandler fills the builder with what the DEFAULT channel's trackers collect after
        // init.
        CrashReportBuilder report = TrackerManager.getInstance()
                .applyHandler(ChannelType.DEFAULT, new CrashReportBuilder());

        // the default channel's fixed entry and the process id, under the collectors' own keys
        JSONObject json = report.getJson();
        assertEquals(1, json.getInt(decrypt_string.decrypt(new int[]{63395, 194, 211, 211, 252, 192, 204, 214, 205, 215})));
        // The pid entry must match this test process, since the report describes the running
        // process.
        assertEquals(Process.myPid(), json.getInt(decrypt_string.decrypt(new int[]{3894, 70, 95, 82})));
    }

    @Test(expected = IllegalArgumentException.class)
    public void anrReporterNeedsTheApplicationContext() {
        // A ContextWrapper is not the Application itself, so the constructor refuses it.
        new ProcessLogReporter(new ContextWrapper(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void missingTraceFileGivesNoReport() {
        ProcessLogReporter reporter = new ProcessLogReporter(RuntimeEnvironment.getApplication());

        // A missing trace file yields null, not an exception or an empty report.
        assertNull(reporter.parseLogFile("/no/such/traces.txt", 1, "com.example"));
    }
}

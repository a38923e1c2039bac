// Stand-in for the crash SDK's entry point; hands the ANR and battery/activity tracking on to the app's monitors.
package app.crash;

import android.content.Context;
import android.util.Log;

import java.util.Map;

import app.anr.monitor.ProcessLogReporterManager;
import app.battery.report.TrackerManager;
import app.report.CrashReportBuilder;
import app.report.device.ResultCallback;
import app.report2.ReportManager;

public class CrashInit {
    private static final String TAG = "CrashInit";
    private static boolean initialized;

    public static void setCrashInterceptor(CrashInterceptor interceptor) {
        SdkState.getCallbackRegistry().setInterceptor(interceptor);
    }

    public static synchronized void init(Context context, ReportConfig config, boolean javaCrash, boolean anr) {
        if (initialized) {
            return;
        }
        initialized = true;
        SdkState.init(context, config);
        TrackerManager.getInstance().init(context);
        if (javaCrash) {
            final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread thread, Throwable throwable) {
                    handleJavaCrash(thread, throwable);
                    if (previous != null) {
                        previous.uncaughtException(thread, throwable);
                    }
                }
            });
        }
        if (anr) {
            ProcessLogReporterManager.getInstance(context).start();
        }
    }

    private static void handleJavaCrash(Thread thread, Throwable throwable) {
        try {
            CrashInterceptor interceptor = SdkState.getCallbackRegistry().getInterceptor();
            if (interceptor != null && (!interceptor.isCaptureEnabled() || interceptor.handleCrash(throwable, thread))) {
                return;
            }
            String stack = Log.getStackTraceString(throwable);
            CrashReportBuilder report = new CrashReportBuilder();
            report.put("data", stack);
            report = TrackerManager.getInstance().applyHandler(ChannelType.DEFAULT, report);
            ReportManager.getInstance().upload(report.getJson());
            for (CrashListener listener : SdkState.getCallbackRegistry().getListeners()) {
                listener.onCrash(ChannelType.DEFAULT, stack, thread);
            }
        } catch (Throwable t) {
            Log.w(TAG, t);
        }
    }

    public static void updateTags(Map<String, String> tags) {
        if (tags != null) {
            SdkState.getCallbackRegistry().getDebugMap().putAll(tags);
        }
    }

    /**
     * The device status check is not available here: always answers false.
     */
    public static void queryStatus(ResultCallback callback) {
        if (callback != null) {
            callback.onResult(false);
        }
    }
}

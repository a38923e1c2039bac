/*
 * Singleton ErrorReporter that turns a message and a stack trace into a JSON object and passes it
 * to the app info config's reportEvent, at level 1 for error, 2 for info and 3 for warn. Each
 * entry point returns at once when the enabling setting is turned off. When report is true and the
 * app context is debuggable, it throws a LoggedException before building the JSON, so in
 * debuggable builds nothing is reported for that call. The overloads without a report flag pass
 * true.
 */
package com.ss.android.downloadlib.log;

import android.text.TextUtils;
import android.util.Log;

import com.common.decrypt_string;
import com.ss.android.download.api.log.ErrorReporter;
import com.ss.android.downloadlib.addownload.DownloadConfigs;
import com.ss.android.downloadlib.utils.PackageUtils2;
import com.ss.android.socialbase.appdownloader.envcheck.EnvironmentChecker;

import org.json.JSONObject;

public class ErrorLogger implements ErrorReporter {

    public static ErrorLogger getInstance() {
        return Holder.getInstance();
    }


    @Override
    public void error(Throwable throwable, String message) {
        // The ErrorReporter entry always asks for the debuggable throw.
        error(true, throwable, message);
    }

    public void warn(boolean report, String message) {
        if (isDisabled()) {
            return;
        }
        if (report) {
            throwIfDebuggable(new RuntimeException(message));
        }
        JSONObject object = new JSONObject();
        PackageUtils2.putJsonOpt(object,
                decrypt_string.decrypt(new int[]{2485, 216, 198, 210}),
                message);
        // A new Throwable records the caller's stack at this point, since there is no exception to
        // take it from.
        String stackTrace = getStackTrace(new Throwable());
        PackageUtils2.putJsonOpt(object,
                decrypt_string.decrypt(new int[]{15406, 93, 90, 79, 77, 69}),
                stackTrace);
        DownloadConfigs.getAppInfoConfig().reportEvent(
                decrypt_string.decrypt(new int[]{53563, 72, 94, 73, 77, 82, 88, 94, 100, 79, 79, 95, 84, 76, 85, 87, 84, 90, 95, 94, 73}), 3, object);
    }

    public void info(boolean report, String message) {
        if (isDisabled()) {
            return;
        }
        if (report) {
            throwIfDebuggable(new RuntimeException(message));
        }
        JSONObject object = new JSONObject();
        PackageUtils2.putJsonOpt(object,
                decrypt_string.decrypt(new int[]{16172, 65, 95, 75}),
                message);
        String stackTrace = getStackTrace(new Throwable());
        PackageUtils2.putJsonOpt(object,
                decrypt_string.decrypt(new int[]{54004, 135, 128, 149, 151, 159}),
                stackTrace);
        DownloadConfigs.getAppInfoConfig().reportEvent(
                decrypt_string.decrypt(new int[]{36280, 203, 221, 202, 206, 209, 219, 221, 231, 204, 204, 220, 215, 207, 214, 212, 215, 217, 220, 221, 202}),
                2, object);
    }

    public void warn(String message) {
        warn(true, message);
    }

    public void error(boolean report, Throwable throwable, String message) {
        if (isDisabled()) {
            return;
        }
        // A null throwable is replaced so that both the debuggable throw and the stack trace have
        // an object to use.
        if (throwable == null) {
            throwable = new Throwable();
        }
        if (report) {
            throwIfDebuggable(throwable);
        }
        JSONObject object = new JSONObject();
        // An empty message falls back to the throwable's own message, which is null for the bare
        // Throwable created above.
        if (TextUtils.isEmpty(message)) {
            message = throwable.getMessage();
        }
        PackageUtils2.putJsonOpt(object,
                decrypt_string.decrypt(new int[]{33180, 241, 239, 251}),
                message);
        String stackTrace = Log.getStackTraceString(throwable);
        PackageUtils2.putJsonOpt(object,
                decrypt_string.decrypt(new int[]{58726, 21, 18, 7, 5, 13}),
                stackTrace);
        DownloadConfigs.getAppInfoConfig().reportEvent(
                decrypt_string.decrypt(new int[]{58788, 215, 193, 214, 210, 205, 199, 193, 251, 208, 208, 192, 203, 211, 202, 200, 203, 197, 192, 193, 214}),
                1, object);
    }

    public void info(String message) {
        info(true, message);
    }

    /**
     * Returns null if formatting the trace throws.
     */
    public static String getStackTrace(Throwable throwable) {
        try {
            return Log.getStackTraceString(throwable);
        } catch (Exception e) {
            //ignore
        }
        return null;
    }

    /**
     * Called before any JSON is built, so a throw here skips the report entirely.
     */
    private void throwIfDebuggable(Throwable throwable) {
        if (EnvironmentChecker.isDebuggable(DownloadConfigs.getContext())) {
            throw new LoggedException(throwable);
        }
    }

    /**
     * The setting defaults to 1, so reporting stays on unless it holds another value.
     */
    private boolean isDisabled() {
        return DownloadConfigs.getDownloadSettings().optInt(
                decrypt_string.decrypt(new int[]{4654, 75, 64, 79, 76, 66, 75, 113, 67, 65, 64, 71, 90, 65, 92}),
                1) != 1;
    }

    public static class Holder {
        private static ErrorLogger INSTANCE = new ErrorLogger();

        public static ErrorLogger getInstance() {
            return INSTANCE;
        }
    }

}

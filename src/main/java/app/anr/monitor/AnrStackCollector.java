package app.anr.monitor;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Looper;

import com.common.decrypt_string;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Gathers what an ANR report carries: the main thread's stack and the system's error entry for
 * this process.
 */
public class AnrStackCollector {

    /**
     * Returns null when disabled.
     */
    public static JSONObject buildMainThreadStackJson(boolean enabled) throws JSONException {
        if (!enabled) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        // The stack is read from whatever thread calls this, so it shows where the main thread is
        // at that moment, one "at" line per frame.
        for (StackTraceElement element : Looper.getMainLooper().getThread().getStackTrace()) {
            sb.append("at ").append(element).append('\n');
        }
        JSONObject json = new JSONObject();
        // The same keys as the report parsed from the log file, which may take this one's place.
        json.put(decrypt_string.decrypt(new int[]{33233, 188, 176, 184, 191, 130, 165, 176, 178, 186,
                151, 163, 190, 188, 133, 163, 176, 178, 180}), sb.toString());
        json.put(decrypt_string.decrypt(new int[]{20134, 210, 206, 212, 195, 199, 194, 249, 200, 211, 203, 196,
                195, 212}), 1);
        return json;
    }

    /**
     * The system's not-responding entry for the process, or null when there is none.
     */
    public static String formatOwnProcessError(Context context, int pid) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // getProcessesInErrorState returns null when no process is in error, so null here means
        // there is no entry.
        List<ActivityManager.ProcessErrorStateInfo> errors = am == null ? null : am.getProcessesInErrorState();
        if (errors == null) {
            return null;
        }
        for (ActivityManager.ProcessErrorStateInfo info : errors) {
            // Only not-responding entries for the given pid count, so a crash entry for the same
            // pid is passed over.
            if (info.pid == pid && info.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING) {
                // The first matching entry wins, and its short and long messages are joined by a
                // newline.
                return info.shortMsg + "\n" + info.longMsg;
            }
        }
        return null;
    }
}

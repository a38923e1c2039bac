package ad.loader;

import android.util.Log;

/**
 * Log output of the game's ad code. Debug and info lines are written only while enabled (the
 * splash turns it on in development mode); warnings and errors always are.
 */
public class DebugLogger {
    private static final String TAG = "GameAds";
    /**
     * Public and read on every call, so a change applies to the next debug or info line.
     */
    public static boolean enabled = false;
    private static DebugLogger instance;

    public static synchronized DebugLogger getInstance() {
        if (instance == null) {
            instance = new DebugLogger();
        }
        return instance;
    }

    public void debug(String msg) {
        if (enabled) {
            // String.valueOf writes a null message as "null" instead of passing null to Log.
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public void info(String msg) {
        if (enabled) {
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public void warn(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public void logException(Throwable e) {
        // getMessage may be null; the stack trace still goes out through the third argument.
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }
}

/*
 * Holds one shared SecondaryReporter that passes ConnectionChecker results to a ResultCallback
 * handler obtained from ChannelManager. init must run first. Until then, isInitialized logs a
 * warning on each check, and results are not delivered.
 */
package app.analytics.bridge.report;

import com.common.decrypt_string;

import app.login.sdk.ResultCallback;
import app.login.sdk.ChannelManager;
import ads.listener.ConnectionChecker;
import app.login.sdk.SdkLogger;

public class SecondaryReporter {
    private static SecondaryReporter instance;
    private ResultCallback tracker;

    private SecondaryReporter() {
    }

    /**
     * Returns true once init has set a tracker. Otherwise it writes a fixed info message and
     * returns false, so each call on an uninitialized reporter logs once.
     */
    private boolean isInitialized() {
        if (tracker != null) {
            return true;
        }
        SdkLogger.getInstance().logInfo(decrypt_string.decrypt(new int[]{28377, 141, 177, 188, 249, 170, 177, 184, 171,
                188, 249, 169, 181, 172, 190, 176, 183, 249, 176, 170, 249, 183, 182, 173, 249, 176, 183, 176, 173, 188,
                189, 249, 182, 171, 249, 176, 183, 176, 173, 188, 189, 249, 191, 184, 176, 181, 188, 189, 247}));
        return false;
    }

    public static SecondaryReporter getInstance() {
        if (instance == null) {
            instance = new SecondaryReporter();
        }
        return instance;
    }

    public boolean isSupported(String methodName) {
        if (isInitialized()) {
            return tracker.isSupportMethod(methodName);
        }
        return false;
    }

    public void init() {
        // Requests handler number 4 from ChannelManager. If it is not a ResultCallback, the cast
        // throws ClassCastException.
        tracker = (ResultCallback) ChannelManager.getInstance().createHandler(4);
    }

    public void recordEvent(ConnectionChecker result) {
        if (isInitialized()) {
            tracker.onResult(result);
        }
        // This log line sits outside the if, so it is written even when the result was not
        // delivered.
        SdkLogger.getInstance().logInfo(decrypt_string.decrypt(new int[]{15764, 185, 185, 185, 185, 185, 185, 185, 185,
                185, 185, 185, 205, 208, 199, 252, 245, 230, 241, 180, 231, 252, 245, 230, 241, 188, 189, 185, 185, 185,
                185, 185, 185, 185, 185, 185, 185, 185}));
    }
}

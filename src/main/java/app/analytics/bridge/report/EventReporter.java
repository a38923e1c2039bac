/*
 * Holds one shared EventReporter that relays app analytics calls to an SdkReporter handler
 * obtained from ChannelManager. init must run first and fills the tracker field. Until then, each
 * public method returns at once and does nothing, and isSupported returns false. Once a tracker is
 * set, every reporting method except setUserProperty first writes a fixed info message through
 * SdkLogger. It then passes its arguments unchanged to one tracker method.
 */
package app.analytics.bridge.report;

import com.common.decrypt_string;

import app.login.sdk.SdkReporter;
import app.login.sdk.ChannelManager;
import app.login.sdk.SdkLogger;

public class EventReporter {
    /**
     * Created on the first getInstance call and then reused for the life of the class.
     */
    private static EventReporter instance;
    /**
     * Null until init runs and ChannelManager returns a handler; each public method checks it
     * before doing anything else.
     */
    private SdkReporter tracker;

    /**
     * Private so that getInstance is the only way to obtain an instance.
     */
    private EventReporter() {
    }

    public static EventReporter getInstance() {
        if (instance == null) {
            instance = new EventReporter();
        }
        return instance;
    }

    /**
     * Asks ChannelManager for handler number 5 and casts it. A handler of another type throws
     * ClassCastException here, and a null result leaves reporting switched off. Calling init again
     * replaces the current tracker.
     */
    public void init() {
        tracker = (SdkReporter) ChannelManager.getInstance().createHandler(5);
    }

    public void setChannel(String page) {
        // The null guard makes calls made before init silent no-ops rather than
        // NullPointerExceptions.
        if (tracker == null) {
            return;
        }
        // The logged text is a fixed message that decrypt_string builds from the int array on each
        // call; it does not include the page.
        SdkLogger.getInstance().logInfo(decrypt_string.decrypt(new int[]{1665, 172, 172, 172, 172, 172, 172, 172, 172,
                172, 172, 172, 216, 197, 192, 239, 224, 237, 248, 245, 232, 226, 242, 161, 231, 232, 239, 232, 242, 233,
                213, 224, 242, 234, 169, 168, 172, 172, 172, 172, 172, 172, 172, 172, 172, 172, 172}));
        // The page string goes to reportScreen as is.
        tracker.reportScreen(page);
    }

    /**
     * Forwards key, intValue and doubleValue in the same order to reportItemUse.
     */
    public void recordEvent(String key, int intValue, double doubleValue) {
        if (tracker == null) {
            return;
        }
        SdkLogger.getInstance().logInfo(decrypt_string.decrypt(new int[]{45528, 245, 245, 245, 245, 245, 245, 245, 245,
                245, 245, 245, 129, 156, 153, 182, 185, 180, 161, 172, 177, 187, 171, 248, 173, 171, 189, 240, 241, 245,
                245, 245, 245, 245, 245, 245, 245, 245, 245, 245}));
        tracker.reportItemUse(key, intValue, doubleValue);
    }

    /**
     * Forwards page to reportPageView; apart from the target method and log text it matches
     * setChannel.
     */
    public void recordScreen(String page) {
        if (tracker == null) {
            return;
        }
        SdkLogger.getInstance().logInfo(decrypt_string.decrypt(new int[]{3659, 102, 102, 102, 102, 102, 102, 102, 102,
                102, 102, 102, 18, 15, 10, 37, 42, 39, 50, 63, 34, 40, 56, 107, 45, 42, 34, 39, 31, 42, 56, 32, 99, 98,
                102, 102, 102, 102, 102, 102, 102, 102, 102, 102, 102}));
        tracker.reportPageView(page);
    }

    /**
     * Forwards the key and value strings to reportEvent.
     */
    public void recordPair(String key, String value) {
        if (tracker == null) {
            return;
        }
        SdkLogger.getInstance().logInfo(decrypt_string.decrypt(new int[]{62151, 234, 234, 234, 234, 234, 234, 234, 234,
                234, 234, 234, 158, 131, 134, 169, 166, 171, 190, 179, 174, 164, 180, 231, 180, 179, 166, 181, 179, 147,
                166, 180, 172, 239, 238, 234, 234, 234, 234, 234, 234, 234, 234, 234, 234, 234}));
        tracker.reportEvent(key, value);
    }

    /**
     * Passes all four arguments, in order, to reportPurchase.
     */
    public void recordValue(String key, String name, double doubleValue, String value) {
        if (tracker == null) {
            return;
        }
        SdkLogger.getInstance().logInfo(decrypt_string.decrypt(new int[]{2272, 205, 205, 205, 205, 205, 205, 205, 205,
                205, 205, 205, 185, 164, 161, 142, 129, 140, 153, 148, 137, 131, 147, 192, 144, 129, 153, 178, 133, 145,
                149, 133, 147, 148, 200, 201, 205, 205, 205, 205, 205, 205, 205, 205, 205, 205, 205}));
        tracker.reportPurchase(key, name, doubleValue, value);
    }

    /**
     * The int is handed to setReportChannel unchanged.
     */
    public void setLevel(int value) {
        if (tracker == null) {
            return;
        }
        SdkLogger.getInstance().logInfo(decrypt_string.decrypt(new int[]{357, 72, 72, 72, 72, 72, 72, 72, 72, 72, 72,
                72, 60, 33, 36, 11, 4, 9, 28, 17, 12, 6, 22, 69, 9, 0, 19, 0, 9, 16, 21, 77, 76, 72, 72, 72, 72, 72, 72,
                72, 72, 72, 72, 72}));
        tracker.setReportChannel(value);
    }

    public void login(String id) {
        if (tracker == null) {
            return;
        }
        SdkLogger.getInstance().logInfo(decrypt_string.decrypt(new int[]{24833, 44, 44, 44, 44, 44, 44, 44, 44, 44, 44,
                44, 88, 69, 64, 111, 96, 109, 120, 117, 104, 98, 114, 33, 114, 117, 96, 115, 117, 77, 100, 119, 100, 109,
                41, 40, 44, 44, 44, 44, 44, 44, 44, 44, 44, 44, 44}));
        // Passes null as the second argument, so only the id reaches the tracker's login.
        tracker.login(id, null);
    }

    public void logout() {
        if (tracker == null) {
            return;
        }
        SdkLogger.getInstance().logInfo(decrypt_string.decrypt(new int[]{57415, 106, 106, 106, 106, 106, 106, 106, 106,
                106, 106, 106, 30, 3, 6, 41, 38, 43, 62, 51, 46, 36, 52, 103, 43, 40, 32, 40, 50, 51, 111, 110, 106, 106,
                106, 106, 106, 106, 106, 106, 106, 106, 106}));
        // Takes no arguments; only the null guard and the log line come before it.
        tracker.logout();
    }

    /**
     * The id is forwarded to reportSearch.
     */
    public void setUserId(String id) {
        if (tracker == null) {
            return;
        }
        SdkLogger.getInstance().logInfo(decrypt_string.decrypt(new int[]{37292, 129, 129, 129, 129, 129, 129, 129, 129,
                129, 129, 129, 245, 232, 237, 194, 205, 192, 213, 216, 197, 207, 223, 140, 192, 195, 203, 197, 194, 132,
                133, 129, 129, 129, 129, 129, 129, 129, 129, 129, 129, 129}));
        tracker.reportSearch(id);
    }

    public void setUserProperty(String id) {
        if (tracker == null) {
            return;
        }
        // Here the tracker is called before the log line. The message is written only after
        // reportShare returns, and it is skipped if reportShare throws.
        tracker.reportShare(id);
        SdkLogger.getInstance().logInfo(decrypt_string.decrypt(new int[]{50581, 184, 184, 184, 184, 184, 184, 184, 184,
                184, 184, 184, 204, 209, 212, 251, 244, 249, 236, 225, 252, 246, 230, 181, 243, 244, 252, 249, 217, 240,
                227, 240, 249, 189, 188, 184, 184, 184, 184, 184, 184, 184, 184, 184, 184, 184}));
    }

    /**
     * Passes suffix, prefix and doubleValue unchanged and in this order to reportReward.
     */
    public void recordMetric(String suffix, double prefix, int doubleValue) {
        if (tracker == null) {
            return;
        }
        SdkLogger.getInstance().logInfo(decrypt_string.decrypt(new int[]{39056, 189, 189, 189, 189, 189, 189, 189, 189,
                189, 189, 189, 201, 212, 209, 254, 241, 252, 233, 228, 249, 243, 227, 176, 224, 241, 233, 184, 185, 189,
                189, 189, 189, 189, 189, 189, 189, 189, 189, 189}));
        tracker.reportReward(suffix, prefix, doubleValue);
    }

    /**
     * Forwards level, doubleValue, intValue and tag in the same order to reportBattle.
     */
    public void recordTimed(String level, int doubleValue, double intValue, int tag) {
        if (tracker == null) {
            return;
        }
        SdkLogger.getInstance().logInfo(decrypt_string.decrypt(new int[]{31990, 219, 219, 219, 219, 219, 219, 219, 219,
                219, 219, 219, 175, 178, 183, 152, 151, 154, 143, 130, 159, 149, 133, 214, 148, 153, 152, 131, 133, 222,
                223, 219, 219, 219, 219, 219, 219, 219, 219, 219, 219, 219}));
        tracker.reportBattle(level, doubleValue, intValue, tag);
    }

    /**
     * Forwards value, intValue and doubleValue to reportLevelUp.
     */
    public void recordCount(String value, int intValue, double doubleValue) {
        if (tracker == null) {
            return;
        }
        SdkLogger.getInstance().logInfo(decrypt_string.decrypt(new int[]{29845, 184, 184, 184, 184, 184, 184, 184, 184,
                184, 184, 184, 204, 209, 212, 251, 244, 249, 236, 225, 252, 246, 230, 181, 247, 224, 236, 189, 188, 184,
                184, 184, 184, 184, 184, 184, 184, 184, 184, 184}));
        tracker.reportLevelUp(value, intValue, doubleValue);
    }

    /**
     * The caller string is passed on to reportTaskStart.
     */
    public void recordError(String caller) {
        if (tracker == null) {
            return;
        }
        SdkLogger.getInstance().logInfo(decrypt_string.decrypt(new int[]{12659, 94, 94, 94, 94, 94, 94, 94, 94, 94, 94,
                94, 42, 55, 50, 29, 18, 31, 10, 7, 26, 16, 0, 83, 21, 26, 29, 26, 0, 27, 63, 22, 5, 22, 31, 91, 90, 94,
                94, 94, 94, 94, 94, 94, 94, 94, 94, 94}));
        tracker.reportTaskStart(caller);
    }

    /**
     * Reports whether the tracker accepts the named method. It returns false before init, and
     * nothing is logged on this path.
     */
    public boolean isSupported(String methodName) {
        if (tracker == null) {
            return false;
        }
        return tracker.isSupportMethod(methodName);
    }
}

/*
 * Listens to Activity lifecycle callbacks, keeps only activities that match a configured class,
 * and forwards each match to a delegate ActivityTracker. Created, destroyed, resumed, save-state
 * and stopped callbacks go through dispatch, which picks a main-thread path from the Config's
 * loaded flag. Paused, started, entered and exited callbacks are always posted to a worker thread.
 * The instance keeps restored, resumed, visible and stopped flags, which the callback tasks read
 * and write through static accessors, and the restored flag is carried across recreation in the
 * saved-instance Bundle. The nested Config reads its settings from a JSONObject whose key names
 * are decoded at construction, and register/unregister add and remove the tracker from the
 * LifecycleHub singleton.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import com.common.decrypt_string;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class ActivityLifecycleTracker extends BaseTracker implements ActivityTracker {
    /**
     * Key characters read by decrypt; initConstants assigns them, and the static initializer calls
     * it before decoding SAVED_STATE_KEY, so they hold their values before the first decode.
     */
    private static char xorMaskB;
    private static char xorMaskA;
    /**
     * Static counters that many methods advance modulo 128 and test for parity.
     */
    private static int opCounter;
    private static char shiftKey;
    private static char mixKey;
    // Bundle key under which the restored flag is kept across instance state saves
    private static String SAVED_STATE_KEY;
    private static int tempCounter;
    /**
     * Settings parsed by loadConfig; matchesActivity, dispatch and attachWebViews read it.
     */
    private Config config;
    /**
     * Activity type that callbacks are filtered against; while it is null, matchesActivity rejects
     * every activity.
     */
    private Class activityClass;
    /**
     * Receiver of forwarded callbacks; unregister sets it to null.
     */
    private ActivityTracker delegate;
    /**
     * Read back from the saved Bundle in onActivityCreated and written into it in
     * onActivitySaveInstanceState; sendEvent also uses it to choose between emit and
     * dispatchEvent.
     */
    private boolean restored = false;
    private boolean resumed = false;
    private boolean visible = false;
    private boolean stopped = false;

    static {
        tempCounter = 1;
        // decrypt reads the key characters, so they must be assigned before the next line decodes
        // the Bundle key.
        initConstants();
        // decrypt keeps only this many characters of its output, so this value trims the decoded
        // key.
        int length = 39 - ExpandableListView.getPackedPositionType(0L);
        SAVED_STATE_KEY = decrypt(decrypt_string.decrypt(new int[]{15655, 89479, 120122, 70627, 93938, 88235, 75595,
                89722, 71406, 86873, 98103, 125580, 125345, 71730, 100325, 107931, 91074, 125927, 125756, 76501, 66758,
                122862, 105974, 123652, 111542, 101536, 87304, 108276, 86059, 101536, 87304, 108276, 86059, 89372,
                112641, 101364, 114768, 116196, 113625, 103869, 112862}), length).intern();
        int i = opCounter + 75;
        tempCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * The base class gets the finder first; loadConfig then builds the Config and queues
     * ClassLoadTask.
     */
    public ActivityLifecycleTracker(JSONObject source, WebViewFinder webViewFinder) {
        super(webViewFinder);
        loadConfig(source);
    }

    /**
     * onActivityCreated and onActivitySaveInstanceState both read this one key, so the flag that
     * one writes is the flag the other reads.
     */
    public static String getSavedStateKey() {
        int i = opCounter + 97;
        tempCounter = i % 128;
        String key = SAVED_STATE_KEY;
        if (i % 2 == 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{11217, 181, 184, 167, 184, 181, 180, 241,
                    179, 168, 241, 171, 180, 163, 190}));
        }
        return key;
    }

    public static boolean isVisible(ActivityLifecycleTracker tracker) {
        int i = tempCounter = (opCounter + 9) % 128;
        boolean value = tracker.visible;
        int j = i + 57;
        opCounter = j % 128;
        if (j % 2 != 0) {
            throw null;
        }
        return value;
    }

    /**
     * Returns null once unregister has cleared the delegate.
     */
    private ActivityTracker getDelegate() {
        int i = tempCounter = (opCounter + 101) % 128;
        ActivityTracker activityTracker = delegate;
        opCounter = (i + 109) % 128;
        return activityTracker;
    }

    /**
     * Hex form of the activity's identity hash; for example, hashCode 255 gives "ff", and a
     * negative hash such as -1 gives the two's-complement form "ffffffff".
     */
    private static String computeHash(Activity activity) {
        int i = tempCounter + 61;
        opCounter = i % 128;
        int hashCode = activity.hashCode();
        if (i % 2 != 0) {
            Integer.toHexString(hashCode);
            throw null;
        }
        return Integer.toHexString(hashCode);
    }

    /**
     * Public, so a call resets the four cipher keys to these values.
     */
    public static void initConstants() {
        xorMaskA = '\u4160';
        shiftKey = '\u28c2';
        xorMaskB = '\uff21';
        mixKey = '\u0706';
    }

    /**
     * Decides whether a callback concerns the tracked activity type, with no match while
     * activityClass is unset.
     */
    private boolean matchesActivity(Activity activity) {
        Class activityType = activity.getClass();
        if (activityClass != null) {
            // When the config's enabled flag is set, only the exact class matches. Otherwise
            // subclasses match too. With activityClass = Activity and a subclass instance, exact
            // mode gives false and the other mode gives true.
            if (Config.isEnabled(config)) {
                boolean equals = activityClass.equals(activityType);
                int i = opCounter + 27;
                tempCounter = i % 128;
                if (i % 2 == 0) {
                    throw null;
                }
                return equals;
            }
            boolean assignableFrom = activityClass.isAssignableFrom(activityType);
            int i = tempCounter + 71;
            opCounter = i % 128;
            if (i % 2 != 0) {
                throw new ArithmeticException(decrypt_string.decrypt(new int[]{35056, 148, 153, 134, 153, 148, 149, 208,
                        146, 137, 208, 138, 149, 130, 159}));
            }
            return assignableFrom;
        }
        return false;
    }

    public static ActivityTracker delegateOf(ActivityLifecycleTracker tracker) {
        int i = tempCounter + 3;
        opCounter = i % 128;
        if (i % 2 != 0) {
            tracker.getDelegate();
            throw null;
        }
        return tracker.getDelegate();
    }

    /**
     * Each setter returns the value it stored, so a call can sit inside an expression.
     */
    public static boolean setResumed(ActivityLifecycleTracker tracker, boolean value) {
        int i = opCounter;
        int j = i + 33;
        tempCounter = j % 128;
        tracker.resumed = value;
        if (j % 2 == 0) {
            throw null;
        }
        i += 77;
        tempCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return value;
    }

    public static boolean isResumed(ActivityLifecycleTracker tracker) {
        int i = opCounter + 65;
        tempCounter = i % 128;
        boolean value = tracker.resumed;
        if (i % 2 == 0) {
            throw null;
        }
        return value;
    }

    public static boolean setStopped(ActivityLifecycleTracker tracker, boolean value) {
        int i = tempCounter + 21;
        int j = i % 128;
        opCounter = j;
        tracker.stopped = value;
        if (i % 2 != 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{22597, 33, 44, 51, 44, 33, 32, 101, 39, 60,
                    101, 63, 32, 55, 42}));
        }
        j += 93;
        tempCounter = j % 128;
        if (j % 2 == 0) {
            throw null;
        }
        return value;
    }

    public static Class setActivityClass(ActivityLifecycleTracker tracker, Class activityClass) {
        int i = tempCounter + 99;
        opCounter = i % 128;
        tracker.activityClass = activityClass;
        if (i % 2 != 0) {
            throw null;
        }
        return activityClass;
    }

    public static boolean isStopped(ActivityLifecycleTracker tracker) {
        int i = opCounter;
        int j = i + 65;
        tempCounter = j % 128;
        boolean value = tracker.stopped;
        if (j % 2 == 0) {
            throw null;
        }
        i += 93;
        tempCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return value;
    }

    /**
     * Unlike the other setters, this one has no parity branch and always returns the value.
     */
    public static boolean setRestored(ActivityLifecycleTracker tracker, boolean value) {
        int i = opCounter;
        tempCounter = (i + 59) % 128;
        tracker.restored = value;
        tempCounter = (i + 45) % 128;
        return value;
    }

    public static Config getConfig(ActivityLifecycleTracker tracker) {
        int i = tempCounter;
        opCounter = (i + 21) % 128;
        Config trackerConfig = tracker.config;
        int j = i + 99;
        opCounter = j % 128;
        if (j % 2 != 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{12860, 88, 85, 74, 85, 88, 89, 28, 94, 69,
                    28, 70, 89, 78, 83}));
        }
        return trackerConfig;
    }

    /**
     * Public entry point to computeHash.
     */
    public static String getActivityHash(Activity activity) {
        tempCounter = (opCounter + 45) % 128;
        String hash = computeHash(activity);
        tempCounter = (opCounter + 7) % 128;
        return hash;
    }

    // Decodes a string with a 16-round block cipher over character pairs
    private static String decrypt(String text, int length) {
        char[] source = text != null ? text.toCharArray() : null;
        // CipherUtils.counter is a shared static cursor, so concurrent decodes must hold the same
        // lock or they would overwrite each other's position.
        synchronized (CipherUtils.lock) {
            char[] result = new char[source.length];
            CipherUtils.counter = 0;
            char[] pair = new char[2];
            while (true) {
                int index = CipherUtils.counter;
                // The loop ends once the cursor passes the last pair; for example, 6 input chars
                // give three pairs, and the first length chars of the output are returned.
                if (index >= source.length) {
                    return new String(result, 0, length);
                }
                pair[0] = source[index];
                index++;
                pair[1] = source[index];
                // The running sum starts here and drops by 40503 each round, so after the first
                // round it is 17721. Results are cast to char, so only the low 16 bits of each
                // mixed value count.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char second = pair[1];
                    char first = pair[0];
                    // The second char is updated from the first, and the first is then updated
                    // from the new second. Both use the current sum and the four key characters.
                    char updated = (char) (second - ((first + sum) ^ ((first << 4) + xorMaskA)
                            ^ ((first >>> 5) + xorMaskB)));
                    pair[1] = updated;
                    pair[0] = (char) (first - (((updated << 4) + mixKey) ^ (updated + sum)
                            ^ ((updated >>> 5) + shiftKey)));
                    sum -= 40503;
                }
                // The decoded pair goes back to the same offsets it came from, and the cursor
                // advances by two.
                int position = CipherUtils.counter;
                result[position] = pair[0];
                result[position + 1] = pair[1];
                CipherUtils.counter = position + 2;
            }
        }
    }

    /**
     * Sends lifecycle work to the main thread in one of two ways, chosen from the config's loaded
     * flag.
     */
    private void dispatch(ReportTask task) {
        int i = opCounter + 83;
        tempCounter = i % 128;
        if (i % 2 == 0) {
            Config.isLoaded(config);
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{34611, 87, 90, 69, 90, 87, 86, 19, 81, 74,
                    19, 73, 86, 65, 92}));
        }
        // While the config is not loaded, the task is handed to postToMainThread; otherwise it
        // goes to runOnMainThread.
        if (!Config.isLoaded(config)) {
            EventQueue.postToMainThread(task);
            opCounter = (tempCounter + 47) % 128;
            return;
        }
        EventQueue.runOnMainThread(task);
    }

    /**
     * Returns false in every case; onActivityCreated calls it and ignores the result.
     */
    public static boolean isDisabled() {
        opCounter = (tempCounter + 103) % 128;
        return false;
    }

    /**
     * Looks up the activity's android.R.id.content view, which is null if nothing with that id is
     * found.
     */
    private static View getContentView(Activity activity) {
        opCounter = (tempCounter + 105) % 128;
        View view = activity.findViewById(android.R.id.content);
        int i = tempCounter + 7;
        opCounter = i % 128;
        if (i % 2 != 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{49012, 16, 29, 2, 29, 16, 17, 84, 22, 13, 84,
                    14, 17, 6, 27}));
        }
        return view;
    }

    /**
     * Asks ViewFinder to collect WebView instances from the activity into children, passing the
     * config's delay, script and excluded list.
     */
    private void attachWebViews(Activity activity, List<WebView> children) {
        tempCounter = (opCounter + 69) % 128;
        ViewFinder.collectViews(activity, WebView.class, Config.getDelay(config), Config.getScript(config), false,
                false, null, config.excluded, children);
        int i = opCounter + 31;
        tempCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    public static boolean isRestored(ActivityLifecycleTracker tracker) {
        int i = tempCounter = (opCounter + 71) % 128;
        boolean value = tracker.restored;
        int j = i + 111;
        opCounter = j % 128;
        if (j % 2 != 0) {
            throw null;
        }
        return value;
    }

    /**
     * Static wrapper around matchesActivity that the callback tasks use as their filter.
     */
    public static boolean checkActivity(ActivityLifecycleTracker tracker, Activity activity) {
        int i = opCounter + 11;
        tempCounter = i % 128;
        boolean matches = tracker.matchesActivity(activity);
        if (i % 2 == 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{4051, 183, 186, 165, 186, 183, 182, 243, 177,
                    170, 243, 169, 182, 161, 188}));
        }
        int j = tempCounter + 39;
        opCounter = j % 128;
        if (j % 2 != 0) {
            throw null;
        }
        return matches;
    }

    public static boolean setVisible(ActivityLifecycleTracker tracker, boolean value) {
        int i = tempCounter;
        opCounter = (i + 21) % 128;
        tracker.visible = value;
        int j = i + 17;
        opCounter = j % 128;
        if (j % 2 != 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{52509, 121, 116, 107, 116, 121, 120, 61, 127,
                    100, 61, 103, 120, 111, 114}));
        }
        return value;
    }

    /**
     * Forwards the callback to the delegate first, then resets the tracker's flags for the new
     * activity instance.
     */
    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ActivityLifecycleTracker tracker = this;
        dispatch(new ReportTask() {
            @Override
            public final void run() {
                if (ActivityLifecycleTracker.checkActivity(tracker, activity)) {
                    ActivityLifecycleTracker.delegateOf(tracker).onActivityCreated(activity, savedInstanceState);
                    ActivityLifecycleTracker.isDisabled();
                    // resumed starts false for every matching creation, and is raised again below
                    // only for a restored instance.
                    ActivityLifecycleTracker.setResumed(tracker, false);
                    // With a saved Bundle, restored takes the stored boolean, or false when the
                    // key is absent. A true value also marks the tracker resumed, and stopped is
                    // set true either way. Example: a recreated activity whose Bundle holds true
                    // ends with restored, resumed and stopped all true. A fresh launch ends with
                    // resumed and restored false and stopped untouched.
                    if (savedInstanceState != null) {
                        ActivityLifecycleTracker.setRestored(tracker,
                                savedInstanceState.getBoolean(ActivityLifecycleTracker.getSavedStateKey()));
                        if (ActivityLifecycleTracker.isRestored(tracker)) {
                            ActivityLifecycleTracker.setResumed(tracker, true);
                        }
                        ActivityLifecycleTracker.setStopped(tracker, true);
                        return;
                    }
                    ActivityLifecycleTracker.setRestored(tracker, false);
                }
            }
        });
        int i = tempCounter + 105;
        opCounter = i % 128;
        if (i % 2 != 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{60164, 96, 109, 114, 109, 96, 97, 36, 102,
                    125, 36, 126, 97, 118, 107}));
        }
    }

    /**
     * Teardown runs in DestroyTask through the same dispatch path as the other state-changing
     * callbacks.
     */
    @Override
    public final void onActivityDestroyed(Activity activity) {
        dispatch(new DestroyTask(this, activity));
        opCounter = (tempCounter + 19) % 128;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        ActivityLifecycleTracker tracker = this;
        // Pause is forwarded on a worker thread and skips dispatch, so the config's loaded flag
        // plays no part here; the same holds for started, entered and exited.
        EventQueue.postToWorkerThread(new ReportTask() {
            @Override
            public final void run() {
                if (ActivityLifecycleTracker.checkActivity(tracker, activity)) {
                    ActivityLifecycleTracker.delegateOf(tracker).onActivityPaused(activity);
                }
            }
        });
        opCounter = (tempCounter + 93) % 128;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // ResumeTask receives this tracker and the activity and runs through dispatch.
        dispatch(new ResumeTask(this, activity));
        int i = tempCounter + 63;
        opCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * Persists the restored flag so onActivityCreated can read it after the activity is recreated.
     */
    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        ActivityLifecycleTracker tracker = this;
        dispatch(new ReportTask() {
            @Override
            public final void run() {
                if (ActivityLifecycleTracker.checkActivity(tracker, activity)) {
                    ActivityLifecycleTracker.delegateOf(tracker).onActivitySaveInstanceState(activity, outState);
                    // The flag is written under the shared key only when a Bundle was supplied.
                    // The visible flag is set whether or not it was.
                    if (outState != null) {
                        outState.putBoolean(ActivityLifecycleTracker.getSavedStateKey(),
                                ActivityLifecycleTracker.isRestored(tracker));
                    }
                    ActivityLifecycleTracker.setVisible(tracker, true);
                }
            }
        });
        int i = tempCounter + 45;
        opCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        ActivityLifecycleTracker tracker = this;
        EventQueue.postToWorkerThread(new ReportTask() {
            @Override
            public final void run() {
                if (ActivityLifecycleTracker.checkActivity(tracker, activity)) {
                    ActivityLifecycleTracker.delegateOf(tracker).onActivityStarted(activity);
                }
            }
        });
        int i = opCounter + 85;
        tempCounter = i % 128;
        if (i % 2 == 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{45171, 23, 26, 5, 26, 23, 22, 83, 17, 10, 83,
                    9, 22, 1, 28}));
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        // StopTask receives this tracker and the activity and runs through dispatch.
        dispatch(new StopTask(this, activity));
        int i = opCounter + 69;
        tempCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * Undoes register: the delegate is cleared and the tracker leaves the LifecycleHub, so
     * delegateOf returns null afterwards.
     */
    public final void unregister() {
        tempCounter = (opCounter + 31) % 128;
        dispatch(null);
        setDelegate((ActivityTracker) null);
        LifecycleHub.getInstance().remove(this);
        int i = tempCounter + 81;
        opCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    public final void trackActivity(Activity activity) {
        int i = opCounter + 53;
        tempCounter = i % 128;
        int parity = i % 2;
        // The base class does the tracking; this override then reassigns restored, which steers
        // the next sendEvent.
        super.trackActivity(activity);
        restored = parity == 0;
    }

    @Override
    public final void trackTarget(Object target) {
        tempCounter = (opCounter + 117) % 128;
        trackActivity((Activity) target);
        opCounter = (tempCounter + 81) % 128;
    }

    @Override
    public final void trackEvent(Object target, String name) {
        opCounter = (tempCounter + 121) % 128;
        sendEvent((Activity) target, name);
        opCounter = (tempCounter + 49) % 128;
    }

    @Override
    public final JsCallback<WebView, Activity> getCallback() {
        int i = tempCounter;
        opCounter = (i + 95) % 128;
        opCounter = (i + 51) % 128;
        return this;
    }

    @Override
    public final void onActivityEntered(Activity activity) {
        ActivityLifecycleTracker tracker = this;
        EventQueue.postToWorkerThread(new ReportTask() {
            @Override
            public final void run() {
                if (ActivityLifecycleTracker.checkActivity(tracker, activity)) {
                    ActivityLifecycleTracker.delegateOf(tracker).onActivityEntered(activity);
                }
            }
        });
        opCounter = (tempCounter + 7) % 128;
    }

    public final void setDelegate(ActivityTracker activityTracker) {
        int i = tempCounter + 83;
        opCounter = i % 128;
        delegate = activityTracker;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * Adds the tracker to the LifecycleHub singleton; unregister reverses this.
     */
    public final void register() {
        int i = tempCounter + 79;
        opCounter = i % 128;
        if (i % 2 != 0) {
            LifecycleHub.getInstance().add(this);
            throw null;
        }
        LifecycleHub.getInstance().add(this);
        opCounter = (tempCounter + 103) % 128;
    }

    @Override
    public final void onActivityExited(Activity activity) {
        ActivityLifecycleTracker tracker = this;
        EventQueue.postToWorkerThread(new ReportTask() {
            @Override
            public final void run() {
                if (ActivityLifecycleTracker.checkActivity(tracker, activity)) {
                    ActivityLifecycleTracker.delegateOf(tracker).onActivityExited(activity);
                }
            }
        });
        int i = opCounter + 115;
        tempCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    @Override
    public final View getView(Object target) {
        tempCounter = (opCounter + 39) % 128;
        View view = getContentView((Activity) target);
        tempCounter = (opCounter + 33) % 128;
        return view;
    }

    /**
     * When restored is set, an event is emitted with a payload flagged RESTORED. Otherwise
     * restored is raised and the plain dispatchEvent path is used. Example: with restored false,
     * the first call goes through dispatchEvent and the second emits the flagged payload.
     */
    public final void sendEvent(Activity activity, String name) {
        if (restored) {
            JSONObject payload = new JSONObject();
            try {
                payload.put(StringDecoder.RESTORED, true);
            } catch (JSONException e) {
                // For any pressed-state duration below 65536 ms the shift gives 0, so the tag is
                // trimmed to 17 characters.
                int tagLength = (ViewConfiguration.getPressedStateDuration() >> 16) + 17;
                String tag = decrypt(decrypt_string.decrypt(new int[]{30557, 112956, 126478, 90556, 104853, 100005,
                        125338, 108926, 129484, 71526, 127611, 109372, 105647, 81609, 70310, 114298, 116923, 84779,
                        124305}), tagLength).intern();
                StringBuilder builder = new StringBuilder();
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                ErrorLogger.log(tag,
                        builder.append(decrypt(decrypt_string.decrypt(new int[]{40587, 103039, 95364, 113912, 79762,
                        106512, 73152, 119105, 126739, 69568, 69328, 113405, 128077, 100913, 108361, 121840, 97953,
                        105129, 74229, 106762, 72531, 120607, 129904, 88431, 67791, 122574, 72362, 89349, 109263,
                        130518, 111938, 107321, 95533}),
                        33 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)).intern())
                        .append(e.getLocalizedMessage()).toString());
                super.emit(payload, activity, name);
                return;
            }
            tempCounter = (opCounter + 105) % 128;
            super.emit(payload, activity, name);
            return;
        }
        // restored is set before dispatchEvent runs, so a later sendEvent takes the emit branch.
        opCounter = (tempCounter + 125) % 128;
        restored = true;
        super.dispatchEvent(activity, name);
    }

    @Override
    public final WebViewTracker createReporter() {
        DefaultReporter defaultReporter = new DefaultReporter();
        int i = tempCounter + 89;
        opCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return defaultReporter;
    }

    @Override
    public final void attachViews(Object target, List children) {
        int i = opCounter + 5;
        tempCounter = i % 128;
        attachWebViews((Activity) target, children);
        if (i % 2 == 0) {
            throw null;
        }
        opCounter = (tempCounter + 9) % 128;
    }

    /**
     * The base class and this field end up holding the same Config object. ClassLoadTask is queued
     * off the main thread only after both are assigned.
     */
    public final void loadConfig(JSONObject source) {
        Config config = new Config(source);
        setConfig(config);
        this.config = config;
        EventQueue.runOffMainThread(new ClassLoadTask(this));
        int i = tempCounter + 71;
        opCounter = i % 128;
        if (i % 2 != 0) {
            throw new ArithmeticException(decrypt_string.decrypt(new int[]{53524, 112, 125, 98, 125, 112, 113, 52, 118,
                    109, 52, 110, 113, 102, 123}));
        }
    }

    /**
     * JSON-backed settings whose key names are decoded during construction. Only url, delay,
     * enabled, script and loaded live here; the other setters called in the constructor belong to
     * the base Config.
     */
    public static final class Config extends BaseTracker.Config {
        /**
         * Static counters that the accessors advance modulo 128 and test for parity.
         */
        private static int cursor = 1;
        private static int tempIndex;
        // placeholder for the decryption key table
        private static int[] keyTable = new int[18];
        /**
         * Mixed into decryptString, both in permuteChars and in each xor step.
         */
        private static long seed = 3681616240420167750L;
        private String url;
        /**
         * Read with optInt and a default of -1, so -1 means the key was missing; attachWebViews
         * passes it to ViewFinder.
         */
        private int delay;
        /**
         * Chooses exact-class rather than subclass matching in matchesActivity.
         */
        private boolean enabled;
        private String script;
        /**
         * Chooses which main-thread call dispatch uses.
         */
        private boolean loaded = false;

        public Config(JSONObject source) {
            String marker = decrypt_string.decrypt(new int[]{35935});
            int lastIndexOf = TextUtils.lastIndexOf(marker, '0', 0, 0);
            // optString yields an empty string, not null, when the key is missing, so url defaults
            // to "".
            setUrl(source.optString(decryptInts(new int[]{456581925, 333010295, -800874963, 526911697, -1411356241,
                    -2079777307, 140116442, 1300303633}, lastIndexOf + 15).intern()));
            float minVolume = AudioTrack.getMinVolume();
            String keysKey = decrypt_string.decrypt(new int[]{41772, 81599, 81610, 90539, 115103, 102590, 125101,
                    118878, 67631, 114645, 123044, 86396, 100654, 81143});
            String nameKey = decrypt_string.decrypt(new int[]{45224, 75186, 75224, 99452, 74825, 128850, 85569, 112522,
                    110332, 107747, 66937, 79516, 77774, 75745, 99915});
            String scriptKey = decrypt_string.decrypt(new int[]{29640, 86306, 86357, 69583, 110572, 127002, 66552,
                    110836, 123772, 118867, 102103, 78281, 90705, 86910, 69115, 111317, 123017, 119332, 101379, 78755,
                    92039, 87314, 68408, 111763, 124588, 119859, 100906});
            String loadedKey = decrypt_string.decrypt(new int[]{60264, 85963, 85930, 115722, 91183, 114129, 122256,
                    130345, 81153, 118450, 83229, 97305, 113688, 85402, 116282, 130822, 81633, 117965, 83918, 97857,
                    113135, 84935, 114920, 129348});
            // The script is read as a string, so it falls back to "" when absent; attachWebViews
            // passes it on to ViewFinder.
            setScript(source.optString(decryptString(scriptKey, minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)
                    .intern()));
            int blue = Color.blue(0);
            setDelay(source.optInt(decryptInts(new int[]{-206103785, -256930901, -425967560, -49619672, -643147075,
                    1145594547}, 9 - blue).intern(), -1));
            int offsetAfter = TextUtils.getOffsetAfter(marker, 0);
            setEnabled(source.optBoolean(decryptInts(new int[]{-760978804, 259606547, 1434341283, 565787366,
                    2028595829, -329778709, -1281314267, -1587787302, 852642138, -409340621}, 17 - offsetAfter)
                    .intern()));
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            setLoaded(source.optBoolean(decryptString(loadedKey,
                    1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)).intern()));
            setName(source.optString(decryptString(nameKey, android.os.Process.myPid() >> 22).intern()));
            List<String> list;
            // A missing or empty keys entry leaves the list null. Otherwise the string is split by
            // String.split, which treats the decoded separator as a regular expression and drops
            // trailing empty parts. Arrays.asList then wraps the result in a fixed-size list.
            if (TextUtils.isEmpty(source.optString(decryptString(keysKey, TextUtils.getCapsMode(marker, 0, 0))
                    .intern()))) {
                list = null;
            } else {
                String joinedKeys = source.optString(decryptString(keysKey, ViewConfiguration.getTapTimeout() >> 16)
                        .intern());
                int separatorCount = ImageFormat.getBitsPerPixel(0) + 1;
                list = Arrays.asList(joinedKeys.split(decryptString(decrypt_string.decrypt(new int[]{46921, 118543,
                        118563, 79765, 116274, 108892}), separatorCount).intern()));
            }
            setKeys(list);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            String visibleFlagKey = decrypt_string.decrypt(new int[]{53982, 94927, 94906, 79270, 103827, 111630, 99134,
                    128231, 91067, 127922, 111791, 95740, 123581, 94362, 79762, 128753, 90192, 127470, 112248, 96180,
                    124752});
            String requiredKey = decrypt_string.decrypt(new int[]{33031, 76551, 76658, 82252, 123257, 107714, 101222,
                    123947, 93155, 109178, 114757, 91440, 125669, 76114, 82808, 124470, 92165, 108604, 115359});
            String timedKey = decrypt_string.decrypt(new int[]{53666, 70367, 70314, 98506, 73983, 104099, 87829,
                    120394, 112525, 103334, 66007, 87910, 79500, 69772, 99067, 119926, 111719, 102883});
            setRequired(source.optBoolean(decryptString(requiredKey,
                    (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1).intern()));
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            // Unlike the other flags, timed defaults to true when its key is absent.
            setTimed(source.optBoolean(decryptString(timedKey,
                    complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1).intern(), true));
            boolean ready;
            // ready is true when the name is non-empty or the visible flag is set; otherwise it
            // copies a third boolean. Example: name "", visible flag false and the third key false
            // give false.
            if (TextUtils.isEmpty(source.optString(decryptString(nameKey,
                    android.os.Process.getThreadPriority(0) + 20 >> 6).intern()))
                    && !source.optBoolean(decryptString(visibleFlagKey, ViewConfiguration.getWindowTouchSlop() >> 8)
                    .intern())) {
                int deadChar = KeyEvent.getDeadChar(0, 0);
                if (!source.optBoolean(decryptInts(new int[]{-1385728159, 894828185, 1202365761, 1127767880,
                        -1839593392, -1600191352, 953546408, -126578760, -1818870947, -2110693073}, 18 - deadChar)
                        .intern())) {
                    ready = false;
                } else {
                    ready = true;
                }
            } else {
                ready = true;
            }
            setReady(ready);
            setVisibleFlag(source.optBoolean(decryptString(visibleFlagKey, KeyEvent.getMaxKeyCode() >> 16).intern()));
            int offsetBefore = TextUtils.getOffsetBefore(marker, 0);
            setAutoClose(source.optBoolean(decryptInts(new int[]{-1649939842, 731490116, -933750370, -1479160481,
                    163791369, -754909593}, 10 - offsetBefore).intern()));
            int clickableCount = -1 - MotionEvent.axisFromString(marker);
            setClickable(source.optBoolean(decryptString(decrypt_string.decrypt(new int[]{44906, 92483, 92470, 119193,
                    94636, 70078, 67758, 86359, 124977, 124974, 86174, 118894, 92461, 92931, 119734, 86887, 125947,
                    125550, 86592, 119356, 93405, 93510, 120189, 87329}), clickableCount).intern()));
            int loggingCount = ViewConfiguration.getTouchSlop() >> 8;
            setLogging(source.optBoolean(decryptString(decrypt_string.decrypt(new int[]{11427, 120235, 120262, 81188,
                    105751, 104837, 105685, 121189, 97395, 87258, 113721, 88141, 130394, 120786, 81679, 121674, 98211,
                    87682, 114423, 88626, 129194, 119224}), loggingCount).intern()));
            int cachingCount = ViewConfiguration.getEdgeSlop() >> 16;
            setCaching(source.optBoolean(decryptString(decrypt_string.decrypt(new int[]{12573, 93919, 93878, 75240,
                    99779, 84856, 74606, 68484, 115699, 126889, 107725, 101043, 82679, 93339}), cachingCount)
                    .intern()));
            int excludedCount = android.os.Process.getGidForName(marker) + 1;
            // optJSONArray returns null when the key is missing, and JsonUtils.toList gets that
            // null. The result becomes the excluded list that attachWebViews passes to ViewFinder.
            setExcluded(JsonUtils.toList(source.optJSONArray(decryptString(decrypt_string.decrypt(new int[]{2665,
                    87842, 87892, 65924, 106923, 69629, 104158, 85780, 95867, 120393, 98465, 118326, 128893, 87413,
                    66483, 85294, 95662, 119823}), excludedCount).intern())));
        }

        /**
         * Each setter returns this, so calls can be chained.
         */
        private Config setLoaded(boolean loaded) {
            int i = tempIndex;
            cursor = (i + 11) % 128;
            this.loaded = loaded;
            int j = i + 73;
            cursor = j % 128;
            if (j % 2 == 0) {
                throw new ArithmeticException(decrypt_string.decrypt(new int[]{38509, 9, 4, 27, 4, 9, 8, 77, 15, 20, 77,
                        23, 8, 31, 2}));
            }
            return this;
        }

        private Config setEnabled(boolean enabled) {
            int i = tempIndex = (cursor + 33) % 128;
            this.enabled = enabled;
            cursor = (i + 77) % 128;
            return this;
        }

        private Config setDelay(int delay) {
            int i = cursor + 53;
            int j = i % 128;
            tempIndex = j;
            int parity = i % 2;
            this.delay = delay;
            if (parity != 0) {
                throw new ArithmeticException(decrypt_string.decrypt(new int[]{56321, 101, 104, 119, 104, 101, 100, 33,
                        99, 120, 33, 123, 100, 115, 110}));
            }
            j += 67;
            cursor = j % 128;
            return this;
        }

        private Config setUrl(String url) {
            int i = cursor + 65;
            int j = i % 128;
            tempIndex = j;
            int parity = i % 2;
            this.url = url;
            if (parity != 0) {
                throw null;
            }
            j += 41;
            cursor = j % 128;
            if (j % 2 == 0) {
                throw new ArithmeticException(decrypt_string.decrypt(new int[]{64907, 239, 226, 253, 226, 239, 238, 171,
                        233, 242, 171, 241, 238, 249, 228}));
            }
            return this;
        }

        /**
         * Static accessor that dispatch calls for each state-changing callback.
         */
        public static boolean isLoaded(Config config) {
            int i = cursor;
            tempIndex = (i + 123) % 128;
            boolean value = config.loaded;
            tempIndex = (i + 39) % 128;
            return value;
        }

        private Config setScript(String script) {
            int i = tempIndex = (cursor + 85) % 128;
            this.script = script;
            int j = i + 59;
            cursor = j % 128;
            if (j % 2 == 0) {
                throw new ArithmeticException(decrypt_string.decrypt(new int[]{57875, 119, 122, 101, 122, 119, 118, 51,
                        113, 106, 51, 105, 118, 97, 124}));
            }
            return this;
        }

        /**
         * Read by attachWebViews when collecting WebViews.
         */
        public static String getScript(Config config) {
            int i = cursor = (tempIndex + 51) % 128;
            String value = config.script;
            int j = i + 111;
            tempIndex = j % 128;
            if (j % 2 != 0) {
                throw null;
            }
            return value;
        }

        // Decodes a string by xoring each character with the seeded key stream
        private static String decryptString(String text, int count) {
            char[] source = text != null ? text.toCharArray() : null;
            // The PackageNameProbe counters are shared statics, so decodes must be serialized
            // under its lock.
            synchronized (PackageNameProbe.lock) {
                char[] chars = PackageNameProbe.permuteChars(seed, source, count);
                PackageNameProbe.counterB = 4;
                while (true) {
                    int index = PackageNameProbe.counterB;
                    if (index >= chars.length) {
                        return new String(chars, 4, chars.length - 4);
                    }
                    index -= 4;
                    PackageNameProbe.counterA = index;
                    int position = PackageNameProbe.counterB;
                    chars[position] = (char) (chars[position] ^ chars[position % 4] ^ PackageNameProbe.counterA * seed);
                    PackageNameProbe.counterB++;
                }
            }
        }

        /**
         * Read by matchesActivity to pick exact or subclass matching.
         */
        public static boolean isEnabled(Config config) {
            int i = cursor = (tempIndex + 87) % 128;
            boolean value = config.enabled;
            int j = i + 73;
            tempIndex = j % 128;
            if (j % 2 != 0) {
                throw new ArithmeticException(decrypt_string.decrypt(new int[]{65532, 152, 149, 138, 149, 152, 153, 220,
                        158, 133, 220, 134, 153, 142, 147}));
            }
            return value;
        }

        /**
         * Passed as the delay argument to ViewFinder in attachWebViews.
         */
        public static int getDelay(Config config) {
            int i = cursor;
            int j = i + 125;
            tempIndex = j % 128;
            int value = config.delay;
            if (j % 2 != 0) {
                throw null;
            }
            i += 87;
            tempIndex = i % 128;
            if (i % 2 != 0) {
                throw new ArithmeticException(decrypt_string.decrypt(new int[]{64525, 105, 100, 123, 100, 105, 104, 45,
                        111, 116, 45, 119, 104, 127, 98}));
            }
            return value;
        }

        // Decodes a string with a 16-round Feistel cipher over pairs of ints
        private static String decryptInts(int[] data, int length) {
            // data must have an even length, because each step reads two ints. Every pair becomes
            // four chars, so 8 ints give 16 chars, of which the first length are returned.
            synchronized (XteaState.lock) {
                char[] block = new char[4];
                char[] result = new char[data.length << 1];
                // The table is cloned for each call because reverseArray works in place. Reversing
                // before and after each block restores the order for the next block and leaves the
                // shared table untouched.
                int[] keys = keyTable.clone();
                XteaState.roundA = 0;
                while (true) {
                    int index = XteaState.roundA;
                    if (index >= data.length) {
                        return new String(result, 0, length);
                    }
                    // Each int is split into its high and low 16-bit halves. Chars are unsigned,
                    // so the halves rejoin into 32-bit words without sign extension.
                    block[0] = (char) (data[index] >> 16);
                    block[1] = (char) data[index];
                    block[2] = (char) (data[index + 1] >> 16);
                    index++;
                    block[3] = (char) data[index];
                    XteaState.roundC = (block[0] << 16) + block[1];
                    XteaState.roundB = (block[2] << 16) + block[3];
                    XteaState.reverseArray(keys);
                    // Each round xors the left word with the next key, mixes it through tableMix
                    // into the right word, and then swaps the two words.
                    for (int round = 0; round < 16; round++) {
                        XteaState.roundB = XteaState.tableMix(XteaState.roundC ^= keys[round]) ^ XteaState.roundB;
                        int swap = XteaState.roundC;
                        XteaState.roundC = XteaState.roundB;
                        XteaState.roundB = swap;
                    }
                    // The final swap is undone, and keys[16] and keys[17], which the rounds never
                    // used, are folded into the two words.
                    int left = XteaState.roundC;
                    XteaState.roundC = XteaState.roundB;
                    XteaState.roundB = left;
                    XteaState.roundB = left ^ keys[16];
                    XteaState.roundC ^= keys[17];
                    int high = XteaState.roundC;
                    block[0] = (char) (high >>> 16);
                    block[1] = (char) high;
                    int low = XteaState.roundB;
                    block[2] = (char) (low >>> 16);
                    block[3] = (char) low;
                    XteaState.reverseArray(keys);
                    // The four output chars go to the doubled offset of the input pair, and the
                    // cursor advances by two ints.
                    int position = XteaState.roundA;
                    result[position << 1] = block[0];
                    result[(position << 1) + 1] = block[1];
                    result[(position << 1) + 2] = block[2];
                    result[(position << 1) + 3] = block[3];
                    XteaState.roundA = position + 2;
                }
            }
        }

        /**
         * Static accessor for the url read in the constructor; it returns "" when the key was
         * absent.
         */
        public static String getUrl(Config config) {
            int i = cursor;
            tempIndex = (i + 35) % 128;
            String value = config.url;
            int j = i + 73;
            tempIndex = j % 128;
            if (j % 2 != 0) {
                throw new ArithmeticException(decrypt_string.decrypt(new int[]{6234, 62, 51, 44, 51, 62, 63, 122, 56,
                        35, 122, 32, 63, 40, 53}));
            }
            return value;
        }
    }
}

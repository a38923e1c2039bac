/*
 * Watches views reported by the shared ViewTracker and turns their layout changes into exposure
 * tracking for WebViews. A single OnLayoutChangeListener is attached to each view ViewTracker
 * reports, and each layout change calls reportView. reportView checks the current activity and the
 * excluded activities, then posts a ZClosure2 carrying this tracker, that activity and the view to
 * the worker thread. trackView checks each view with shouldTrack. Depending on sendOnLoad, it
 * either fires onLoad directly or attaches a DefaultReporter, configured from ExposureConfig, to
 * each matching WebView under the view, with callbacks routed back into this tracker. Views
 * already handled are remembered in weak-keyed maps, and release undoes the listener registrations
 * made by the constructor.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import org.json.JSONObject;

public final class ExposureTracker extends JsonTrackerBase {
    /**
     * Subtracted from every character in unscrambleText after the offset is added, so the net
     * shift per character is offset minus 147.
     */
    private static final int TEXT_SHIFT = 147;
    /**
     * Maps each WebView to the DefaultReporter trackView created for it. Weak keys let an entry go
     * once its WebView is no longer referenced elsewhere.
     */
    private final Map<WebView, WebViewTracker> webViewRecords;
    /**
     * Marks views already handled by trackView. The stored value is always this tracker, so only
     * whether get returns null matters. Keys are the ad view itself in the sendOnLoad path and
     * individual WebViews in the scanning path.
     */
    private final Map<View, ExposureTracker> trackersByView;
    /**
     * Records every view the shared layoutListener is attached to, so release can detach it from
     * each one. The value is always that same listener.
     */
    private final Map<View, View.OnLayoutChangeListener> layoutListenersByView;
    /**
     * Starts empty and is reachable from outside only through getPendingViews.
     */
    private final List<View> pendingViews;
    /**
     * One listener instance is shared by every watched view. removeOnLayoutChangeListener only
     * matches when given this same object.
     */
    private View.OnLayoutChangeListener layoutListener;
    /**
     * Registered with the ViewTracker singleton in getDelegate and removed again in release.
     */
    private ViewListener viewListener;
    /**
     * Holds a default ExposureConfig with empty lists until initialize replaces it with one parsed
     * from JSON.
     */
    private ExposureConfig config;
    /**
     * When null, shouldTrack accepts every view without checking package filters or visibility.
     */
    private VisibilityChecker viewFilter;
    /**
     * Loaded once with Class.forName on the first successful reportView and then reused.
     * initialize does not clear it.
     */
    private Class targetClass;

    /**
     * Parsed settings for the tracker. The JSON constructor reads each value under a key decoded
     * at run time. Setters are private, so once constructed the object is only read through its
     * getters.
     */
    public static final class ExposureConfig {
        /**
         * Passed to KeyedDecodeState.prepare, and multiplied by the position offset and XORed into
         * each character in decodeKeyed.
         */
        private static final long DECODE_KEY = 4658657169456397189L;
        /**
         * Subtracted from every character in decodeShifted after the offset is added.
         */
        private static final int KEY_SHIFT = 92;
        /**
         * The four lists start empty and are only replaced by non-null results, so the getters
         * never return null.
         */
        private List<Integer> viewTypes;
        private List<String> excludedActivities;
        private List<String> ignoredClassNames;
        private List<String> packageFilters;
        private String className;
        private String packagePrefix;
        private String tagName;
        private String separator;
        /**
         * Booleans default to false in both constructors unless a JSON value, or an optBoolean
         * fallback, sets them.
         */
        private boolean deepScan;
        private boolean sendOnLoad;
        private boolean requireFullView;
        private boolean enabled;
        private boolean logOnly;
        private boolean reportOnce;
        private boolean trackInvisible;

        /**
         * Missing keys follow org.json defaults. optString gives an empty string, optBoolean gives
         * false or the fallback passed, and optJSONArray gives null, which leaves the
         * corresponding list empty.
         */
        public ExposureConfig(JSONObject config) {
            // The lists are created before any setter runs, so a missing array leaves an empty
            // list rather than null.
            this.viewTypes = new ArrayList<>();
            this.excludedActivities = new ArrayList<>();
            this.ignoredClassNames = new ArrayList<>();
            this.packageFilters = new ArrayList<>();
            // Each key string is decoded with a key or offset computed from platform calls. The
            // decoded text is interned before lookup.
            int classNameKey = 1 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            setClassName(config.optString(decodeKeyed(decrypt_string.decrypt(new int[]{44467, 115172, 115077, 87853,
                    77004, 91379, 87239, 77717, 103343, 75297, 81603, 95986, 83694, 73133, 65779, 82158, 92376, 68537,
                    70273, 86668}), classNameKey).intern()));
            int packagePrefixKey = 1 - View.combineMeasuredStates(0, 0);
            setPackagePrefix(config.optString(decodeKeyed(decrypt_string.decrypt(new int[]{61766, 46, 79, 121146,
                    107227, 111099, 115229, 73567, 83623, 110843, 110804, 107497, 118841, 77157, 102140, 103924, 130603,
                    80759}), packagePrefixKey).intern()));
            int tagNameOffset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 194;
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            String marker = decrypt_string.decrypt(new int[]{19266});
            String tagNameKey = decrypt_string.decrypt(new int[]{40853, 157, 145, 90218, 90216, 155, 145, 152, 90235,
                    156, 90230});
            String trackInvisibleKey = decrypt_string.decrypt(new int[]{38101, 99094, 99171, 69544, 95326, 112839,
                    88812, 93543, 85928, 75828, 91731, 109280, 84222, 89947, 88178, 105689, 91887, 84291, 84492, 102016,
                    70795});
            String ignoredFlagKey = decrypt_string.decrypt(new int[]{35984, 84214, 84099, 80127, 82697, 88993, 97949,
                    108167, 109774, 68677, 86276, 84371, 93326, 103596, 94013, 98193, 82583, 98953, 97618, 93665, 78059,
                    127176, 68446});
            String separatorKey = decrypt_string.decrypt(new int[]{61499, 129990, 129971, 86882, 75925, 84089, 87802,
                    71072, 114463, 74789, 80542, 88679, 83183, 75670});
            String sendOnLoadKey = decrypt_string.decrypt(new int[]{48218, 95, 90, 82823, 91, 72, 95, 74, 82855, 82864,
                    85});
            String requireFullViewKey = decrypt_string.decrypt(new int[]{21194, 205, 205, 109866, 219, 202, 195, 197,
                    196, 203, 192, 199, 109876, 202, 109860, 202, 195, 109877, 109846});
            String enabledKey = decrypt_string.decrypt(new int[]{56790, 123831, 123845, 92955, 69883, 82056, 81975,
                    69073, 112609, 78541, 66289, 86678, 86552, 81914});
            String logOnlyKey = decrypt_string.decrypt(new int[]{53069, 71, 70, 68, 78006, 77997, 78010, 65, 78010, 68,
                    78004, 69, 78002, 75});
            String reportOnceKey = decrypt_string.decrypt(new int[]{50416, 254, 252, 80659, 80650, 251, 253, 225, 80686,
                    80654, 252});
            String deepScanKey = decrypt_string.decrypt(new int[]{62218, 6, 0, 68852, 68849, 68853, 6, 8, 68836, 2, 9,
                    68849, 68845, 2, 68835, 7, 27, 68853, 9, 68858, 7, 7, 68853, 68855, 3});
            String viewTypesKey = decrypt_string.decrypt(new int[]{12659, 118414, 114, 125, 120, 118415, 118418, 124});
            String excludedActivitiesKey = decrypt_string.decrypt(new int[]{48707, 120557, 120460, 79215, 85641, 68791,
                    124320, 80015, 129993, 104262, 89247, 73379, 128908, 68256, 90801, 75951, 121246, 72856, 94409,
                    80609, 109538, 93903, 67295});
            String ignoredClassNamesKey = decrypt_string.decrypt(new int[]{18805, 81310, 81384, 107078, 121258, 122769,
                    67169, 119801, 76030, 95385, 117643, 118159, 70771, 123345, 128389, 129955, 80476, 128967});
            String packageFiltersKey = decrypt_string.decrypt(new int[]{8069, 114114, 114081, 113641, 114688, 122649,
                    119248, 86949, 75890, 107308, 119317, 118047, 115675, 90501, 125967, 129829, 126462, 96142});
            // Tag name lookup via decodeShifted without reversal. The length argument is 10 minus
            // the sign of the packed position.
            setTagName(config.optString(decodeShifted(tagNameKey, tagNameOffset,
                    10 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), false,
                    5 - TextUtils.getOffsetAfter(marker, 0)).intern()));
            float length = PointF.length(0.0F, 0.0F);
            // The decode key is the sign of PointF.length plus one.
            setTrackInvisible(config.optBoolean(decodeKeyed(trackInvisibleKey,
                    (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 1).intern()));
            // This value is read and not stored.
            config.optBoolean(decodeKeyed(ignoredFlagKey, 1 - (ViewConfiguration.getScrollBarFadeDuration() >> 16))
                    .intern());
            // An empty separator makes trackView pass null separators to DefaultReporter.
            setSeparator(config.optString(decodeKeyed(separatorKey, TextUtils.getCapsMode(marker, 0, 0) + 1).intern()));
            int sendOnLoadOffset = 240 - AndroidCharacter.getMirror('0');
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // When true, trackView skips the WebView scan and calls onLoad directly on the ad
            // view.
            setSendOnLoad(config.optBoolean(decodeShifted(sendOnLoadKey, sendOnLoadOffset,
                    (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 9, true, 1 - View.resolveSize(0, 0))
                    .intern()));
            float maxVolume = AudioTrack.getMaxVolume();
            // Only consulted when sendOnLoad is true. It lets onLoad fire again for a view already
            // in trackersByView.
            setRequireFullView(config.optBoolean(decodeShifted(requireFullViewKey,
                    (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 192,
                    18 - (ViewConfiguration.getFadingEdgeLength() >> 16), false, View.combineMeasuredStates(0, 0) + 8)
                    .intern()));
            // Passed to ViewFinder.collectViewsFrom as its enabled flag during the WebView scan.
            setEnabled(config.optBoolean(decodeKeyed(enabledKey, -ImageFormat.getBitsPerPixel(0)).intern()));
            // The fallback argument is true, so a configuration without this key turns logOnly on.
            setLogOnly(config.optBoolean(decodeShifted(logOnlyKey,
                    198 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                    13 - View.MeasureSpec.makeMeasureSpec(0, 0), false,
                    (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1).intern(), true));
            float scrollFriction = ViewConfiguration.getScrollFriction();
            // Forwarded to DefaultReporter.setup as its last argument.
            setReportOnce(config.optBoolean(decodeShifted(reportOnceKey,
                    (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 194,
                    Color.rgb(0, 0, 0) + 16777226, true, (ViewConfiguration.getFadingEdgeLength() >> 16) + 1).intern()));
            // Also uses a fallback of true when the key is absent.
            setDeepScan(config.optBoolean(decodeShifted(deepScanKey,
                    194 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                    24 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), true, 2 - View.MeasureSpec.getMode(0))
                    .intern(), true));
            int viewTypesOffset = (ViewConfiguration.getTouchSlop() >> 8) + 196;
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            // Each array element is converted with optInt, so entries that are not numbers become
            // 0 rather than failing.
            setViewTypes(JsonUtils.toList(config.optJSONArray(decodeShifted(viewTypesKey, viewTypesOffset,
                    8 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1), true,
                    (ViewConfiguration.getJumpTapTimeout() >> 16) + 3).intern()), (array, index) -> array.optInt(index)));
            // Activity class names compared in reportView against the fully qualified class name
            // of the view's host activity.
            setExcludedActivities(JsonUtils.toList(config.optJSONArray(decodeKeyed(excludedActivitiesKey,
                    1 - (android.os.Process.myPid() >> 22)).intern())));
            float scrollFrictionAgain = ViewConfiguration.getScrollFriction();
            // Class names passed to ViewFinder as the ignore list during the WebView scan.
            setIgnoredClassNames(JsonUtils.toList(config.optJSONArray(decodeKeyed(ignoredClassNamesKey,
                    scrollFrictionAgain > 0.0F ? 1 : scrollFrictionAgain == 0.0F ? 0 : -1).intern())));
            // Package prefixes checked by matchesPackage. Each one is cut by shortenLabel before
            // comparison.
            setPackageFilters(JsonUtils.toList(config.optJSONArray(decodeKeyed(packageFiltersKey,
                    1 - (ViewConfiguration.getTouchSlop() >> 8)).intern())));
        }

        /**
         * Empty lists with null strings and false flags. ExposureTracker uses this only until
         * initialize runs.
         */
        public ExposureConfig() {
            this.viewTypes = new ArrayList<>();
            this.excludedActivities = new ArrayList<>();
            this.ignoredClassNames = new ArrayList<>();
            this.packageFilters = new ArrayList<>();
        }

        // Decodes an obfuscated string: the first four chars act as a rolling XOR key for the rest.
        private static String decodeKeyed(String text, int key) {
            // Works on the array from KeyedDecodeState.prepare. Positions 0 to 3 are never
            // rewritten, so they act as a fixed four-character key. For position i from 4 up, the
            // character is XORed with result[i % 4] and with (i - 4) * DECODE_KEY, truncated to 16
            // bits. Only characters from 4 onward are returned, so n input characters give n - 4
            // output characters.
            char[] chars = text != null ? text.toCharArray() : null;
            // KeyedDecodeState keeps its index and offset in static fields. The lock stops
            // concurrent calls from overwriting each other's loop position.
            synchronized (KeyedDecodeState.lock) {
                char[] result = KeyedDecodeState.prepare(DECODE_KEY, chars, key);
                KeyedDecodeState.index = 4;
                while (KeyedDecodeState.index < result.length) {
                    KeyedDecodeState.offset = KeyedDecodeState.index - 4;
                    int index = KeyedDecodeState.index;
                    result[index] = (char) (int) (result[index] ^ result[index % 4] ^ KeyedDecodeState.offset * DECODE_KEY);
                    KeyedDecodeState.index++;
                }
                return new String(result, 4, result.length - 4);
            }
        }

        // Decodes an obfuscated string by shifting each char, then optionally rotating and reversing the result.
        private static String decodeShifted(String text, int offset, int length, boolean reverse, int rotation) {
            // Needs text to hold at least length characters, or chars[index] throws. Each
            // character becomes c + offset - KEY_SHIFT, wrapped to 16 bits. Characters beyond
            // length are ignored.
            char[] chars = text != null ? text.toCharArray() : null;
            // The same ShiftDecodeState lock is taken by unscrambleText, so the two decoders never
            // run concurrently.
            synchronized (ShiftDecodeState.lock) {
                char[] result = new char[length];
                ShiftDecodeState.index = 0;
                while (ShiftDecodeState.index < length) {
                    int index = ShiftDecodeState.index;
                    ShiftDecodeState.current = chars[index];
                    result[index] = (char) (ShiftDecodeState.current + offset);
                    result[index] -= KEY_SHIFT;
                    ShiftDecodeState.index = index + 1;
                }
                // Rotates left by rotation. For "abcde" with rotation 2, "ab" moves to the end and
                // gives "cdeab". A rotation larger than length makes arraycopy throw.
                if (rotation > 0) {
                    ShiftDecodeState.rotation = rotation;
                    char[] rotatedChars = new char[length];
                    System.arraycopy(result, 0, rotatedChars, 0, length);
                    System.arraycopy(rotatedChars, 0, result, length - ShiftDecodeState.rotation, ShiftDecodeState.rotation);
                    System.arraycopy(rotatedChars, ShiftDecodeState.rotation, result, 0, length - ShiftDecodeState.rotation);
                }
                // Reversal runs after rotation, so "cdeab" becomes "baedc". Swapping these steps
                // would give a different string.
                if (reverse) {
                    char[] reversedChars = new char[length];
                    ShiftDecodeState.index = 0;
                    while (ShiftDecodeState.index < length) {
                        int index = ShiftDecodeState.index;
                        reversedChars[index] = result[length - index - 1];
                        ShiftDecodeState.index = index + 1;
                    }
                    result = reversedChars;
                }
                return new String(result);
            }
        }

        public final String getClassName() {
            return this.className;
        }

        public final String getPackagePrefix() {
            return this.packagePrefix;
        }

        public final String getTagName() {
            return this.tagName;
        }

        public final String getSeparator() {
            return this.separator;
        }

        public final boolean getDeepScan() {
            return this.deepScan;
        }

        public final boolean getSendOnLoad() {
            return this.sendOnLoad;
        }

        public final boolean getRequireFullView() {
            return this.requireFullView;
        }

        public final boolean getEnabled() {
            return this.enabled;
        }

        public final boolean getLogOnly() {
            return this.logOnly;
        }

        public final boolean getReportOnce() {
            return this.reportOnce;
        }

        public final boolean getTrackInvisible() {
            return this.trackInvisible;
        }

        /**
         * Returns the stored list itself. Changes made by a caller are seen by every later reader
         * of this config.
         */
        public final List getViewTypes() {
            return this.viewTypes;
        }

        public final List getExcludedActivities() {
            return this.excludedActivities;
        }

        public final List getIgnoredClassNames() {
            return this.ignoredClassNames;
        }

        public final List getPackageFilters() {
            return this.packageFilters;
        }

        private ExposureConfig setClassName(String className) {
            this.className = className;
            return this;
        }

        private ExposureConfig setPackagePrefix(String packagePrefix) {
            this.packagePrefix = packagePrefix;
            return this;
        }

        private ExposureConfig setTagName(String tagName) {
            this.tagName = tagName;
            return this;
        }

        private ExposureConfig setSeparator(String separator) {
            this.separator = separator;
            return this;
        }

        private ExposureConfig setDeepScan(boolean deepScan) {
            this.deepScan = deepScan;
            return this;
        }

        private ExposureConfig setSendOnLoad(boolean sendOnLoad) {
            this.sendOnLoad = sendOnLoad;
            return this;
        }

        private ExposureConfig setRequireFullView(boolean requireFullView) {
            this.requireFullView = requireFullView;
            return this;
        }

        private ExposureConfig setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        private ExposureConfig setLogOnly(boolean logOnly) {
            this.logOnly = logOnly;
            return this;
        }

        private ExposureConfig setReportOnce(boolean reportOnce) {
            this.reportOnce = reportOnce;
            return this;
        }

        private ExposureConfig setTrackInvisible(boolean trackInvisible) {
            this.trackInvisible = trackInvisible;
            return this;
        }

        private ExposureConfig setViewTypes(List<Integer> viewTypes) {
            // A null argument keeps the existing list, which is the empty one created in the
            // constructor when JSON has no array.
            if (viewTypes != null) {
                this.viewTypes = viewTypes;
            }
            return this;
        }

        private ExposureConfig setExcludedActivities(List<String> excludedActivities) {
            if (excludedActivities != null) {
                this.excludedActivities = excludedActivities;
            }
            return this;
        }

        private ExposureConfig setIgnoredClassNames(List<String> ignoredClassNames) {
            if (ignoredClassNames != null) {
                this.ignoredClassNames = ignoredClassNames;
            }
            return this;
        }

        private ExposureConfig setPackageFilters(List<String> packageFilters) {
            if (packageFilters != null) {
                this.packageFilters = packageFilters;
            }
            return this;
        }
    }

    /**
     * The maps and a default config exist before initialize parses the JSON. getDelegate runs
     * last, so the view listener only reaches ViewTracker once config and viewFilter are set.
     */
    public ExposureTracker(JSONObject config, VisibilityChecker visibilityChecker) {
        this.webViewRecords = new WeakHashMap<>();
        this.trackersByView = new WeakHashMap<>();
        this.layoutListenersByView = new WeakHashMap<>();
        this.config = new ExposureConfig();
        this.pendingViews = new ArrayList<>();
        initialize(config, visibilityChecker);
        getDelegate();
    }

    /**
     * Builds the shared layout listener and a ViewListener that attaches it to each view
     * ViewTracker adds. Then registers that ViewListener with ViewTracker.
     */
    private void getDelegate() {
        ExposureTracker exposureTracker = this;
        this.layoutListener = new View.OnLayoutChangeListener() {
            private static final long XOR_KEY = -6175835902017714688L;

            // Decodes an obfuscated string with an index-dependent XOR key.
            private String decodeXor(String text, int key) {
                // Each character becomes chars[i] ^ (key * i) ^ XOR_KEY, truncated to 16 bits. At
                // index 0 the key term is zero, so only XOR_KEY applies. Null text throws at
                // chars.length.
                char[] chars = text != null ? text.toCharArray() : null;
                synchronized (XorDecodeState.lock) {
                    XorDecodeState.key = key;
                    char[] result = new char[chars.length];
                    XorDecodeState.index = 0;
                    while (XorDecodeState.index < chars.length) {
                        int index = XorDecodeState.index;
                        result[index] = (char) (int) (chars[index] ^ XorDecodeState.key * index ^ XOR_KEY);
                        XorDecodeState.index++;
                    }
                    return new String(result);
                }
            }

            @Override // android.view.View.OnLayoutChangeListener
            public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                try {
                    // Runs on every layout pass of every watched view, including repeats for the
                    // same view. Repeats are filtered later through trackersByView.
                    exposureTracker.reportView(view);
                } catch (Throwable exception) {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    String tag = decrypt_string.decrypt(new int[]{5481, 86847, 94429, 70838, 80009, 121948, 122972,
                            99380, 108586, 85472, 70082, 79279, 121210, 130384, 98594});
                    String message = decrypt_string.decrypt(new int[]{6582, 90099, 70039, 115554, 111904, 91784, 120841,
                            100909, 97181, 77070, 106290, 86246, 66155, 128051, 108024, 71507, 117022, 113394, 93302,
                            122376, 102398, 82340, 78622, 124145});
                    ExceptionLogger.reportException(
                            decodeXor(tag, 9182 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)).intern(),
                            decodeXor(message, (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 20051).intern(),
                            exception, false);
                }
            }
        };
        this.viewListener = new ViewListener() {
            @Override // com.valnezo.adqualitysdk.sdk.events.ViewListener
            public final void onViewRemoved(View exposureView) {
                // Detaches the shared listener and forgets the view, so release will not try to
                // detach it a second time.
                exposureView.removeOnLayoutChangeListener(ExposureTracker.this.layoutListener);
                ExposureTracker.this.layoutListenersByView.remove(exposureView);
            }

            @Override // com.valnezo.adqualitysdk.sdk.events.ViewListener
            public final void onViewAdded(View exposureView) {
                // The map entry is what lets release find this view later and remove the listener.
                exposureView.addOnLayoutChangeListener(ExposureTracker.this.layoutListener);
                ExposureTracker.this.layoutListenersByView.put(exposureView, ExposureTracker.this.layoutListener);
            }
        };
        // From here on, views reported by ViewTracker start receiving the layout listener.
        ViewTracker.getInstance().addListener(this.viewListener);
    }

    public final void initialize(JSONObject config, VisibilityChecker visibilityChecker) {
        // Replaces the whole config. A cached targetClass from an earlier className stays in
        // place.
        this.config = new ExposureConfig(config);
        this.viewFilter = visibilityChecker;
    }

    @Override // com.valnezo.adqualitysdk.sdk.events.JsonTrackerBase
    public final String keyOf(Object job) {
        // Always returns null, whatever job is passed, because emptyLabel returns null.
        return emptyLabel();
    }

    public final void release() {
        // shortenLabel returns null at once for null input and the result is not kept.
        shortenLabel(null);
        // Unregistering first stops ViewTracker from attaching the listener to new views while the
        // existing ones are detached.
        ViewTracker.getInstance().removeListener(this.viewListener);
        // The keys are copied into a HashSet before clear, because clearing empties the live key
        // set. The copy also holds strong references while iterating.
        Set<View> views = new HashSet<>(this.layoutListenersByView.keySet());
        this.layoutListenersByView.clear();
        Iterator<View> it = views.iterator();
        while (it.hasNext()) {
            it.next().removeOnLayoutChangeListener(this.layoutListener);
        }
    }

    public final void reportView(View adView) {
        try {
            if (this.targetClass == null) {
                // If the class cannot be loaded, the exception goes to the catch below and
                // targetClass stays null, so the next call tries again.
                this.targetClass = Class.forName(this.config.getClassName());
            }
            Activity current = LifecycleHub.getInstance().currentActivity();
            // With no current activity nothing is tracked and nothing is logged.
            if (current != null) {
                if (!this.config.getExcludedActivities().isEmpty()) {
                    Activity hostActivity = ViewFinder.getActivity(adView);
                    // The view is skipped only when its host activity is found and its fully
                    // qualified class name is listed. If no host activity is found, the view
                    // proceeds.
                    if (hostActivity != null && this.config.getExcludedActivities().contains(hostActivity.getClass().getName())) {
                        return;
                    }
                }
                // The activity passed on is the current one from LifecycleHub, which is not
                // necessarily the view's host activity.
                EventQueue.postToWorkerThread(new ZClosure2(this, current, adView));
            }
        } catch (Throwable error) {
            // Builds a log line from a decoded prefix, the configured class name, a decoded infix
            // and the error's localized message, then sends it to Logger2 under a decoded tag.
            int tagOffset = AndroidCharacter.getMirror('0') + 198;
            int tagLength = 14 - KeyEvent.normalizeMetaState(0);
            int tagRotation = 2 - Color.blue(0);
            String tag = unscrambleText(decrypt_string.decrypt(new int[]{55158, 116, 121, 75909, 112, 116, 98, 75944,
                    119, 102, 75923, 75912, 125, 119, 127}), tagOffset, tagLength, false, tagRotation).intern();
            StringBuilder builder = new StringBuilder();
            int prefixOffset = 242 - Color.alpha(0);
            int prefixLength = Gravity.getAbsoluteGravity(0, 0) + 20;
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            String prefix = decrypt_string.decrypt(new int[]{37647, 93390, 7, 9, 26, 26, 5, 0, 7, 93390, 11, 2, 13, 27,
                    27, 93390, 93417, 28, 28, 31, 28});
            String infix = decrypt_string.decrypt(new int[]{63114, 67958, 67958, 131});
            String keyCodeName = decrypt_string.decrypt(new int[]{2496});
            Logger2.log(tag,
                    builder.append(unscrambleText(prefix, prefixOffset, prefixLength, false,
                            16 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern())
                            .append(this.config.getClassName())
                            .append(unscrambleText(infix, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 183,
                                    3 - (ViewConfiguration.getDoubleTapTimeout() >> 16), false,
                                    KeyEvent.keyCodeFromString(keyCodeName) + 1).intern())
                            .append(error.getLocalizedMessage()).toString());
        }
    }

    private void trackView(View adView, ExposureConfig exposureConfig) {
        // shouldTrack combines the package filters and the visibility checker. Views that fail are
        // ignored on this pass and can be checked again on their next layout change.
        if (shouldTrack(adView)) {
            if (exposureConfig.getSendOnLoad()) {
                // The first time a view is seen, it is marked and onLoad fires with an empty JSON
                // object and a null activity. Later calls fire onLoad again only when
                // requireFullView is set.
                if (this.trackersByView.get(adView) == null) {
                    this.trackersByView.put(adView, this);
                    onLoad(new JSONObject(), adView, null);
                } else if (exposureConfig.getRequireFullView()) {
                    onLoad(new JSONObject(), adView, null);
                }
            } else {
                ArrayList webViews = new ArrayList();
                // Collects WebViews under adView into webViews, using the enabled flag, view types
                // and ignored class names from the config. adView itself is added separately below
                // when it is a WebView.
                ViewFinder.collectViewsFrom(adView, WebView.class, false, exposureConfig.getEnabled(), exposureConfig.getViewTypes(), exposureConfig.getIgnoredClassNames(), webViews);
                if (adView instanceof WebView) {
                    webViews.add((WebView) adView);
                }
                Iterator it = webViews.iterator();
                while (it.hasNext()) {
                    WebView webView = (WebView) it.next();
                    // An empty packagePrefix, which is what optString gives for a missing key,
                    // matches every WebView class name. Already-tracked WebViews are skipped, so
                    // each one gets at most one reporter while its entry lives.
                    if (this.trackersByView.get(webView) == null && (webView.getClass().getName().startsWith(exposureConfig.getPackagePrefix()))) {
                        DefaultReporter webViewTracker = new DefaultReporter();
                        // The reporter is recorded before setup, so it is in webViewRecords even
                        // if setup throws.
                        this.webViewRecords.put(webView, webViewTracker);
                        String tagName = exposureConfig.getTagName();
                        List separators;
                        // An empty or null separator gives null separators. Otherwise the setting
                        // is split with String.split, which treats the decoded pattern as a
                        // regular expression.
                        if (TextUtils.isEmpty(exposureConfig.getSeparator())) {
                            separators = null;
                        } else {
                            String separator = exposureConfig.getSeparator();
                            int offset = Drawable.resolveOpacity(0, 0) + 191;
                            float length = PointF.length(0.0F, 0.0F);
                            String pattern = decrypt_string.decrypt(new int[]{56289, 225});
                            int patternLength = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 1;
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            separators = Arrays.asList(separator.split(unscrambleText(pattern, offset, patternLength, true,
                                    -(packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)).intern()));
                        }
                        // Order matters here. Settings and the delegate are given to the reporter
                        // before the WebView is added, and the WebView is marked tracked last.
                        webViewTracker.setup(tagName, separators, exposureConfig.getLogOnly(), exposureConfig.getTrackInvisible(), exposureConfig.getReportOnce());
                        webViewTracker.setDelegate(createCallbacks());
                        webViewTracker.addView(webView);
                        // The tag is the hexadecimal identity hash, for example hashCode 255
                        // becomes "ff".
                        webViewTracker.setTag(Integer.toHexString(webView.hashCode()));
                        this.trackersByView.put(webView, this);
                    }
                }
            }
        }
    }

    /**
     * Every callback casts target to WebView and container to Activity, then forwards to the
     * same-named method on this tracker. Any other object types would throw ClassCastException.
     */
    private JsCallback<WebView, Activity> createCallbacks() {
        return new EventDispatcher2.AdListener() {
            @Override // com.valnezo.adqualitysdk.sdk.events.EventDispatcher2.AdListener
            public final void onShow(JSONObject eventData, Object target, Object container) {
                WebView webView = (WebView) target;
                Activity activity = (Activity) container;
                ExposureTracker.this.onShow(eventData, webView, activity);
            }

            @Override // com.valnezo.adqualitysdk.sdk.events.EventDispatcher2.AdListener
            public final void onClick(JSONObject eventData, Object target, Object container) {
                WebView webView = (WebView) target;
                Activity activity = (Activity) container;
                ExposureTracker.this.onClick(eventData, webView, activity);
            }

            @Override // com.valnezo.adqualitysdk.sdk.events.EventDispatcher2.AdListener
            public final void onLoad(JSONObject eventData, Object target, Object container) {
                WebView webView = (WebView) target;
                Activity activity = (Activity) container;
                ExposureTracker.this.onLoad(eventData, webView, activity);
            }

            @Override // com.valnezo.adqualitysdk.sdk.events.EventDispatcher2.AdListener
            public final void onLoad(JSONObject eventData, Object target, Object error, Object container) {
                WebView webView = (WebView) target;
                Activity activity = (Activity) container;
                ExposureTracker.this.onLoad(eventData, webView, error, activity);
            }

            @Override // com.valnezo.adqualitysdk.sdk.events.EventDispatcher2.AdListener
            public final void onError(JSONObject eventData, Object target, Object container) {
                WebView webView = (WebView) target;
                Activity activity = (Activity) container;
                ExposureTracker.this.onError(eventData, webView, activity);
            }

            @Override // com.valnezo.adqualitysdk.sdk.events.EventDispatcher2.AdListener
            public final void onError(JSONObject eventData, Object target, Object error, Object container) {
                WebView webView = (WebView) target;
                Activity activity = (Activity) container;
                ExposureTracker.this.onError(eventData, webView, error, activity);
            }

            @Override // com.valnezo.adqualitysdk.sdk.events.EventDispatcher2.AdListener
            public final void onClose(JSONObject eventData, Object target, Object container) {
                WebView webView = (WebView) target;
                Activity activity = (Activity) container;
                ExposureTracker.this.onClose(eventData, webView, activity);
            }

            @Override // com.valnezo.adqualitysdk.sdk.events.EventDispatcher2.AdListener
            public final void onClose(JSONObject eventData, Object target, Object error, Object container) {
                WebView webView = (WebView) target;
                Activity activity = (Activity) container;
                ExposureTracker.this.onClose(eventData, webView, error, activity);
            }
        };
    }

    // Keeps at most the first three segments of a dotted name.
    private static String shortenLabel(String text) {
        // Null or empty input gives null. Otherwise the text is split with a decoded
        // regular-expression separator. Text with at most three parts is returned unchanged.
        // Longer text is cut to its first three parts, rejoined with a decoded joiner, so five
        // parts p0 to p4 give p0, p1 and p2 joined. String.split drops trailing empty parts before
        // the count.
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        int offset = 223 - (android.os.Process.myPid() >> 22);
        int length = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 3;
        int rotation = 1 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        List<String> parts = Arrays.asList(text.split(unscrambleText(decrypt_string.decrypt(new int[]{10614, 103, 121,
                120468}), offset, length, false, rotation).intern()));
        if (parts.size() <= 3) {
            return text;
        }
        float minVolume = AudioTrack.getMinVolume();
        return TextUtils.join(unscrambleText(decrypt_string.decrypt(new int[]{42579, 83}),
                (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 193,
                1 - View.MeasureSpec.makeMeasureSpec(0, 0), true, ExpandableListView.getPackedPositionGroup(0L) + 1)
                .intern(), parts.subList(0, 3));
    }

    // Decodes an obfuscated string by shifting each char, then optionally rotating and reversing the result.
    private static String unscrambleText(String text, int offset, int length, boolean reverse, int rotation) {
        // Needs text to hold at least length characters, or chars[index] throws. Each character
        // becomes c + offset - TEXT_SHIFT, wrapped to 16 bits.
        char[] chars = text != null ? text.toCharArray() : null;
        // Shares ShiftDecodeState with ExposureConfig.decodeShifted, so the lock also keeps the
        // two from interleaving.
        synchronized (ShiftDecodeState.lock) {
            char[] result = new char[length];
            ShiftDecodeState.index = 0;
            while (ShiftDecodeState.index < length) {
                int index = ShiftDecodeState.index;
                ShiftDecodeState.current = chars[index];
                result[index] = (char) (ShiftDecodeState.current + offset);
                result[index] -= TEXT_SHIFT;
                ShiftDecodeState.index = index + 1;
            }
            // Left rotation by rotation characters: "abcde" with rotation 2 gives "cdeab".
            // Rotation 0 or less leaves the text as is.
            if (rotation > 0) {
                ShiftDecodeState.rotation = rotation;
                char[] rotatedChars = new char[length];
                System.arraycopy(result, 0, rotatedChars, 0, length);
                System.arraycopy(rotatedChars, 0, result, length - ShiftDecodeState.rotation, ShiftDecodeState.rotation);
                System.arraycopy(rotatedChars, ShiftDecodeState.rotation, result, 0, length - ShiftDecodeState.rotation);
            }
            // Reversal follows rotation, so "cdeab" becomes "baedc".
            if (reverse) {
                char[] reversedChars = new char[length];
                ShiftDecodeState.index = 0;
                while (ShiftDecodeState.index < length) {
                    int index = ShiftDecodeState.index;
                    reversedChars[index] = result[length - index - 1];
                    ShiftDecodeState.index = index + 1;
                }
                result = reversedChars;
            }
            return new String(result);
        }
    }

    public static <E extends View> void collectMatchingViews(Activity activity, View rootView, Class<E> viewTypeClass, boolean enabled, List<Integer> viewTypes, List<String> ignoredClassNames, List<E> results) {
        // With a root view, only that subtree is searched. With a null root, the whole activity is
        // searched. Matches are appended to the caller's results list in both cases.
        if (rootView != null) {
            ViewFinder.collectViewsFrom(rootView, viewTypeClass, false, enabled, viewTypes, ignoredClassNames, results);
            return;
        }
        ViewFinder.collectViewsInActivity(activity, viewTypeClass, enabled, viewTypes, ignoredClassNames, results);
    }

    private static String emptyLabel() {
        return null;
    }

    private boolean shouldTrack(View adView) {
        // No visibility checker means every view is accepted, including views outside the package
        // filters.
        if (this.viewFilter == null) {
            return true;
        }
        // The package check runs first, so isShown is only asked about views in an accepted
        // package.
        return matchesPackage(adView, this.config.getPackageFilters()) && this.viewFilter.isShown(adView);
    }

    private static boolean matchesPackage(View adView, List<String> packageFilters) {
        // A null or empty filter list accepts every view.
        if (packageFilters != null && !packageFilters.isEmpty()) {
            String packageName = adView.getClass().getPackage().getName();
            Iterator<String> it = packageFilters.iterator();
            while (it.hasNext()) {
                // Each filter is cut to its first three segments by shortenLabel before the prefix
                // test. A filter of five segments therefore accepts any package that starts with
                // its first three. Filters that shorten to empty or null are skipped.
                String prefix = shortenLabel(it.next());
                if (!TextUtils.isEmpty(prefix) && packageName.startsWith(prefix)) {
                    return true;
                }
            }
            // Filters were given but none matched, so the view is rejected.
            return false;
        }
        return true;
    }

    public static List<View> getPendingViews(ExposureTracker tracker) {
        // Returns the live list, so changes made by callers show up in this tracker.
        return tracker.pendingViews;
    }

    /**
     * Null until reportView has loaded the class once.
     */
    public static Class getTargetClass(ExposureTracker tracker) {
        return tracker.targetClass;
    }

    public static ExposureConfig getConfig(ExposureTracker tracker) {
        return tracker.config;
    }

    public static void trackPending(ExposureTracker tracker, List<View> viewList) {
        // Runs trackViews on the given list with this tracker's current config.
        tracker.trackViews(viewList);
    }

    private void trackViews(List<View> viewList) {
        // Visits views in list order. Each one is checked with the config in place when trackViews
        // starts.
        int index = 0;
        while (index < viewList.size()) {
            trackView(viewList.get(index), this.config);
            index++;
        }
    }
}

/*
 * Keeps three registries of per-ad helpers: ad entries, exposure trackers and activity lifecycle
 * trackers. Each registry is keyed by a string built from fields of a JSON description. Each add
 * method hands a task to EventQueue.runOnMainThread. That task builds the key with keyOf, reuses
 * the helper stored under that key or creates and stores a new one, and then attaches the given
 * adapter or delegate. Each clear method likewise queues a task that empties one map and then
 * tears down the helpers it removed. In the shown code the maps are only read or changed inside
 * these queued tasks, which reach them through the static accessors.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class EventSender {
    // Counters driving the opaque branch checks below
    private static int flowCheck = 1;
    /**
     * Mixed into every character by decodeString; only its low 16 bits survive the cast to char.
     */
    private static long xorKey = -1199201337393076760L;
    private static int flowCounter;
    /**
     * Lifecycle trackers by keyOf key; filled by addViewEntry and emptied by clearViewEntries.
     */
    private Map<String, ActivityLifecycleTracker> viewEntries;
    /**
     * Ad entries by keyOf key; addAdEntry creates or updates them and clearAdEntries sends each
     * one as it drops it.
     */
    private Map<String, AdEntry> adEntries;
    /**
     * Exposure trackers by keyOf key; addTrackEntry creates or reinitialises them and
     * clearTrackEntries releases them.
     */
    private Map<String, ExposureTracker> trackEntries;

    /**
     * All three maps start empty, and no helper exists for any key until an add task has run.
     */
    public EventSender() {
        this.viewEntries = new HashMap<String, ActivityLifecycleTracker>();
        this.adEntries = new HashMap<String, AdEntry>();
        this.trackEntries = new HashMap<String, ExposureTracker>();
    }

    /**
     * Lets anonymous tasks that captured an instance reach its ad map; it returns the live map, so
     * changes made through it affect the sender itself.
     */
    public static Map adEntriesOf(final EventSender eventSender) {
        final int counter = flowCounter;
        flowCheck = (counter + 55) % 128;
        final Map<String, AdEntry> adEntries = eventSender.adEntries;
        final int n = counter + 93;
        flowCheck = n % 128;
        if (n % 2 == 0) {
            throw null;
        }
        return adEntries;
    }

    /**
     * Same live-map access as adEntriesOf, for the lifecycle tracker map.
     */
    public static Map viewEntriesOf(final EventSender eventSender) {
        int counter = flowCounter;
        final int n = counter + 119;
        flowCheck = n % 128;
        final Map<String, ActivityLifecycleTracker> viewEntries = eventSender.viewEntries;
        if (n % 2 == 0) {
            throw null;
        }
        counter += 5;
        flowCheck = counter % 128;
        return viewEntries;
    }

    // XOR-decodes an obfuscated string with the given key
    private static String decodeString(final String s, final int n) {
        final char[] array = s != null ? s.toCharArray() : null;
        // XorState's key and cursor are shared static fields, so the whole loop runs under
        // XorState.lock; without it two concurrent decodes would overwrite each other's cursor and
        // key mid-loop.
        synchronized (XorState.lock) {
            XorState.key = n;
            final int length = array.length;
            final char[] result = new char[length];
            final int start = 0;
            XorState.cursor = start;
            while (XorState.cursor < array.length) {
                // Multiplication binds tighter than XOR, so each char is input ^ (key * index) ^
                // xorKey and the mask changes per position; at index 0 the key term is 0 and only
                // xorKey's low 16 bits act.
                result[XorState.cursor] = (char)(array[XorState.cursor] ^ XorState.key * XorState.cursor ^ xorKey);
                ++XorState.cursor;
            }
            return new String(result);
        }
    }

    /**
     * Builds the lookup key by concatenating, in a fixed order, three JSON field values with one
     * decoded piece placed after the first. optString yields an empty string for a missing field,
     * so objects that differ only in which of these fields are missing get the same key.
     */
    private static String buildKey(final JSONObject jsonObject) {
        final StringBuilder builder = new StringBuilder();
        // Each decode seed is a constant adjusted by the result of a platform call on fixed
        // arguments.
        final int firstSeed = 60679 - TextUtils.getTrimmedLength(decrypt_string.decrypt(new int[] { 108 }));
        final StringBuilder keyBuilder = builder.append(jsonObject.optString(decodeString(decrypt_string.decrypt(new int[] { 15422, 72127,
                128191, 115628, 122534, 109997, 112775, 104349, 90771, 94599, 85126, 89086, 79568, 67047, 69876 }), firstSeed)
                .intern()));
        // Only the sign of this packed position feeds the second seed: it is mapped to -1, 0 or 1
        // and subtracted from 32490.
        final long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        final String encodedSecond = decrypt_string.decrypt(new int[] { 44997, 100867 });
        final String encodedThird = decrypt_string.decrypt(new int[] { 41352, 99329, 88639, 79959, 73394, 130296, 119598, 110964, 104340,
                95692, 87050, 76384, 67720, 126665, 118010 });
        final String encodedFourth = decrypt_string.decrypt(new int[] { 28128, 84094, 111100, 113495, 107688, 110143, 108661, 102855,
                105264, 99475, 102083, 100427, 127450, 129841 });
        final String encodedFifth = decrypt_string.decrypt(new int[] { 53828, 128973, 72953, 74136, 79446, 88845, 90158, 95433, 104855,
                110149, 111462, 120885, 126201, 127361, 67260, 76647 });
        // The second piece is appended as decoded text itself, not looked up in the JSON, so it
        // sits as a fixed part between the first and third field values. View.resolveSize(0, 0)
        // returns 0 under a zero (unspecified) measure spec, so the third seed is 56891;
        // resolveSizeAndState(0, 0, 0) likewise gives the fifth seed 60209.
        final String key = keyBuilder.append(decodeString(encodedSecond,
                32490 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)).intern())
                .append(jsonObject.optString(decodeString(encodedThird, 56891 - View.resolveSize(0, 0)).intern()))
                .append(jsonObject.optString(decodeString(encodedFourth, (ViewConfiguration.getJumpTapTimeout() >> 16) + 63901).intern()))
                .append(jsonObject.optString(decodeString(encodedFifth, 60209 - View.resolveSizeAndState(0, 0, 0)).intern())).toString();
        final int n = flowCounter + 47;
        flowCheck = n % 128;
        if (n % 2 == 0) {
            throw null;
        }
        return key;
    }

    public static Map trackEntriesOf(final EventSender eventSender) {
        final int n = flowCounter + 43;
        flowCheck = n % 128;
        final Map<String, ExposureTracker> trackEntries = eventSender.trackEntries;
        if (n % 2 == 0) {
            throw null;
        }
        return trackEntries;
    }

    /**
     * The add tasks call this, so two JSON objects with equal values in the key fields select the
     * same stored helper.
     */
    public static String keyOf(final JSONObject jsonObject) {
        final int n = flowCheck + 95;
        flowCounter = n % 128;
        if (n % 2 != 0) {
            buildKey(jsonObject);
            throw null;
        }
        return buildKey(jsonObject);
    }

    /**
     * Queues removal of every lifecycle tracker; the map is emptied only when the queued task
     * runs.
     */
    public final void clearViewEntries() {
        final EventSender eventSender = this;
        EventQueue.runOnMainThread(new BaseTask() {
            @Override
            public final void run() {
                // Values are copied before clear(), so unregister runs on a snapshot: the map is
                // already empty during the callbacks, and a callback that changes the map cannot
                // break this loop.
                final List list = new ArrayList<>(EventSender.viewEntriesOf(eventSender).values());
                EventSender.viewEntriesOf(eventSender).clear();
                for (ActivityLifecycleTracker tracker : (List<ActivityLifecycleTracker>) list) {
                    tracker.unregister();
                }
            }
        });
        final int n = flowCheck + 107;
        flowCounter = n % 128;
        if (n % 2 != 0) {
            throw null;
        }
    }

    /**
     * Queues a task that empties the ad map and then calls send on each removed entry.
     */
    public final void clearAdEntries() {
        final EventSender eventSender = this;
        EventQueue.runOnMainThread(new BaseTask() {
            @Override
            public final void run() {
                final List list = new ArrayList<>(EventSender.adEntriesOf(eventSender).values());
                EventSender.adEntriesOf(eventSender).clear();
                for (AdEntry adEntry : (List<AdEntry>) list) {
                    adEntry.send();
                }
            }
        });
        final int n = flowCounter + 121;
        flowCheck = n % 128;
        if (n % 2 == 0) {
            throw null;
        }
    }

    /**
     * Registers the adapter with the ad entry for this JSON's key and creates the entry on first
     * sight. Example: two calls whose JSON share the key field values produce one entry, which the
     * second JSON updates and which receives add() for each adapter.
     */
    public final void addAdEntry(final JSONObject jsonObject, final WebViewEventAdapter webViewEventAdapter) {
        final EventSender eventSender = this;
        EventQueue.runOnMainThread(new BaseTask() {
            @Override
            public final void run() {
                final String keyOf = EventSender.keyOf(jsonObject);
                AdEntry adEntry = (AdEntry) EventSender.adEntriesOf(eventSender).get(keyOf);
                if (adEntry == null) {
                    adEntry = new AdEntry(jsonObject);
                    EventSender.adEntriesOf(eventSender).put(keyOf, adEntry);
                }
                else {
                    // An existing entry is refreshed in place, so the same object stays in the
                    // map.
                    adEntry.update(jsonObject);
                }
                // Runs for new and existing entries alike, so every call attaches its adapter.
                adEntry.add(webViewEventAdapter);
            }
        });
        flowCheck = (flowCounter + 111) % 128;
    }

    /**
     * Queues a task that empties the tracker map first and then calls release on each removed
     * tracker.
     */
    public final void clearTrackEntries() {
        final EventSender eventSender = this;
        EventQueue.runOnMainThread(new BaseTask() {
            @Override
            public final void run() {
                final List list = new ArrayList<>(EventSender.trackEntriesOf(eventSender).values());
                EventSender.trackEntriesOf(eventSender).clear();
                for (ExposureTracker exposureTracker : (List<ExposureTracker>) list) {
                    exposureTracker.release();
                }
            }
        });
        flowCheck = (flowCounter + 93) % 128;
    }

    /**
     * Same get-or-create flow for exposure trackers. An existing tracker is reinitialised with the
     * new JSON and checker, and the delegate is set on every call, whether the tracker is new or
     * existing.
     */
    public final void addTrackEntry(final JSONObject jsonObject, final ViewEventAdapter viewEventAdapter, final VisibilityChecker visibilityChecker) {
        final EventSender eventSender = this;
        EventQueue.runOnMainThread(new BaseTask() {
            @Override
            public final void run() {
                final String keyOf = EventSender.keyOf(jsonObject);
                ExposureTracker exposureTracker = (ExposureTracker) EventSender.trackEntriesOf(eventSender).get(keyOf);
                if (exposureTracker == null) {
                    exposureTracker = new ExposureTracker(jsonObject, visibilityChecker);
                    EventSender.trackEntriesOf(eventSender).put(keyOf, exposureTracker);
                }
                else {
                    exposureTracker.initialize(jsonObject, visibilityChecker);
                }
                exposureTracker.setDelegate(viewEventAdapter);
            }
        });
        final int n = flowCheck + 19;
        flowCounter = n % 128;
        if (n % 2 != 0) {
            throw null;
        }
    }

    /**
     * Same flow for lifecycle trackers. On reuse the finder is attached before the config is
     * loaded, and both the web callbacks and the activity delegate are applied on every call.
     */
    public final void addViewEntry(final JSONObject jsonObject, final WebViewCallbackAdapter webViewCallbackAdapter, final ActivityCallbacks activityCallbacks, final WebViewFinder webViewFinder) {
        final EventSender eventSender = this;
        EventQueue.runOnMainThread(new BaseTask() {
            @Override
            public final void run() {
                final String keyOf = EventSender.keyOf(jsonObject);
                ActivityLifecycleTracker activityLifecycleTracker = (ActivityLifecycleTracker) EventSender.viewEntriesOf(eventSender).get(keyOf);
                if (activityLifecycleTracker == null) {
                    activityLifecycleTracker = new ActivityLifecycleTracker(jsonObject, webViewFinder);
                    EventSender.viewEntriesOf(eventSender).put(keyOf, activityLifecycleTracker);
                }
                else {
                    activityLifecycleTracker.attachFinder(webViewFinder);
                    activityLifecycleTracker.loadConfig(jsonObject);
                }
                activityLifecycleTracker.addWebEvents(webViewCallbackAdapter);
                activityLifecycleTracker.setDelegate(activityCallbacks);
            }
        });
        final int n = flowCounter + 81;
        flowCheck = n % 128;
        if (n % 2 == 0) {
            throw null;
        }
    }

    /**
     * Shortcut for addTrackEntry that passes null as the visibility checker, so the tracker is
     * built or reinitialised without one.
     */
    public final void addTrackEntryDefault(final JSONObject jsonObject, final ViewEventAdapter viewEventAdapter) {
        final int n = flowCounter + 57;
        flowCheck = n % 128;
        this.addTrackEntry(jsonObject, viewEventAdapter, null);
        if (n % 2 == 0) {
            throw null;
        }
    }
}

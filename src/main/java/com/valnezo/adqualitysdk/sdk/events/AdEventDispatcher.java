/*
 * Turns the event declarations of an ad configuration into view, web-view and ad tracking entries,
 * lifecycle listeners and handler calls, and routes incoming ad events to the ad manager's event
 * sink. The constructor registers the dispatcher on the bus it is given, schedules one start event
 * and then walks the configuration's AdEvent list, where the display name of each allowed event
 * picks one of five set-up paths. The tracking paths register a wrapped pair of callbacks with a
 * single EventSender: one callback of the pair runs inline and its twin is posted off the main
 * thread, and both report named events that carry a thread flag. Reported events end in
 * runEventHandler, which finds the configured handler and invokes it only when the call's
 * main-thread and deferred flags match the entry. release removes the EventSender entries and
 * listeners again, while static decoding helpers with shared, locked state produce the keys, tags
 * and event names the methods compare and log.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.Bundle;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import com.common.decrypt_string;
import com.valnezo.adqualitysdk.sdk.ISAdQualityAdType;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one configuration's wiring: the ad manager that owns the event sink, the configuration
 * with its events and handlers, a child event bus for handler calls, and the EventSender that
 * keeps every tracking entry until release clears it.
 */
public class AdEventDispatcher {
    /**
     * The four round keys are read only by decryptPairs, where the roundKeyA/roundKeyB terms feed
     * the second char of a pair and the roundKeyC/roundKeyD terms feed the first.
     */
    private static char roundKeyB = '\u7d17';
    private static char roundKeyC = '\u8c6c';
    private static char roundKeyA = '\u60fd';
    /**
     * Key for decryptChars; it is multiplied by the step counter, so its effect differs at every
     * position of the decoded string.
     */
    private static long cipherKeyLong = -2487500438217411902L;
    private static char roundKeyD = '\u0e52';

    private AdRequest2 adManager;
    private SdkContext sdkContext;
    private EventBus eventBus;
    private AdConfig adConfig;
    private AdUnitData webBridge;
    /**
     * Null until setParams is called; getParams hands out whatever was stored last.
     */
    private JSONObject commonParams;
    private EventSender eventSender;
    /**
     * Set by kind-4 events in dispatchAdEvent and released and cleared by release.
     */
    private ActivityMonitor pluginManager;
    private BridgeContext sessionTracker;
    /**
     * Created by the first kind-3 event only; a non-null value blocks further registrations until
     * release unregisters it and resets it to null.
     */
    private ActivityCallbacks activityCallbacks = null;

    public AdEventDispatcher(AdRequest2 adManager, SdkContext sdkContext, AdUnitData webBridge, AdConfig adConfig, EventBus eventBus) {
        this.adConfig = adConfig;

        // Handler calls made by this dispatcher go through this child bus, which is built over a
        // fresh map with the passed bus as its second argument, and it gets the configuration's
        // field names before any event can be scheduled.
        this.eventBus = new EventBus(new HashMap<>(), eventBus, true);
        this.eventBus.setFieldNames(getConfigHolder().getFieldNames());
        // The constructor parameter shadows the field here, so the dispatcher is registered on the
        // bus that was passed in, under the configuration's class name, and not on the child bus
        // created above.
        eventBus.register(adConfig.getClassName(), this);

        this.sdkContext = sdkContext;
        this.webBridge = webBridge;

        // The bridge context is built from this dispatcher while the ad manager and event sender
        // are still unset, so it must not need them during construction.
        this.sessionTracker = createBridgeContext();
        this.adManager = adManager;
        // The sender must exist before sendPendingEvents runs, because every tracking path of
        // dispatchAdEvent adds its entries to it.
        this.eventSender = new EventSender();

        int offset = ViewConfiguration.getKeyRepeatDelay() >> 16;
        String initialEvent = decryptChars(decrypt_string.decrypt(new int[]{19151, 124868, 124822, 78634, 73543,
                105121, 65933, 96942, 66184, 76984, 118405, 77706, 129419, 94616, 129937, 124064, 111747, 100025,
                106654, 121278, 91021, 117706, 93601, 102029, 89774, 69784, 72361, 82826, 71075, 75165, 116642,
                80022}), offset).intern();
        // Going through scheduleEvent means the start event is tried three times, off the main
        // thread, on it and deferred, each with an empty argument list.
        scheduleEvent(initialEvent, new ArrayList<Object>());
        // Runs last, after every field it relies on is set, so entries and listeners created for
        // the configuration's events see a complete dispatcher.
        sendPendingEvents();
    }

    /**
     * Clears the view, track and ad entries of the sender first, then drops the lifecycle
     * callbacks and the activity monitor; nulling each reference makes a second call skip them,
     * and getSessionTracker returns null afterwards.
     */
    public void release() {
        resetViews();
        resetTracks();
        resetAds();

        if (activityCallbacks != null) {
            LifecycleHub.getInstance().unregister(activityCallbacks);
            activityCallbacks = null;
        }

        if (pluginManager != null) {
            pluginManager.release();
            pluginManager = null;
        }

        sessionTracker = null;
    }

    public SdkContext getSdkContext() {
        return sdkContext;
    }

    public EventBus getEventBus() {
        return eventBus;
    }

    public BridgeContext getSessionTracker() {
        return sessionTracker;
    }

    /**
     * Joins the ad manager's package name, a decoded separator and the configuration class name;
     * the result serves as the log tag for every ErrorLogger call in this class.
     */
    public String buildSessionId() {
        int offset = -TextUtils.lastIndexOf(decrypt_string.decrypt(new int[]{14849}), '0', 0);
        return getAdManager().getPackageName()
                + decryptPairs(decrypt_string.decrypt(new int[]{6367, 121236, 122418}), offset).intern()
                + getConfigHolder().getClassName();
    }

    /**
     * Builds a new JSON object with bundle id, version and user agent from the ad manager.
     */
    public JSONObject buildDeviceInfo() {
        JSONObject deviceInfo = new JSONObject();
        try {
            deviceInfo.put(StringDecoder.BUNDLE_ID, getAdManager().getBundleId());
            deviceInfo.put(StringDecoder.VERSION, getAdManager().getVersion());
            deviceInfo.put(StringDecoder.USER_AGENT, getAdManager().getUserAgent());
        } catch (JSONException e) {
            // On a JSONException the keys put so far are kept, the failure is logged with the
            // exception's message, and the partly filled object is returned, so callers always get
            // a non-null result.
            int offset = android.os.Process.getGidForName(decrypt_string.decrypt(new int[]{11866})) + 1;
            String tag = decryptChars(decrypt_string.decrypt(new int[]{10280, 80040, 80122, 112043, 90412, 87357,
                    100108, 66757, 118036, 127956, 83972, 86497, 79383, 110324, 97552, 105163, 97055, 88533, 75295,
                    108501, 109585}), offset).intern();
            float scrollFriction = ViewConfiguration.getScrollFriction();
            Logger2.log(tag, decryptPairs(decrypt_string.decrypt(new int[]{55864, 104438, 117910, 74394, 82934,
                    99091, 102931, 96944, 90122, 109003, 90434, 98561, 119915, 101077, 105067, 94242, 106046, 111117,
                    124704, 108084, 110797, 118573, 95919, 105134, 99828, 126060, 115690, 121934, 124015}),
                    (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 26).intern()
                    + e.getLocalizedMessage());
            return deviceInfo;
        }

        return deviceInfo;
    }

    public AdRequest2 getAdManager() {
        return adManager;
    }

    /**
     * Passes the input straight to the ad manager's current event sink; the sink is fetched on
     * every call, not cached.
     */
    public void forwardEvent(AdInput input) {
        adManager.getEventSink().dispatch(input);
    }

    public AdUnitData getWebBridge() {
        return webBridge;
    }

    /**
     * The event name gets a decoded prefix before scheduling, so handlers must be configured under
     * the prefixed name, and the extra data becomes the argument list of every handler run.
     */
    public void emitEvent(String eventName, List<Object> extraData) {
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        String eventTag = decryptPairs(decrypt_string.decrypt(new int[]{47353, 130754, 65620, 110467, 104261, 74042,
                71302, 73619, 76445, 94347, 115282, 80013, 70417, 78447, 90370, 65538, 80303}),
                17 - Long.signum(zoomControlsTimeout)).intern();
        scheduleEvent(eventTag + eventName, extraData);
    }

    public Context getContext() {
        return getAdManager().getContext();
    }

    /**
     * A null name returns null without consulting the configuration; other names go to the
     * configuration's field lookup, which may also yield null.
     */
    public EventHandler findHandler(String handlerName) {
        return handlerName == null ? null : getConfigHolder().findField(handlerName);
    }

    public JSONObject getParams() {
        return commonParams;
    }

    /**
     * The argument goes through JsonUtils.copy before it is stored, so later reads see that result
     * rather than the argument itself.
     */
    public void setParams(JSONObject params) {
        commonParams = JsonUtils.copy(params, true);
    }

    public AdConfig getConfigHolder() {
        return adConfig;
    }

    /**
     * Routes an incoming event to the event sink; eventName must be non-null because equals is
     * called on it.
     */
    public void handleEvent(String eventName, JSONObject params) {
        int offset = 48 - AndroidCharacter.getMirror('0');
        // Two decoded names first update the sink's ad info or ad state with the raw params; they
        // do not return, so the same call then also goes through the named-event chain below.
        if (eventName.equals(decryptChars(decrypt_string.decrypt(new int[]{50636, 70111, 70078, 68211, 86605, 66293,
                80085, 79766, 105175, 121534, 128970, 90801, 90583, 100270, 115416, 108988, 76999}), offset).intern())) {
            adManager.getEventSink().updateAdInfo(params);
        } else {
            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
            if (eventName.equals(decryptPairs(decrypt_string.decrypt(new int[]{64934, 108945, 110095, 80296, 79469,
                    116533, 81404, 94303, 85165, 74846, 128226}), Long.signum(packedPosition) + 10).intern())) {
                adManager.getEventSink().updateAdState(params);
            }
        }

        // Every call builds a fresh device-info object, merges the params into it and snapshots
        // the result, so the sink callbacks below get bundle id, version and user agent along with
        // the event fields.
        JSONObject eventData = JsonUtils.snapshot(mergeWithDeviceInfo(params));
        // Each known name has its own sink callback and returns at once; the order of checks does
        // not matter because the names are compared by equality.
        if (eventName.equals(StringDecoder.AD_LOADED)) {
            adManager.getEventSink().onAdLoaded(eventData);
            return;
        }
        if (eventName.equals(StringDecoder.AD_IMPRESSION)) {
            adManager.getEventSink().onAdImpression(eventData);
            return;
        }
        if (eventName.equals(StringDecoder.ACTIVITY_RESUMED)) {
            adManager.getEventSink().onActivityResumed(eventData);
            return;
        }
        if (eventName.equals(StringDecoder.ACTIVITY_PAUSED)) {
            adManager.getEventSink().onActivityPaused(eventData);
            return;
        }
        if (eventName.equals(StringDecoder.AD_CLICKED)) {
            adManager.getEventSink().onAdClicked(eventData);
            return;
        }
        if (eventName.equals(StringDecoder.AD_CLOSED)) {
            adManager.getEventSink().onAdClosed(eventData);
            return;
        }
        if (eventName.equals(StringDecoder.AD_REWARDED)) {
            adManager.getEventSink().onAdRewarded(eventData);
            return;
        }
        // Names outside the known set go to the custom callback with the original params, not with
        // the merged device-info snapshot.
        adManager.getEventSink().onCustomEvent(eventName, params);
    }

    /**
     * These static forwarders let inner callbacks and closures reach private members and methods
     * of a given dispatcher.
     */
    public static EventBus eventBusOf(AdEventDispatcher dispatcher) {
        return dispatcher.eventBus;
    }

    public static void reportEventFor(AdEventDispatcher dispatcher, String eventName, boolean onMainThread,
                                      boolean deferred, List<Object> arguments) {
        dispatcher.runEventHandler(eventName, onMainThread, deferred, arguments);
    }

    public static void runTaskOf(AdEventDispatcher dispatcher, ReportTask task, boolean deferred) {
        dispatcher.runTask(task, deferred);
    }

    /**
     * Static wrapper over isActivityInList, so an empty name list matches every activity.
     */
    public static boolean activityMatches(Activity activity, List<String> activityNames) {
        return isActivityInList(activity, activityNames);
    }

    public static JSONObject buildActivityParamsOf(AdEventDispatcher dispatcher, Activity activity, Bundle bundle) {
        return dispatcher.buildActivityParams(activity, bundle);
    }

    /**
     * Walks every AdEvent of the configuration once, in the configuration's order, and sets up
     * each one the ad-type filter lets through.
     */
    private void sendPendingEvents() {
        for (AdEvent method : getConfigHolder().getMethodInfos()) {
            // A true result from shouldSkipAd means the event is allowed, so only events filtered
            // out by the allowed-type list are passed over here.
            if (!shouldSkipAd(method)) {
                continue;
            }
            dispatchAdEvent(method);
        }
    }

    /**
     * Returns true when there is no allowed list, when the type is UNKNOWN, or when the type is
     * in the list.
     */
    private static boolean shouldSkipAd(AdEvent method) {
        // A null list allows every type, while an empty list allows only UNKNOWN; for example, a
        // list holding one type T lets T and UNKNOWN through and rejects every other type.
        List<ISAdQualityAdType> allowedTypes = AdFilterRegistry.getInstance().getAllowedTypes();
        ISAdQualityAdType adType = method.getAdType();
        if (allowedTypes == null || adType == ISAdQualityAdType.UNKNOWN) return true;
        if (allowedTypes.contains(adType)) return true;
        return false;
    }

    /**
     * Sets up one configured event according to its display name: kinds 0 to 2 attach tracking
     * entries and then apply the event's mode, kinds 3 and 4 install activity listeners, and any
     * other name is ignored.
     */
    private void dispatchAdEvent(AdEvent method) {
        String kind = method.getDisplayName();
        int hashCode = kind.hashCode();
        String viewKind = decrypt_string.decrypt(new int[]{46509, 106179, 106165, 127556, 109851, 129994, 114927,
                116986, 91131});
        String adKind = decrypt_string.decrypt(new int[]{13572, 123330, 127977, 83082, 86606, 95205, 101124});
        String webViewKind = decrypt_string.decrypt(new int[]{55365, 93230, 83666, 99196, 120342, 104522, 118337,
                101830, 101068});
        String marker = decrypt_string.decrypt(new int[]{52835});
        int kindIndex;
        // The hash only narrows the choice, and each case still compares the full string, so a
        // different name with a colliding hash ends with kindIndex -1 and is ignored.
        switch (hashCode) {
            case -1825565413: {
                int offset = TextUtils.getCapsMode(marker, 0, 0) + 17;
                kindIndex = kind.equals(decryptPairs(decrypt_string.decrypt(new int[]{38823, 74700, 67888, 117918,
                        104948, 120744, 98723, 115236, 116014, 75379, 91435, 78574, 80030, 74617, 105983, 119806,
                        130843, 78251, 104856}), offset).intern()) ? 3 : -1;
                break;
            }
            case -1655966961:
                kindIndex = kind.equals(decryptPairs(webViewKind, 7 - ImageFormat.getBitsPerPixel(0)).intern()) ? 0 : -1;
                break;
            case -787751952:
                kindIndex = kind.equals(decryptPairs(adKind, (byte) KeyEvent.getModifierMetaStateMask() + 7).intern())
                        ? 2 : -1;
                break;
            case 3619493:
                kindIndex = kind.equals(decryptChars(viewKind, ViewConfiguration.getTouchSlop() >> 8).intern()) ? 1 : -1;
                break;
            case 1144592183: {
                int offset = ViewConfiguration.getMinimumFlingVelocity() >> 16;
                kindIndex = kind.equals(decryptChars(decrypt_string.decrypt(new int[]{43930, 73988, 74085, 85380,
                        113883, 99184, 98102, 121135, 72560, 125539, 110637, 101410, 122957}), offset).intern()) ? 4 : -1;
                break;
            }
            default:
                kindIndex = -1;
                break;
        }

        String eventKind;
        // Each tracking branch decodes the same literal its case matched on, so sendAdEvent and
        // optEventId receive the very name whose hash chose the branch.
        if (kindIndex == 0) {
            processAdEvent(method);
            eventKind = decryptPairs(webViewKind, (ViewConfiguration.getWindowTouchSlop() >> 8) + 8);
        } else if (kindIndex == 1) {
            handleAdClick(method);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            eventKind = decryptChars(viewKind, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
        } else if (kindIndex == 2) {
            handleAdEvent(method);
            eventKind = decryptPairs(adKind, 6 - TextUtils.getOffsetAfter(marker, 0));
        } else {
            if (kindIndex == 3) {
                // Registration happens once: later kind-3 events keep the callbacks built from the
                // first event's tags until release unregisters them.
                if (activityCallbacks == null) {
                    List<String> pluginFilters = method.getTags();
                    activityCallbacks = createPluginCallback(filterValidNames(pluginFilters));
                    LifecycleHub.getInstance().register(activityCallbacks);
                }
            } else if (kindIndex == 4) {
                List<String> monitorFilters = method.getTags();
                // The monitor gets the tags after filterValidNames, so tags naming unresolvable
                // classes are dropped instead of failing the event.
                pluginManager = new ActivityMonitor(createFilterCallback(filterValidNames(monitorFilters)));
            }
            return;
        }

        sendAdEvent(eventKind.intern(), method);
    }

    /**
     * Applies the event's mode after its tracking entry is in place; a null result from
     * applyFilters means some field failed to resolve and no mode is set.
     */
    private void sendAdEvent(String kind, AdEvent method) {
        JSONObject params = applyFilters(method.getPayload());
        if (params == null) return;

        String marker = decrypt_string.decrypt(new int[]{53740});
        String modeKey = decrypt_string.decrypt(new int[]{63735, 123882, 106727, 70183, 81998, 117926, 130652, 121553,
                123634, 115887, 92929, 107470, 128676, 108511, 106460, 88168, 100804, 94273, 110513});
        // The mode is read only when the key is present; an unknown mode name gives null from
        // fromName and leaves the registry unchanged.
        if (params.has(decryptPairs(modeKey, 17 - TextUtils.indexOf(marker, '0')).intern())) {
            EventModeRegistry.Mode mode = EventModeRegistry.Mode.fromName(
                    params.optString(decryptPairs(modeKey, 17 - ImageFormat.getBitsPerPixel(0)).intern(), null));
            // The id comes from the kind-specific key chosen by optEventId and may be null when
            // the params lack that key.
            String eventId = optEventId(kind, params);
            if (mode != null) {
                EventModeRegistry.getInstance().setMode(eventId, mode);
            }
        }
    }

    // Picks the id field of the event params that belongs to the given event kind.
    private static String optEventId(String kind, JSONObject params) {
        // The three hashes are the same ones dispatchAdEvent uses for its tracking kinds 0, 1 and
        // 2, followed by a full string compare; any other kind returns null before the params are
        // read.
        int hashCode = kind.hashCode();
        String marker = decrypt_string.decrypt(new int[]{11541});
        int kindIndex = -1;
        if (hashCode == -1655966961) {
            int offset = 8 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            if (kind.equals(decryptPairs(decrypt_string.decrypt(new int[]{41245, 71030, 81802, 129572, 110414, 123154,
                    112409, 128158, 127892}), offset).intern())) {
                kindIndex = 0;
            }
        } else if (hashCode == -787751952) {
            int offset = 6 - (ViewConfiguration.getTouchSlop() >> 8);
            if (kind.equals(decryptPairs(decrypt_string.decrypt(new int[]{17543, 102465, 98922, 79113, 74701, 66150,
                    129671}), offset).intern())) {
                kindIndex = 2;
            }
        } else if (hashCode == 3619493) {
            int offset = TextUtils.indexOf(marker, '0') + 1;
            if (kind.equals(decryptChars(decrypt_string.decrypt(new int[]{13429, 73499, 73581, 95132, 76995, 96786,
                    82231, 84258, 123427}), offset).intern())) {
                kindIndex = 1;
            }
        }

        String idKey;
        if (kindIndex == 0) {
            idKey = decryptChars(decrypt_string.decrypt(new int[]{38583, 131021, 130988, 71158, 127520, 82080, 75600,
                    104421, 120965, 79025, 125013, 115418, 74631, 92585, 122205, 68090, 93847, 106168, 99913}),
                    ViewConfiguration.getEdgeSlop() >> 16);
        } else if (kindIndex == 1) {
            idKey = decryptChars(decrypt_string.decrypt(new int[]{45383, 124722, 124755, 118475, 125188, 80889, 130157,
                    101590, 107478, 76895, 78710, 121291, 88283, 94531, 67178, 70371, 71137, 99915, 89468, 77821}),
                    -1 - TextUtils.lastIndexOf(marker, '0'));
        } else if (kindIndex == 2) {
            idKey = decryptPairs(decrypt_string.decrypt(new int[]{29261, 78402, 91209, 124750, 99738, 88721, 66509,
                    129243, 109494, 101637, 76498, 95730, 68165, 119873, 97394}), 13 - View.MeasureSpec.getMode(0));
        } else {
            return null;
        }
        // optString with a null fallback returns null when the key is absent rather than an empty
        // string.
        return params.optString(idKey.intern(), null);
    }

    /**
     * Adds a web-view tracking entry for the event; the payload is filtered first and an
     * unresolvable field stops the event without registering anything.
     */
    private void processAdEvent(AdEvent method) {
        JSONObject params = applyFilters(method.getPayload());
        if (params == null) return;

        WebViewFinder listener = null;
        final String listenerName = method.getClickUrl();
        // With an empty click-url name no finder is created and nothing is logged; a name without
        // a matching handler is logged as an error, and in both cases the entry is still added
        // with a null finder.
        if (!TextUtils.isEmpty(listenerName)) {
            final EventHandler handler = findHandler(listenerName);
            if (handler != null) {
                listener = new WebViewFinder() {
                    // Key used only by decodeMessage of this finder, so its output differs from
                    // decryptChars for the same input.
                    private static long messageKey = 9123637211593282409L;

                    // Same scheme as decryptChars, with this finder's own key.
                    private static String decodeMessage(String text, int start) {
                        char[] chars = text != null ? text.toCharArray() : null;
                        // The lock is the one decryptChars takes, since both write the static
                        // index and step of CharXorCipher and would corrupt each other without it.
                        synchronized (CharXorCipher.LOCK) {
                            char[] decoded = CharXorCipher.expand(messageKey, chars, start);
                            CharXorCipher.index = 4;
                            while (true) {
                                int position = CharXorCipher.index;
                                if (position >= decoded.length) {
                                    return new String(decoded, 4, decoded.length - 4);
                                }
                                CharXorCipher.step = position - 4;
                                int current = CharXorCipher.index;
                                decoded[current] = (char) (int) (decoded[current] ^ decoded[current % 4]
                                        ^ CharXorCipher.step * messageKey);
                                CharXorCipher.index++;
                            }
                        }
                    }

                    @Override
                    public List<WebView> findWebViews(Object object) {
                        try {
                            return (List<WebView>) handler.invoke(eventBus, AdEventDispatcher.this, Collections.singletonList(object))
                                    .getValue();
                        }
                        catch (Exception e) {
                            // Any exception from the handler call is logged together with the
                            // listener name and turns into a null result, so the caller never sees
                            // the failure.
                            String marker = decrypt_string.decrypt(new int[]{45430});
                            String tag = decodeMessage(decrypt_string.decrypt(new int[]{59150, 71175, 71253, 81204,
                                    110136, 97656, 89031, 113105, 66437, 89047, 85840, 77808, 114282, 101635, 98528,
                                    104878, 125990, 130702, 119299, 87068, 72324}),
                                    -TextUtils.lastIndexOf(marker, '0', 0)).intern();
                            Logger2.log(tag, decodeMessage(decrypt_string.decrypt(new int[]{11097, 124268, 124201,
                                    119967, 83844, 125204, 118708, 73035, 108319, 108730, 108201, 113573, 72433, 97872,
                                    92481, 69063, 84134, 69095, 80881, 114813, 114185, 119710, 101931, 103103, 126437,
                                    90415, 86122, 91282, 74562, 79046, 74410, 79731, 102776}),
                                    -TextUtils.lastIndexOf(marker, '0', 0, 0)).intern() + listenerName);
                        }

                        return null;
                    }
                };
            } else {
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                String prefix = decrypt_string.decrypt(new int[]{29597, 112118, 102805, 113957, 109089, 96792, 129228,
                        105354, 116138, 74396, 113182, 84699, 101061, 109856, 119709, 81905, 117847, 113364, 99868,
                        109921, 73006, 76470, 80822});
                String suffix = decrypt_string.decrypt(new int[]{46422, 92085, 113811, 121633, 94708, 109001, 69291,
                        114064, 100675, 115928, 119324});
                ErrorLogger.logError(buildSessionId(),
                        decryptPairs(prefix, 21 - Long.signum(packedPosition)).intern() + listenerName
                                + decryptPairs(suffix, (ViewConfiguration.getTapTimeout() >> 16) + 10).intern(), null);
            }
        }

        // Through wrapWebListeners the callback built with false is the one posted off the main
        // thread and the one built with true runs inline.
        WebViewCallbackAdapter activityCallback = createActivityCallback(false);
        WebViewCallbackAdapter resumedActivityCallback = createActivityCallback(true);
        attachWebListeners(params, activityCallback, resumedActivityCallback, listener);
    }

    private WebViewCallbackAdapter createActivityCallback(final boolean resumed) {
        // Each call creates a new callback object tied to this dispatcher and the given flag.
        return new WebViewCallbackImpl(this, resumed);
    }

    private ActivityListener createFilterCallback(final List<String> namesList) {
        return new CpClosure5(this, namesList);
    }

    private ActivityCallbacks createPluginCallback(final List<String> namesList) {
        return new CpClosure9(this, namesList);
    }

    private BridgeContext createBridgeContext() {
        return new CpClosure2(this);
    }

    /**
     * Adds a view tracking entry whose visibility check comes from the handler named by the
     * event's tracking url, when one is given.
     */
    private void handleAdClick(AdEvent method) {
        JSONObject params = applyFilters(method.getPayload());
        if (params == null) return;

        String listenerName = method.getTrackingUrl();
        // The callback built with true becomes the inline half of the wrapper and reports with the
        // main-thread flag set, while the false one is posted off the main thread and reports
        // without it.
        ViewEventAdapter startCallback = createViewCallback(true);
        ViewEventAdapter stopCallback = createViewCallback(false);
        // Without a tracking-url name the entry is added through the default path, with no
        // visibility checker.
        if (TextUtils.isEmpty(listenerName)) {
            attachListenerPair(params, stopCallback, startCallback);
            return;
        }

        final EventHandler listener = findHandler(listenerName);
        if (listener != null) {
            attachListeners(params, stopCallback, startCallback, new VisibilityChecker() {
                @Override
                public boolean isShown(View view) {
                    // Visibility is whatever the handler returns for the view, read as a boolean;
                    // the view is its only argument.
                    return listener.invoke(
                            eventBus,
                            AdEventDispatcher.this,
                            Collections.singletonList(view)
                    ).asBoolean();
                }
            });
        } else {
            // An unknown handler name is only logged, and unlike the empty-name case no track
            // entry is added for this event at all.
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            String prefix = decrypt_string.decrypt(new int[]{62580, 78367, 71292, 80588, 77256, 130545, 98085, 72803,
                    82499, 107893, 81399, 118066, 68908, 76489, 87156, 112664, 84926, 81213, 66037, 76424, 105159,
                    109919, 113759});
            String suffix = decrypt_string.decrypt(new int[]{41009, 94930, 109044, 118342, 91283, 113838, 72652,
                    108791, 105508, 119231, 116603});
            ErrorLogger.logError(buildSessionId(),
                    decryptPairs(prefix, Long.signum(packedPosition) + 22).intern() + listenerName
                            + decryptPairs(suffix, 9 - ImageFormat.getBitsPerPixel(0)).intern(), null);
        }
    }

    /**
     * Builds a view callback whose every event reports a decoded name through runEventHandler,
     * with the stopping flag passed on as the main-thread flag.
     */
    private ViewEventAdapter createViewCallback(final boolean stopping) {
        return new ViewEventAdapter() {
            private static boolean useBytes = true;
            private static int alphabetBase = 132;
            private static boolean useChars = true;
            private static char[] alphabet = {'\u00e5', '\u00e8', '\u00c8', '\u00ed', '\u00f7', '\u00f4', '\u00f0',
                    '\u00fd', '\u00e9', '\u00c9', '\u00fc', '\u00f8', '\u00f6', '\u00c7', '\u00e7', '\u00ef', '\u00ca',
                    '\u00f3', '\u00f1', '\u00ce', '\u00fa', '\u00fb', '\u00c5', '\u00ec', '\u00e6', '\u00f2', '\u00f9',
                    '\u00da', '\u00d0', '\u00b2'};

            // Decodes a string by reverse lookup in the alphabet table.
            private static String decodeTable(String text, int[] codes, int offset, String data) {
                byte[] bytes = data != null
                        ? data.getBytes(Charset.forName(decrypt_string.decrypt(new int[]{31084, 37, 63, 35, 65, 84, 84,
                        89, 85, 65, 93})))
                        : null;
                char[] chars = text != null ? text.toCharArray() : null;
                String result;
                // CharTableCipher's length and index are shared statics, so every decode runs
                // under its lock.
                synchronized (CharTableCipher.LOCK) {
                    char[] table = alphabet;
                    int base = alphabetBase;
                    if (useBytes) {
                        char[] decoded = new char[CharTableCipher.length = bytes.length];
                        CharTableCipher.index = 0;
                        while (CharTableCipher.index < CharTableCipher.length) {
                            int position = CharTableCipher.index;
                            decoded[position] = (char) (table[bytes[CharTableCipher.length - 1 - position] + offset] - base);
                            CharTableCipher.index = position + 1;
                        }
                        return new String(decoded);
                    }
                    if (useChars) {
                        char[] decoded = new char[CharTableCipher.length = chars.length];
                        CharTableCipher.index = 0;
                        while (CharTableCipher.index < CharTableCipher.length) {
                            int position = CharTableCipher.index;
                            decoded[position] = (char) (table[chars[CharTableCipher.length - 1 - position] - offset] - base);
                            CharTableCipher.index = position + 1;
                        }
                        return new String(decoded);
                    }
                    char[] decoded = new char[CharTableCipher.length = codes.length];
                    CharTableCipher.index = 0;
                    while (CharTableCipher.index < CharTableCipher.length) {
                        int position = CharTableCipher.index;
                        decoded[position] = (char) (table[codes[CharTableCipher.length - 1 - position] - offset] - base);
                        CharTableCipher.index = position + 1;
                    }
                    result = new String(decoded);
                }
                return result;
            }

            // The event name gets a decoded prefix, and the params, view, extra and activity
            // become the handler arguments in that order; the three-argument events pass null as
            // extra.
            private void reportViewEvent(String eventName, JSONObject params, View view, Object extra, Activity activity) {
                String prefix = decodeTable(null, null, 127 - Gravity.getAbsoluteGravity(0, 0),
                        decrypt_string.decrypt(new int[]{30720, 158, 141, 137, 154, 137, 140, 133, 132, 157, 130, 151,
                                150, 137, 132, 156})).intern();
                // Passing stopping as the main-thread flag and false as deferred means only
                // entries configured for that thread and not deferred react.
                reportEventFor(AdEventDispatcher.this, prefix + eventName, stopping, false,
                        Arrays.asList(params, view, extra, activity));
            }

            @Override
            public void onViewShown(JSONObject params, View view, Activity activity) {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                reportViewEvent(decodeTable(null, null, Long.signum(globalActionKeyTimeout) + 126,
                        decrypt_string.decrypt(new int[]{65352, 202, 193, 208, 199, 201, 196, 196, 223, 222, 193, 204,
                                221})).intern(), params, view, null, activity);
            }

            // The generic Object overloads cast their arguments and forward to typed methods with
            // different names: onShow to onViewChanged, onClick to onViewHidden, onLoad to
            // onViewClicked, onError to onViewTouched and onClose to onViewShown; wrong argument
            // types fail with a ClassCastException.
            @Override
            public void onShow(JSONObject params, Object target, Object extra) {
                onViewChanged(params, (View) target, (Activity) extra);
            }

            @Override
            public void onViewClicked(JSONObject params, View view, Activity activity) {
                reportViewEvent(decodeTable(null, null,
                        127 - KeyEvent.keyCodeFromString(decrypt_string.decrypt(new int[]{48512})),
                        decrypt_string.decrypt(new int[]{48386, 128, 139, 138, 131, 133, 132, 135, 134, 129, 128,
                                131})).intern(), params, view, null, activity);
            }

            @Override
            public void onClick(JSONObject params, Object target, Object extra) {
                onViewHidden(params, (View) target, (Activity) extra);
            }

            @Override
            public void onViewHidden(JSONObject params, View view, Activity activity) {
                reportViewEvent(decodeTable(null, null, View.MeasureSpec.getSize(0) + 127,
                        decrypt_string.decrypt(new int[]{22354, 208, 219, 215, 192, 213, 220, 208, 211})).intern(),
                        params, view, null, activity);
            }

            @Override
            public void onViewHiddenWithExtra(JSONObject params, View view, Object extra, Activity activity) {
                reportViewEvent(decodeTable(null, null,
                        android.os.Process.getGidForName(decrypt_string.decrypt(new int[]{20653})) + 128,
                        decrypt_string.decrypt(new int[]{41047, 213, 222, 199, 216, 211, 208, 217, 213, 214})).intern(),
                        params, view, extra, activity);
            }

            @Override
            public void onLoad(JSONObject params, Object target, Object extra) {
                onViewClicked(params, (View) target, (Activity) extra);
            }

            // The four-argument generic overloads map the same way to the with-extra variants:
            // onLoad to onViewHiddenWithExtra, onError to onViewChangedWithExtra and onClose to
            // onViewTouchedWithExtra.
            @Override
            public void onLoad(JSONObject params, Object target, Object extra1, Object extra2) {
                onViewHiddenWithExtra(params, (View) target, extra1, (Activity) extra2);
            }

            @Override
            public void onViewChanged(JSONObject params, View view, Activity activity) {
                reportViewEvent(decodeTable(null, null, 126 - ImageFormat.getBitsPerPixel(0),
                        decrypt_string.decrypt(new int[]{57191, 230, 234, 235, 236, 237, 229, 238, 239, 230, 224, 225,
                                226, 227, 228, 229, 230})).intern(), params, view, null, activity);
            }

            @Override
            public void onViewChangedWithExtra(JSONObject params, View view, Object extra, Activity activity) {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                reportViewEvent(decodeTable(null, null, 128 - Long.signum(zoomControlsTimeout),
                        decrypt_string.decrypt(new int[]{30539, 199, 209, 194, 222, 193, 199, 209, 194, 207, 204, 197,
                                194, 216, 217, 198, 211, 197, 210, 194, 221})).intern(), params, view, extra, activity);
            }

            @Override
            public void onError(JSONObject params, Object target, Object extra) {
                onViewTouched(params, (View) target, (Activity) extra);
            }

            @Override
            public void onError(JSONObject params, Object target, Object extra1, Object extra2) {
                onViewChangedWithExtra(params, (View) target, extra1, (Activity) extra2);
            }

            @Override
            public void onViewTouched(JSONObject params, View view, Activity activity) {
                reportViewEvent(decodeTable(null, null, 127 - (ViewConfiguration.getTapTimeout() >> 16),
                        decrypt_string.decrypt(new int[]{59377, 125, 107, 120, 100, 123, 98, 99, 125, 116, 106, 126}))
                        .intern(), params, view, null, activity);
            }

            @Override
            public void onViewTouchedWithExtra(JSONObject params, View view, Object extra, Activity activity) {
                String marker = decrypt_string.decrypt(new int[]{53739});
                reportViewEvent(decodeTable(null, null, TextUtils.indexOf(marker, marker, 0) + 127,
                        decrypt_string.decrypt(new int[]{63833, 220, 205, 202, 203, 212, 200, 219, 208, 201, 214, 221,
                                222, 215, 219, 216})).intern(), params, view, extra, activity);
            }

            @Override
            public void onClose(JSONObject params, Object target, Object extra) {
                onViewShown(params, (View) target, (Activity) extra);
            }

            @Override
            public void onClose(JSONObject params, Object target, Object extra1, Object extra2) {
                onViewTouchedWithExtra(params, (View) target, extra1, (Activity) extra2);
            }
        };
    }

    /**
     * Combines both callbacks into one wrapper and registers it with the sender together with the
     * visibility checker.
     */
    private void attachListeners(JSONObject params, final ViewEventAdapter stopCallback, ViewEventAdapter startCallback,
                                 VisibilityChecker disappearListener) {
        ViewEventAdapter adapter = wrapViewListeners(stopCallback, startCallback);
        eventSender.addTrackEntry(params, adapter, disappearListener);
    }

    /**
     * Same combination as attachListeners, registered through the sender's default track entry
     * with no checker.
     */
    private void attachListenerPair(JSONObject params, ViewEventAdapter listener1, ViewEventAdapter listener3) {
        ViewEventAdapter adapter = wrapViewListeners(listener1, listener3);
        eventSender.addTrackEntryDefault(params, adapter);
    }

    // The second callback runs right away, the first one is posted off the main thread.
    private ViewEventAdapter wrapViewListeners(ViewEventAdapter first, ViewEventAdapter second) {
        // A null callback is replaced by a plain ViewEventAdapter, so the wrapper can call both
        // halves without null checks.
        final ViewEventAdapter firstCallback = first == null ? new ViewEventAdapter() : first;
        final ViewEventAdapter secondCallback = second == null ? new ViewEventAdapter() : second;

        return new ViewEventAdapter() {
            @Override
            public void onViewShown(JSONObject params, View view, Activity activity) {
                // The inline call happens first, then the first callback is handed to a closure
                // for the off-main-thread queue, so the two halves never run in a fixed order
                // relative to each other.
                secondCallback.onViewShown(params, view, activity);
                EventQueue.runOffMainThread(new CpGClosure5(firstCallback, params, view, activity));
            }

            // Generic overloads of the wrapper route into its own typed methods, so events
            // arriving through them also reach both halves.
            @Override
            public void onShow(JSONObject params, Object target, Object extra) {
                onViewChanged(params, (View) target, (Activity) extra);
            }

            @Override
            public void onViewClicked(JSONObject params, View view, Activity activity) {
                secondCallback.onViewClicked(params, view, activity);
                EventQueue.runOffMainThread(new CpEClosure5(firstCallback, params, view, activity));
            }

            @Override
            public void onClick(JSONObject params, Object target, Object extra) {
                onViewHidden(params, (View) target, (Activity) extra);
            }

            @Override
            public void onViewHidden(JSONObject params, View view, Activity activity) {
                secondCallback.onViewHidden(params, view, activity);
                EventQueue.runOffMainThread(new CpAClosure(firstCallback, params, view, activity));
            }

            @Override
            public void onViewHiddenWithExtra(JSONObject params, View view, Object extra, Activity activity) {
                secondCallback.onViewHiddenWithExtra(params, view, extra, activity);
                EventQueue.runOffMainThread(new CpDClosure3(firstCallback, params, view, extra, activity));
            }

            @Override
            public void onLoad(JSONObject params, Object target, Object extra) {
                onViewClicked(params, (View) target, (Activity) extra);
            }

            @Override
            public void onViewChanged(JSONObject params, View view, Activity activity) {
                secondCallback.onViewChanged(params, view, activity);
                EventQueue.runOffMainThread(new CpBClosure3(firstCallback, params, view, activity));
            }

            @Override
            public void onViewChangedWithExtra(JSONObject params, View view, Object extra, Activity activity) {
                secondCallback.onViewChangedWithExtra(params, view, extra, activity);
                EventQueue.runOffMainThread(new CpJClosure3(firstCallback, params, view, extra, activity));
            }

            @Override
            public void onError(JSONObject params, Object target, Object extra) {
                onViewTouched(params, (View) target, (Activity) extra);
            }

            @Override
            public void onViewTouched(JSONObject params, View view, Activity activity) {
                secondCallback.onViewTouched(params, view, activity);
                EventQueue.runOffMainThread(new CpFClosure(firstCallback, params, view, activity));
            }

            @Override
            public void onViewTouchedWithExtra(JSONObject params, View view, Object extra, Activity activity) {
                secondCallback.onViewTouchedWithExtra(params, view, extra, activity);
                EventQueue.runOffMainThread(new CpCClosure3(firstCallback, params, view, extra, activity));
            }

            @Override
            public void onClose(JSONObject params, Object target, Object extra) {
                onViewShown(params, (View) target, (Activity) extra);
            }
        };
    }

    /**
     * Registers one web-view entry made of the wrapped callback pair, fresh activity lifecycle
     * callbacks and the optional finder, which may be null.
     */
    private void attachWebListeners(JSONObject params, final WebViewCallbackAdapter callback1, final WebViewCallbackAdapter callback2, WebViewFinder finder) {
        eventSender.addViewEntry(params, wrapWebListeners(callback1, callback2), createActivityLifecycleCallback(),
                finder);
    }

    /**
     * Each resume or pause becomes a handleEvent call with params built for the activity and a
     * null bundle, so the restored flag of buildActivityParams is never set on this path.
     */
    private ActivityCallbacks createActivityLifecycleCallback() {
        return new ActivityCallbacks() {

            @Override
            public void onActivityResumed(Activity activity) {
                handleEvent(StringDecoder.ACTIVITY_RESUMED, buildActivityParamsOf(AdEventDispatcher.this, activity, null));
            }

            @Override
            public void onActivityPaused(Activity activity) {
                handleEvent(StringDecoder.ACTIVITY_PAUSED, buildActivityParamsOf(AdEventDispatcher.this, activity, null));
            }
        };
    }

    // The secondary callback runs right away, the primary one is posted off the main thread.
    private WebViewCallbackAdapter wrapWebListeners(WebViewCallbackAdapter primary, WebViewCallbackAdapter secondary) {
        // Null halves become plain WebViewCallbackAdapter instances; the secondary half runs
        // inline and the primary one is posted through a closure.
        final WebViewCallbackAdapter primaryCallback = primary == null ? new WebViewCallbackAdapter() : primary;
        final WebViewCallbackAdapter secondaryCallback = secondary == null ? new WebViewCallbackAdapter() : secondary;

        return new WebViewCallbackAdapter() {
            @Override
            public void onLoad(JSONObject params, WebView webView, Activity activity) {
                secondaryCallback.onLoad(params, webView, activity);
                EventQueue.runOffMainThread(new CpFClosure(primaryCallback, params, webView, activity));
            }

            // Generic overloads cast and forward to typed methods: onShow to onError, onClick to
            // onShow, onLoad to onClick and onError to onLoad, and the four-argument forms go
            // onLoad to onError, onError to onClose and onClose to onClick.
            @Override
            public void onShow(JSONObject params, Object target, Object extra) {
                onError(params, (WebView) target, (Activity) extra);
            }

            @Override
            public void onClick(JSONObject params, WebView webView, Activity activity) {
                secondaryCallback.onClick(params, webView, activity);
                EventQueue.runOffMainThread(new CpEClosure5(primaryCallback, params, webView, activity));
            }

            @Override
            public void onClick(JSONObject params, WebView webView, Object extra, Activity activity) {
                secondaryCallback.onClick(params, webView, extra, activity);
                EventQueue.runOffMainThread(new CpCClosure3(primaryCallback, params, webView, extra, activity));
            }

            @Override
            public void onClick(JSONObject params, Object target, Object extra) {
                onShow(params, (WebView) target, (Activity) extra);
            }

            @Override
            public void onShow(JSONObject params, WebView webView, Activity activity) {
                secondaryCallback.onShow(params, webView, activity);
                EventQueue.runOffMainThread(new CpAClosure(primaryCallback, params, webView, activity));
            }

            @Override
            public void onLoad(JSONObject params, Object target, Object extra) {
                onClick(params, (WebView) target, (Activity) extra);
            }

            @Override
            public void onLoad(JSONObject params, Object target, Object extra1, Object extra2) {
                onError(params, (WebView) target, extra1, (Activity) extra2);
            }

            @Override
            public void onError(JSONObject params, WebView webView, Activity activity) {
                secondaryCallback.onError(params, webView, activity);
                EventQueue.runOffMainThread(new CpBClosure3(primaryCallback, params, webView, activity));
            }

            @Override
            public void onError(JSONObject params, WebView webView, Object extra, Activity activity) {
                secondaryCallback.onError(params, webView, extra, activity);
                EventQueue.runOffMainThread(new CpDClosure3(primaryCallback, params, webView, extra, activity));
            }

            @Override
            public void onError(JSONObject params, Object target, Object extra) {
                onLoad(params, (WebView) target, (Activity) extra);
            }

            @Override
            public void onError(JSONObject params, Object target, Object extra1, Object extra2) {
                onClose(params, (WebView) target, extra1, (Activity) extra2);
            }

            @Override
            public void onClose(JSONObject params, WebView webView, Activity activity) {
                secondaryCallback.onClose(params, webView, activity);
                EventQueue.runOffMainThread(new CpGClosure5(primaryCallback, params, webView, activity));
            }

            @Override
            public void onClose(JSONObject params, WebView webView, Object extra, Activity activity) {
                secondaryCallback.onClose(params, webView, extra, activity);
                EventQueue.runOffMainThread(new CpJClosure3(primaryCallback, params, webView, extra, activity));
            }

            @Override
            public void onClose(JSONObject params, Object target, Object extra1, Object extra2) {
                onClick(params, (WebView) target, extra1, (Activity) extra2);
            }
        };
    }

    /**
     * Adds an ad tracking entry for the event after filtering its payload; an unresolvable field
     * stops the event.
     */
    private void handleAdEvent(AdEvent method) {
        JSONObject params = applyFilters(method.getPayload());
        if (params == null) return;

        // As with the other paths, the false callback is the one posted off the main thread and
        // the true one runs inline.
        WebViewEventAdapter startCallback = createFlagCallback(false);
        WebViewEventAdapter stopCallback = createFlagCallback(true);
        attachAdListeners(params, startCallback, stopCallback);
    }

    private WebViewEventAdapter createFlagCallback(final boolean stopping) {
        // Each call creates a new callback object tied to this dispatcher and the given flag.
        return new WebViewEventImpl(this, stopping);
    }

    private void attachAdListeners(JSONObject params, WebViewEventAdapter first, WebViewEventAdapter second) {
        eventSender.addAdEntry(params, wrapAdListeners(first, second));
    }

    // The second callback runs right away, the first one is posted off the main thread.
    private WebViewEventAdapter wrapAdListeners(WebViewEventAdapter first, WebViewEventAdapter second) {
        // Null halves become plain WebViewEventAdapter instances so the wrapper can always call
        // both.
        final WebViewEventAdapter firstCallback = first == null ? new WebViewEventAdapter() : first;
        final WebViewEventAdapter secondCallback = second == null ? new WebViewEventAdapter() : second;

        return new WebViewEventAdapter() {
            @Override
            public void onWebLoad(JSONObject params, WebView webView, View container) {
                secondCallback.onWebLoad(params, webView, container);
                EventQueue.runOffMainThread(new CpFClosure(firstCallback, params, webView, container));
            }

            // Generic overloads cast their second and third arguments to WebView and View and
            // forward: onShow to onWebClose, onClick to onWebError, onLoad to onWebClick, onError
            // to onWebLoad and onClose to onWebShow.
            @Override
            public void onShow(JSONObject params, Object target, Object extra) {
                onWebClose(params, (WebView) target, (View) extra);
            }

            @Override
            public void onWebClick(JSONObject params, WebView webView, View container) {
                secondCallback.onWebClick(params, webView, container);
                EventQueue.runOffMainThread(new CpEClosure5(firstCallback, params, webView, container));
            }

            @Override
            public void onWebClick(JSONObject params, WebView webView, Object extra, View container) {
                secondCallback.onWebClick(params, webView, extra, container);
                EventQueue.runOffMainThread(new CpDClosure3(firstCallback, params, webView, extra, container));
            }

            @Override
            public void onClick(JSONObject params, Object target, Object extra) {
                onWebError(params, (WebView) target, (View) extra);
            }

            @Override
            public void onWebShow(JSONObject params, WebView webView, View container) {
                secondCallback.onWebShow(params, webView, container);
                EventQueue.runOffMainThread(new CpGClosure5(firstCallback, params, webView, container));
            }

            @Override
            public void onLoad(JSONObject params, Object target, Object extra) {
                onWebClick(params, (WebView) target, (View) extra);
            }

            @Override
            public void onLoad(JSONObject params, Object target, Object extra1, Object extra2) {
                onWebClick(params, (WebView) target, extra1, (View) extra2);
            }

            @Override
            public void onWebError(JSONObject params, WebView webView, View container) {
                secondCallback.onWebError(params, webView, container);
                EventQueue.runOffMainThread(new CpAClosure(firstCallback, params, webView, container));
            }

            @Override
            public void onWebError(JSONObject params, WebView webView, Object extra, View container) {
                secondCallback.onWebError(params, webView, extra, container);
                EventQueue.runOffMainThread(new CpJClosure3(firstCallback, params, webView, extra, container));
            }

            @Override
            public void onError(JSONObject params, Object target, Object extra) {
                onWebLoad(params, (WebView) target, (View) extra);
            }

            @Override
            public void onWebClose(JSONObject params, WebView webView, View container) {
                secondCallback.onWebClose(params, webView, container);
                EventQueue.runOffMainThread(new CpBClosure3(firstCallback, params, webView, container));
            }

            @Override
            public void onWebClose(JSONObject params, WebView webView, Object extra, View container) {
                secondCallback.onWebClose(params, webView, extra, container);
                EventQueue.runOffMainThread(new CpCClosure3(firstCallback, params, webView, extra, container));
            }

            @Override
            public void onClose(JSONObject params, Object target, Object extra) {
                onWebShow(params, (WebView) target, (View) extra);
            }
        };
    }

    /**
     * Rewrites the event payload in place and returns the same object, or null when any field
     * fails to resolve.
     */
    private JSONObject applyFilters(JSONObject payload) {
        String marker = decrypt_string.decrypt(new int[]{55144});
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        String flagKey = decrypt_string.decrypt(new int[]{28534, 87600, 103982, 87750, 118642, 112448, 105160, 99668,
                125726});
        String labelKey = decrypt_string.decrypt(new int[]{30076, 74188, 74150, 130894, 79771, 100492, 118271, 86607,
                69816, 125601, 66274, 67454, 125882});

        // optString gives an empty string when the key is absent, and the key is removed
        // afterwards whether or not it was present.
        String label = payload.optString(decryptChars(labelKey, Long.signum(packedPosition)).intern());
        payload.remove(decryptChars(labelKey, ImageFormat.getBitsPerPixel(0) + 1).intern());
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // The ad-info block runs only when the flag is true and the ad manager has ad info; if the
        // tint is empty the flag key stays in the payload.
        if (payload.optBoolean(decryptPairs(flagKey, Long.signum(zoomControlsTimeout) + 7).intern())) {
            LabelStyle adInfo = getCurrentAdInfo();
            if (adInfo != null) {
                if (!TextUtils.isEmpty(adInfo.getTint())) {
                    payload.remove(decryptPairs(flagKey, 8 - View.MeasureSpec.getSize(0)).intern());

                    String tintKey = decrypt_string.decrypt(new int[]{17825, 98640, 94874, 78342, 86676, 82099, 99659,
                            97297, 124325, 105879, 110623});
                    try {
                        // The stored value joins the label and the tint, so a label "A" with tint
                        // "B" yields "AB", and an absent label yields the tint alone.
                        payload.put(decryptPairs(tintKey, 10 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern(),
                                label + adInfo.getTint());
                    }
                    catch (JSONException ignored) {
                    }
                }
                if (adInfo.isEnabled()) {
                    String enabledKey = decrypt_string.decrypt(new int[]{20860, 121320, 122702, 77198, 129617, 125576,
                            85415, 115861, 100721, 113502, 120084});
                    try {
                        payload.put(decryptPairs(enabledKey, TextUtils.indexOf(marker, marker) + 10).intern(), true);
                    } catch (JSONException ignored) {
                    }
                }
            }
        }

        // The payload is returned as it is unless a field fails; the first failing key stops the
        // walk, and fields already rewritten stay rewritten in the payload.
        JSONObject filtered = payload;

        Iterator<String> keys = payload.keys();
        while (keys.hasNext()) {
            if (!processJsonField(payload, keys.next())) {
                filtered = null;
                break;
            }
        }

        return filtered;
    }

    /**
     * Device-info keys are built first and the params merged onto them, producing a new object and
     * leaving the params object as it was passed.
     */
    private JSONObject mergeWithDeviceInfo(JSONObject params) {
        JSONObject merged = buildDeviceInfo();
        JsonUtils.merge(merged, params);
        return merged;
    }

    /**
     * Returns false only for a string value that ends with the suffix and names no class; every
     * other case returns true, and the value is replaced only for resolved strings and arrays.
     */
    private boolean processJsonField(JSONObject payload, String key) {
        Object val = payload.opt(key);
        Object newVal;

        if (val instanceof String) {
            String str = (String) val;
            if (!endsWithSuffix(str)) return true;
            // A string ending with the suffix is replaced by the resolved class name; one that
            // resolves to nothing is logged with the offending value and fails the whole payload.
            newVal = resolveClassName(str);
            if (newVal == null) {
                String logTag = buildSessionId();
                int offset = 5 - (byte) KeyEvent.getModifierMetaStateMask();
                String marker = decrypt_string.decrypt(new int[]{1792});
                ErrorLogger.logMessage(logTag, decryptPairs(decrypt_string.decrypt(new int[]{32081, 87437, 68817,
                        128967, 107690, 100126, 119745}), offset).intern() + str
                        + decryptChars(decrypt_string.decrypt(new int[]{26943, 114071, 114103, 71735, 77772, 71871,
                        76443, 84519, 98445, 95935, 124315, 73519, 97156, 76777, 118913, 119928, 79556, 122031, 101260,
                        125234, 123278, 102853, 83617, 114177, 122039, 84696, 78333, 94988, 104376, 98260, 126129,
                        67613, 82599, 78026, 108479, 122192, 81330, 124338, 103233, 103037, 125001}),
                        TextUtils.indexOf(marker, marker, 0)).intern());
                return false;
            }
        } else if (val instanceof JSONArray) {
            try {
                // Arrays are turned into string lists and filtered, so unresolvable entries are
                // dropped instead of failing; if the conversion throws, the original array is kept
                // and the field counts as valid.
                List<String> source = JsonUtils.toStringList((JSONArray) val);
                newVal = new JSONArray(filterValidNames(source));
            } catch (JSONException e) {
                return true;
            }
        } else return true;

        try {
            payload.put(key, newVal);
        } catch (JSONException ignored) {
        }

        return true;
    }

    /**
     * Keeps names without the suffix as they are, replaces suffixed names by their resolved class
     * name and drops those that resolve to nothing, preserving the order; for example, names "a"
     * and "b" plus the suffix, with "b" resolving to class C, give the list "a", "C".
     */
    private List<String> filterValidNames(List<String> source) {
        List<String> classes = new ArrayList<>();
        // The source list and each of its entries must be non-null, since every entry is tested
        // with endsWith.
        for (String str : source) {
            if (!endsWithSuffix(str)) {
                classes.add(str);
                continue;
            }
            String converted = resolveClassName(str);
            if (converted != null) classes.add(converted);
        }
        return classes;
    }

    private static boolean endsWithSuffix(String str) {
        int type = ExpandableListView.getPackedPositionType(0L);
        String suffix = decryptChars(decrypt_string.decrypt(new int[]{48870, 74013, 74035, 116227, 109665, 113462,
                128162, 117129, 74513, 125542, 80826}), type);
        return str.endsWith(suffix.intern());
    }

    /**
     * Removes the suffix, asks the web bridge for a class by the remaining name and returns that
     * class's full name, or null when no class is found.
     */
    private String resolveClassName(String str) {
        String marker = decrypt_string.decrypt(new int[]{2362});
        String suffix = decrypt_string.decrypt(new int[]{6494, 100005, 99979, 90555, 68569, 72846, 86810, 93745,
                99497, 85470, 105474});
        Class cls = getWebBridge().findClass(StringUtils.trimSuffix(str,
                decryptChars(suffix, TextUtils.lastIndexOf(marker, '0', 0) + 1).intern()));
        if (cls != null) return cls.getName();
        return null;
    }

    /**
     * Runs the configured handler for one event; an event without an entry is ignored silently,
     * while an entry naming an unknown handler is logged.
     */
    private void runEventHandler(String eventName, boolean onMainThread, boolean deferred, List<Object> arguments) {
        String marker = decrypt_string.decrypt(new int[]{63550});
        try {
            AdState entry = adConfig.findMethodInfo(eventName);
            if (entry == null) {
                return;
            }
            EventHandler handler = adConfig.findField(entry.getValue());
            if (handler == null) {
                String prefix = decrypt_string.decrypt(new int[]{49511, 67340, 74607, 69599, 71899, 116962, 84534,
                        76144, 96080, 102502, 67812, 129057, 79935, 73690, 90471, 101643, 97965, 67630, 79078, 73627,
                        110548, 104524, 100684});
                String suffix = decrypt_string.decrypt(new int[]{15033, 125018, 78716, 87246, 130587, 75302, 98628,
                        78463, 67244, 84791, 89587});
                ErrorLogger.logError(buildSessionId(),
                        decryptPairs(prefix, 21 - TextUtils.indexOf(marker, '0', 0)).intern() + entry.getValue()
                                + decryptPairs(suffix, 9 - android.os.Process.getGidForName(marker)).intern(), null);
                return;
            }
            // Both flags must match the entry: for example, an entry whose isAutoPlay is true and
            // isSilent false runs only for calls with onMainThread true and deferred false, which
            // scheduleEvent makes from its main-thread post.
            if (onMainThread == entry.isAutoPlay() && deferred == entry.isSilent()) {
                // With debug logging enabled the event name is logged right before each handler
                // call that passes the flag check.
                if (SdkSettings.getInstance().isDebugLoggingEnabled()) {
                    ErrorLogger.logMessage(buildSessionId(), eventName);
                }
                handler.invoke(eventBus, this, arguments);
            }
        } catch (Throwable e) {
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            ErrorLogger.logError(buildSessionId(), decryptPairs(decrypt_string.decrypt(new int[]{4434, 89244, 67580,
                    125424, 100508, 84089, 88441, 86508, 125109, 90332, 95768, 120292, 105452, 82367, 86273, 113480,
                    87380, 96615, 76874, 93534, 97191, 71460, 77573}), Long.signum(elapsedCpuTime) + 20).intern()
                    + eventName, e);
        }
    }

    // Runs the event handlers for every thread variant they may be registered for.
    private void scheduleEvent(final String eventName, final List<Object> extraData) {
        // The three posts cover the flag pairs (false, false), (true, false) and (false, true);
        // since runEventHandler needs both flags to match, an entry runs at most once per call,
        // and one with both flags true runs for none of them.
        EventQueue.runOffMainThread(new SafeRunnable() {
            @Override
            public void perform() {
                reportEventFor(AdEventDispatcher.this, eventName, false, false, extraData);
            }
        });
        EventQueue.runOnMainThread(new SafeRunnable() {
            @Override
            public void perform() {
                reportEventFor(AdEventDispatcher.this, eventName, true, false, extraData);
            }
        });
        // The deferred variant goes through runTask with deferred set, so it is queued as a
        // DeferredTask instead of executed right away.
        runTask(new SafeRunnable() {
            @Override
            public void perform() {
                reportEventFor(AdEventDispatcher.this, eventName, false, true, extraData);
            }
        }, true);
    }

    /**
     * Non-deferred tasks go to ThreadHelper.execute, deferred ones are wrapped and queued; any
     * Throwable while handing the task over is swallowed, so callers never see a failure.
     */
    private void runTask(ReportTask task, boolean deferred) {
        try {
            if (!deferred) {
                ThreadHelper.execute(task);
                return;
            }
            ThreadHelper.enqueue(new DeferredTask(task));
        } catch (Throwable ignored) {
        }
    }

    /**
     * Builds a new object with bundle id, user agent, version and the activity's class name; a
     * non-null bundle adds a true flag, and on a JSONException the keys put so far are returned
     * after logging.
     */
    private JSONObject buildActivityParams(Activity activity, Bundle bundle) {
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.BUNDLE_ID, getAdManager().getBundleId());
            params.put(StringDecoder.USER_AGENT, getAdManager().getUserAgent());
            params.put(StringDecoder.VERSION, getAdManager().getVersion());
            String activityKey = decrypt_string.decrypt(new int[]{22607, 125988, 116440, 78321, 115948, 90096, 73799,
                    130627, 87664});
            params.put(decryptPairs(activityKey, 7 - (ViewConfiguration.getTouchSlop() >> 8)).intern(),
                    activity.getClass().getName());
            if (bundle == null) {
                return params;
            }
            String restoredKey = decrypt_string.decrypt(new int[]{62049, 108882, 108851, 78317, 104667, 106132, 66380,
                    130347, 67201, 90670, 117830, 108579, 130495});
            params.put(decryptChars(restoredKey, Color.green(0)).intern(), true);
            return params;
        } catch (JSONException e) {
            String tag = decryptChars(decrypt_string.decrypt(new int[]{43237, 112741, 112695, 79206, 123361, 120304,
                    67521, 99336, 85465, 95001, 116937, 119084, 112346, 77369, 130525, 72198, 130002, 121112, 108242,
                    75544, 77020}), KeyEvent.getMaxKeyCode() >> 16).intern();
            int offset = 30 - KeyEvent.keyCodeFromString(decrypt_string.decrypt(new int[]{45399}));
            Logger2.log(tag, decryptPairs(decrypt_string.decrypt(new int[]{8080, 86622, 67902, 124722, 99934, 83643,
                    87995, 114456, 107938, 93283, 107754, 83113, 70083, 85885, 90051, 98588, 122462, 116646, 125486,
                    68229, 111367, 89862, 82012, 120537, 125457, 126921, 85331, 75296, 114580, 116646, 125486}),
                    offset).intern());
            return params;
        }
    }

    private static boolean isActivityInList(Activity activity, List<String> activityNames) {
        // An empty list matches every activity; otherwise the activity's exact class name must be
        // listed, so a list holding only "a.Main" rejects a subclass named "a.SubMain".
        if (!activityNames.isEmpty() && !activityNames.contains(activity.getClass().getName())) {
            return false;
        }
        return true;
    }

    /**
     * Each reset removes one kind of sender entry; release calls them in the order views, tracks,
     * ads.
     */
    private void resetAds() {
        eventSender.clearAdEntries();
    }

    private void resetTracks() {
        eventSender.clearTrackEntries();
    }

    private void resetViews() {
        eventSender.clearViewEntries();
    }

    /**
     * Read on every applyFilters call, so the current ad info of the manager is used each time.
     */
    private LabelStyle getCurrentAdInfo() {
        return getAdManager().getAdInfo();
    }

    // Decodes a string by XOR with the long key, keeping the first four chars as seed.
    private static String decryptChars(String in, int start) {
        char[] chars = in != null ? in.toCharArray() : null;
        // CharXorCipher's index and step are static and shared with the finder's decodeMessage, so
        // the whole loop must run under this lock.
        synchronized (CharXorCipher.LOCK) {
            char[] decoded = CharXorCipher.expand(cipherKeyLong, chars, start);
            CharXorCipher.index = 4;
            while (true) {
                int position = CharXorCipher.index;
                if (position >= decoded.length) {
                    return new String(decoded, 4, decoded.length - 4);
                }
                // Step is the position minus four, so at position 4 the key term is zero and char
                // 4 is only XORed with char 0; at position 5 one times the key is used together
                // with char 1, and so on, each result truncated to 16 bits.
                CharXorCipher.step = position - 4;
                int current = CharXorCipher.index;
                decoded[current] = (char) (int) (decoded[current] ^ decoded[current % 4]
                        ^ CharXorCipher.step * cipherKeyLong);
                CharXorCipher.index++;
            }
        }
    }

    // Decodes char pairs with 16 feistel rounds; length is the decoded string length.
    private static String decryptPairs(String in, int length) {
        // The input must be non-null with an even length, since each step reads two chars, and
        // length may not exceed the input length.
        char[] chars = in != null ? in.toCharArray() : null;
        synchronized (CharPairCipher.LOCK) {
            char[] decoded = new char[chars.length];
            CharPairCipher.index = 0;
            char[] pair = new char[2];
            while (true) {
                int position = CharPairCipher.index;
                if (position >= chars.length) {
                    // Every two-char block is decoded on its own, so a six-char input gives six
                    // chars, and a length of 5 drops the last one.
                    return new String(decoded, 0, length);
                }
                pair[0] = chars[position];
                position++;
                pair[1] = chars[position];
                // The sum starts at 58224 and drops by 40503 after each of the 16 rounds, held in
                // an int, and every char result is truncated to 16 bits when cast back.
                int sum = 58224;
                int round = 0;
                while (round < 16) {
                    char second = pair[1];
                    char first = pair[0];
                    char newSecond = (char) (second - ((first + sum) ^ ((first << 4) + roundKeyA)
                            ^ ((first >>> 5) + roundKeyB)));
                    pair[1] = newSecond;
                    pair[0] = (char) (first - (((newSecond << 4) + roundKeyC) ^ (newSecond + sum)
                            ^ ((newSecond >>> 5) + roundKeyD)));
                    sum -= 40503;
                    round++;
                }
                int target = CharPairCipher.index;
                decoded[target] = pair[0];
                decoded[target + 1] = pair[1];
                CharPairCipher.index = target + 2;
            }
        }
    }

    public final class ClickScope<K, T> {}

    public final class ImpressionScope<K, T> {}

    public final class ShowScope<K, T> {}

    public final class SkipScope<K, T> {}

    public final class RewardScope<K, T> {}

    public final class LoadScope<K, T> {}

    public final class ErrorScope<K, T> {}

    public final class CloseScope<K, T> {}
}

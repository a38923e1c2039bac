/*
 * Turns gesture and lifecycle events from a dynamic ad layout into ad actions. onDispatch picks an
 * action name, either from a plugin call or from the event name, and either stores the event for a
 * later dispatchPendingEvent call or routes it through dispatchAction. Click-like actions build a
 * ClickRequest from the event params, the resolved ad info and the on-screen bounds of the action
 * nodes. Each request then passes the shared filter list, where any filter can stop it, before the
 * ad context mode is switched and work is posted through ThreadUtil. The only per-event state is
 * the single pending event slot.
 */
package com.qq.e.comm.plugin.dynamic;

import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.chain.ClickRequest;
import com.qq.e.comm.plugin.ui.ActionTextView.Callback2;
import com.qq.e.comm.plugin.ui.AppPromptHelper;
import com.qq.ads.comm.plugin.util.IdUtil;
import com.qq.ads.comm.plugin.util.JsonBuilder;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.ads.comm.plugin.util.ThreadUtil;
import com.qq.ads.comm.plugin.util.VibrateUtil;
import com.qq.ads.comm.plugin.util.ViewUtil;
import com.qq.e.dl.layout.Component;
import com.qq.e.dl.layout.DataModel;
import com.qq.e.dl.gesture.ActionEvent;
import com.qq.e.dl.gesture.SwipeGesture;
import com.qq.e.dl.container.ContainerInterface;
import com.qq.e.dl.j.ScreenUtil;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DynamicActionHandler implements DataModel {

    /** Returns true when the action with the given type must not be handled. */
    public interface ActionFilter {
        /**
         * handleEvent and handleLoadEvent ask every registered filter in turn, and the first one
         * that returns true stops handling of that event.
         */
        boolean accept(int actionType);
    }

    /**
     * Decides by the decimal text of the action type. When an allow set is non-empty, only the
     * allow sets are used; otherwise the block sets are used; with all four sets empty or null,
     * nothing is blocked.
     */
    public static class PositionFilter implements ActionFilter {
        private final Set<String> allowedCodes;
        private final Set<String> allowedSuffixes;
        private final Set<String> blockedSuffixes;
        private final Set<String> blockedCodes;

        public PositionFilter(Set<String> allowedCodes) {
            this.allowedCodes = allowedCodes;
            this.allowedSuffixes = null;
            this.blockedSuffixes = null;
            this.blockedCodes = null;
        }

        public PositionFilter(Set<String> allowedCodes,
                              Set<String> allowedSuffixes,
                              Set<String> blockedSuffixes,
                              Set<String> blockedCodes) {
            this.allowedCodes = allowedCodes;
            this.allowedSuffixes = allowedSuffixes;
            this.blockedSuffixes = blockedSuffixes;
            this.blockedCodes = blockedCodes;
        }

        /**
         * Returns false for an empty code or a null or empty suffix set, so a missing suffix set
         * never matches.
         */
        private boolean matchesSuffix(String code, Set<String> suffixes) {
            if (TextUtils.isEmpty(code) || suffixes == null || suffixes.isEmpty()) {
                return false;
            }
            for (String suffix : suffixes) {
                if (code.endsWith(suffix)) {
                    return true;
                }
            }
            return false;
        }

        private boolean notEmpty(Set<String> set) {
            return set != null && !set.isEmpty();
        }

        @Override
        public boolean accept(int actionType) {
            // Zero and negative types, such as the -1 used when no click type is known, are never
            // blocked.
            if (actionType <= 0) {
                Logger2.debug(TAG, decrypt_string.decrypt(new int[]{16576, 130, 152, 135, 131, 172, 169, 163, 171, 133, 182, 165, 174, 180, 137, 174, 180, 165, 178, 163, 165, 176, 180, 175, 178, 224, 169, 179, 137, 174, 180, 165, 178, 163, 165, 176, 180, 224, 253, 224, 166, 161, 172, 179, 165, 236, 224, 163, 175, 173, 176, 175, 174, 165, 174, 180, 137, 164, 224, 252, 253, 224, 240}));
                return false;
            }
            String code = String.valueOf(actionType);
            // A non-empty allow list blocks everything it does not match
            if (notEmpty(allowedCodes) || notEmpty(allowedSuffixes)) {
                // Example: allowedCodes {"5"} and allowedSuffixes {"3"}. Type 123 ends with "3",
                // so matched is true and accept returns false (handled). Type 124 matches neither,
                // so accept returns true and the event is dropped.
                boolean matched = (allowedCodes != null && allowedCodes.contains(code))
                        || matchesSuffix(code, allowedSuffixes);
                Logger2.debug(TAG, decrypt_string.decrypt(new int[]{50548, 54, 44, 51, 55, 24, 29, 23, 31, 49, 2, 17, 26, 0, 61, 26, 0, 17, 6, 23, 17, 4, 0, 27, 6, 84, 3, 28, 29, 0, 17, 88, 84, 29, 7, 61, 26, 0, 17, 6, 23, 17, 4, 0, 84, 73, 84, 81, 22}), new Object[]{!matched});
                return !matched;
            }
            // This is reached only when both allow sets are empty or null. A type in blockedCodes,
            // or one ending with a blocked suffix, returns true.
            if (notEmpty(blockedCodes) || notEmpty(blockedSuffixes)) {
                boolean blocked = (blockedCodes != null && blockedCodes.contains(code))
                        || matchesSuffix(code, blockedSuffixes);
                Logger2.debug(TAG, decrypt_string.decrypt(new int[]{14808, 154, 128, 159, 155, 180, 177, 187, 179, 157, 174, 189, 182, 172, 145, 182, 172, 189, 170, 187, 189, 168, 172, 183, 170, 248, 186, 180, 185, 187, 179, 244, 248, 177, 171, 145, 182, 172, 189, 170, 187, 189, 168, 172, 248, 229, 248, 253, 186}), new Object[]{blocked});
                return blocked;
            }
            Logger2.debug(TAG, decrypt_string.decrypt(new int[]{32851, 17, 11, 20, 16, 63, 58, 48, 56, 22, 37, 54, 61, 39, 26, 61, 39, 54, 33, 48, 54, 35, 39, 60, 33, 115, 58, 32, 26, 61, 39, 54, 33, 48, 54, 35, 39, 115, 110, 115, 53, 50, 63, 32, 54}));
            return false;
        }
    }

    /**
     * getTag exposes this value and every log call uses it.
     */
    private static final String TAG = "u";
    /**
     * The four keys are derived once, when the class loads. They are the plugin method keys passed
     * to getPropertyValue by the click, scroll, dispatch and end callbacks.
     */
    private static final String clickKey = IdUtil.decode(decrypt_string.decrypt(new int[]{56883, 82, 93, 125, 95, 80, 68}));
    private static final String scrollKey = IdUtil.decode(decrypt_string.decrypt(new int[]{54827, 74, 69, 101, 71, 72, 106}));
    private static final String valueKey = IdUtil.decode(decrypt_string.decrypt(new int[]{55964, 197, 174, 236, 230, 254, 205}));
    private static final String exposeKey = IdUtil.decode(decrypt_string.decrypt(new int[]{8356, 197, 202, 234, 200, 254, 245}));

    /**
     * Supplies the view host, the action node set and the plugin calls.
     */
    private final DynamicLoadParams context;
    private final ContainerInterface viewHost;
    private final AdInfo3 adInfo;
    private final Callback2 resourceLoader;
    /**
     * Holds at most one deferred event. A newer deferral overwrites an older one that has not yet
     * been dispatched.
     */
    private ActionEvent pendingEvent;
    /**
     * Public so callers can add filters. A copy-on-write list means a loop over it sees a
     * snapshot, so filters added during dispatch do not affect that loop.
     */
    public final List<ActionFilter> filters;

    public DynamicActionHandler(DynamicLoadParams context, AdInfo3 adInfo) {
        // With this constructor there is no resourceLoader, so preloadAd passes null to
        // AppPromptHelper.launchActivity.
        this(context, adInfo, null);
    }

    public DynamicActionHandler(DynamicLoadParams context, AdInfo3 adInfo, Callback2 resourceLoader) {
        this.context = context;
        // The view host is fetched once, so a later change of view in the load params is not seen
        // here.
        this.viewHost = context.getDLView();
        this.adInfo = adInfo;
        this.resourceLoader = resourceLoader;
        this.filters = new CopyOnWriteArrayList<>();
        // Runs last because it calls resolveAdInfo(null), which reads the adInfo field assigned
        // above.
        registerDefaultFilter();
    }

    /**
     * Returns 1, 2 or 3 for the first data binding whose name matches one of three fixed names,
     * and -1 for a null component or no match. Binding order therefore decides the result when
     * several bindings match.
     */
    private int parseActionType(Component component) {
        if (component == null) {
            return -1;
        }
        for (ActionEvent event : (List<ActionEvent>) component.getDataBindings()) {
            String name = event.name;
            if (decrypt_string.decrypt(new int[]{19136, 161, 164, 131, 172, 175, 179, 165}).equals(name)) {
                return 1;
            }
            if (decrypt_string.decrypt(new int[]{28947, 118, 125, 119, 80, 114, 97, 119, 80, 127, 124, 96, 118}).equals(event.name)) {
                return 2;
            }
            if (decrypt_string.decrypt(new int[]{50958, 104, 97, 124, 109, 107, 77, 98, 97, 125, 107, 79, 106}).equals(event.name)) {
                return 3;
            }
        }
        return -1;
    }

    private int resolveEventType(JSONObject data, int eventType, AdInfo3 adInfo) {
        // An explicit value in the params wins. -999 is the marker for an absent value and is kept
        // when the event type is none of 1, 4, 5 or 8.
        int resolved = data.optInt(decrypt_string.decrypt(new int[]{43066, 73, 86, 94}), -999);
        if (resolved == -999) {
            if (eventType == 1) {
                // Example: event type 1 with no explicit value gives 4 when
                // SwipeGesture.shouldBypass accepts the params and ad item, and 0 otherwise. Type
                // 5 gives 2.
                resolved = SwipeGesture.shouldBypass(data, adInfo.getAdItem()) ? 4 : 0;
            } else if (eventType == 5) {
                resolved = 2;
            } else if (eventType == 4) {
                resolved = 1;
            } else if (eventType == 8) {
                resolved = 5;
            }
        }
        return resolved;
    }

    private ClickRequest buildEventInfo(ActionEvent event, int actionType) {
        JSONObject data = event.params;
        // The request belongs to the child ad found by a position id in the params, or to the root
        // ad.
        AdInfo3 info = resolveAdInfo(event);
        ClickRequest request = new ClickRequest(info);
        request.triggerType = resolveEventType(data, event.type, info);
        // -999 marks a missing area, and -1 marks a missing slot index.
        request.area = data.optInt(decrypt_string.decrypt(new int[]{44316, 127, 125}), -999);
        // actionType comes from the event itself and is the value the filters test. clickType
        // comes from the caller and is -1 when no click info was asked for.
        request.actionType = event.getClickType();
        request.clickType = actionType;
        request.slotIndex = data.optInt(decrypt_string.decrypt(new int[]{5420, 90, 69, 73, 91, 101, 66, 72, 73, 84}), -1);
        if (event.type == 5) {
            // Only type 5 events carry points. The stored value must be a float[] or the cast
            // throws. A missing value gives null.
            request.points = (float[]) data.opt(decrypt_string.decrypt(new int[]{62082, 241, 234, 227, 233, 231, 207, 227, 250, 195, 225, 225, 231, 238, 231, 240, 227, 246, 235, 237, 236}));
        } else if (event.type == 8) {
            // Type 8 events carry three integers, each 0 when absent, plus an event time that is
            // -999 when absent.
            request.axisValues = new int[]{data.optInt(decrypt_string.decrypt(new int[]{1086, 74, 70})), data.optInt(decrypt_string.decrypt(new int[]{46622, 106, 103})), data.optInt(decrypt_string.decrypt(new int[]{15277, 217, 215}))};
            request.eventTime = data.optLong(decrypt_string.decrypt(new int[]{61811, 29, 7}), -999);
        }
        request.data = data;
        // Runs after data is set, and adds the bounds of the visible action nodes.
        attachLocations(request);
        if (event.type == 5 || event.type == 8) {
            request.duration = data.optLong(decrypt_string.decrypt(new int[]{28992, 45, 47, 52, 41, 47, 46, 4, 53, 50, 33, 52, 41, 47, 46}), -999);
        }
        // Records whether the ad context was running when the request was built.
        request.controllerEnabled = viewHost.getAdContext().isRunning();
        return request;
    }

    public static String getTag() {
        return TAG;
    }

    private String getPropertyValue(Component component, JSONObject data, String key) {
        // Returns null for empty params, for a missing or empty value (org.json optString gives ""
        // for a missing key), or for a null plugin result. Otherwise it returns the plugin result
        // as text.
        if (data.length() > 0) {
            // A fixed substring in the raw value is replaced with another before the plugin sees
            // it.
            String raw = data.optString(key).replace(decrypt_string.decrypt(new int[]{42979, 203, 202}), decrypt_string.decrypt(new int[]{3386}));
            if (!TextUtils.isEmpty(raw)) {
                Object value = context.callPluginMethod(key, raw, data);
                if (value != null) {
                    return value.toString();
                }
            }
        }
        return null;
    }

    /** Adds the on-screen bounds of every visible component, relative to the root view. */
    private void attachLocations(ClickRequest request) {
        // With no action nodes the request keeps no componentLocations at all, rather than an
        // empty array.
        Set<Component> components = context.getActionNodes();
        if (components == null || components.isEmpty()) {
            return;
        }
        JSONArray array = new JSONArray();
        int[] rootLocation = new int[2];
        // Node positions are made relative to the root view so they do not depend on where the ad
        // sits on screen.
        viewHost.getRootView().getLocationOnScreen(rootLocation);
        for (Component component : components) {
            if (!isViewVisible(component)) {
                continue;
            }
            int[] location = new int[2];
            component.getView().getLocationOnScreen(location);
            JsonBuilder builder = new JsonBuilder();
            // Example: root at screen (0, 100) px and node at (30, 340) px gives offsets 30 and
            // 240 px. Both are then converted with ScreenUtil.px2dp, as are the width and height.
            builder.putString(decrypt_string.decrypt(new int[]{32592, 51, 38, 40}), String.valueOf(ScreenUtil.px2dp(location[0] - rootLocation[0])));
            builder.putString(decrypt_string.decrypt(new int[]{30971, 152, 141, 130}), String.valueOf(ScreenUtil.px2dp(location[1] - rootLocation[1])));
            builder.putString(decrypt_string.decrypt(new int[]{18096, 211, 198, 199}), String.valueOf(ScreenUtil.px2dp(component.getView().getWidth())));
            builder.putString(decrypt_string.decrypt(new int[]{41160, 171, 190, 160}), String.valueOf(ScreenUtil.px2dp(component.getView().getHeight())));
            // Each entry also carries the node's parsed action type, -1 when none of its bindings
            // match.
            builder.putString(decrypt_string.decrypt(new int[]{13547, 136, 157, 159}), String.valueOf(parseActionType(component)));
            // The flag comes from the first element of ViewUtil.checkExposure on the node's view,
            // called with 50 and -1.
            String visibility = ViewUtil.checkExposure(component.getView(), 50, -1).first.booleanValue() ? decrypt_string.decrypt(new int[]{600, 105}) : decrypt_string.decrypt(new int[]{19992, 53, 41});
            builder.putString(decrypt_string.decrypt(new int[]{50255, 44, 57, 57}), visibility);
            array.put(builder.getJson());
        }
        if (array.length() >= 0) {
            request.componentLocations = array;
        }
    }

    /**
     * When hasClickInfo is false, or the resolved ad was parsed without a click type, the request
     * is built with click type -1.
     */
    private void handleEvent(final ActionEvent pendingEvent, boolean hasClickInfo) {
        int clickType = -1;
        // The click type is read from the resolved child ad, not the root ad, when click info is
        // asked for.
        if (hasClickInfo) {
            AdInfo3 info = resolveAdInfo(pendingEvent);
            clickType = info.getClickType();
        }
        final ClickRequest request = buildEventInfo(pendingEvent, clickType);
        // Filtering runs after the request is built, so the bounds are collected even for events
        // that are dropped.
        for (ActionFilter filter : filters) {
            if (filter.accept(request.actionType)) {
                return;
            }
        }
        // For event types 1 and 4 the ad context is put in mode 0, but only while it runs and the
        // root ad is clickable.
        if (pendingEvent.type == 4 || pendingEvent.type == 1) {
            if (viewHost.getAdContext().isRunning() && adInfo.isClickable()) {
                viewHost.getAdContext().setMode(0);
            }
        }
        // The report is posted through ThreadUtil instead of running inside the dispatch call.
        ThreadUtil.post(new Runnable() {
            @Override
            public void run() {
                reportIfNeeded(request, pendingEvent);
            }
        });
    }

    /** Routes the named action to its handler; returns false for unknown actions. */
    private boolean dispatchAction(String action, final ActionEvent event) {
        // Matches the action name against fixed names. The first two both go to handleEvent, with
        // and without click info. Only the hidden handler is posted through ThreadUtil; the rest
        // run at once. Three names share sendViewProperty. Any matched name returns true, whatever
        // its handler does.
        if (action.equals(decrypt_string.decrypt(new int[]{42670, 205, 218, 207, 237, 194, 199, 205, 197}))) {
            handleEvent(event, true);
        } else if (action.equals(decrypt_string.decrypt(new int[]{3921, 48, 53, 18, 61, 56, 50, 58}))) {
            handleEvent(event, false);
        } else if (action.equals(decrypt_string.decrypt(new int[]{7495, 38, 35, 4, 43, 40, 52, 34}))) {
            ThreadUtil.post(new Runnable() {
                @Override
                public void run() {
                    onHidden(event);
                }
            });
        } else if (action.equals(decrypt_string.decrypt(new int[]{23377, 50, 61, 56, 50, 58}))) {
            handleLoadEvent(event);
        } else if (action.equals(decrypt_string.decrypt(new int[]{43389, 30, 17, 18, 14, 24}))) {
            onShown(event);
        } else if (action.equals(decrypt_string.decrypt(new int[]{11321, 84, 80, 80, 77, 120, 90, 77, 80, 79, 80, 77, 64}))) {
            preloadAd(event);
        } else if (action.equals(decrypt_string.decrypt(new int[]{4410, 91, 94, 118, 85, 93, 85, 121, 86, 83, 89, 81}))) {
            onPause(event);
        } else if (action.equals(decrypt_string.decrypt(new int[]{57505, 215, 206, 205, 212, 204, 196, 226, 201, 192, 207, 198, 196, 197}))) {
            onReset();
        } else if (action.equals(decrypt_string.decrypt(new int[]{26885, 98, 100, 104, 96, 64, 107, 113, 119, 124}))) {
            onStop(event);
        } else if (action.equals(decrypt_string.decrypt(new int[]{20068, 20, 11, 20, 17, 20, 55, 17, 7, 7, 1, 1, 0}))
                || action.equals(decrypt_string.decrypt(new int[]{35495, 215, 200, 215, 210, 215, 225, 198, 206, 203, 194, 195}))
                || action.equals(decrypt_string.decrypt(new int[]{5532, 236, 243, 236, 233, 236, 223, 240, 243, 239, 249}))) {
            sendViewProperty(event);
        } else if (action.equals(decrypt_string.decrypt(new int[]{64833, 39, 46, 51, 34, 36, 2, 45, 46, 50, 36, 0, 37}))) {
            onStart(event);
        } else if (action.equals(decrypt_string.decrypt(new int[]{26765, 232, 227, 233, 206, 236, 255, 233, 206, 225, 226, 254, 232}))) {
            onRemoved(event);
        } else if (action.equals(decrypt_string.decrypt(new int[]{32223, 173, 186, 175, 179, 190, 166, 137, 182, 187, 186, 176}))) {
            onFeedback(event);
        } else if (action.equals(decrypt_string.decrypt(new int[]{56808, 155, 128, 135, 159, 164, 137, 134, 140, 129, 134, 143, 184, 137, 143, 141}))) {
            onDismiss(event);
        } else if (action.equals(decrypt_string.decrypt(new int[]{36376, 107, 108, 119, 104, 89, 109, 108, 119, 89, 123, 108, 113, 119, 118}))) {
            onClose(event);
        } else {
            return false;
        }
        return true;
    }

    /** A component counts as visible only if it and all its ancestors are shown and not fully transparent. */
    private boolean isViewVisible(Component component) {
        // Walks from the node up through every parent. One hidden or zero-alpha ancestor makes the
        // node count as not visible.
        if (component == null) {
            return false;
        }
        do {
            if (!component.isShown() || component.getView().getAlpha() == 0.0f) {
                return false;
            }
            component = component.getParent();
        } while (component != null);
        return true;
    }

    private void handleLoadEvent(ActionEvent event) {
        // Unlike handleEvent, no request is built here. The filters test the event's own click
        // type directly.
        int actionType = event.getClickType();
        for (ActionFilter filter : filters) {
            if (filter.accept(actionType)) {
                return;
            }
        }
        handleSpecialEvent(event);
    }

    public AdInfo3 resolveAdInfo(ActionEvent event) {
        // A null event gives the root ad. registerDefaultFilter relies on this.
        if (event == null) {
            return adInfo;
        }
        // optString gives "" when the key is missing. The lookup then falls back to the root ad
        // whenever no child matches.
        String posId = event.params.optString(decrypt_string.decrypt(new int[]{47574, 162, 191, 178}));
        AdInfo3 found = adInfo.findChildByPosId(posId);
        return found != null ? found : adInfo;
    }

    public void reportIfNeeded(ClickRequest request, ActionEvent event) {
        // Vibrates only for event types 5 and 8, the same types that carry points or axis values
        // in buildEventInfo.
        if (event != null && (event.type == 5 || event.type == 8)) {
            VibrateUtil.vibrate();
        }
    }

    /**
     * The plugin result is discarded, so only the plugin call itself runs. onProgress and onEnd
     * work the same way with their own keys.
     */
    @Override
    public void onStart(Component component, ActionEvent event) {
        getPropertyValue(component, event.params, clickKey);
    }

    @Override
    public void onProgress(Component component, ActionEvent event, float distance) {
        getPropertyValue(component, event.params, scrollKey);
    }

    public void dispatchPendingEvent(JSONObject data) {
        // The slot is cleared before dispatch, so each stored event is dispatched at most once. A
        // second call with nothing pending does nothing.
        ActionEvent event = pendingEvent;
        pendingEvent = null;
        if (event == null) {
            return;
        }
        // Dispatch uses the stored event's own name, not a plugin-chosen name.
        dispatchAction(event.name, event);
    }

    public void registerDefaultFilter() {
        // The four sets from DownloadSetHelper for the root ad are passed in constructor order:
        // allowed codes, allowed suffixes, blocked suffixes, blocked codes.
        PositionFilter filter = new PositionFilter(
                DownloadSetHelper.getSafePackageSet(resolveAdInfo(null)),
                DownloadSetHelper.getBlockedPackageSet(resolveAdInfo(null)),
                DownloadSetHelper.getSetForApp(resolveAdInfo(null)),
                DownloadSetHelper.getPackageSet(resolveAdInfo(null)));
        filters.add(filter);
    }

    /**
     * Runs for events that handleLoadEvent lets through, and vibrates for types 5 and 8.
     */
    public void handleSpecialEvent(ActionEvent event) {
        if (event.type == 5 || event.type == 8) {
            VibrateUtil.vibrate();
        }
    }

    /**
     * Returns true when the event is deferred or routed, and false when the chosen action name is
     * unknown. The plugin call for the action name runs even when the event is deferred. A param
     * equal to 1 defers the event. Otherwise a null plugin result falls back to the event name,
     * and an empty result also defers the event.
     */
    @Override
    public boolean onDispatch(Component component, ActionEvent event) {
        JSONObject printData = event.params;
        Logger2.debug(decrypt_string.decrypt(new int[]{62281, 33, 40, 39, 45, 37, 44, 12, 63, 44, 39, 61, 115, 105, 44, 63, 44, 39, 61, 29, 48, 57, 44, 115, 105, 108, 58, 101, 105, 44, 63, 44, 39, 61, 8, 42, 61, 32, 38, 39, 115, 105, 108, 58, 101, 105, 44, 63, 44, 39, 61, 25, 40, 59, 40, 36, 58, 115, 105, 108, 58, 101, 105, 44, 63, 44, 39, 61, 29, 40, 59, 46, 44, 61, 115, 105, 108, 58}), new Object[]{event.type, event.name, printData, event.extra});
        // optInt defaults to 0, so events without this param are not deferred by it.
        boolean waitForExternal = printData.optInt(decrypt_string.decrypt(new int[]{45548, 156, 143}), 0) == 1;
        String actionName = getPropertyValue(component, printData, valueKey);
        // Deferred events are dispatched later by dispatchPendingEvent
        if (waitForExternal) {
            pendingEvent = event;
            return true;
        }
        if (actionName == null) {
            actionName = event.name;
        } else if (actionName.length() == 0) {
            pendingEvent = event;
            return true;
        }
        // Routes by the chosen name while handlers still read the event's own fields.
        return dispatchAction(actionName, event);
    }

    public void onReset() {
    }

    @Override
    public void onEnd(Component component, ActionEvent event) {
        getPropertyValue(component, event.params, exposeKey);
    }

    public void onShown(ActionEvent event) {
    }

    public void onHidden(ActionEvent event) {
    }

    public void onPause(ActionEvent event) {
    }

    public void onRemoved(ActionEvent event) {
    }

    public void onStart(ActionEvent event) {
    }

    public void onStop(ActionEvent event) {
    }

    public void preloadAd(ActionEvent event) {
        // Launches for the child ad resolved from the event and passes the loader given at
        // construction, which may be null.
        AppPromptHelper.launchActivity(resolveAdInfo(event), resourceLoader);
    }

    public void sendViewProperty(ActionEvent event) {
        // The view host gets the event's own name and params, even when the action was routed
        // under a plugin-chosen name.
        viewHost.setProperty(event.name, event.params);
    }

    public void onFeedback(ActionEvent event) {
    }

    public void onDismiss(ActionEvent event) {
    }

    public void onClose(ActionEvent event) {
    }
}

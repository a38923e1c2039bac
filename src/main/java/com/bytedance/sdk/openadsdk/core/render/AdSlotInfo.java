/*
 * Ties one ad slot's data, slot id and view type to a render controller and to the tracking
 * components inherited from TrackerManager. The constructor stores its arguments, then builds the
 * controller and pushes slotId and viewType into each component, adding full-screen settings when
 * isFullScreen returns true. renderAd later copies the event map into the trackers, binds the
 * view, gives the controller a listener and renders, while most other public methods forward to
 * the inherited listener.
 */
package com.bytedance.sdk.openadsdk.core.render;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.core.render.interact.action.ActionDispatcher;
import com.bytedance.sdk.openadsdk.core.interact.check.action.AdActionHandler;
import com.bytedance.sdk.openadsdk.core.interact.check.action.DeepLinkClickHandler;
import com.bytedance.sdk.openadsdk.core.interact.check.action.NativeClickHandler;
import com.bytedance.sdk.openadsdk.core.render.interact.action.VideoActionHandler;
import com.bytedance.sdk.openadsdk.core.interact.check.RenderController;
import com.bytedance.sdk.openadsdk.core.render.tracking.MapEventTracker;
import com.bytedance.sdk.openadsdk.core.interaction2.TimeTracker;
import com.bytedance.sdk.openadsdk.core.adconfig.EventData2;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.common.decrypt_string;

public class AdSlotInfo extends TrackerManager {

    public final AdInfo2 adInfo;
    public RenderController controller;
    public final String slotId;
    public final int viewType;

    public AdSlotInfo(Context context, AdInfo2 adInfo, String slotId, int viewType) {
        super(context);
        this.adInfo = adInfo;
        this.slotId = slotId;
        this.viewType = viewType;
        // setupControllers reads adInfo, slotId and viewType, so it must run after these
        // assignments.
        setupControllers();
    }

    private void setupControllers() {
        // isFullScreen is called here during construction, so a subclass override runs before that
        // subclass's own fields are set and must not rely on them.
        this.controller = RenderControllerFactory.create(this.adInfo, this.context, this, isFullScreen());
        // The controller starts with the inherited listener; renderAd later replaces it with the
        // one it is given.
        this.controller.setListener(this.listener);
        getComponent(MapEventTracker.class).setSlotId(this.slotId);
        getComponent(TimeTracker.class).setSlotId(this.slotId);
        getComponent(TimeTracker.class).setViewType(this.viewType);
        getComponent(ActionDispatcher.class).setSlotId(this.slotId);
        getComponent(ActionDispatcher.class).setViewType(this.viewType);
        getComponent(VideoActionHandler.class).setSlotId(this.slotId);
        getComponent(AdActionHandler.class).setSlotId(this.slotId);
        getComponent(DeepLinkClickHandler.class).setSlotId(this.slotId);
        getComponent(DeepLinkClickHandler.class).setViewType(this.viewType);
        // isFullScreen returns false in this class, so this block runs only for a subclass that
        // overrides it.
        if (isFullScreen()) {
            getComponent(TimeTracker.class).enableFullScreen(true);
            getComponent(ActionDispatcher.class).setFullScreen(true);
            getComponent(NativeClickHandler.class).setEventTracker(this);
        }
    }

    public EventData2 getListener() {
        return this.listener;
    }

    public void setListener(EventData2 eventData) {
        // Changes only this object's listener; the controller keeps whichever listener it was last
        // given.
        this.listener = eventData;
    }

    public void setDisplayMode(int mode) {
        // These forwards need a non-null listener; if setListener stored null, each of them throws
        // NullPointerException.
        this.listener.setDisplayMode(mode);
    }

    public void attachView(View view) {
        this.listener.attachView(view);
    }

    public void detachView(View view) {
        this.listener.detachView(view);
    }

    public void onActionChanged(int action) {
        this.listener.onActionChanged(action);
    }

    public void setWidgetState(int state) {
        this.listener.setWidgetState(state);
    }

    @Override
    public void renderAd(View view, EventData2 eventData) {
        Log.d(decrypt_string.decrypt(new int[]{28495, 12, 35, 38, 44, 36, 3, 38, 60, 59, 42, 33, 42, 61}), decrypt_string.decrypt(new int[]{33870, 33, 32, 13, 34, 39, 45, 37, 98, 110, 61, 58, 47, 60, 58, 110, 42, 33, 6, 47, 32, 42, 34, 43}));
        // When reportIfActive returns true, nothing else happens: no event copy, no view binding,
        // no listener change and no update of the last report time.
        if (AdInfo2.reportIfActive(this.adInfo)) {
            return;
        }
        // Both components get the events MapEventTracker holds at the moment renderAd is called.
        getComponent(TimeTracker.class).setEvents(getComponent(MapEventTracker.class).getEvents());
        getComponent(DeepLinkClickHandler.class).setEvents(getComponent(MapEventTracker.class).getEvents());
        this.controller.bindView(view);
        // A null eventData is replaced with a fresh EventData2, so the controller is never given
        // null here; this.listener itself is left unchanged.
        if (eventData == null) {
            eventData = new EventData2();
        }
        this.controller.setListener(eventData);
        this.controller.render();
        // Reached only if render returns without throwing.
        AdInfo2.updateLastReportTime(this.adInfo);
    }

    public boolean isFullScreen() {
        return false;
    }
}

/*
 * Turns touches and interaction completion on a dynamically rendered ad view into click reports
 * sent to the render callback. Touch positions and times come from the inherited tracker, which
 * onShow and onViewRemoved attach to and detach from views. bindInteract arms a one-shot skip and
 * registers the container with ExposureTracker; onViewTouched then records the touched view and
 * reports it unless the skip is armed. onFinish reports the last touched view as type 1 when the
 * container is marked, then releases the skip and notifies the interaction listener. Every report
 * is dropped unless setRenderListener has been called first.
 */
package com.bytedance.sdk.openadsdk.core.interaction;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.component.adexpress.render.AdRenderCallback;
import com.bytedance.sdk.component.adexpress.dynamic.interact.InteractAction;
import com.bytedance.sdk.component.adexpress.dynamic.listener.DynamicInteractCallback;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.adconfig.ClickInfo;
import com.bytedance.sdk.openadsdk.core.adconfig.EventData2;
import com.bytedance.sdk.openadsdk.core.cache.DisplayUtils;
import com.bytedance.sdk.openadsdk.core.cache.ExposureTracker;
import com.bytedance.sdk.openadsdk.core.preload.task.ClickFlags;
import com.bytedance.sdk.openadsdk.core.render.TrackerManager;
import com.bytedance.sdk.openadsdk.core.render.ViewInteractionListener;
import com.common.decrypt_string;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class DynamicClickTracker extends TrackerManager implements DynamicInteractCallback, ViewInteractionListener {

    private AdInfo2 adInfo;
    private WeakReference<ViewGroup> containerRef;
    // Set when an interaction is bound, so the next touch callback is ignored once
    private volatile boolean skipNext = false;
    private boolean interactable;
    /**
     * Integer.MIN_VALUE means no type was supplied; parseExtra sets it from JSON and reportShow
     * forces it to 1, where it stays until parseExtra runs again.
     */
    private int interactType = Integer.MIN_VALUE;
    /**
     * Last view passed to onViewTouched; reportShow reuses it, so it is null if no touch arrived
     * before onFinish.
     */
    private View currentView;
    private AdRenderCallback renderListener;
    private InteractAction interactListener;

    public DynamicClickTracker(AdInfo2 info, WeakReference<ViewGroup> container) {
        super(null);
        this.adInfo = info;
        this.containerRef = container;
    }

    /**
     * Wraps the view's keyed tag in a one-field JSON object; a missing tag or any failure yields
     * an empty object, never null.
     */
    private JSONObject getTagJson(View view) {
        try {
            final Object tag = view.getTag(2097610716);
            if (tag != null) {
                JSONObject tagJson = new JSONObject();
                tagJson.put(decrypt_string.decrypt(new int[]{118, 25, 6, 19, 24, 38, 26, 23, 15, 23, 20, 26, 19, 58, 23, 24, 18, 31, 24, 17, 38, 23, 17, 19}), tag);
                return tagJson;
            }
        } catch (Throwable ignored) {
        }
        return new JSONObject();
    }

    private void dispatchClick(View clickView) {
        try {
            // The view's default tag must hold an Integer click type; a null view, a null tag or a
            // non-integer tag throws and is caught below, so no report is sent.
            final int clickType = (int) clickView.getTag();
            reportClickEvent(clickView, clickType);
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
            LogUtils.error(e.getMessage());
        } catch (Exception e) {
            LogUtils.warn(decrypt_string.decrypt(new int[]{45232, 244, 201, 222, 209, 221, 217, 211, 243, 220, 217, 211, 219, 252, 217, 195, 196, 213, 222, 213, 194}), e.getMessage());
        }
    }

    @Override
    public void onShow(View container) {
        tracker.attachView(container);
    }

    @Override
    public void setRenderListener(AdRenderCallback listener) {
        this.renderListener = listener;
    }

    private void reportShow() {
        // Reports only while the container is still reachable through the weak reference and
        // ExposureTracker has marked it.
        if (containerRef != null && containerRef.get() != null && ExposureTracker.isViewMarked(containerRef.get())) {
            interactType = 1;
            dispatchClick(currentView);
        }
    }

    @Override
    public void bindInteract(boolean support, InteractAction listener) {
        // Set before registering, so the touch callback that follows binding is swallowed rather
        // than reported.
        this.skipNext = true;
        this.interactable = support;
        this.interactListener = listener;
        if (containerRef != null && containerRef.get() != null) {
            ExposureTracker.trackView(containerRef, this);
        }
    }

    @Override
    public void parseExtra(JSONObject extra) {
        if (extra == null) {
            return;
        }
        interactType = extra.optInt(decrypt_string.decrypt(new int[]{13940, 23, 27, 26, 2, 17, 6, 0, 53, 23, 0, 29, 27, 26, 32, 13, 4, 17}), Integer.MIN_VALUE);
    }

    @Override
    public void onViewRemoved(View view) {
        tracker.detachView(view);
    }

    @Override
    public void onViewTouched(View touchView, EventData2 runtimeData) {
        currentView = touchView;
        if (skipNext) {
            skipNext = false;
            return;
        }
        dispatchClick(currentView);
    }

    private void reportClickEvent(View clickView, int type) {
        if (renderListener == null) {
            return;
        }
        // ClickFlags.interactClicked is a shared static flag, and this method only ever sets it to
        // true.
        if (interactable && adInfo != null) {
            ClickFlags.interactClicked = true;
        }
        // Both default to {0, 0} and keep that value when there is no target view or DisplayUtils
        // returns null, so the report always carries position and size.
        int[] loc = new int[]{0, 0};
        int[] size = new int[]{0, 0};
        View container = tracker.getTargetView();
        if (container != null) {
            final int[] visibleLoc = DisplayUtils.getVisibleLocation(container);
            if (visibleLoc != null) {
                loc = visibleLoc;
            }
            final int[] visibleSize = DisplayUtils.getViewSize(container);
            if (visibleSize != null) {
                size = visibleSize;
            }
        }
        JSONObject extra = new JSONObject();
        try {
            if (clickView instanceof TextView) {
                final CharSequence text = ((TextView) clickView).getText();
                if (text != null) {
                    String content = text.toString();
                    // The flag is added only for TextViews whose text contains this fixed
                    // substring; other views never carry it.
                    if (content.contains(decrypt_string.decrypt(new int[]{7279, 86628, 103186}))) {
                        extra.put(decrypt_string.decrypt(new int[]{35175, 14, 20, 56, 4, 8, 10, 23, 11, 14, 6, 9, 19, 56, 3, 8, 16, 9, 11, 8, 6, 3}), true);
                    }
                }
            }
            // interactType is boxed and so never null, so putOpt always writes it, including
            // Integer.MIN_VALUE when no type was parsed.
            extra.putOpt(decrypt_string.decrypt(new int[]{12174, 237, 225, 224, 248, 235, 252, 250, 207, 237, 250, 231, 225, 224, 218, 247, 254, 235}), interactType);
        } catch (Throwable ignored) {
        }
        // String.valueOf turns a missing tag into the text "null" rather than a null reference, so
        // these three values are never null.
        String groupTag = String.valueOf(clickView.getTag(2097610715));
        String labelTag = String.valueOf(clickView.getTag(2097610714));
        String extraMsg = String.valueOf(clickView.getTag(2097610713));
        // Touch coordinates, times and records come from the inherited tracker; extraData receives
        // the tag JSON first and the interaction JSON built above second.
        ClickInfo clickInfo = new ClickInfo.Builder()
                .downX(tracker.getDownX())
                .downY(tracker.getDownY())
                .upX(tracker.getUpX())
                .upY(tracker.getUpY())
                .downTime(tracker.getDownTime())
                .upTime(tracker.getUpTime())
                .viewX(loc[0])
                .viewY(loc[1])
                .viewWidth(size[0])
                .viewHeight(size[1])
                .extraData(getTagJson(clickView))
                .clickType(String.valueOf(type))
                .labelTag(labelTag)
                .groupTag(groupTag)
                .extraMessage(extraMsg)
                .touchRecords(tracker.getTouchRecords())
                .extraData(extra)
                .touchExtras(tracker.getTouchExtras())
                .build();
        renderListener.onClick(clickView, type, clickInfo);
    }

    @Override
    public void onFinish() {
        // Runs before skipNext is cleared, but goes through dispatchClick directly, so a pending
        // skip never blocks this completion report.
        reportShow();
        // Cleared here so the next touch is reported even if no touch arrived since bindInteract
        // armed the skip.
        skipNext = false;
        if (interactListener != null) {
            interactListener.finish();
        }
    }
}

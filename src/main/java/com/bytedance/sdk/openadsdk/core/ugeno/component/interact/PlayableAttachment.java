/*
 * Abstract base for components that place a playable view into a parent layout and report each
 * outcome through an InteractReporter. attachPlayable waits until the anchor has been laid out,
 * then checks the anchor's size with the subclass's isSizeValid. On failure it reports code 103
 * with the measured width and height. On success it calls reportClick, moves the content view into
 * a new EasyPlayableContainer built around the subclass's playable view, and adds that container
 * centered in the parent. Subclasses supply the ad type used in every report, the playable view
 * and the size rule.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.common.decrypt_string;

import java.util.HashMap;
import java.util.Map;

public abstract class PlayableAttachment {
    public final AdInfo2 adData;
    public InteractReporter listener;
    /**
     * Assigned only inside the posted runnable. It stays null until the anchor has been laid out
     * and has passed the size check.
     */
    private EasyPlayableContainer playableContainer;
    public PlayableConfig playableConfig;

    public abstract int getAdType();

    public abstract PlayableView getPlayableView();

    public abstract boolean isSizeValid(int width, int height);

    public PlayableAttachment(AdInfo2 adInfo2, PlayableConfig playableConfig, InteractReporter interactReporter) {
        this.adData = adInfo2;
        this.playableConfig = playableConfig;
        this.listener = interactReporter;
    }

    /**
     * A missing parent, anchor or content view reports code 102 with no extras and attaches
     * nothing. A false clipChildren turns clipping off on the parent. A true value leaves the
     * parent's setting as it was.
     */
    public void attachPlayable(ViewGroup parent, final View anchorView, final View contentView, final boolean clipChildren) {
        if (parent != null && anchorView != null && contentView != null) {
            // Wait for layout so the anchor has its final size
            anchorView.post(new Runnable() {
                @Override
                public void run() {
                    // If the anchor has not been measured, for example at 0 by 0, those zeros go
                    // to isSizeValid. If the size is rejected, both values are sent in the report.
                    if (!PlayableAttachment.this.isSizeValid(anchorView.getWidth(), anchorView.getHeight())) {
                        Map<String, Object> hashMap = new HashMap<>();
                        hashMap.put(decrypt_string.decrypt(new int[]{49668, 114, 109, 97, 115, 91, 115, 109, 96, 112, 108}), Integer.valueOf(anchorView.getWidth()));
                        hashMap.put(decrypt_string.decrypt(new int[]{14602, 124, 99, 111, 125, 85, 98, 111, 99, 109, 98, 126}), Integer.valueOf(anchorView.getHeight()));
                        PlayableAttachment playableAttachment = PlayableAttachment.this;
                        playableAttachment.listener.reportWithExtras(playableAttachment.getAdType(), 103, hashMap);
                        return;
                    }
                    PlayableAttachment playableAttachment2 = PlayableAttachment.this;
                    playableAttachment2.listener.reportClick(playableAttachment2.getAdType());
                    // A view can have only one parent, and addView throws if the content is still
                    // attached elsewhere, so it is detached first.
                    if (contentView.getParent() != null) {
                        ((ViewGroup) contentView.getParent()).removeView(contentView);
                    }
                    PlayableAttachment.this.playableContainer = new EasyPlayableContainer(AdSdkContext.getContext(), PlayableAttachment.this.getPlayableView());
                    // Tags the container so it can be recognised among the parent's children
                    // later.
                    PlayableAttachment.this.playableContainer.setTag(decrypt_string.decrypt(new int[]{6828, 201, 205, 223, 213, 243, 220, 202, 219, 218}));
                    // The content gets the anchor's measured pixel size and is centered inside the
                    // container.
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(anchorView.getWidth(), anchorView.getHeight());
                    layoutParams.gravity = Gravity.CENTER;
                    PlayableAttachment.this.playableContainer.addView(contentView, layoutParams);
                    // Only RelativeLayout and FrameLayout parents receive the container. For any
                    // other ViewGroup it is built but never added.
                    if (parent instanceof RelativeLayout) {
                        // The container wraps its content and is centered in the parent. Its
                        // content was given the anchor's pixel size above.
                        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
                        PlayableAttachment.this.playableContainer.setLayoutParams(layoutParams2);
                        parent.addView(PlayableAttachment.this.playableContainer);
                        if (!clipChildren) {
                            parent.setClipChildren(false);
                        }
                    }
                    // Same placement as the RelativeLayout branch, but it centers with gravity
                    // instead of a layout rule.
                    if (parent instanceof FrameLayout) {
                        FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams3.gravity = Gravity.CENTER;
                        PlayableAttachment.this.playableContainer.setLayoutParams(layoutParams3);
                        parent.addView(PlayableAttachment.this.playableContainer);
                        if (!clipChildren) {
                            parent.setClipChildren(false);
                        }
                    }
                }
            });
        } else {
            this.listener.reportWithExtras(getAdType(), 102, null);
        }
    }
}

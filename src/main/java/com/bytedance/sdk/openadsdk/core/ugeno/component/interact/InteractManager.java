/*
 * Shows an interactive playable for an ad through one of two components, an end-card one and a
 * video one, which share a single InteractReporter. showPlayable first removes any tagged
 * container left in either container and destroys both components. If the primary container is a
 * FrameLayout or RelativeLayout, it then renders with the end-card component when that reports
 * playable, and otherwise tries the video component. The ad slot type decides whether rendering
 * happens at all, and a style mode picks the target container. getCurrentView uses the same
 * precedence, and release destroys both components.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.ag.sender.EasyPlayWidgetSender;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.adconfig.StyleInfo;
import com.common.decrypt_string;

public class InteractManager {
    public AdInfo2 adData;
    public InteractReporter playableHelper;
    public EndCardInteractComponent endCardManager;
    public PlayableInteractComponent videoManager;

    public InteractManager(AdInfo2 adInfo2, PlayableConfig playableConfig) {
        this.adData = adInfo2;
        this.playableHelper = new InteractReporter(adInfo2);
        this.endCardManager = new EndCardInteractComponent(this.adData, playableConfig, this.playableHelper);
        this.videoManager = new PlayableInteractComponent(this.adData, playableConfig, this.playableHelper);
    }

    /**
     * Looks through both containers for children that carry one fixed tag. Each match is removed
     * and both components are destroyed, so a new render never sits beside an older container.
     */
    private void removeOldViews(ViewGroup primary, ViewGroup secondary) {
        String containerTag = decrypt_string.decrypt(new int[]{47817, 172, 168, 186, 176, 150, 185, 175, 190, 191});
        int index = 0;
        if (primary != null) {
            for (int i = 0; i < primary.getChildCount(); i++) {
                View childAt = primary.getChildAt(i);
                if (containerTag.equals(childAt.getTag())) {
                    primary.removeView(childAt);
                    this.endCardManager.destroy();
                    this.videoManager.destroy();
                }
            }
        }
        if (secondary != null) {
            for (; index < secondary.getChildCount(); index++) {
                View childAt2 = secondary.getChildAt(index);
                if (containerTag.equals(childAt2.getTag())) {
                    secondary.removeView(childAt2);
                    this.endCardManager.destroy();
                    this.videoManager.destroy();
                }
            }
        }
    }

    /**
     * Old views are removed even when the primary container is of another layout type and nothing
     * new is rendered.
     */
    public void showPlayable(ViewGroup primary, ViewGroup secondary) {
        removeOldViews(primary, secondary);
        if ((primary instanceof FrameLayout) || (primary instanceof RelativeLayout)) {
            if (this.endCardManager.isPlayable()) {
                int ruleMode = StyleInfo.getRule(this.adData).getKind();
                // Modes 0 and 2 render into the primary container
                boolean showInPrimary = ruleMode == 0 || ruleMode == 2;
                // Passing true lets the end card render for slot types 5, 9, 3 and 4. The video
                // branch passes false, so it renders only for 5 and 9.
                if (isTargetType(true)) {
                    this.playableHelper.reportToggle(this.endCardManager.getAdType(), showInPrimary);
                    this.endCardManager.render(primary, showInPrimary ? primary : secondary, true);
                    return;
                }
                return;
            }
            if (this.videoManager.isPlayable()) {
                // The third render argument is false only for mode 2. Mode 0 renders into primary
                // with true, mode 1 into secondary with true, and mode 2 into primary with false.
                int choiceMode = StyleInfo.getChoice(this.adData).getValue();
                boolean showInPrimary = choiceMode == 0 || choiceMode == 2;
                if (isTargetType(false)) {
                    this.playableHelper.reportToggle(this.videoManager.getAdType(), showInPrimary);
                    this.videoManager.render(primary, showInPrimary ? primary : secondary, choiceMode != 2);
                }
            }
        }
    }

    /**
     * Returns true for slot types 5 and 9, the given flag for 3 and 4, and false for every other
     * type.
     */
    private boolean isTargetType(boolean allowSecondaryTypes) {
        int slotType = this.adData.getAdSlotType();
        if (slotType != 5 && slotType != 9) {
            if (slotType != 3 && slotType != 4) {
                return false;
            }
            return allowSecondaryTypes;
        }
        return true;
    }

    /**
     * The end-card view wins when both components are playable. Returns null when neither is.
     */
    public PlayableView getCurrentView() {
        if (this.endCardManager.isPlayable()) {
            return this.endCardManager.getPlayableView();
        }
        if (this.videoManager.isPlayable()) {
            return this.videoManager.getPlayableView();
        }
        return null;
    }

    public void release() {
        this.endCardManager.destroy();
        this.videoManager.destroy();
    }

    /**
     * Only the video component receives the sender. The end-card component is left unchanged.
     */
    public void setCallback(EasyPlayWidgetSender easyPlayWidgetSender) {
        PlayableInteractComponent component = this.videoManager;
        if (component != null) {
            component.setSender(easyPlayWidgetSender);
        }
    }
}

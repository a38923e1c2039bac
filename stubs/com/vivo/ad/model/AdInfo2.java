// Stand-in for the vivo ad SDK's display info of an ad.
package com.vivo.ad.model;

import org.json.JSONObject;

public class AdInfo2 {
    private final JSONObject json;

    public AdInfo2(JSONObject json) {
        this.json = json != null ? json : new JSONObject();
    }

    public boolean isTopPaddingHidden() {
        return json.optBoolean("topPaddingHidden");
    }

    private int actionType;
    private String source;
    private RectParams materialModel;
    private AnimationParams animationParams;

    public AdInfo2() {
        this(null);
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /** The animation file is downloaded from the source url. */
    public String getResourceUrl() {
        return source;
    }

    public void setMaterialModel(RectParams materialModel) {
        this.materialModel = materialModel;
    }

    public AnimationParams getAnimationParams() {
        return animationParams;
    }

    public void setAnimationParams(AnimationParams animationParams) {
        this.animationParams = animationParams;
    }

    /** Types 1 to 4 take swipes, 5 to 7 take taps, 4 and 6 also take shakes. */
    public static boolean isClickAction(int actionType) {
        return actionType >= 1 && actionType <= 4;
    }

    public static boolean isSwipeAction(int actionType) {
        return actionType >= 5 && actionType <= 7;
    }

    public static boolean isShakeAction(int actionType) {
        return actionType == 4 || actionType == 6;
    }
}

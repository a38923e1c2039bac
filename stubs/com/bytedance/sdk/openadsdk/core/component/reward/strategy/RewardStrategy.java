// Stand-in for the Pangle ad SDK class RewardStrategy: the base of a reward popup strategy, holding what its callers set.
package com.bytedance.sdk.openadsdk.core.component.reward.strategy;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.adconfig.MaterialItem;
import com.bytedance.sdk.openadsdk.core.component.reward.interact.RewardCallback;
import com.bytedance.sdk.openadsdk.core.component.reward.interact.RewardPopup;

import java.util.HashMap;
import java.util.Map;

public class RewardStrategy {
    protected Activity activity;
    protected AdInfo2 adInfo;
    protected MaterialItem item;
    protected String extraData;
    protected String rewardNum;
    protected String userId;
    protected String rewardName;
    protected String title;
    protected Map<String, Object> extras = new HashMap<>();
    protected Map<String, Object> params = new HashMap<>();
    private String templateJson;
    private RewardCallback callback;

    public RewardStrategy() {
    }
    public RewardStrategy(Activity activity, AdInfo2 adInfo) {
        this.activity = activity;
        this.adInfo = adInfo;
    }
    public RewardStrategy(Activity activity, AdInfo2 adInfo, MaterialItem item) {
        this(activity, adInfo);
        this.item = item;
    }
    public RewardStrategy injectCallback(RewardCallback callback) {
        this.callback = callback;
        return this;
    }
    public RewardPopup.PopupResult execute() {
        return execute(callback);
    }
    // The template popup is not rendered here, so the base attempt reports failure.
    public RewardPopup.PopupResult execute(RewardCallback callback) {
        return createResult(callback);
    }
    public RewardPopup.PopupResult createResult(RewardCallback callback) {
        return new RewardPopup.PopupResult(false, getType(), getName());
    }
    public void forwardMessage(String message) { this.templateJson = message; }
    public String getTemplateJson() { return templateJson; }
    public void setExtraData(String extraData) { this.extraData = extraData; }
    public void setRewardNum(String rewardNum) { this.rewardNum = rewardNum; }
    public void setUserId(String userId) { this.userId = userId; }
    public void setRewardName(String rewardName) { this.rewardName = rewardName; }
    public void setTitle(String title) { this.title = title; }
    public void addExtras(Map<String, Object> map) {
        if (map != null) extras.putAll(map);
    }
    public String getName() { return null; }
    public int getType() { return 0; }
    public float getWeight() { return 0f; }
    public boolean isValid() { return false; }
}

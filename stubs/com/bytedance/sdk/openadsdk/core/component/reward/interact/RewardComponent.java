// Stand-in for the Pangle ad SDK's reward step: a reward popup with the settings a strategy chain hands on.
package com.bytedance.sdk.openadsdk.core.component.reward.interact;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.adconfig.Config;
import com.bytedance.sdk.openadsdk.core.adconfig.MaterialItem;
import com.bytedance.sdk.openadsdk.core.widget.RewardDialog;

import java.util.Map;

public class RewardComponent extends RewardPopup {
    protected AdInfo2 config;
    protected MaterialItem materialItem;
    protected String rewardName;
    protected int rewardCount;
    protected int showCount;
    protected int countdownTime;
    protected int timeLimit;
    protected boolean retryable;
    protected boolean closeable;
    protected boolean interactive;
    protected boolean completed;
    private String message;

    public RewardComponent(Activity activity, AdInfo2 adModel, MaterialItem materialItem) {
        super(activity, adModel, materialItem);
        this.config = adModel;
        this.materialItem = materialItem;
    }

    public RewardComponent(Activity activity, AdInfo2 adModel) {
        super(activity, adModel);
        this.config = adModel;
    }

    public RewardComponent(Activity activity, Config config, MaterialItem materialItem) {
        this(activity, config instanceof AdInfo2 ? (AdInfo2) config : null, materialItem);
    }

    public RewardComponent(Activity activity, Config config) {
        this(activity, config instanceof AdInfo2 ? (AdInfo2) config : null);
    }

    // The popup template of a strategy is its tip text.
    @Override
    public String buildJson() {
        return getTipText();
    }

    public String getTipText() {
        return null;
    }

    public PopupResult showDefault(RewardCallback callback) {
        return showDialog(callback);
    }

    public void bindDialog(RewardDialog dialog) {
    }

    public void grantReward(RewardCallback callback) {
        notifyCallback(callback);
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRewardCount(int rewardCount) {
        this.rewardCount = rewardCount;
    }

    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }

    public void setCountdownTime(int countdownTime) {
        this.countdownTime = countdownTime;
    }

    public void setTimeLimit(int timeLimit) {
        this.timeLimit = timeLimit;
    }

    public void setRetryable(boolean retryable) {
        this.retryable = retryable;
    }

    public void setCloseable(boolean closeable) {
        this.closeable = closeable;
    }

    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public void setExtraParams(Map<String, Object> extraParams) {
        this.extraParams = extraParams;
    }
}

/*
 * Picks and runs one popup strategy for each material item of a reward ad, trying the items in
 * list order until one succeeds. showAndGetResult reads the material list from the config and maps
 * each item's kind (1 to 6) to a concrete RewardComponent subclass. It copies this component's
 * state into that subclass through setters, then shows it. The last strategy built stays in
 * currentStrategy, and getTipText and setMessage forward to it, so they only reach a child after
 * showAndGetResult has built one.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.interact;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.core.adconfig.AdConfigs;
import com.bytedance.sdk.openadsdk.core.adconfig.Config;
import com.bytedance.sdk.openadsdk.core.adconfig.MaterialItem;
import com.common.decrypt_string;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 奖励弹窗策略链实现类
 * <p>
 * 功能职责：
 * - 根据物料类型，{@link AdConfigs#getMaterials} 动态选择合适的弹窗策略并执行
 * - 提供策略链调用入口，统一处理弹窗显示、执行
 * <p>
 * 策略选择规则：
 * - 遍历 {@link AdConfigs#getMaterials} 的 {@link MaterialItem} 选择策略
 */
public class RewardChainStrategy extends RewardComponent {
    /**
     * 当前生效的策略实例
     */
    public RewardComponent currentStrategy;

    /**
     * 构造方法
     *
     * @param activity  Activity 上下文，用于展示弹窗
     * @param config    广告配置对象
     */
    public RewardChainStrategy(Activity activity, Config config) {
        super(activity, config);
    }

    /**
     * 加载策略并返回弹窗结果
     *
     * @param callback 奖励弹窗回调
     * @return PopupResult 弹窗展示结果
     */
    @Override
    public PopupResult showAndGetResult(final RewardCallback callback) {
        // The list comes from AdConfigs for this config; a null list ends the call at once with a
        // failed result and code 0.
        List<MaterialItem> materialItems = AdConfigs.getMaterials(config);

        if (materialItems == null) {
            return new PopupResult(false, 0, decrypt_string.decrypt(new int[]{4040}));
        }

        PopupResult popupResult = null;

        //遍历物料组列表，根据物料类型使用对应奖励Step对象，直到找到可用return
        for (MaterialItem materialItem : materialItems) {
            // Kinds outside 1 to 6 are skipped with continue, so no popup is tried for that item
            // and currentStrategy keeps whatever an earlier item set. Example: kinds [7, 3] build
            // only a RewardCountStrategy.
            switch (materialItem.getKind()) {
                case 1:
                    this.currentStrategy = new RewardCountdownStrategy(activity , config, materialItem);
                    break;
                case 2:
                    this.currentStrategy = new ProgressReward(activity, config, materialItem);
                    break;
                case 3:
                    this.currentStrategy = new RewardCountStrategy(activity, config, materialItem);
                    break;
                case 4:
                    this.currentStrategy = new RewardInteractStrategy(activity, config, materialItem);
                    break;
                case 5:
                    this.currentStrategy = new ValueReward(activity, config, materialItem);
                    break;
                case 6:
                    this.currentStrategy = new TimedReward(activity, config, materialItem);
                    break;
                default:
                    continue;
            }

            if (this.currentStrategy != null) {
                //注入参数
                this.currentStrategy.setRetryable(this.retryable);
                // Every value is copied in before showing, so the child starts from this
                // component's current retry, count, timing and completion state. Of these setters,
                // only setMessage is overridden here to forward later changes.
                this.currentStrategy.setRewardCount(this.rewardCount);
                this.currentStrategy.setShowCount(this.showCount);
                this.currentStrategy.setCloseable(this.closeable);
                this.currentStrategy.setCountdownTime(this.countdownTime);
                this.currentStrategy.setTimeLimit(this.timeLimit);
                this.currentStrategy.setInteractive(this.interactive);
                this.currentStrategy.setCompleted(this.completed);
                this.currentStrategy.setExtraParams(this.extraParams);
                this.currentStrategy.setMessage(getMessage());

                // The first strategy whose result reports success ends the loop, and its result is
                // returned. A failed result is dropped and the next item is tried.
                popupResult = this.currentStrategy.showAndGetResult(callback);
                if (popupResult.isSuccess()){
                    return popupResult;
                }
            }
        }
        // Reached when the list is empty, when no kind matched, or when every strategy built has
        // failed; the result is the same as in the null-list case.
        return new PopupResult(false, 0, decrypt_string.decrypt(new int[]{4040}));
    }

    /**
     * 构造 JSON 配置
     * <p>
     * 内容：
     * - 基于当前策略的 JSON 配置（如果有）
     * - 追加 completed 字段
     *
     * @return JSON 字符串，当前策略文案不是 JSON 时原样返回，无策略返回 null
     */
    @Override
    public String getTipText() {
        // Without a strategy built by showAndGetResult there is nothing to wrap, so null is
        // returned.
        if (currentStrategy == null) {
            return null;
        }
        String json = currentStrategy.getTipText();
        JSONObject jsonObject;
        try {
            // The child's text is parsed as a JSON object, and this chain's completed flag is
            // added under the key from decrypt_string, replacing any value the child stored there.
            // Text that is not a JSON object throws JSONException and is returned unchanged.
            jsonObject = new JSONObject(json);
            jsonObject.put(decrypt_string.decrypt(new int[]{34961, 248, 226, 206, 255, 244, 244, 245, 206, 242, 253, 248, 242, 250}), completed);
            json = jsonObject.toString();
        } catch (JSONException e) {
            // 解析失败时保留原文案
        }
        return json;
    }

    @Override
    public void setMessage(String message) {
        // The parent stores the message first. It is then forwarded to the current strategy, if
        // one exists, so both hold the same message.
        super.setMessage(message);
        if (currentStrategy == null) {
            return;
        }
        currentStrategy.setMessage(message);
    }
}

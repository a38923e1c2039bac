/*
 * Fallback popup. showAndGetResult first lets the parent try to show a popup and returns that
 * result if it succeeds. Otherwise it builds a RewardDialog with a fixed icon, the message, two
 * buttons and the default layout, wires the buttons to the callback and shows it. getTipText
 * builds plain text from rewardCount and the completed flag rather than JSON.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.interact;

import android.app.Activity;

import com.bytedance.sdk.component.utils.ResourceHelper;
import com.bytedance.sdk.openadsdk.core.adconfig.Config;
import com.bytedance.sdk.openadsdk.core.widget.RewardDialog;
import com.bytedance.sdk.openadsdk.res.ResourceFactory;
import com.common.decrypt_string;

/**
 * 兜底弹窗策略实现
 *
 * 作用：
 * - 父类未能展示弹窗时，通过 {@link #showAndGetResult(RewardCallback)} 展示默认奖励提示弹窗
 * - 负责根据用户交互结果回调给上层
 */
public class RewardFallbackDialogStrategy extends RewardComponent {
    /**
     * 内部持有的对话框引用
     */
    private RewardDialog dialog = null;

    public RewardFallbackDialogStrategy(Activity activity, Config config) {
        super(activity, config);
    }

    /**
     * 展示奖励弹窗并返回结果
     *
     * @param callback 用户操作回调(关闭/继续)
     * @return 弹窗展示结果
     */
    @Override
    public PopupResult showAndGetResult(final RewardCallback callback) {
        // A successful parent result is returned unchanged and no dialog is built.
        PopupResult success = super.showAndGetResult(callback);
        if (success.isSuccess()) {
            return success;
        }

        // The dialog is held in a final local for the listener and also in the field, which every
        // fallback call replaces with a new dialog.
        final RewardDialog rewardDialog = new RewardDialog(activity);
        dialog = rewardDialog;
        dialog.setIcon(ResourceHelper.getDrawable(activity, decrypt_string.decrypt(new int[]{11071, 75, 75, 96, 77, 90, 75, 94, 86, 81, 96, 88, 86, 89, 75})))
                .setMessage(getMessage())
                .setPositiveText(decrypt_string.decrypt(new int[]{11774, 86809, 86803, 107580, 88821}))
                .setNegativeText(decrypt_string.decrypt(new int[]{51217, 106315, 109328, 88081, 104939}))
        ;
        dialog.setLayout(ResourceFactory.createDefaultLayout(activity));

        // Both buttons dismiss the dialog before calling back, so the callback runs after the
        // dialog is gone; with a null callback a click only dismisses.
        dialog.setButtonListener(new RewardDialog.ButtonListener() {
            @Override
            public void onContinueClick() {
                //处理点击继续观看的逻辑：关闭当前对话框，并触发回调的继续观看操作。
                rewardDialog.dismiss();
                if (callback != null) {
                    callback.continueWatching();
                }
            }

            @Override
            public void onCloseClick() {
                //处理点击关闭按钮的逻辑：关闭当前对话框，并触发回调中的关闭广告操作。
                rewardDialog.dismiss();
                if (callback != null) {
                    callback.closeAd();
                }
            }
        });

        // 确保对话框显示
        dialog.show();
        // The result reports success with code 0 and carries the dialog so the caller can reach
        // it.
        return new PopupResult(true, 0, decrypt_string.decrypt(new int[]{29408}), dialog);
    }

    @Override
    public String getTipText() {
        String prefix = decrypt_string.decrypt(new int[]{33362, 119775, 128345});
        // There are three texts. A positive count with completed set gives prefix, count and a
        // completion suffix. Completed with no positive count gives a fixed text. Every other case
        // gives prefix, count and a pending suffix, even when rewardCount is 0; for example, count
        // 3 not completed gives prefix + "3" + suffix.
        if (rewardCount > 0 && this.completed){
           return prefix + rewardCount + decrypt_string.decrypt(new int[]{62346, 249, 68742, 110076, 99123, 107121, 114058, 114049, 110069, 108480, 106597, 92940, 106588, 109276, 106811});
        }
        if (this.completed){
            return decrypt_string.decrypt(new int[]{58264, 113728, 92200, 103201, 111203, 114151, 112594, 97054, 110670, 113358, 110889, 112382, 72902});
        }
        return prefix + rewardCount + decrypt_string.decrypt(new int[]{25155, 48, 78252, 129733, 78229, 80661, 78066});
    }
}

/*
 * Builds and shows a RewardDialog whose icon, texts, button color and layout depend on the
 * config's style flag, and records the tip text chosen on the way. showAndGetResult creates the
 * dialog, styles it through applyDialogStyle, wires both buttons to the callback, shows it and
 * reports success. applyDialogStyle gives style 0 the default layout and gives styles 1 and 3
 * count text with the button layout or the colored default layout; other styles stay unstyled.
 * applyButtons is the shared icon, text and layout setup for the button layout, and tipText is
 * only written by applyDialogStyle.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.interact;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;

import com.bytedance.sdk.component.utils.ResourceHelper;
import com.bytedance.sdk.openadsdk.core.adconfig.AdMaterialUtils;
import com.bytedance.sdk.openadsdk.core.adconfig.AdSettings3;
import com.bytedance.sdk.openadsdk.core.adconfig.Config;
import com.bytedance.sdk.openadsdk.core.cache.AdCheckHelper;
import com.bytedance.sdk.openadsdk.core.widget.RewardDialog;
import com.bytedance.sdk.openadsdk.res.ResourceFactory;
import com.common.decrypt_string;

/**
 * 奖励弹窗策略实现
 *
 * 功能职责：
 * - 根据广告配置展示不同样式的奖励弹窗 UI
 * - 处理用户与弹窗的交互回调(继续观看 / 直接关闭)
 */
public class RewardStepImpl extends RewardComponent {

    /**
     * 奖励弹窗
     */
    private RewardDialog dialog = null;

    /**
     * 当前弹窗对应的提示文案
     */
    private String tipText;

    /**
     * 构造函数
     *
     * @param activity 宿主 Activity(用于 Context / UI 展示)
     * @param config   广告对象
     */
    public RewardStepImpl(Activity activity, Config config) {
        super(activity, config);
    }

    /**
     * 弹出奖励提示对话框
     *
     * 该方法根据广告配置设置弹窗样式与文案，并通过按钮监听器处理用户的点击行为，
     * 根据点击的不同按钮关闭对话框并触发相应的回调。
     *
     * @param callback 用于处理用户点击事件的回调接口。根据用户的点击，调用其中的continueWatching()或closeAd()方法。
     * @return 返回一个RewardPopup.PopupResult对象，包含弹窗是否成功显示、错误代码、信息以及对话框。
     */
    @Override
    public RewardPopup.PopupResult showAndGetResult(final RewardCallback callback) {
        // Every call replaces the field with a new dialog, and styling reads the closeable flag as
        // it is at call time.
        final RewardDialog rewardDialog = new RewardDialog(activity);
        dialog = rewardDialog;
        applyDialogStyle(dialog, closeable);

        // Each button dismisses the dialog before forwarding: continue goes to continueWatching
        // and close goes to closeAd. With a null callback a click only dismisses.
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
        // Success with code 0 is returned even when applyDialogStyle returned early, because the
        // dialog is shown in either case.
        return new RewardPopup.PopupResult(true, 0, decrypt_string.decrypt(new int[]{6169}), dialog);
    }

    @Override
    public String getTipText() {
        // Returns the text last stored by applyDialogStyle. It is null when no call has set one,
        // for example with an invalid config or with a style other than 0, 1 or 3.
        return tipText;
    }

    /**
     * 根据广告配置应用不同的弹窗样式与文案
     *
     * @param d         对话框实例
     * @param closeable 是否可直接关闭
     */
    private void applyDialogStyle(RewardDialog d, boolean closeable) {
        // An invalid config leaves the dialog unstyled and tipText unchanged.
        if (!AdCheckHelper.isValid(config)) {
            return;
        }
        int styleType = config.getAdSettingsFlag();
        int materialType = AdMaterialUtils.getLoadType(config);
        String NEGATIVE_TEXT = decrypt_string.decrypt(new int[]{62439, 107709, 102630, 91111, 107037});

        // Style 0 uses the default layout and returns before the progress strings are built.
        if (styleType == 0) {
            String dialogText = decrypt_string.decrypt(new int[]{44314, 75471, 122547, 116972, 79973, 74404, 115997, 118615, 77287, 79260, 130764, 128076, 130987});
            // Only a dialog that is not closeable and not retryable, on a material type other than
            // 1, gets the alternative text; every other case shares dialogText. Example: type 0,
            // closeable false and retryable false give the alternative.
            if (materialType == 1 || closeable) {
                tipText = dialogText;
            } else if (!retryable) {
                tipText = decrypt_string.decrypt(new int[]{30810, 127887, 68595, 76884, 72215, 129191, 123100, 76684, 73996, 76523});
            } else {
                tipText = dialogText;
            }
            d.setIcon(ResourceHelper.getDrawable(activity, decrypt_string.decrypt(new int[]{4482, 246, 246, 221, 240, 231, 246, 227, 235, 236, 221, 229, 235, 228, 246})))
                    .setMessage(getMessage())
                    .setPositiveText(decrypt_string.decrypt(new int[]{40433, 123670, 123676, 71204, 126552}))
                    .setNegativeText(NEGATIVE_TEXT);
            d.setLayout(ResourceFactory.createDefaultLayout(activity));
            return;
        }

        String PROGRESS_BTN_COLOR = decrypt_string.decrypt(new int[]{62670, 237, 136, 141, 255, 138, 251, 248});
        String PROGRESS_BTN_POSITIVE = decrypt_string.decrypt(new int[]{23105, 74918, 74924, 119683, 77130});
        // 带一个整数参数的格式串
        String COUNT_FORMAT = decrypt_string.decrypt(new int[]{23614, 69043, 76597, 27, 77, 75244, 69585, 66473, 66920, 69263});
        String TITLE_TEXT = decrypt_string.decrypt(new int[]{9786, 89684, 97696, 112186, 96192, 94765, 5});

        /**
         * 根据样式类型设置文案与按钮
         */
        switch (styleType) {
            case 1:
                // isTypeOneOne chooses the variant: true gives a title and the button layout,
                // false gives the colored default layout. It also affects the text: material type
                // 0 without the flag gets fixed text, and every other case formats rewardCount
                // into COUNT_FORMAT, for example 4.
                boolean b = AdSettings3.isTypeOneOne(config);
                if (materialType == 0 && !b) {
                    tipText = decrypt_string.decrypt(new int[]{64832, 105066, 103329, 94451, 107542, 110577, 95425, 102658, 66124, 92736, 95425, 99239, 99245, 102415, 95368});
                } else {
                    tipText = String.format(COUNT_FORMAT, rewardCount);
                }
                if (b) {
                    d.setTitle(TITLE_TEXT);
                    applyButtons(d, getMessage(), PROGRESS_BTN_POSITIVE, NEGATIVE_TEXT);
                } else {
                    d.setIcon(ResourceHelper.getDrawable(activity, decrypt_string.decrypt(new int[]{11580, 72, 72, 99, 78, 89, 75, 93, 78, 88, 99, 95, 83, 85, 82})))
                            .setButtonColor(Color.parseColor(PROGRESS_BTN_COLOR))
                            .setMessage(getMessage())
                            .setPositiveText(PROGRESS_BTN_POSITIVE)
                            .setNegativeText(NEGATIVE_TEXT);
                    d.setLayout(ResourceFactory.createDefaultLayout(activity));
                }
                break;
            case 3:
                // TITLE_TEXT is kept only when activity is null. Otherwise the text is
                // COUNT_FORMAT applied to an int extra from the activity's intent, which is 0 when
                // the intent or the extra is missing.
                tipText = TITLE_TEXT;
                if (activity != null) {
                    Intent intent = activity.getIntent();
                    int extra = 0;
                    if (intent != null) {
                        extra = intent.getIntExtra(decrypt_string.decrypt(new int[]{5587, 161, 182, 190, 178, 186, 189, 135, 186, 190, 182}), 0);
                    }
                    tipText = String.format(COUNT_FORMAT, extra);
                }
                applyButtons(d, getMessage(), PROGRESS_BTN_POSITIVE, NEGATIVE_TEXT);
                // The color is set after applyButtons, so it is applied on top of the button
                // layout.
                d.setButtonColor(Color.parseColor(PROGRESS_BTN_COLOR));
                break;
            // Any other style value leaves the dialog unstyled and tipText unchanged.
            default:
        }
    }

    /**
     * 设置按钮样式、文案与布局
     *
     * @param dialog       对话框
     * @param message      内容文案
     * @param positiveText 正向按钮文案
     * @param negativeText 反向按钮文案
     */
    private void applyButtons(RewardDialog dialog, String message, String positiveText, String negativeText) {
        // Shared by style 1 with the isTypeOneOne flag and by style 3. Both callers pass
        // getMessage() as the message, and the button layout is set after the texts.
        dialog.setIcon(ResourceHelper.getDrawable(activity, decrypt_string.decrypt(new int[]{16792, 236, 236, 199, 234, 253, 239, 249, 234, 252, 199, 250, 234, 247, 239, 235, 253, 199, 245, 237, 244, 236, 241, 199, 241, 251, 247, 246})))
                .setMessage(message)
                .setPositiveText(positiveText)
                .setNegativeText(negativeText)
        ;
        dialog.setLayout(ResourceFactory.createButtonLayout(activity));
    }
}

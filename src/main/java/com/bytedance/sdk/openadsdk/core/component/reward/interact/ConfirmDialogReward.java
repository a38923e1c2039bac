/*
 * Shows a ready-made confirmation RewardDialog with an icon, getTemplateJson() as its message and
 * fixed positive and negative texts, then reports the user's choice through a RewardCallback. Each
 * of the three exits (positive, negative and close) dismisses the dialog before calling onConfirm,
 * onCancel or onClose, and a null callback is skipped. showAndGetResult returns success right
 * after show(), without waiting for a choice.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.interact;

import android.app.Activity;
import android.view.View;

import com.bytedance.sdk.component.utils.ResourceHelper;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.widget.RewardDialog;
import com.bytedance.sdk.openadsdk.res.ResourceFactory;
import com.common.decrypt_string;

public class ConfirmDialogReward extends RewardComponent {
    private RewardDialog dialog = null;

    public ConfirmDialogReward(Activity activity,
                               AdInfo2 adModel) {
        super(activity, adModel);
    }

    @Override
    public PopupResult showAndGetResult(final RewardCallback callback) {
        final RewardDialog dialog = new RewardDialog(activity);
        // The field and the local variable hold the same dialog; the listeners below capture the
        // local one.
        this.dialog = dialog;
        dialog.setIcon(ResourceHelper.getDrawable(activity, decrypt_string.decrypt(new int[]{47920, 68, 68, 111, 66, 85, 68, 81, 89, 94, 111, 87, 89, 86, 68})))
                .setMessage(getTemplateJson())
                .setPositiveText(decrypt_string.decrypt(new int[]{27546, 71037, 71031, 123480, 72849}))
                .setNegativeText(decrypt_string.decrypt(new int[]{35998, 121796, 126879, 72862, 122212}));
        // The layout view is built by ResourceFactory for this activity and set before show() at
        // the end.
        dialog.setLayoutView(ResourceFactory.createDialogView(activity));
        this.dialog.setButtonListener(new RewardDialog.ButtonListener() {
            @Override
            public void onPositive() {
                dialog.dismiss();
                if (callback != null) {
                    callback.onConfirm();
                }
            }

            @Override
            public void onNegative() {
                dialog.dismiss();
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
        this.dialog.setCloseListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (callback != null) {
                    callback.onClose();
                }
            }
        });
        this.dialog.show();
        // Code 0 plus the dialog lets the caller later check isShowing() or dismiss it through the
        // result.
        return new PopupResult(true, 0, decrypt_string.decrypt(new int[]{64103}), this.dialog);
    }

    @Override
    public String buildJson() {
        // rewardName is inserted as-is between two fixed strings; no JSON object is built here.
        return decrypt_string.decrypt(new int[]{10947, 87076, 87086, 107265, 89544})
                + rewardName
                + decrypt_string.decrypt(new int[]{53338, 108936, 99253, 87021, 102349, 100620, 99051, 80, 108596, 101312, 88539, 82010, 98720, 99405, 77637});
    }
}

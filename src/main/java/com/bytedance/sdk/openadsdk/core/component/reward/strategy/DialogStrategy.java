/*
 * Falls back to a RewardDialog when the base strategy's execute does not succeed. The dialog's
 * title comes from a string resource, its subtitle from getName and its message from
 * TemplateConfig.buildDisplayText. Both listener callbacks dismiss it and then pass the choice to
 * the callback, which may be null.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.strategy;

import android.app.Activity;

import com.bytedance.sdk.component.utils.ResourceHelper;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.adconfig.TemplateConfig;
import com.bytedance.sdk.openadsdk.core.component.reward.interact.RewardCallback;
import com.bytedance.sdk.openadsdk.core.component.reward.interact.RewardPopup;
import com.bytedance.sdk.openadsdk.core.widget.RewardDialog;
import com.bytedance.sdk.openadsdk.res.ResourceFactory;
import com.common.decrypt_string;

public class DialogStrategy extends RewardStrategy {
   /**
    * Null until the fallback path runs; each such call then replaces it with a new dialog.
    */
   private RewardDialog dialog = null;

   public DialogStrategy(Activity activity, AdInfo2 adInfo) {
      super(activity, adInfo);
   }

   @Override
   public RewardPopup.PopupResult execute(final RewardCallback callback) {
      RewardPopup.PopupResult result = super.execute(callback);
      if(result.isSuccess()) {
         return result;
      } else {
         // Kept in a final local so the anonymous listener can dismiss this exact dialog.
         final RewardDialog localDialog = new RewardDialog(this.activity);
         this.dialog = localDialog;
         localDialog.setTitle(ResourceHelper.getString(this.activity, decrypt_string.decrypt(new int[]{3835, 143, 143, 164, 137, 158, 143, 154, 146, 149, 164, 156, 146, 157, 143}))).setSubtitle(this.getName()).setMessage(TemplateConfig.buildDisplayText(this.adInfo, this.extraData, this.rewardNum)).setButtonText(decrypt_string.decrypt(new int[]{15744, 92890, 89729, 109952, 93306}));
         localDialog.setIcon(ResourceFactory.getDialogIcon(this.activity));
         this.dialog.setListener(new RewardDialog.DialogListener() {
            @Override
            public void onCancel() {
               localDialog.dismiss();
               if(callback != null) {
                  callback.onCancel();
               }

            }

            @Override
            public void onConfirm() {
               localDialog.dismiss();
               if(callback != null) {
                  callback.onConfirm();
               }

            }
         });
         this.dialog.show();
         // The result reports success with code 0 as soon as the dialog is shown, before the user
         // answers, and carries the dialog with it.
         return new RewardPopup.PopupResult(true, 0, decrypt_string.decrypt(new int[]{36647}), this.dialog);
      }
   }

   @Override
   public String getName() {
      // Fixed name, also used as the dialog subtitle.
      return decrypt_string.decrypt(new int[]{18177, 75628, 70301, 75689, 72435, 80334, 115894, 71830, 73303, 71088, 112653, 74030, 70439, 118400, 80358, 80364, 118467, 77834, 118471, 122768, 112653, 71308, 71830, 117380, 71485, 73303, 71088});
   }
}

/*
 * Tries the ad's template material items in order, turns each item of kind 1 into a
 * JsonPayloadStrategy, and returns the first result that succeeds. delegate holds the most
 * recently built strategy. forwardMessage and getName also go through it, so both depend on an
 * earlier execute call.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.strategy;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.adconfig.MaterialItem;
import com.bytedance.sdk.openadsdk.core.adconfig.TemplateConfig;
import com.bytedance.sdk.openadsdk.core.component.reward.interact.RewardCallback;
import com.bytedance.sdk.openadsdk.core.component.reward.interact.RewardPopup;
import com.common.decrypt_string;

import java.util.List;

public class ChainedStrategy extends RewardStrategy {
   public RewardStrategy delegate;

   public ChainedStrategy(Activity activity, AdInfo2 adInfo) {
      super(activity, adInfo);
   }

   @Override
   public void forwardMessage(String message) {
      super.forwardMessage(message);
      RewardStrategy popup = this.delegate;
      if(popup == null) {
         return;
      }

      popup.forwardMessage(message);
   }

   @Override
   public RewardPopup.PopupResult execute(RewardCallback callback) {
      List<MaterialItem> items = TemplateConfig.getItems(this.adInfo);
      String message = decrypt_string.decrypt(new int[]{51412});
      // A null list, an empty list, or no successful delegate all end in the same failure result
      // with code 0.
      if(items == null) {
         return new RewardPopup.PopupResult(false, 0, message);
      }

      for(MaterialItem item : items) {
         // An item of another kind does not replace delegate, so the previous delegate, if any,
         // runs again for it.
         if(item.getKind() == 1) {
            this.delegate = new JsonPayloadStrategy(this.activity, this.adInfo, item);
         }

         RewardStrategy popup = this.delegate;
         if(popup != null) {
            // Before it executes, the delegate receives the reward number, extra data, extras,
            // template JSON and then params.
            popup.setRewardNum(this.rewardNum);
            this.delegate.setExtraData(this.extraData);
            this.delegate.addExtras(this.extras);
            this.delegate.forwardMessage(this.getTemplateJson());
            this.delegate.addExtras(this.params);
            RewardPopup.PopupResult result = this.delegate.execute(callback);
            if(result.isSuccess()) {
               return result;
            }
         }
      }

      return new RewardPopup.PopupResult(false, 0, message);
   }

   @Override
   public String getName() {
      RewardStrategy popup = this.delegate;
      return popup == null?null:popup.getName();
   }
}

/*
 * Strategy built from one MaterialItem that counts as valid only when both extraData and rewardNum
 * are non-empty. execute hands straight to createResult, and getName returns a JSON string of
 * extraData, rewardNum and extras.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.strategy;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.adconfig.MaterialItem;
import com.bytedance.sdk.openadsdk.core.component.reward.interact.RewardCallback;
import com.bytedance.sdk.openadsdk.core.component.reward.interact.RewardPopup;
import com.common.decrypt_string;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonPayloadStrategy extends RewardStrategy {
   public JsonPayloadStrategy(Activity activity, AdInfo2 adInfo, MaterialItem item) {
      super(activity, adInfo, item);
   }

   @Override
   public boolean isValid() {
      // TextUtils.isEmpty treats null and an empty string alike.
      return !TextUtils.isEmpty(this.extraData) && !TextUtils.isEmpty(this.rewardNum);
   }

   @Override
   public RewardPopup.PopupResult execute(RewardCallback callback) {
      return this.createResult(callback);
   }

   @Override
   public String getName() {
      JSONObject json = new JSONObject();
      String key = decrypt_string.decrypt(new int[]{16041, 219, 204, 222, 200, 219, 205, 246, 199, 200, 196, 204});

      JSONException error;
      // The puts run in order, and the first JSONException skips the rest. The stack trace is
      // printed and the partly filled object is returned; for example, a failure on the second put
      // gives JSON with only the first key.
      label48: {
         try {
            json.put(key, this.extraData);
         } catch (JSONException e) {
            error = e;
            break label48;
         }

         key = decrypt_string.decrypt(new int[]{36700, 46, 57, 43, 61, 46, 56, 3, 61, 49, 51, 41, 50, 40});

         label43: {
            try {
               json.put(key, this.rewardNum);
            } catch (JSONException e) {
               error = e;
               break label43;
            }

            key = decrypt_string.decrypt(new int[]{28939, 110, 115, 127, 121, 106, 84, 98, 101, 109, 100});

            try {
               json.put(key, this.extras);
               return json.toString();
            } catch (JSONException e) {
               error = e;
            }
         }
      }

      error.printStackTrace();
      return json.toString();
   }

   @Override
   public float getWeight() {
      return 0.75F;
   }

   @Override
   public int getType() {
      // Same value that ChainedStrategy matches with getKind when it builds this class.
      return 1;
   }
}

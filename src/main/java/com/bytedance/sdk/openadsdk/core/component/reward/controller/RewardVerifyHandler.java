/*
 * Keeps a rewardVerified flag in step with readings from a VolumeController and passes it to the
 * end card controller and to the bottom bar's mute state. init runs once: it stores the
 * collaborators and calls requestNetworkStatus, which creates the VolumeController and marks the
 * reward verified when the first reading is 0. onResume sets receiverActive and registers for
 * callbacks, onPause only clears receiverActive so onNetworkChange ignores updates, and onDestroy
 * unregisters. Most entry points do nothing unless AdCheckHelper.isValid passes for the model.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.controller;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.adconfig.AdEndCardUtils;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.audio.VolumeChangeListener;
import com.bytedance.sdk.openadsdk.core.audio.VolumeController;
import com.bytedance.sdk.openadsdk.core.cache.AdCheckHelper;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.component.reward.countdown.PlayerActivity;
import com.bytedance.sdk.openadsdk.core.log.AdLogger;
import com.common.decrypt_string;

import java.util.HashMap;
import java.util.Map;

public class RewardVerifyHandler implements VolumeChangeListener {
   private AdInfo2 adModel;
   private final TTBaseVideoActivity activity;
   private BottomBarController callback;
   private RewardEndCardController controller;
   private String rewardId;
   /**
    * Stays null when requestNetworkStatus is skipped; later checks then behave as if the reading
    * were non-zero.
    */
   public VolumeController receiver;
   private boolean receiverActive = false;
   public boolean rewardVerified;
   /**
    * Holds -1 until the first reading. After that, every onNetworkChange call overwrites it,
    * whether or not the handler is active.
    */
   public int networkState = -1;
   private boolean initialized = false;

   public RewardVerifyHandler(TTBaseVideoActivity activity) {
      this.activity = activity;
   }

   /**
    * The listener is set again before registering because unregisterNetworkReceiver clears it.
    */
   private void registerNetworkReceiver() {
      if(AdCheckHelper.isValid(this.adModel)) {
         if(this.receiver != null) {
            this.receiver.setListener(this);
            this.receiver.registerReceiver();
         }

      }
   }

   private void unregisterNetworkReceiver() {
      if(AdCheckHelper.isValid(this.adModel)) {
         if(this.receiver != null) {
            this.receiver.unregisterReceiver();
            this.receiver.setListener((VolumeChangeListener)null);
         }

      }
   }

   public void reportRewardResult() {
      if(AdCheckHelper.isValid(this.adModel)) {
         Map<String, Object> params = new HashMap<>();
         // The link entry is added only when a primary end card item exists; otherwise an empty
         // map is logged.
         if(AdEndCardUtils.getOrCreatePrimary(this.adModel) != null) {
            String link = AdCheckHelper.getLink(this.adModel);
            params.put(decrypt_string.decrypt(new int[]{26189, 61, 33, 44, 52, 44, 47, 33, 40, 18, 56, 63, 33}), link);
         }

         AdLogger.logEvent(this.adModel, this.rewardId, decrypt_string.decrypt(new int[]{43949, 206, 193, 196, 206, 198, 242, 221, 193, 204, 212, 204, 207, 193, 200, 242, 201, 194, 218, 195, 193, 194, 204, 201, 242, 207, 216, 217, 217, 194, 195, 242, 193, 194, 204, 201, 196, 195, 202}), params);
      }
   }

   public boolean isPlayableReady() {
      // init must have run when canShow passes, since the controller is called without a null
      // check.
      return !AdCheckHelper.canShow(this.adModel)?false:this.controller.isTemplateEndCardShowing();
   }

   public void onPause() {
      if(AdCheckHelper.isValid(this.adModel)) {
         this.receiverActive = false;
      }
   }

   public void requestNetworkStatus() {
      if(AdCheckHelper.isValid(this.adModel)) {
         // When the play controller is a PlayerActivity, no VolumeController is made and receiver
         // stays null.
         if(!(this.activity.getPlayController() instanceof PlayerActivity)) {
            this.receiver = new VolumeController(this.activity.getApplicationContext());
            this.receiver.setListener(this);
            this.networkState = this.receiver.readSystemVolume();
            int state = this.networkState;
            String prefix = decrypt_string.decrypt(new int[]{26704, 63, 62, 19, 34, 53, 49, 36, 53, 112, 110, 110, 110, 110, 110, 110, 112, 61, 6, 63, 60, 37, 61, 53, 112, 109, 112});
            LogUtils.debug(decrypt_string.decrypt(new int[]{3557, 138, 139, 179, 138, 137, 144, 136, 128, 166, 141, 132, 139, 130, 128, 129}), prefix + state);
            // A zero reading sets the flag; any other reading leaves it as it was rather than
            // clearing it.
            if(this.networkState == 0) {
               this.rewardVerified = true;
            }

         }
      }
   }

   public boolean isPlayableShowing() {
      return this.controller != null?this.controller.isAudioMuted():false;
   }

   public boolean isRewardVerified() {
      return this.rewardVerified;
   }

   /**
    * Requires init, since controller and callback are used directly. The play-again text is
    * refreshed from the activity's play controller after the end card is restored.
    */
   public void onAdClosed() {
      LogUtils.debug(decrypt_string.decrypt(new int[]{29743, 125, 74, 88, 78, 93, 75, 105, 90, 67, 67, 127, 67, 78, 86, 78, 77, 67, 74, 98, 78, 65, 78, 72, 74, 93}), decrypt_string.decrypt(new int[]{48127, 154, 135, 150, 139, 175, 141, 154, 175, 144, 140, 154, 175, 147, 158, 134, 158, 157, 147, 154}));
      this.controller.restoreEndCard();
      this.callback.setPlayAgainText(this.activity.getPlayController().getPlayAgainText());
   }

   public void onDestroy() {
      if(AdCheckHelper.isValid(this.adModel)) {
         this.unregisterNetworkReceiver();
      }
   }

   public void onResume() {
      if(AdCheckHelper.isValid(this.adModel)) {
         this.receiverActive = true;
         this.registerNetworkReceiver();
         if(this.controller.isRewardReady() || this.isPlayableShowing()) {
            // Once verified, a resume never re-checks or clears the flag.
            if(this.rewardVerified) {
               return;
            }

            // A zero reading on resume mutes the bar and tells the controller, matching what
            // onNetworkChange does for state 0.
            if(this.receiver != null && this.receiver.readSystemVolume() == 0) {
               this.rewardVerified = true;
               this.callback.setSoundMute(true);
               this.controller.onVideoStateChanged(true);
            }
         }

      }
   }

   public void setModel(AdInfo2 adModel) {
      this.adModel = adModel;
   }

   public void toggleReward() {
      if(AdCheckHelper.isValid(this.adModel)) {
         if(this.controller.isRewardReady() || this.isPlayableShowing()) {
            // Flips the flag: for example, false becomes true and the controller receives true.
            // The bar's mute state is left as it is.
            boolean verified = !this.rewardVerified;
            this.rewardVerified = verified;
            this.controller.onVideoStateChanged(verified);
         }

      }
   }

   public void init(RewardEndCardController controller, AdInfo2 adModel, String rewardId, BottomBarController callback) {
      // Later calls are ignored, so the collaborators cannot be replaced, though setModel can
      // still change the model.
      if(!this.initialized) {
         this.initialized = true;
         this.controller = controller;
         this.adModel = adModel;
         this.rewardId = rewardId;
         this.callback = callback;
         this.requestNetworkStatus();
      }
   }

   public void onSizeChanged(int width, int height) {
      this.controller.setTemplateEndCardSize(width, height);
   }

   public void onVisibilityChange(boolean sound, boolean muted) {
      LogUtils.debug(decrypt_string.decrypt(new int[]{19485, 79, 120, 106, 124, 111, 121, 91, 104, 113, 113, 77, 113, 124, 100, 124, 127, 113, 120, 80, 124, 115, 124, 122, 120, 111}), decrypt_string.decrypt(new int[]{2748, 207, 200, 221, 206, 200, 236, 206, 217, 236, 211, 207, 217, 236, 208, 221, 197, 221, 222, 208, 217}));
      this.controller.showEndCard();
      this.updateSound(sound);
      this.onSoundChanged(muted);
   }

   public void updateSound(boolean force) {
      if(this.controller != null) {
         if(this.controller.isTemplateEndCardActive()) {
            boolean verified;
            label37: {
               // force yields true; otherwise the result is true only when a receiver exists and
               // reads 0. For example, force false with a reading of 5 gives false, which unmutes
               // the bar and passes false to the controller. Unlike onResume, this path can clear
               // the flag.
               if(force) {
                  verified = true;
               } else {
                  if(this.receiver == null || this.receiver.readSystemVolume() != 0) {
                     verified = false;
                     break label37;
                  }

                  verified = true;
               }
            }

            this.rewardVerified = verified;
            this.callback.setSoundMute(verified);
            this.controller.onVideoStateChanged(verified);
         }
      }
   }

   @Override
   public void onNetworkChange(int state) {
      this.networkState = state;
      // While paused, callbacks are only recorded in networkState. When active, the flag is
      // updated only if the reward is ready or isPlayableShowing holds.
      if(this.receiverActive) {
         if(!this.controller.isRewardReady()) {
            if(!this.isPlayableShowing()) {
               return;
            }
         }

         boolean verified;
         // State 0 gives true and every other state gives false, so this path can also clear the
         // flag.
         if(state == 0) {
            verified = true;
         } else {
            verified = false;
         }

         this.rewardVerified = verified;
         this.callback.setSoundMute(verified);
         this.controller.onVideoStateChanged(this.rewardVerified);
      }
   }

   public void onSoundChanged(boolean muted) {
      this.controller.setTemplateEndCardMuted(muted);
   }
}

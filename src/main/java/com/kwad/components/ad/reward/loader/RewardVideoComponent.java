/*
 * Plugs reward-video loading into the SDK's component system. It registers under
 * RewardComponentApi, sends load requests to RewardVideoLoader wrapped in a RewardVideoAdapter
 * keyed by the scene's position id, and passes reward verification on to the RewardManager
 * singleton.
 */
package com.kwad.components.ad.reward.loader;

import android.content.Context;

import androidx.annotation.NonNull;

import com.kwad.components.ad.api.RewardComponentApi;
import com.kwad.components.ad.reward.RewardManager;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.components.BaseComponent;

public final class RewardVideoComponent extends BaseComponent implements RewardComponentApi {
  @Override
  public final void init(Context context) {
  }

  @Override
  public final Class getComponentsType() {
    return RewardComponentApi.class;
  }

  @Override
  public final void loadRewardVideoAd(KsScene ksScene, @NonNull KsLoadManager.RewardVideoAdListener rewardVideoAdListener) {
    // ksScene must be non-null, because getPosId is read from it before loading starts.
    RewardVideoLoader.loadRewardVideoAd(ksScene, new RewardVideoAdapter(ksScene.getPosId(), rewardVideoAdListener));
  }

  @Override
  public final void notifyRewardVerify() {
    RewardManager.getInstance().notifyRewardVerify();
  }
}

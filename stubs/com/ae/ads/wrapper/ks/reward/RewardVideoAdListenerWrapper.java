// Stand-in for the vivo ad SDK class RewardVideoAdListenerWrapper (members from its callers).
package com.ae.ads.wrapper.ks.reward;

import com.kwad.sdk.api.KsLoadManager;

public class RewardVideoAdListenerWrapper implements KsLoadManager.RewardVideoAdListener {
    private final KsLoadManager.RewardVideoAdListener listener;

    public RewardVideoAdListenerWrapper(KsLoadManager.RewardVideoAdListener delegate, java.lang.String posId) {
        listener = delegate;
    }

    @Override
    public void onError(int code, String msg) {
        listener.onError(code, msg);
    }

    @Override
    public void onRewardVideoAdLoad(java.util.List list) {
        listener.onRewardVideoAdLoad(list);
    }

    @Override
    public void onRewardVideoResult(java.util.ArrayList list) {
        listener.onRewardVideoResult(list);
    }
}

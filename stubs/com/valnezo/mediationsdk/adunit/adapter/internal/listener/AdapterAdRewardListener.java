// Stand-in for the mediation SDK's core listener of a rewarded adapter's ad interactions and rewards.
package com.valnezo.mediationsdk.adunit.adapter.internal.listener;

public interface AdapterAdRewardListener extends AdapterAdInteractionListener {
    void onAdRewarded();
}

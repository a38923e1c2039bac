// Stand-in for the mediation SDK's rewarded video adapter callback interface.
package com.valnezo.mediationsdk.adunit.adapter.listener;

public interface RewardedVideoAdListener {
}

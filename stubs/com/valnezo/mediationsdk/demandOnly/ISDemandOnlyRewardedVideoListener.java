// Stand-in for the mediation SDK's core ISDemandOnlyRewardedVideoListener.
package com.valnezo.mediationsdk.demandOnly;

public interface ISDemandOnlyRewardedVideoListener {
}

// Stand-in for the mediation SDK's core RewardedVideoListenerHolder.
package com.valnezo;

public class RewardedVideoListenerHolder {
}

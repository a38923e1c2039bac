// Stand-in for the mediation SDK's core RewardedAdManager.
package com.valnezo;

public class RewardedAdManager {
}

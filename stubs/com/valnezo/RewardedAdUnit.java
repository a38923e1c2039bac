// Stand-in for the mediation SDK's core RewardedAdUnit.
package com.valnezo;

public class RewardedAdUnit {
}

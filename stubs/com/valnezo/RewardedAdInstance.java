// Stand-in for the mediation SDK's core RewardedAdInstance.
package com.valnezo;

public class RewardedAdInstance {
}

// Stand-in for the mediation SDK's core listener of a rewarded smash.
package com.valnezo;

public interface RewardListener {
}

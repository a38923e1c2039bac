// Stand-in for the mediation SDK's controller rewarded video listener.
package com.valnezo;

public interface RewardedListener {
}

// Stand-in for the mediation SDK's core LevelPlayMediaView.
package com.valnezo.mediationsdk.ads.nativead;

public interface LevelPlayMediaView {
}

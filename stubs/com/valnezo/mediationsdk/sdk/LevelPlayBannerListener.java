// Stand-in for the mediation SDK's core LevelPlayBannerListener.
package com.valnezo.mediationsdk.sdk;

public interface LevelPlayBannerListener {
}

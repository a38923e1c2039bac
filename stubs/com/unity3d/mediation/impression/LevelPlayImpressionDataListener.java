// Stand-in for the mediation SDK's public API LevelPlayImpressionDataListener.
package com.unity3d.mediation.impression;

public interface LevelPlayImpressionDataListener {
    void onImpressionSuccess(LevelPlayImpressionData impressionData);
}

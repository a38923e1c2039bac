// Stand-in for the mediation SDK's core LevelPlayAdCallback.
package com.valnezo;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.os.Bundle;
import android.os.Handler;
import org.json.JSONObject;
import org.json.JSONArray;
import java.util.*;
import com.valnezo.mediationsdk.*;
import com.valnezo.mediationsdk.logger.*;
import com.valnezo.mediationsdk.model.*;
import com.unity3d.mediation.*;

public interface LevelPlayAdCallback {
    default LevelPlayAdInfo getAdInfo() { return null; }
    default AdPlacementInfo getPlacementInfo() { return null; }
    default void loadAd() { }
    default void onAdClicked() { }
    default void onAdClosed() { }
    default void onAdDisplayFailed(LevelPlayAdError error) { }
    default void onAdInfoChanged(LevelPlayAdInfo adInfo) { }
    default void onAdLoadFailed(LevelPlayAdError error) { }
    default void onAdLoaded(LevelPlayAdInfo adInfo) { }
    default void onAdReadyForShow() { }
    default void onAdShown() { }
    default void showAd(Activity activity, String placementName) { }
}

// Stand-in for the mediation SDK's core AdUnitListener2.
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

public interface AdUnitListener2 {
    default void loadAd() { }
    default void onAdClicked() { }
    default void onAdClosed() { }
    default void onAdDisplayed(LevelPlayAdInfo adInfo) { }
    default void onAdInfoChanged(LevelPlayAdInfo adInfo) { }
    default void onAdLoaded(LevelPlayAdInfo adInfo) { }
    default void onAdOpened() { }
    default void onAdShowFailed(IronSourceError error) { }
    default void onAdShowed(LevelPlayAdInfo adInfo) { }
    default void onAdShown(LevelPlayAdInfo adInfo) { }
    default void onClicked(LevelPlayAdInfo adInfo) { }
    default void onFailure(IronSourceError error) { }
    default void onInfoChanged(LevelPlayAdInfo adInfo) { }
    default void onLoad() { }
    default void onLoadFailed(IronSourceError error) { }
    default void onShow(Activity activity) { }
    default void onShowFailed(IronSourceError error) { }
    default void reportAdLoaded(LevelPlayAdInfo adInfo) { }
    default void reportAdShown(LevelPlayAdInfo adInfo) { }
    default void reportLoadError(IronSourceError error) { }
    default void reportLoadFailed() { }
    default void reportShowError(IronSourceError error) { }
    default void reportShowFailed(Activity activity) { }
    default void reportShowSuccess() { }
    default void showAd(Activity activity) { }
}

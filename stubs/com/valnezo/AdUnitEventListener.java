// Stand-in for the mediation SDK's core AdUnitEventListener: a progressive strategy state, handed the strategy's ad unit events.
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

public interface AdUnitEventListener extends FullscreenState {
    default void loadAd() { }
    default void onActivityResumed(Activity activity) { }
    default void onAdClosed(AdUnit2 adUnit) { }
    default void onAdLoadFailed(AdUnit2 adUnit, IronSourceError error) { }
    default void onAdLoadSuccess(AdUnit2 adUnit) { }
    default void onAdReadyToShow(AdUnit2 adUnit, LevelPlayAdInfo adInfo) { }
    default void onAdShowFailed(AdUnit2 adUnit, IronSourceError error) { }
    default void onAdShown(AdUnit2 adUnit, LevelPlayAdInfo adInfo) { }
    default void onAdUnitClosed(AdUnit2 adUnit, LevelPlayAdInfo adInfo) { }
    default void onAdUnitDismissed(AdUnit2 adUnit) { }
    default void onAdUnitInfoChanged(AdUnit2 adUnit, LevelPlayAdInfo adInfo) { }
    default void onAdUnitLoadFailed(AdUnit2 adUnit, IronSourceError error) { }
    default void onAdUnitOpened(AdUnit2 adUnit) { }
    default void onAdUnitShowFailed(AdUnit2 adUnit, IronSourceError error) { }
    default void show(Activity activity) { }

    @Override
    default void onActivity(Activity activity) { onActivityResumed(activity); }
    @Override
    default void onLoaded(AdUnit2 adUnit) { onAdLoadSuccess(adUnit); }
    @Override
    default void onLoadedWithInfo(AdUnit2 adUnit, LevelPlayAdInfo adInfo) { onAdReadyToShow(adUnit, adInfo); }
    @Override
    default void onLoadFailed(AdUnit2 adUnit, IronSourceError error) {
        onAdLoadFailed(adUnit, error);
        onAdUnitLoadFailed(adUnit, error);
    }
    @Override
    default void onAdInfoChanged(AdUnit2 adUnit, LevelPlayAdInfo adInfo) { onAdUnitInfoChanged(adUnit, adInfo); }
    @Override
    default void onShown(AdUnit2 adUnit) { onAdUnitOpened(adUnit); }
    @Override
    default void onShowFailed(AdUnit2 adUnit, IronSourceError error) {
        onAdShowFailed(adUnit, error);
        onAdUnitShowFailed(adUnit, error);
    }
}

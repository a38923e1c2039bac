// Stand-in for the mediation SDK's core AdUnitEventListener.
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

public interface AdUnitEventListener {
    default void loadAd() { }
    default void onActivityResumed(Activity activity) { }
    default void onAdClosed(FullscreenAdUnit adUnit) { }
    default void onAdLoadFailed(FullscreenAdUnit adUnit, IronSourceError error) { }
    default void onAdLoadSuccess(FullscreenAdUnit adUnit) { }
    default void onAdReadyToShow(FullscreenAdUnit adUnit, LevelPlayAdInfo adInfo) { }
    default void onAdShowFailed(FullscreenAdUnit adUnit, IronSourceError error) { }
    default void onAdShown(FullscreenAdUnit adUnit, LevelPlayAdInfo adInfo) { }
    default void onAdUnitClosed(FullscreenAdUnit adUnit, LevelPlayAdInfo adInfo) { }
    default void onAdUnitDismissed(FullscreenAdUnit adUnit) { }
    default void onAdUnitInfoChanged(FullscreenAdUnit adUnit, LevelPlayAdInfo adInfo) { }
    default void onAdUnitLoadFailed(FullscreenAdUnit adUnit, IronSourceError error) { }
    default void onAdUnitOpened(FullscreenAdUnit adUnit) { }
    default void onAdUnitShowFailed(FullscreenAdUnit adUnit, IronSourceError error) { }
    default void show(Activity activity) { }
}

// Stand-in for the mediation SDK's core FullscreenListener.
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

public interface FullscreenListener {
    default void loadAd() { }
    default void onActivity(Activity activity) { }
    default void onAdInfoChanged(AdUnit2 adUnit, LevelPlayAdInfo adInfo) { }
    default void onLoadFailed(AdUnit2 adUnit, IronSourceError error) { }
    default void onLoaded(AdUnit2 adUnit) { }
    default void onLoadedWithInfo(AdUnit2 adUnit, LevelPlayAdInfo adInfo) { }
    default void onShowFailed(AdUnit2 adUnit, IronSourceError error) { }
    default void onShown(AdUnit2 adUnit) { }
}

// Stand-in for the mediation SDK's core ReloadCallback.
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

public interface ReloadCallback {
    default long getElapsedTime() { return 0; }
    default long getLoadTimeMillis() { return 0; }
    default boolean isReady() { return false; }
    default boolean isReloadable() { return false; }
    default void notifyNoFill() { }
    default void onAdDetached(AdUnitInfo adUnitInfo) { }
    default void onAdLoadFailed(IronSourceError error) { }
    default void onAdReady() { }
    default void onCleared() { }
    default void onError(IronSourceError error) { }
    default void onLoadFailed(IronSourceError error) { }
    default void onReloadStarted() { }
    default void onReloadSucceeded(AdUnitCallback adUnitCallback) { }
    default void prepare() { }
    default void prepare(AdUnitCallback adUnitCallback) { }
    default void release() { }
    default void reset() { }
    default void setAdUnitCallback(AdUnitCallback adUnitCallback) { }
    default void show() { }
}

// Stand-in for the mediation SDK's core AbstractAdUnitManager.
package com.valnezo;

import com.valnezo.mediationsdk.adunit.adapter.utility.AdInfo;
import com.valnezo.mediationsdk.adunit.adapter.internal.listener.AdapterAdListener;
import com.valnezo.mediationsdk.adunit.adapter.internal.BaseAdAdapter;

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

public class AbstractAdUnitManager {
    public AdEventHandler createAdEventHandler() { return null; }
    public NativeAdSmash createAdSmash(NetworkSettings providerSettings, BaseAdAdapter<?,AdapterAdListener> adapter, int sessionDepth, String currentAuctionId, AdItem item) { return null; }
    public String getAdFormatName() { return null; }
    public java.util.Map<String,Object> getEventParams(AdEvent event) { return null; }
    public JSONObject getNativeAdSettings(NetworkSettings providerSettings) { return null; }
    public String getProviderName() { return null; }
    public boolean isBackgroundAllowed() { return false; }
    public boolean isBiddingEnabled() { return false; }
    public void onAdLoaded(AdSmash<?> smash, AdInfo adInfo) { }
    public void onInit() { }
    public void onLoadFailed(IronSourceError error) { }
}

// Stand-in for the mediation SDK's core AdUnitData.
package com.valnezo;

import com.valnezo.mediationsdk.adunit.adapter.utility.AdData;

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

public class AdUnitData {
    public AdData createAdData(NetworkSettings networkSettings) { return null; }
    public JSONObject extractRewardedVideoSettings(NetworkSettings providerSettings) { return null; }
    public String getAdFormatName() { return null; }
    public BannerAd2 getAdProperties() { return null; }
    public JSONObject getAdUnitSettings(NetworkSettings providerSettings) { return null; }
    public JSONObject getBannerSettings(NetworkSettings networkSettings) { return null; }
    public String getId() { return null; }
    public String getLogTag() { return null; }
    public String getName() { return null; }
    public JSONObject getNativeAdSettings(NetworkSettings providerSettings) { return null; }
    public String getTagKey() { return null; }
    public String getTypeKey() { return null; }
    public boolean isPublisherLoad() { return false; }
}

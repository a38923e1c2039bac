// Stand-in for the ad quality SDK's per-ad session: app and ad details plus the sink of its events.
package com.valnezo.adqualitysdk.sdk.events;

import android.content.Context;
import android.content.pm.PackageManager;

import org.json.JSONObject;

public class AdRequest2 {

    public interface Listener {
        void dispatch(AdInput input);

        void updateAdInfo(JSONObject params);

        void updateAdState(JSONObject params);

        void onAdLoaded(JSONObject params);

        void onAdImpression(JSONObject params);

        void onActivityResumed(JSONObject params);

        void onActivityPaused(JSONObject params);

        void onAdClicked(JSONObject params);

        void onAdClosed(JSONObject params);

        void onAdRewarded(JSONObject params);

        void onCustomEvent(String eventName, JSONObject params);
    }

    private final Context context;
    private final String appKey;
    private final String userId;
    private final String providerName;
    private final Listener listener;
    private LabelStyle adInfo;

    public AdRequest2(Context context, String appKey, String userId, String providerName, Listener listener) {
        this.context = context;
        this.appKey = appKey;
        this.userId = userId;
        this.providerName = providerName;
        this.listener = listener;
    }

    public Context getContext() {
        return context;
    }

    public String getPackageName() {
        return context.getPackageName();
    }

    public String getBundleId() {
        return context.getPackageName();
    }

    public String getVersion() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public String getUserAgent() {
        return System.getProperty("http.agent");
    }

    public String getAppKey() {
        return appKey;
    }

    public String getUserId() {
        return userId;
    }

    public String getProviderName() {
        return providerName;
    }

    public String getTag() {
        return providerName;
    }

    public String getCountryCode() {
        return context.getResources().getConfiguration().getLocales().get(0).getCountry();
    }

    public LabelStyle getAdInfo() {
        return adInfo;
    }

    public void setAdInfo(LabelStyle adInfo) {
        this.adInfo = adInfo;
    }

    // The session is over: its ad details are dropped.
    public void release() {
        adInfo = null;
    }

    public Listener getEventSink() {
        return listener;
    }

    public String getId() {
        return appKey;
    }

    public String getName() {
        return providerName;
    }

    public String getSource() {
        return getPackageName();
    }
}

// Stand-in for the mediation SDK's core SdkManager (the SDK-wide object behind the static API).
package com.valnezo.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.valnezo.InitResponse;
import com.valnezo.SdkInitCallback2;
import com.valnezo.TestSuiteConfig;
import com.valnezo.mediationsdk.impressionData.ImpressionDataListener;
import com.valnezo.mediationsdk.logger.IronSourceError;
import com.valnezo.mediationsdk.server.HttpFunctions;
import com.valnezo.mediationsdk.server.ServerURL;
import com.valnezo.mediationsdk.utils.ErrorBuilder;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class SdkManager {
    private static final SdkManager INSTANCE = new SdkManager();

    private String appKey;
    private int configInt;
    private String userId;
    private String mediationType;
    private IronSourceSegment segment;
    private InitResponse serverResponse;
    private String sessionId = UUID.randomUUID().toString();
    private final Map<String, String> sessionExtras = new HashMap<>();
    private final Map<String, List<String>> metaData = new HashMap<>();
    private final List<ImpressionDataListener> impressionDataListeners = new CopyOnWriteArrayList<>();

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    public synchronized IronSourceError init(Context context, String appKey, boolean isDemandOnly, Object reserved,
                                             SdkInitCallback2 listener, IronSource.AD_UNIT... adUnits) {
        this.appKey = appKey;
        // Asks the init server for the configuration of this app key, user and ad units; a failed
        // request is the init error.
        Uri.Builder request = Uri.parse(ServerURL.getRequestURL(appKey, false, 1)).buildUpon();
        if (userId != null) {
            request.appendQueryParameter("userId", userId);
        }
        for (IronSource.AD_UNIT adUnit : adUnits) {
            request.appendQueryParameter("adUnit", adUnit.toString());
        }
        try {
            serverResponse = new InitResponse(new JSONObject(HttpFunctions.getStringFromURL(request.build().toString())));
        } catch (IOException | JSONException e) {
            return ErrorBuilder.buildInitFailedError(String.valueOf(e.getMessage()), "Mediation");
        }
        if (listener != null) {
            listener.onServerResponse(serverResponse);
        }
        return null;
    }

    public IronSource.AD_UNIT[] initDemandOnlyAdUnits(Context context, String appKey, boolean isMediation, IronSource.AD_UNIT... adUnits) {
        this.appKey = appKey;
        return adUnits;
    }

    public InitResponse initialize(Context context, String appKey) {
        this.appKey = appKey;
        return serverResponse;
    }

    public boolean applyConfiguration(boolean fromCache, Object configuration) {
        return configuration != null;
    }

    public InitResponse getServerResponse() { return serverResponse; }
    public void start() {}
    public void loadAd(IronSource.AD_UNIT adUnit, TestSuiteConfig config) {}

    public IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    public void reportInitFinished(long elapsedTime, InitResponse.ResponseOrigin origin) {}
    public String getAdvertiserId(Context context) { return ""; }
    public String getAppKey() { return appKey; }
    public int getConfigInt() { return configInt; }
    public String getMediationAppKey() { return appKey; }
    public String getMediationServiceId() { return null; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getMediationType() { return mediationType; }
    public void setMediationType(String mediationType) { this.mediationType = mediationType; }
    public IronSourceSegment getSegment() { return segment; }
    public void setSegment(IronSourceSegment segment) { this.segment = segment; }
    public String getSessionId() { return sessionId; }
    public Map<String, String> getSessionExtras() { return sessionExtras; }

    public void resetSession() {
        sessionId = UUID.randomUUID().toString();
    }

    public void setMetaData(String key, List<String> values) {
        metaData.put(key, values);
    }

    public void addImpressionDataListener(ImpressionDataListener listener) {
        impressionDataListeners.add(listener);
    }

    public void removeImpressionDataListener(ImpressionDataListener listener) {
        impressionDataListeners.remove(listener);
    }
}

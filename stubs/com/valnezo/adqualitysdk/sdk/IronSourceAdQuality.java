// Stand-in for the ad quality SDK's front door; init and segments hand on to the SDK's own code.
package com.valnezo.adqualitysdk.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.valnezo.adqualitysdk.sdk.events.AdController;
import com.valnezo.adqualitysdk.sdk.events.Config;
import com.valnezo.adqualitysdk.sdk.events.EventQueue;
import com.valnezo.adqualitysdk.sdk.events.RClosure2;
import com.valnezo.adqualitysdk.sdk.events.SegmentReporter;

public final class IronSourceAdQuality {
    private static final IronSourceAdQuality INSTANCE = new IronSourceAdQuality();

    private Config core;
    private String userId;
    private boolean userConsent;
    private ISAdQualitySegment segment;
    private ISAdQualityCustomMediationRevenue lastRevenue;

    private IronSourceAdQuality() {
    }

    public static IronSourceAdQuality getInstance() {
        return INSTANCE;
    }

    public static String getSDKVersion() {
        return "7.0.0";
    }

    public synchronized void initialize(Activity activity, String appKey, ISAdQualityConfig config) {
        initialize(activity, activity != null ? activity.getApplication() : null, appKey, config);
    }

    public synchronized void initialize(Context context, String appKey, ISAdQualityConfig config) {
        Activity activity = context instanceof Activity ? (Activity) context : null;
        Application application = context != null ? (Application) context.getApplicationContext() : null;
        initialize(activity, application, appKey, config);
    }

    private void initialize(Activity activity, Application application, String appKey, ISAdQualityConfig config) {
        core = new Config(config.getAdQualityInitListener());
        if (config.isUserIdSet()) {
            userId = config.getUserId();
        }
        EventQueue.postToWorkerThread(new RClosure2(core, config, appKey, application, activity));
    }

    public Config getCore() {
        return core;
    }

    public void changeUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserConsent(boolean consent) {
        this.userConsent = consent;
    }

    public boolean getUserConsent() {
        return userConsent;
    }

    // Once init has made the controller, the segment is reported through the SDK's own reporter.
    public void setSegment(ISAdQualitySegment segment) {
        this.segment = segment;
        AdController controller = core != null ? Config.getController(core) : null;
        if (controller != null) {
            new SegmentReporter(controller).send(segment);
        }
    }

    public ISAdQualitySegment getSegment() {
        return segment;
    }

    public void setAdListener(ISAdQualityAdListener listener) {
        if (core != null) {
            Config.setAdListener(core, listener);
        }
    }

    /**
     * This stub only keeps the last revenue record, which getLastRevenue reads back, where the SDK
     * itself reports the revenue.
     */
    public void sendCustomMediationRevenue(ISAdQualityCustomMediationRevenue revenue) {
        this.lastRevenue = revenue;
    }

    public ISAdQualityCustomMediationRevenue getLastRevenue() {
        return lastRevenue;
    }
}

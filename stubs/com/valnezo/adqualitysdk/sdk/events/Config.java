// Stand-in for the ad quality SDK's core object that holds the parts built during init.
package com.valnezo.adqualitysdk.sdk.events;

import android.content.Context;

import com.valnezo.adqualitysdk.sdk.ISAdQualityAdListener;
import com.valnezo.adqualitysdk.sdk.ISAdQualityInitError;
import com.valnezo.adqualitysdk.sdk.ISAdQualityInitListener;
import com.valnezo.adqualitysdk.sdk.ISAdQualityLogLevel;

public final class Config {
    private final SessionConfig sessionConfig = new SessionConfig();
    private final UrlBuilder urlBuilder = new UrlBuilder();
    private final ISAdQualityInitListener initListener;
    private ISAdQualityLogLevel logLevel = ISAdQualityLogLevel.INFO;
    private boolean testMode;
    private boolean trackingEnabled;
    private Context context;
    private Context appContext;
    private AdTaskRunner taskRunner;
    private AsyncStore store;
    private RequestDispatcher dispatcher;
    private AdController controller;
    private AdQualityLoader loader;
    private ISAdQualityAdListener adListener;
    private MediationRevenueReporter reporter;
    private ControllerTracker tracker;
    private ReportSender reportSender;
    private String userId;
    private boolean initialized;

    public Config(ISAdQualityInitListener initListener) {
        this.initListener = initListener;
    }

    public boolean isTrackingEnabled() {
        return trackingEnabled;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public String getUserId() {
        return userId;
    }

    public static void setLogLevel(Config owner, ISAdQualityLogLevel level) {
        owner.logLevel = level;
        owner.trackingEnabled = level == ISAdQualityLogLevel.DEBUG || level == ISAdQualityLogLevel.VERBOSE;
    }

    public static ISAdQualityLogLevel getLogLevel(Config owner) {
        return owner.logLevel;
    }

    public static void setTestMode(Config owner, boolean testMode) {
        owner.testMode = testMode;
    }

    public static boolean isTestMode(Config owner) {
        return owner.testMode;
    }

    public static SessionConfig getSessionConfig(Config owner) {
        return owner.sessionConfig;
    }

    public static SessionConfig getSettings(Config owner) {
        return owner.sessionConfig;
    }

    public static void setContext(Config owner, Context context) {
        owner.context = context;
    }

    public static Context getContext(Config owner) {
        return owner.context;
    }

    public static void setAppContext(Config owner, Context context) {
        owner.appContext = context;
    }

    public static Context getSdkAdapters(Config owner) {
        return owner.appContext != null ? owner.appContext : owner.context;
    }

    public static void setTaskRunner(Config owner, AdTaskRunner runner) {
        owner.taskRunner = runner;
    }

    public static AdTaskRunner getStore(Config owner) {
        return owner.taskRunner;
    }

    public static void setStore(Config owner, AsyncStore store) {
        owner.store = store;
    }

    public static AsyncStore getAsyncStore(Config owner) {
        return owner.store;
    }

    public static UrlBuilder getUrlBuilder(Config owner) {
        return owner.urlBuilder;
    }

    public static ISAdQualityInitListener getConfigListener(Config owner) {
        return owner.initListener;
    }

    public static void setDispatcher(Config owner, RequestDispatcher dispatcher) {
        owner.dispatcher = dispatcher;
    }

    public static RequestDispatcher getDispatcher(Config owner) {
        return owner.dispatcher;
    }

    public static void setController(Config owner, AdController controller) {
        owner.controller = controller;
    }

    public static AdController getController(Config owner) {
        return owner.controller;
    }

    public static AdController getAdController(Config owner) {
        return owner.controller;
    }

    public static void setLoader(Config owner, AdQualityLoader loader) {
        owner.loader = loader;
    }

    public static AdQualityLoader getLoader(Config owner) {
        return owner.loader;
    }

    public static void setAdListener(Config owner, ISAdQualityAdListener listener) {
        owner.adListener = listener;
    }

    public static ISAdQualityAdListener getAdListener(Config owner) {
        return owner.adListener;
    }

    public static void setReporter(Config owner, MediationRevenueReporter reporter) {
        owner.reporter = reporter;
    }

    public static MediationRevenueReporter getReporter(Config owner) {
        return owner.reporter;
    }

    public static void setTracker(Config owner, ControllerTracker tracker) {
        owner.tracker = tracker;
    }

    public static ControllerTracker getTracker(Config owner) {
        return owner.tracker;
    }

    public static ReportSender getReportSender(Config owner) {
        if (owner.reportSender == null) {
            owner.reportSender = new ReportSender();
        }
        return owner.reportSender;
    }

    public static void onConfigReady(Config owner) {
        owner.sessionConfig.setReady(true);
    }

    public static void onInitSuccess(Config owner) {
        owner.initialized = true;
        if (owner.initListener != null) {
            owner.initListener.adQualitySdkInitSuccess();
        }
    }

    public static void reportInitError(Config owner, ISAdQualityInitError error, String message) {
        if (owner.initListener != null) {
            owner.initListener.adQualitySdkInitFailed(error, message);
        }
    }

    public static void startSession(Config owner, Context context, String userId) {
        owner.userId = userId;
    }

    public static void bindContext(Config owner, Context context) {
        ReportSender.attachContext(getReportSender(owner), context);
    }

    // Queues the init report chain: InitStartTask, InitDispatchTask, CpuTimeReporter, InitResultHandler.
    public static void startReporting(Config owner) {
        new InitStartTask(owner, true, owner.context, true, owner.sessionConfig.getSourceText(), false).run();
    }

    public static void startSync(Config owner) {
        if (owner.loader != null) {
            owner.loader.start();
        }
        if (owner.controller != null) {
            owner.controller.flush();
        }
    }
}

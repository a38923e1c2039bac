package com.vivo.mobilead.antifraud.deviceid;

import com.vivo.mobilead.antifraud.VivoAntiFraud;
import com.vivo.mobilead.antifraud.network.ServerIdModel;

public class ServerIdRequest {
    private ParamsProvider paramsProvider;
    private String params = null;
    private String requestKey = null;
    private AppKeyProvider appKeyProvider = null;
    private String tag;
    private static String serverAddress = "";
    private static String basePackage = "com.vivo.mobilead.antifraud";
    private static String buildType = "release";
    private static boolean debugEnabled = false;
    private static String versionName = "";
    private static int versionCode = -1;
    private static boolean testMode = false;
    public boolean enabled;
    public int attempts;
    public ServerIdModel.ResponseCallback<?> callback = null;

    public ServerIdRequest() {

    }

    public ServerIdRequest(
            final ParamsProvider paramsProvider,
            final AppKeyProvider appKeyProvider,
            final boolean enabled,
            final int attempts, final ServerIdModel.ResponseCallback<?> callback, final String tag) {
        this.paramsProvider = paramsProvider;
        this.appKeyProvider = appKeyProvider;
        // These fields are always true and 1 after this constructor, whatever values are
        // passed in. Code that reads request.enabled or request.attempts sees these values.
        this.enabled = true;
        this.attempts = 1;
        this.callback = callback;
        this.tag = tag;
    }

    public interface ParamsProvider {
        String getParams();
    }

    public interface AppKeyProvider {
        String getAppKey();
    }

    public static ParamsProvider getParamsProvider(ServerIdRequest request) {
        return request.paramsProvider;
    }

    public static String setParams(ServerIdRequest request, String params) {
        request.params = params;
        return params;
    }

    public static String getRequestKey(ServerIdRequest request) {
        return request.requestKey;
    }

    public static String getParams(ServerIdRequest request) {
        return request.params;
    }

    public static AppKeyProvider getAppKeyProvider(ServerIdRequest request) {
        return request.appKeyProvider;
    }

    public static String setRequestKey(ServerIdRequest request, String requestKey) {
        request.requestKey = requestKey;
        return requestKey;
    }

    /**
     * Dispatch is skipped silently when requests are disabled in the options.
     */
    private void dispatch(boolean enabled) {
        if (VivoAntiFraud.option.isRequestEnabled()) {
            new DispatchTask(this, enabled, attempts, false, 0L, false).execute();
        }
    }

    public final void execute() {
        dispatch(enabled);
    }
}

/*
 * Static entry points for loading, caching, applying and reporting a configuration for an ad item.
 * Each static method forwards its arguments to one of the gdtadv result calls under a fixed index
 * and casts the returned value. ConfigLoadTask builds a key with buildKey and passes it to
 * startLoadWithKey. LoadListener drives the later steps after a response arrives: init,
 * reportLoad, loadConfig, reset and start. Load outcomes reach callers only through the nested
 * LoadCallback. The rate limiter and the enabled flag are set up once during class initialisation.
 */
package com.qq.e.comm.plugin.report;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.ad.AdItem;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.error.SdkException;
import com.qq.ads.comm.plugin.util.RateLimiter;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import yaq.gdtadv;

// Static method bodies are dispatched by index through the gdtadv bridge.
public class ConfigLoader {

    private static int retryLimit = 10;
    /**
     * Created during static initialisation, so getThreshold (index 520) runs when the class is
     * first used. The threshold is read once, here.
     */
    private static RateLimiter limiter = new RateLimiter(getThreshold());
    /**
     * Evaluated once at class load. It is true only when the settings integer under the decoded
     * key equals 1, and 1 is passed as the default argument. If the settings lookup throws, class
     * initialisation fails.
     */
    private static final boolean enabled = ServiceLocator.getInstance()
            .getSettings().getInt(decrypt_string.decrypt(new int[]{3352, 116, 121, 113, 122, 127}), 1) == 1;
    /**
     * Starts false. Being atomic, it can be tested and updated from several threads without a
     * lock.
     */
    private static final AtomicBoolean loading = new AtomicBoolean(false);

    /**
     * The cast makes a non-SdkException bridge result fail with ClassCastException at this call,
     * not later in the caller.
     */
    private static SdkException findLoaded(String key) {
        return (SdkException) gdtadv.getobjresult(497, 1, key);
    }

    public static String buildKey(boolean isAltUrl) {
        return (String) gdtadv.getobjresult(498, 1, isAltUrl);
    }

    private static JSONArray mergeConfig(JSONObject otherConfig, JSONObject config, ReportContext context) {
        return (JSONArray) gdtadv.getobjresult(499, 1, otherConfig, config, context);
    }

    /**
     * LoadListener calls this after a 200 reply, passing the parsed body and the request URL. A
     * JSONException thrown from here is caught there and reported as error 5001.
     */
    public static JSONObject loadConfig(AdItem adItem, JSONObject config, ReportContext context, String url) throws JSONException {
        return (JSONObject) gdtadv.getobjresult(500, 1, adItem, config, context, url);
    }

    private static JSONObject buildConfig(boolean hasNewConfig, JSONObject mainConfig, ReportContext context) throws JSONException {
        return (JSONObject) gdtadv.getobjresult(501, 1, hasNewConfig, mainConfig, context);
    }

    public static void init() {
        gdtadv.getVresult(502, 1);
    }

    /**
     * LoadListener calls this at the end of both its failure and response handlers, whatever the
     * outcome.
     */
    public static void start(AdItem adItem) {
        gdtadv.getVresult(503, 1, adItem);
    }

    public static void startLoad(AdItem adItem, ReportContext context, LoadCallback callback) {
        gdtadv.getVresult(504, 1, adItem, context, callback);
    }

    /**
     * Differs from startLoad only by the explicit key, which ConfigLoadTask obtains from buildKey.
     */
    public static void startLoadWithKey(AdItem adItem, ReportContext context, LoadCallback callback, String key) {
        gdtadv.getVresult(505, 1, adItem, context, callback, key);
    }

    /**
     * LoadListener passes its shared elapsed counter as startTime, the request's isLoaded flag as
     * loadResult, and its retry count as mode.
     */
    public static void reportLoad(ReportContext context, long startTime, boolean loadResult, int mode) {
        gdtadv.getVresult(506, 1, context, startTime, loadResult, mode);
    }

    /**
     * Carries eight arguments, including a double ratio and two flags. Callers must keep this
     * exact order, because the bridge receives them positionally.
     */
    private static void saveConfig(JSONObject config, int mode, String key, String errorMsg, JSONObject report, boolean checkNotNull, double ratio, boolean isMainConfig) throws JSONException {
        gdtadv.getVresult(507, 1, config, mode, key, errorMsg, report, checkNotNull, ratio, isMainConfig);
    }

    private static void applyConfig(JSONObject config, ReportContext context) {
        gdtadv.getVresult(508, 1, config, context);
    }

    /**
     * Takes the AdItem2 response type, as handleError does, not the AdItem used by the public load
     * methods.
     */
    private static boolean isResponseValid(AdItem2 response) {
        return gdtadv.getZresult(509, 1, response);
    }

    private static boolean hasValidData(JSONObject config) {
        return gdtadv.getZresult(510, 1, config);
    }

    private static String getUrlFor(boolean isAltUrl) {
        return (String) gdtadv.getobjresult(511, 1, isAltUrl);
    }

    private static JSONObject loadCachedConfig(AdItem adItem, JSONObject jsonObject, ReportContext context, String errorMsg) throws JSONException {
        return (JSONObject) gdtadv.getobjresult(512, 1, adItem, jsonObject, context, errorMsg);
    }

    public static void reset() {
        gdtadv.getVresult(513, 1);
    }

    private static void cancel(AdItem adItem) {
        gdtadv.getVresult(514, 1, adItem);
    }

    private static void cancelLoad(AdItem adItem, ReportContext context, LoadCallback callback, String key) {
        gdtadv.getVresult(515, 1, adItem, context, callback, key);
    }

    private static void handleError(AdItem2 response) {
        gdtadv.getVresult(516, 1, response);
    }

    private static void reportFailure(ReportContext context, long startTime, boolean loadResult, int mode) {
        gdtadv.getVresult(517, 1, context, startTime, loadResult, mode);
    }

    public static String getVersionName() {
        return (String) gdtadv.getobjresult(518, 1);
    }

    public static String getSdkName() {
        return (String) gdtadv.getobjresult(519, 1);
    }

    /**
     * Read only while the limiter field is being initialised. It must therefore work before the
     * rest of the class's static state is ready.
     */
    private static int getThreshold() {
        return gdtadv.getIresult(520, 1);
    }

    private static boolean shouldLoad() {
        return gdtadv.getZresult(521, 1);
    }

    private static void clearCache() {
        gdtadv.getVresult(522, 1);
    }

    private static void flushReport() {
        gdtadv.getVresult(523, 1);
    }

    /**
     * LoadListener calls onError with an SdkException carrying either the HTTP status or a fixed
     * code (3000, 3001, 5001). It calls onSuccess with the object returned by loadConfig. For one
     * 200 reply a caller can receive both onSuccess and onError.
     */
    public interface LoadCallback {
        void onError(SdkException exception);

        void onSuccess(JSONObject config);
    }

}

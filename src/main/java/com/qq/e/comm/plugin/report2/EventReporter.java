/*
 * Holds an event reporter's state and sends almost every operation through gdtadv. Each method
 * passes a distinct integer, a flag and its own arguments, and the gdtadv method it calls matches
 * the return type. The flag is 0 for instance methods, which pass this first, and 1 for static
 * ones, which take the reporter explicitly. The static helpers are what the sibling tasks and
 * callbacks in this package call with the reporter they hold. Outside the constructor and
 * getUserInfo, no method body here touches a field directly; fields are reached only through the
 * object handed to gdtadv.
 */
package com.qq.e.comm.plugin.report2;

import android.content.Context;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.edgeanalytics.EventCallback;
import com.qq.e.comm.plugin.config.setting.DeviceInfo;
import com.qq.e.comm.plugin.config.setting.NetworkInfo2;
import com.qq.e.comm.plugin.config5.Environment;
import com.qq.e.comm.plugin.core.data.ConfigReader;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONObject;

import yaq.gdtadv;

public class EventReporter {

    /**
     * Created eagerly when the class is initialised. The body of getInstance goes through gdtadv
     * and does not return this field itself.
     */
    private static final EventReporter instance = new EventReporter();
    private boolean firstRun = true;
    private Runnable pendingTask;
    /**
     * Starts empty. addListener forwards its listener to gdtadv instead of adding it here.
     */
    private List<ReportListener> listeners = new ArrayList();
    private ExecutorService executor;
    private EventCallback callback;
    /**
     * All three counters start at zero, since the no-argument AtomicLong constructor and an
     * explicit 0L give the same value. Being atomic, they can be updated from the executor thread
     * and from callback threads without locking.
     */
    private AtomicLong successCount = new AtomicLong();
    private AtomicLong failCount = new AtomicLong(0L);
    private AtomicLong pendingCount = new AtomicLong();
    /**
     * Volatile, so a write made on one thread, such as the executor thread, is visible to later
     * reads on any other thread.
     */
    private volatile int state = 69;
    private String appId;
    private String
            reportUrl;

    /**
     * A boxed Boolean, so it is null until first assigned. That gives a third, undecided state
     * besides true and false, and debugEnabled below works the same way.
     */
    private Boolean loggable;
    private long lastReportTime = 0L;
    private long reportInterval = 0L;
    private long elapsed = 0L;

    private static Boolean debugEnabled;

    /**
     * Built once at class initialisation by formatting a decoded template with two decoded
     * arguments. Because it is static final, every instance shares the same value.
     */
    private static final String urlTemplate = String.format(new String(decrypt_string.decrypt(new int[] { 51702,158,130,130,134,133,204,217,217,211,133,217,211,133, })), new String(decrypt_string.decrypt(new int[] { 31364,247,224,239,170,225,170,245,245,170,231,235,233, })), new String(decrypt_string.decrypt(new int[] { 16071,178,183,163,166,179,162, })));

    private long startTime;
    private String sessionId;

    /**
     * Each instance gets its own single-thread executor, so tasks given to it run one at a time in
     * submission order.
     */
    public EventReporter() {
        this.executor = Executors.newSingleThreadExecutor();
    }

    /**
     * Takes a config reader, a NetworkInfo2, a DeviceInfo, an Environment and a context, despite
     * what the parameter names suggest. gdtadv's result is cast to String, and a null result
     * passes through the cast unchanged.
     */
    private String buildUrl(ConfigReader configReader, NetworkInfo2
                            appInfo, DeviceInfo networkStatus, Environment networkInfo, final Context context) {
        return (String) gdtadv.getobjresult(206, 0, this, configReader, appInfo, networkStatus, networkInfo, context);
    }

    /**
     * Callers in this package often ignore the return value and call this only for its effect,
     * passing fixed values. LoadCallback is the exception: it checks the result for emptiness to
     * decide whether to apply its default.
     */
    public static String getConfigValue(EventReporter reporter, String key) {
        return (String) gdtadv.getobjresult(207, 1, reporter, key);
    }

    private void sendCount(int code, int count) {
        gdtadv.getVresult(208, 0, this, code, count);
    }

    private void sendCodes(int code, int subCode, int resultCode) {
        gdtadv.getVresult(209, 0, this, code, subCode, resultCode);
    }

    private void sendMessage(int code, String message, int extra) {
        gdtadv.getVresult(210, 0, this, code, message, extra);
    }

    private void sendFlag(int code, boolean flag) {
        gdtadv.getVresult(211, 0, this, code, flag);
    }

    public static void flush(EventReporter reporter) {
        gdtadv.getVresult(212, 1, reporter);
    }

    public static void notifyResult(EventReporter reporter, int code, int subCode, int resultCode) {
        gdtadv.getVresult(213, 1, reporter, code, subCode, resultCode);
    }

    /**
     * ResponseHandler reports every one of its failures here, with its own code, a message that
     * may be null when taken from an exception, and 0 as the extra.
     */
    public static void notifyMessage(EventReporter reporter, int code, String message, int extra) {
        gdtadv.getVresult(214, 1, reporter, code, message, extra);
    }

    /**
     * ReportCallback passes true on an error or a positive result field. SubmitTask passes false,
     * from a pool thread.
     */
    public static void notifyFlag(EventReporter reporter, int code, boolean flag) {
        gdtadv.getVresult(215, 1, reporter, code, flag);
    }

    public static void notifyConfig(EventReporter reporter, boolean success, JSONObject config) {
        gdtadv.getVresult(216, 1, reporter, success, config);
    }

    private void reportError(String message) {
        gdtadv.getVresult(217, 0, this, message);
    }

    private void reportErrorCode(String message, int code) {
        gdtadv.getVresult(218, 0, this, message, code);
    }

    private void reportPair(String key, String value) {
        gdtadv.getVresult(219, 0, this, key, value);
    }

    private void mergeConfig(JSONObject target, JSONObject source) {
        gdtadv.getVresult(220, 0, this, target, source);
    }

    private void applyFlag(boolean flag, int code) {
        gdtadv.getVresult(221, 0, this, flag, code);
    }

    private void applyConfig(boolean success, JSONObject config) {
        gdtadv.getVresult(222, 0, this, success, config);
    }

    private boolean checkCode(int code) {
        return gdtadv.getZresult(223, 0, this, code);
    }

    private static boolean checkPackage(Context context, String packageName, String otherPackageName) {
        return gdtadv.getZresult(224, 1, context, packageName, otherPackageName);
    }

    /**
     * LoadCallback passes the result of comparing the response's integer with 110 and ignores the
     * returned boolean.
     */
    public static boolean updateEnabled(EventReporter reporter, boolean enabled) {
        return gdtadv.getZresult(225, 1, reporter, enabled);
    }

    /**
     * ConfigCheckTask treats a null or empty result as having no session, and only in that case
     * requests config and schedules a report.
     */
    public static String getSessionId(EventReporter reporter) {
        return (String) gdtadv.getobjresult(226, 1, reporter);
    }

    public static String getCachedValue(EventReporter reporter, String key) {
        return (String) gdtadv.getobjresult(227, 1, reporter, key);
    }

    private void setStatus(int status) {
        gdtadv.getVresult(228, 0, this, status);
    }

    private void setReportUrl(String url) {
        gdtadv.getVresult(229, 0, this, url);
    }

    private void saveValue(String key, String value) {
        gdtadv.getVresult(230, 0, this, key, value);
    }

    private void saveConfig(JSONObject config) {
        gdtadv.getVresult(231, 0, this, config);
    }

    private long elapsedSinceLast() {
        return gdtadv.getJresult(232, 0, this);
    }

    public static String getAppId(EventReporter reporter) {
        return (String) gdtadv.getobjresult(233, 1, reporter);
    }

    private void setSessionId(String sessionId) {
        gdtadv.getVresult(234, 0, this, sessionId);
    }

    private void saveSessionValue(String key, String value) {
        gdtadv.getVresult(235, 0, this, key, value);
    }

    /**
     * When LoadCallback gets false here after a successful load, it applies a second fixed value
     * through getConfigValue.
     */
    public static boolean isReady(EventReporter reporter) {
        return gdtadv.getZresult(236, 1, reporter);
    }

    /**
     * ConfigCheckTask calls this unconditionally. LoadCallback calls it only when a response or
     * failure arrives within two seconds of the load start.
     */
    public static void scheduleReport(EventReporter reporter) {
        gdtadv.getVresult(237, 1, reporter);
    }

    private void startTimer() {
        gdtadv.getVresult(238, 0, this);
    }

    private void loadLocalCache() {
        gdtadv.getVresult(239, 0, this);
    }

    private void clearExpired() {
        gdtadv.getVresult(240, 0, this);
    }

    public static EventReporter getInstance() {
        return (EventReporter) gdtadv.getobjresult(241, 1);
    }

    private static boolean isDebugMode() {
        return gdtadv.getZresult(242, 1);
    }

    private void uploadPending() {
        gdtadv.getVresult(243, 0, this);
    }

    private void flushQueue() {
        gdtadv.getVresult(244, 0, this);
    }

    public void start() {
        gdtadv.getVresult(245, 0, this);
    }

    public void init(Context context) {
        gdtadv.getVresult(246, 0, this, context);
    }

    public void addListener(ReportListener listener) {
        gdtadv.getVresult(247, 0, this, listener);
    }

    public void updateConfig(JSONObject config) {
        gdtadv.getVresult(248, 0, this, config);
    }

    public void setEnabled(boolean enabled) {
        gdtadv.getVresult(249, 0, this, enabled);
    }

    public long getLastReportTime() {
        return gdtadv.getJresult(250, 0, this);
    }

    /**
     * ResponseHandler calls this with true and the parsed body only after a 200 reply whose
     * non-empty body is valid JSON, right after notifyResult.
     */
    public void handleResult(boolean success, JSONObject result) {
        gdtadv.getVresult(251, 0, this, success, result);
    }

    public int getState() {
        return gdtadv.getIresult(252, 0, this);
    }

    public String getReportUrl() {
        return (String) gdtadv.getobjresult(253, 0, this);
    }

    public String getToken() {
        return (String) gdtadv.getobjresult(254, 0, this);
    }

    public long getElapsedTime() {
        return gdtadv.getJresult(255, 0, this);
    }

    public void refresh() {
        gdtadv.getVresult(256, 0, this);
    }

    public boolean isReporting() {
        return gdtadv.getZresult(257, 0, this);
    }

    private String userInfo;

    /**
     * The only accessor that reads its field directly instead of going through gdtadv. It returns
     * null until userInfo is assigned.
     */
    public String getUserInfo() {
        return userInfo;
    }

    public void stop() {
        gdtadv.getVresult(258, 0, this);
    }

    /**
     * A callback with no arguments and no result. Listeners reach the reporter only through
     * addListener.
     */
    public interface ReportListener {

        void onReport();
    }
}

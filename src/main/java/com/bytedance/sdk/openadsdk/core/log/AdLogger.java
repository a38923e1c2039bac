/*
 * A static front for a logger supplied by the SDK context. Each level method fetches the logger
 * through getLogger and forwards to it, returning silently (or false, for sendEvent) when none is
 * available. The event overloads do no separate reporting: they format their arguments into one
 * message string and funnel into logInfo, mostly through logEvent(Config, String, String,
 * JSONObject). sendLog only checks that a logger exists before handing the upload config to
 * LogManager.
 */
package com.bytedance.sdk.openadsdk.core.log;

import android.content.Context;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.common.decrypt_string;

import thirdparty.ads.core.logging.alog.Logger2;

import org.json.JSONObject;

public class AdLogger {

    /**
     * Cached after the first non-null lookup, and stays null until SdkContext returns a logger.
     */
    private static Logger2 logger;

    public static void logWarning(String label, String message) {
        Logger2 adLogger = getLogger();
        if (adLogger == null) {
            return;
        }
        adLogger.logWarning(label, message);
    }

    public static void logError(String label, String message) {
        Logger2 adLogger = getLogger();
        if (adLogger == null) {
            return;
        }
        adLogger.logError(label, message);
    }

    /**
     * A null result is not kept, so the lookup repeats on every call until a logger appears; once
     * set, it is never replaced.
     */
    private static Logger2 getLogger() {
        if (logger == null) {
            logger = SdkContext.getInstance().getLogger();
        }
        return logger;
    }

    /**
     * The logger itself is not used here; it only decides whether LogManager.start runs, with a
     * debug line either way.
     */
    public static void sendLog(UploadConfig config) {
        Logger2 userLogger = getLogger();
        String TAG = decrypt_string.decrypt(new int[]{38135, 182, 180, 187});
        if (userLogger == null) {
            LogUtils.log(TAG,decrypt_string.decrypt(new int[]{21223, 148, 130, 149, 145, 142, 132, 130, 199, 142, 148, 199, 137, 146, 139, 139}));
            return;
        }
        LogUtils.log(TAG,decrypt_string.decrypt(new int[]{15121, 98, 116, 99, 103, 120, 114, 116, 49, 120, 98, 49, 127, 126, 101, 49, 127, 100, 125, 125}));
        LogManager.start(config);
    }

    public static void logDebug(String label, String message) {
        Logger2 adLogger = getLogger();
        if (adLogger == null) {
            return;
        }
        adLogger.logDebug(label, message);
    }

    public static void logErrorWithThrowable(String label, String message, Throwable throwable) {
        Logger2 adLogger = getLogger();
        if (adLogger == null) {
            return;
        }
        adLogger.logErrorWithThrowable(label, message, throwable);
    }

    public static void flush() {
        Logger2 adLogger = getLogger();
        if (adLogger == null) {
            return;
        }
        adLogger.flush();
    }

    public static void logVerbose(String label, String message) {
        Logger2 adLogger = getLogger();
        if (adLogger == null) {
            return;
        }
        adLogger.logVerbose(label, message);
    }

    public static void clear() {
        Logger2 adLogger = getLogger();
        if (adLogger == null) {
            return;
        }
        adLogger.clear();
    }

    public static void enable() {
        Logger2 adLogger = getLogger();
        if (adLogger == null) {
            return;
        }
        adLogger.enable();
    }

    public static void setLevel(int level) {
        Logger2 adLogger = getLogger();
        if (adLogger == null) {
            return;
        }
        adLogger.setLevel(level);
    }

    public static void logInfo(String label, String message) {
        Logger2 adLogger = getLogger();
        if (adLogger == null) {
            return;
        }
        adLogger.logInfo(label, message);
    }

    public static void logInfoWithThrowable(String label, String message, Throwable throwable) {
        Logger2 adLogger = getLogger();
        if (adLogger == null) {
            return;
        }
        adLogger.logInfoWithThrowable(label, message, throwable);
    }

    public static void logThrowable(String label, Throwable throwable) {
        Logger2 adLogger = getLogger();
        if (adLogger == null) {
            return;
        }
        adLogger.logThrowable(label, throwable);
    }

    /**
     * true means the event was handed to the logger, not that it was delivered.
     */
    public static boolean sendEvent(Context context,JSONObject jsonObject) {
        Logger2 adLogger = getLogger();
        if (adLogger == null) {
            return false;
        }
        adLogger.sendEvent(context, jsonObject);
        return true;
    }

    public static void logEvent(Context context,String group, String eventName) {
        Logger2 adLogger = getLogger();
        if (adLogger == null) {
            return;
        }
        adLogger.logEvent(context,group, eventName);
    }

    public static void printLog(String log){
        Logger2 adLogger = getLogger();
        if (adLogger == null) {
            return;
        }
        adLogger.printLog(log);
    }

    // Ad events: logged with the ad's id under the event's tag.
    public static void logEvent(com.bytedance.sdk.openadsdk.core.adconfig.Config ad, String tag, String label) {
        // A bare null resolves to the JSONObject overload, the most specific of the applicable
        // four-argument forms, so no extra is appended.
        logEvent(ad, tag, label, null);
    }

    public static void logEvent(com.bytedance.sdk.openadsdk.core.adconfig.Config ad, String tag, String label, JSONObject extra) {
        // When extra is present, the message is the label, a space, then the JSON text, so label
        // "show" with {"a":1} gives show {"a":1}.
        logInfo(tag, label + (extra == null ? "" : " " + extra));
    }

    public static void logEvent(com.bytedance.sdk.openadsdk.core.adconfig.Config ad, String tag, String label, Object value) {
        // Same format as the JSON form, but it uses the value's toString.
        logInfo(tag, label + (value == null ? "" : " " + value));
    }

    public static void logEvent(com.bytedance.sdk.openadsdk.core.adconfig.Config ad, String tag, String label, long duration, int percent, JSONObject extra) {
        // Example: label "play", duration 1500, percent 80 and no extra log "play 1500 80".
        logEvent(ad, tag, label + " " + duration + " " + percent, extra);
    }

    // Splash events: logged under the ad's type with the time or span they carry.
    public static void logTimeEvent(long showTime, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 ad) {
        // The (Object) cast picks the Object overload over the JSONObject one; with a null value,
        // either overload logs just the time as the message.
        logEvent(ad, com.bytedance.sdk.openadsdk.core.cache.AdIdUtils.getAdTypeName(ad), String.valueOf(showTime), (Object) null);
    }

    public static void logSkipDuration(long duration, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 ad) {
        logEvent(ad, com.bytedance.sdk.openadsdk.core.cache.AdIdUtils.getAdTypeName(ad), String.valueOf(duration), (Object) null);
    }

    // Info an express ad records: logged under the ad's type.
    public static void record(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 ad, String info) {
        logEvent(ad, com.bytedance.sdk.openadsdk.core.cache.AdIdUtils.getAdTypeName(ad), info);
    }

    public static void logSplashShow(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 ad, String codeId, java.util.Map<String, Object> params, Double ecpm) {
        // Resolves to the Map overload, so the ecpm becomes the label and params the JSON extra.
        logEvent(ad, codeId, params, ecpm);
    }

    public static void logEventWithTime(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 ad, String tag, String label, long time) {
        // The cast boxes the time into a Long for the Object overload, which gives "label time".
        logEvent(ad, tag, label, (Object) time);
    }

    public static void logLoadDuration(com.bytedance.sdk.openadsdk.core.adconfig.Config ad, String type, long duration) {
        // The empty label leaves a leading space, so a duration of 300 logs " 300".
        logEvent(ad, type, "", (Object) duration);
    }

    public static void logResult(int result, String adKey, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 ad) {
        logEvent(ad, adKey, String.valueOf(result));
    }

    // The callback fills the extra JSON logged with the launch target.
    public static void logLaunch(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 ad, String adKey, String target,
                                 com.bytedance.sdk.openadsdk.ln.envelope.JsonResultCallback callback) {
        // extra starts empty and keeps whatever the callback wrote before any exception. If the
        // callback fails, the exception is logged under adKey and the event is still logged.
        JSONObject extra = new JSONObject();
        try {
            callback.fill(extra);
        } catch (Exception e) {
            logThrowable(adKey, e);
        }
        logEvent(ad, adKey, target, extra);
    }

    // The builder fills the extra JSON logged under the label.
    public static void logEventWithBuilder(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 ad, String tag, String label,
                                           com.bytedance.sdk.openadsdk.ln.envelope.JsonResultCallback builder) {
        // Same pattern as logLaunch but through onBuild: a failing builder still produces the
        // event, after logThrowable under the tag.
        JSONObject extra = new JSONObject();
        try {
            builder.onBuild(extra);
        } catch (Exception e) {
            logThrowable(tag, e);
        }
        logEvent(ad, tag, label, extra);
    }

    public static void logLiveEvent(com.bytedance.sdk.openadsdk.core.adconfig.Config ad, String tag, int adType, int skipOffset, int eventType, boolean reportEnabled) {
        if (!reportEnabled) {
            return;
        }
        // Example: types 2, 5 and 1 log "2 5 1".
        logInfo(tag, adType + " " + skipOffset + " " + eventType);
    }

    public static void report(com.bytedance.sdk.openadsdk.core.adconfig.Config ad, String tag, String label, JSONObject extra) {
        logEvent(ad, tag, label, extra);
    }

    public static void reportImageColor(com.bytedance.sdk.openadsdk.core.adconfig.Config ad, String sceneId, String type, int score, int reason) {
        // The scene id serves as the tag, and type, score and reason form the message.
        logInfo(sceneId, type + " " + score + " " + reason);
    }

    public static void logEvent(com.bytedance.sdk.openadsdk.core.adconfig.Config ad, String tag, JSONObject extra) {
        // The empty label makes the message start with a space, as in " {"k":2}"; a null extra
        // logs an empty message.
        logEvent(ad, tag, "", extra);
    }

    public static void logInterval(long interval, String channel, String lastChannel) {
        // The previous channel comes first, so logInterval(250, "b", "a") logs "a 250" under the
        // tag "b".
        logInfo(channel, lastChannel + " " + interval);
    }

    public static void logEvent(com.bytedance.sdk.openadsdk.core.adconfig.Config ad, String tag, java.util.Map<String, Object> params, Double value) {
        // A null value gives an empty label, and null params give no extra. A value of 1.5 with
        // params {a=1} logs 1.5 {"a":1} through the four-argument JSON overload.
        logEvent(ad, tag, value == null ? "" : String.valueOf(value), params == null ? null : new JSONObject(params));
    }

    public static void logEvent(String tag, com.bytedance.sdk.openadsdk.core.adconfig.Config ad, com.bytedance.sdk.openadsdk.core.adconfig.AdMetrics metrics, String label, boolean status, java.util.Map<String, Object> extras, int state, boolean autoPlay) {
        // Fields are joined with spaces in the order label, status, state, autoPlay, followed by
        // the extras as JSON when present.
        logInfo(tag, label + " " + status + " " + state + " " + autoPlay + (extras == null ? "" : " " + new JSONObject(extras)));
    }

    public static void logPromptResult(com.bytedance.sdk.openadsdk.core.adconfig.Config ad, String slotId, int result) {
        logInfo(slotId, String.valueOf(result));
    }

    public static void logDetailed(com.bytedance.sdk.openadsdk.core.adconfig.Config ad, String tag, int adType, int skipOffset, int status, Object extra) {
        // The extra is appended through its toString only when non-null, for example "1 0 3 x".
        logInfo(tag, adType + " " + skipOffset + " " + status + (extra == null ? "" : " " + extra));
    }

    public static void logEventWithParams(com.bytedance.sdk.openadsdk.core.adconfig.Config ad, String tag, java.util.Map<String, Object> params, Double value) {
        logEvent(ad, tag, params, value);
    }

    public static void logEventWithJson(com.bytedance.sdk.openadsdk.core.adconfig.Config ad, String tag, String label, JSONObject extra, Object value) {
        // The value is folded into the label ahead of the JSON extra, so label "a", value 7 and
        // extra {} give "a 7 {}".
        logEvent(ad, tag, label + (value == null ? "" : " " + value), extra);
    }

    public static void reportClick(String tag, com.bytedance.sdk.openadsdk.core.adconfig.Config ad, com.bytedance.sdk.openadsdk.core.adconfig.AdMetrics metrics, String label, boolean status, java.util.Map<String, Object> extras, int state, boolean autoPlay) {
        // Takes the same parameters in the same order as the logEvent overload it calls, with the
        // tag first.
        logEvent(tag, ad, metrics, label, status, extras, state, autoPlay);
    }

    // Video events: logged under the event's tag with the span, error or JSON they carry.
    public static void logDuration(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 ad, String tag, long duration) {
        // Goes through the three-argument form, so the duration alone is the message.
        logEvent(ad, tag, String.valueOf(duration));
    }

    public static void logClose(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 ad, String tag, long duration, JSONObject extra) {
        logEvent(ad, tag, String.valueOf(duration), extra);
    }

    public static void logError(com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 ad, String tag, int code, String message) {
        // The cast routes the message text to the Object overload, giving "code message" such as
        // "404 timeout"; a null message logs only the code.
        logEvent(ad, tag, String.valueOf(code), (Object) message);
    }

    public static void logVideoEvent(Context context, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 ad, String tag, String label, JSONObject extra) {
        logEvent(ad, tag, label, extra);
    }
}

/*
 * Static helpers that each build an SdkCall under a call name, attach a context and usually an
 * SdkCallback, then fire it with call(). Results come back as a string map, and each wrapper
 * callback parses that map into typed values for the caller's own callback. Every call name,
 * parameter name and result key is produced at runtime by decrypt_string.decrypt. reportGameTask
 * checks its input before it sends anything. faceVerify, invokeSdk and reportGameTask catch
 * exceptions around building and firing the call and log them instead of throwing. No method
 * shares state with another.
 */
package com.vivo.unionsdk.client.loader;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.vivo.unionsdk.open.DynamicShortcutsCallback;
import com.vivo.unionsdk.open.FaceVerifyCallback;
import com.vivo.unionsdk.open.GameTaskCallback;
import com.vivo.unionsdk.open.GameTaskInfo;
import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.template.SdkCall;
import com.vivo.unionsdk.open.template.SdkCallback;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Has no fields, and every method is static, so calls are independent and need no setup order.
 */
public class AdInfoCache {

    /**
     * callback must be non-null, because the result handler uses it without a check, unlike the
     * other methods here.
     */
    public static void getRealNameInfo(Activity activity, final VivoRealNameInfoCallback callback) {
        SdkCallback callback1 = new SdkCallback() {
            @Override
            public void onSdkResult(Map<String, String> sdkResultMsg) {
                // The name-verified flag and the value are read only when this success flag parses
                // to true. Otherwise onGetRealNameInfoFailed runs with no data.
                boolean success = Helpers.stringToBoolean(sdkResultMsg.get(decrypt_string.decrypt(new int[]{35572, 135, 129, 151, 151, 145, 135, 135})), false);
                if (success) {
                    boolean realNameVerified = Helpers.stringToBoolean(sdkResultMsg.get(decrypt_string.decrypt(new int[]{15974, 15, 21, 52, 3, 7, 10, 40, 7, 11, 3})), false);
                    int realNameValue = Helpers.stringToInt(sdkResultMsg.get(decrypt_string.decrypt(new int[]{48160, 65, 71, 69})), 0);
                    // Both values come from the same result map and reach the caller together in
                    // one success call.
                    callback.onGetRealNameInfoSucc(realNameVerified, realNameValue);
                } else {
                    callback.onGetRealNameInfoFailed();
                }
            }
        };
        // No parameters are added, so the request carries only the context and the callback.
        SdkCall.newCall(decrypt_string.decrypt(new int[]{37801, 206, 204, 221, 251, 204, 200, 197, 231, 200, 196, 204, 224, 199, 207, 198}))
            .withContext(activity)
            .setCallback(callback1)
            .call();
    }

    /**
     * callback may be null. The result is then parsed but dropped.
     */
    public static void setDynamicShortcuts(Context context, boolean enabled, final DynamicShortcutsCallback callback) {
        SdkCallback callback1 = new SdkCallback() {
            @Override
            public void onSdkResult(Map<String, String> sdkResultMsg) {
                // status is parsed before the null check, so parsing happens even when nobody
                // listens.
                int status = Helpers.stringToInt(sdkResultMsg.get(decrypt_string.decrypt(new int[]{19404, 191, 184, 173, 184, 185, 191})), 0);
                if (callback != null) {
                    callback.onDynamicShortcutsStatus(status);
                }
            }
        };
        // enabled goes out through String.valueOf, so the parameter is the text "true" or "false".
        SdkCall.newCall(decrypt_string.decrypt(new int[]{37928, 91, 77, 92, 108, 81, 70, 73, 69, 65, 75, 123, 64, 71, 90, 92, 75, 93, 92, 91}))
            .withContext(context)
            .setCallback(callback1)
            .addParam(decrypt_string.decrypt(new int[]{41248, 86, 73, 83, 73, 66, 73, 76, 73, 84, 89}), String.valueOf(enabled))
            .call();
    }

    /**
     * One listener receives every task event, and the event field in each result picks which
     * callback method runs.
     */
    public static void registerGameTaskListener(Context context, final GameTaskCallback callback) {
        SdkCallback callback1 = new SdkCallback() {
            @Override
            public void onSdkResult(Map<String, String> sdkResultMsg) {
                // taskId and taskCode are read for every event, but the start branch passes only
                // taskId.
                String event = sdkResultMsg.get(decrypt_string.decrypt(new int[]{46295, 176, 182, 186, 178, 131, 182, 164, 188, 132, 163, 182, 163, 162, 164}));
                String taskId = sdkResultMsg.get(decrypt_string.decrypt(new int[]{56727, 227, 246, 228, 252, 222, 243}));
                int taskCode = Helpers.stringToInt(sdkResultMsg.get(decrypt_string.decrypt(new int[]{25998, 252, 235, 239, 253, 225, 224})), 0);
                if (callback != null) {
                    // TextUtils.equals accepts a null event. A missing or unrecognised event
                    // matches none of the three branches and is silently ignored.
                    if (TextUtils.equals(event, decrypt_string.decrypt(new int[]{26396, 115, 114, 91, 125, 113, 121, 72, 125, 111, 119, 79, 104, 125, 110, 104}))) {
                        callback.onGameTaskStart(taskId);
                    } else if (TextUtils.equals(event, decrypt_string.decrypt(new int[]{4453, 10, 11, 34, 4, 8, 0, 49, 4, 22, 14, 35, 4, 12, 9}))) {
                        callback.onGameTaskFail(taskId, taskCode);
                    } else if (TextUtils.equals(event, decrypt_string.decrypt(new int[]{36271, 192, 193, 232, 206, 194, 202, 251, 206, 220, 196, 234, 193, 203}))) {
                        callback.onGameTaskEnd(taskId, taskCode);
                    }
                }
            }
        };
        SdkCall.newCall(decrypt_string.decrypt(new int[]{51000, 74, 93, 95, 81, 75, 76, 93, 74, 127, 89, 85, 93, 108, 89, 75, 83, 123, 89, 84, 84, 90, 89, 91, 83}))
            .withContext(context)
            .setCallback(callback1)
            .call();
    }

    /**
     * No callback is attached, so the caller learns nothing about the outcome. Checks run in
     * order: null info, empty id, empty type, empty status. The first failure logs under tag and
     * returns before any call is made.
     */
    public static void reportGameTask(Context context, GameTaskInfo taskInfo) {
        String key = decrypt_string.decrypt(new int[]{32090, 53, 52, 29, 59, 55, 63, 14, 59, 41, 49, 20, 53, 46, 51, 60, 35});
        String tag = decrypt_string.decrypt(new int[]{6791, 212, 227, 236, 196, 230, 235, 235, 198, 227, 230, 247, 243, 226, 245});
        if (taskInfo == null) {
            LOG.e(tag, decrypt_string.decrypt(new int[]{10019, 76, 77, 100, 66, 78, 70, 119, 66, 80, 72, 109, 76, 87, 74, 69, 90, 3, 70, 81, 81, 76, 81, 25, 3, 74, 77, 69, 76, 3, 74, 80, 3, 77, 86, 79, 79}));
            return;
        }
        // TextUtils.isEmpty treats null and an empty string alike, so both a null id and an empty
        // id stop the report here.
        if (TextUtils.isEmpty(taskInfo.getId())) {
            LOG.e(tag, decrypt_string.decrypt(new int[]{14852, 107, 106, 67, 101, 105, 97, 80, 101, 119, 111, 74, 107, 112, 109, 98, 125, 36, 97, 118, 118, 107, 118, 62, 36, 109, 96, 36, 109, 119, 36, 97, 105, 116, 112, 125}));
            return;
        }
        if (TextUtils.isEmpty(taskInfo.getType())) {
            LOG.e(tag, decrypt_string.decrypt(new int[]{39346, 221, 220, 245, 211, 223, 215, 230, 211, 193, 217, 252, 221, 198, 219, 212, 203, 146, 215, 192, 192, 221, 192, 136, 146, 198, 203, 194, 215, 146, 219, 193, 146, 215, 223, 194, 198, 203}));
            return;
        }
        if (TextUtils.isEmpty(taskInfo.getStatus())) {
            LOG.e(tag, decrypt_string.decrypt(new int[]{30281, 38, 39, 14, 40, 36, 44, 29, 40, 58, 34, 7, 38, 61, 32, 47, 48, 105, 44, 59, 59, 38, 59, 115, 105, 58, 61, 40, 61, 60, 58, 105, 32, 58, 105, 44, 36, 57, 61, 48}));
            return;
        }
        // The type was already checked as non-empty, so taskType is non-null. The equals call
        // below is made on the constant, which keeps it safe either way.
        String taskType = taskInfo.getType();
        // this task type requires remind times, at most 20 of them
        if (decrypt_string.decrypt(new int[]{40632, 139}).equals(taskType))
        {
            if (taskInfo.getRemindTimes() == null) {
                LOG.e(tag, decrypt_string.decrypt(new int[]{56080, 127, 126, 87, 113, 125, 117, 68, 113, 99, 123, 94, 127, 100, 121, 118, 105, 48, 127, 118, 118, 124, 121, 126, 117, 48, 126, 127, 100, 121, 118, 105, 48, 117, 98, 98, 127, 98, 42, 48, 98, 117, 125, 121, 126, 116, 68, 121, 125, 117, 99, 48, 121, 99, 48, 126, 101, 124, 124}));
                return;
            } else if (taskInfo.getRemindTimes().length > 20) {
                LOG.e(tag, decrypt_string.decrypt(new int[]{15939, 44, 45, 4, 34, 46, 38, 23, 34, 48, 40, 13, 44, 55, 42, 37, 58, 99, 44, 37, 37, 47, 42, 45, 38, 99, 45, 44, 55, 42, 37, 58, 99, 38, 49, 49, 44, 49, 121, 99, 49, 38, 46, 42, 45, 39, 23, 42, 46, 38, 48, 99, 42, 48, 99, 46, 44, 49, 38, 99, 55, 43, 34, 45, 99, 113, 115}));
                return;
            }
        }
        // A failure while building or firing the call, including a JSON conversion, is logged with
        // the call name as the message. It does not propagate to the caller.
        try {
            // Numeric fields are sent as text through String.valueOf. Remind times become a JSON
            // array string and extra params a JSON object string. Each of those two falls back to
            // the same fixed string when null or empty.
            SdkCall.newCall(key)
                .withContext(context)
                .addParam(decrypt_string.decrypt(new int[]{58558, 215, 218}), taskInfo.getId())
                .addParam(decrypt_string.decrypt(new int[]{8032, 20, 25, 16, 5}), taskInfo.getType())
                .addParam(decrypt_string.decrypt(new int[]{32837, 54, 49, 36, 49, 48, 54}), taskInfo.getStatus())
                .addParam(decrypt_string.decrypt(new int[]{59882, 154, 152, 133, 141, 152, 143, 153, 153}), String.valueOf(taskInfo.getProgress()))
                .addParam(decrypt_string.decrypt(new int[]{9531, 88, 78, 73, 73, 94, 85, 79, 107, 90, 73, 79}), String.valueOf(taskInfo.getCurrentPart()))
                .addParam(decrypt_string.decrypt(new int[]{15317, 161, 186, 161, 180, 185, 133, 180, 167, 161}), String.valueOf(taskInfo.getTotalPart()))
                .addParam(decrypt_string.decrypt(new int[]{35493, 201, 192, 195, 209, 241, 204, 200, 192}), String.valueOf(taskInfo.getLeftTime()))
                .addParam(decrypt_string.decrypt(new int[]{48536, 234, 253, 245, 241, 246, 252, 204, 241, 245, 253, 235}), taskInfo.getRemindTimes() != null && taskInfo.getRemindTimes().length > 0 ? new JSONArray(taskInfo.getRemindTimes()).toString() : decrypt_string.decrypt(new int[]{19260}))
                .addParam(decrypt_string.decrypt(new int[]{16477, 56, 37, 41, 47, 60, 13, 60, 47, 60, 48, 46}), taskInfo.getExtraParams() != null && !taskInfo.getExtraParams().isEmpty() ? new JSONObject(taskInfo.getExtraParams()).toString() : decrypt_string.decrypt(new int[]{19260}))
                .call();
        } catch (Exception e) {
            // key serves as the log message, so the log shows which call failed.
            LOG.e(tag, key, e);
        }
    }

    public static void faceVerify(Context context, final FaceVerifyCallback faceCallback) {
        // namespace is declared outside the try so that the catch block can log it.
        String namespace = decrypt_string.decrypt(new int[]{36206, 31, 27, 11, 28, 23, 40, 15, 13, 11, 56, 11, 28, 7, 8, 23, 60, 11, 29, 27, 2, 26});
        try {
            SdkCallback callback1 = new SdkCallback() {
                @Override
                public void onSdkResult(Map<String, String> map) {
                    // code and time are parsed independently. A bad value in one is logged and
                    // does not affect the other.
                    String code = map.get(decrypt_string.decrypt(new int[]{44763, 169, 190, 175, 152, 180, 191, 190}));
                    String time = map.get(decrypt_string.decrypt(new int[]{40424, 156, 129, 133, 141}));
                    final String inParseErrorFormat = decrypt_string.decrypt(new int[]{3035, 180, 181, 136, 191, 176, 137, 190, 168, 174, 183, 175});
                    final String inParseError = decrypt_string.decrypt(new int[]{38275, 208, 231, 232, 192, 226, 239, 239, 194, 231, 226, 243, 247, 230, 241});
                    // timestamp stays 0 when time is absent or not a valid long. For example,
                    // "abc" makes parseLong throw, the error is logged, and 0 is passed on.
                    long timestamp = 0;
                    if (time != null) {
                        try {
                            timestamp = Long.parseLong(time);
                        } catch (Exception e) {
                            LOG.e(inParseError, inParseErrorFormat, e);
                        }
                    }
                    // 2 is used when the code is missing or not a number
                    int verifyCode = 2;
                    if (code != null) {
                        try {
                            // For example, code "0" gives 0. "x" throws NumberFormatException,
                            // which is logged, and the default is kept.
                            verifyCode = Integer.parseInt(code);
                        } catch (Exception e) {
                            LOG.e(inParseError, inParseErrorFormat, e);
                        }
                    }
                    // A null faceCallback is allowed. The parsed result is then discarded.
                    if (faceCallback != null) {
                        faceCallback.onGetFaceVerifyResult(verifyCode, timestamp);
                    }
                }
            };
            SdkCall.newCall(namespace)
                .withContext(context)
                .setCallback(callback1)
                .call();
        } catch (Exception e) {
            // Catches failures while setting up or firing the call, not failures inside the result
            // handler, which runs later.
            LOG.e(decrypt_string.decrypt(new int[]{40337, 194, 245, 250, 210, 240, 253, 253, 208, 245, 240, 225, 229, 244, 227}), namespace, e);
        }
    }

    /**
     * Forwards the raw result map unchanged to the caller's callback, without parsing anything.
     */
    public static void invokeSdk(Context context, final SdkCallback callback) {
        try {
            // The wrapper is what lets callback be null. When it is, results are dropped rather
            // than causing a NullPointerException inside the SDK call.
            SdkCallback fpsdkCallback = new SdkCallback() {
                @Override
                public void onSdkResult(Map<String, String> map) {
                    if (callback != null) {
                        callback.onSdkResult(map);
                    }
                }
            };
            SdkCall.newCall(decrypt_string.decrypt(new int[]{42041, 72, 76, 92, 75, 64, 116, 74, 122, 81, 88, 87, 87, 92, 85, 107, 92, 74, 76, 85, 77}))
                .withContext(context)
                .setCallback(fpsdkCallback)
                .call();
        } catch (Exception e) {
            // Any exception from building or firing the call is logged and swallowed, so the
            // caller gets neither an exception nor a callback.
            LOG.e(decrypt_string.decrypt(new int[]{57155, 16, 39, 40, 0, 34, 47, 47, 2, 39, 34, 51, 55, 38, 49}), decrypt_string.decrypt(new int[]{44370, 35, 39, 55, 32, 43, 31, 33, 17, 58, 51, 60, 60, 55, 62, 27, 60, 52, 61, 0, 55, 33, 39, 62, 38}), e);
        }
    }
}

package com.vivo.unionsdk.auth;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.vivo.sdkplugin.userinfo.PluginCache;
import com.vivo.unionsdk.cmd.CommandClient;
import com.vivo.unionsdk.cmd.JumpUtils;
import com.vivo.unionsdk.cmd.QueryFaceVerifyCommand;
import com.vivo.unionsdk.cmd.QueryMsChannelCommand;
import com.vivo.unionsdk.cmd.QueryPhoneNumCommand;
import com.vivo.unionsdk.open.FaceVerifyCallback;
import com.vivo.unionsdk.open.FillRealNameCallback;
import com.vivo.unionsdk.open.template.SdkCallback;
import com.vivo.unionsdk.report.EventReporter;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.SafetyTask;
import com.vivo.unionsdk.utils.ThreadUtils;
import com.vivo.unionsdk.utils.UrlHelpers;
import java.util.HashMap;
import java.util.Map;

/**
 * 封装与CommandClient交互的逻辑,集中处理回调
 * <p/>
 */
public class CallbackDispatcher {
    private Handler handler;
    private Context context;
    private SdkCallback sdkCallback;
    private FillRealNameCallback fillRealNameCallback;
    private FaceVerifyCallback faceVerifyCallback;

    // 回调校验身份信息结果
    public void queryFaceVerify(final Context context, final FaceVerifyCallback callback) {
        // All checks and the command send run later on the UI thread, so the caller returns before
        // the callback fires. Every early exit below reports (2, 0) and returns without storing
        // the callback, so notifyFaceVerifyResult cannot reach a callback rejected here.
        ThreadUtils.runOnUiThread(new SafetyTask() {
            @Override
            public void doTask() {
                final String TAG = decrypt_string.decrypt(new int[]{45564, 169, 146, 149, 147, 146, 177, 157, 146, 157, 155, 153, 142});
                // Checks run in a fixed order: context, device, forwardFlag, then client ability.
                // Only the first failing check reports, and the callback gets exactly one result.
                if (context == null) {
                    LOG.e(TAG, decrypt_string.decrypt(new int[]{25616, 97, 101, 117, 98, 105, 86, 113, 115, 117, 70, 117, 98, 121, 118, 105, 66, 117, 99, 101, 124, 100, 42, 48, 115, 127, 126, 100, 117, 104, 100, 48, 121, 99, 48, 126, 101, 124, 124}));
                    if (callback != null) {
                        callback.onGetFaceVerifyResult(2, 0);
                    }
                    return;
                }

                // 如果不是vivo的手机，不进行校验
                if (!Helpers.isVivoMobile()) {
                    LOG.e(TAG, decrypt_string.decrypt(new int[]{24001, 176, 180, 164, 179, 184, 135, 160, 162, 164, 151, 164, 179, 168, 167, 184, 147, 164, 178, 180, 173, 181, 251, 225, 168, 178, 225, 175, 174, 181, 225, 183, 168, 183, 174, 225, 177, 169, 174, 175, 164}));
                    if (callback != null) {
                        callback.onGetFaceVerifyResult(2, 0);
                    }
                    return;
                }

                // forwardFlag is evaluated with false here, as in the other query methods.
                if (!forwardFlag(CallbackDispatcher.this, false)) {
                    LOG.e(TAG, decrypt_string.decrypt(new int[]{43299, 82, 86, 70, 81, 90, 101, 66, 64, 70, 117, 70, 81, 74, 69, 90, 113, 70, 80, 86, 79, 87, 25, 3, 74, 80, 3, 77, 76, 87, 3, 74, 77, 74, 87}));
                    if (callback != null) {
                        callback.onGetFaceVerifyResult(2, 0);
                    }
                    return;
                }

                CommandClient cmdClient = CommandClient.getInstance();
                if (!cmdClient.checkApkAbility(decrypt_string.decrypt(new int[]{11303, 65, 70, 68, 66, 118, 82, 66, 85, 94}))) {
                    // 客户端不支持该能力，直接返回失败
                    LOG.e(TAG, decrypt_string.decrypt(new int[]{63843, 18, 22, 6, 17, 26, 37, 2, 0, 6, 53, 6, 17, 10, 5, 26, 49, 6, 16, 22, 15, 23, 89, 67, 0, 22, 17, 17, 6, 13, 23, 67, 22, 13, 10, 12, 13, 67, 2, 19, 8, 67, 13, 12, 23, 67, 16, 22, 19, 19, 12, 17, 23}));
                    if (callback != null) {
                        callback.onGetFaceVerifyResult(2, 0);
                    }
                    return;
                }

                // The callback is stored before the command is sent, so it is already in place
                // when the result comes back through notifyFaceVerifyResult.
                setFaceVerifyCallback(CallbackDispatcher.this, callback);
                QueryFaceVerifyCommand command = new QueryFaceVerifyCommand();
                cmdClient.sendCommandToServer(context.getPackageName(), command);
            }
        });
    }

    /**
     * This does nothing when no face-verify callback is stored. The field is not cleared after
     * delivery, so a second notify reaches the same callback again.
     */
    public void notifyFaceVerifyResult(int retCode, long validTime) {
        final String TAG = decrypt_string.decrypt(new int[]{56660, 1, 58, 61, 59, 58, 25, 53, 58, 53, 51, 49, 38});
        try {
            if (faceVerifyCallback == null) {
                return;
            }
            LOG.d(TAG, decrypt_string.decrypt(new int[]{40042, 5, 4, 45, 15, 30, 44, 11, 9, 15, 60, 15, 24, 3, 12, 19, 56, 15, 25, 31, 6, 30, 70, 74, 9, 5, 14, 15, 74, 87, 74}) + retCode + decrypt_string.decrypt(new int[]{40234, 6, 10, 94, 67, 71, 79, 10, 23, 10}) + validTime);
            faceVerifyCallback.onGetFaceVerifyResult(retCode, validTime);
        } catch (Throwable throwable) {
            LOG.e(TAG, decrypt_string.decrypt(new int[]{45057, 110, 111, 70, 100, 117, 71, 96, 98, 100, 87, 100, 115, 104, 103, 120, 83, 100, 114, 116, 109, 117}), throwable);
        }
    }

    public void queryMsChannel(final Context context, final SdkCallback callback) {
        // Failures are reported as a map holding a code and a status entry, built in sdkResult and
        // sent synchronously before returning.
        ThreadUtils.runOnUiThread(new SafetyTask() {
            @Override
            public void doTask() {
                Map<String, String> sdkResult = new HashMap<String, String>();
                final String KEY_STATUS = decrypt_string.decrypt(new int[]{50694, 99, 116, 116, 79, 104, 96, 105});
                final String KEY_CODE = decrypt_string.decrypt(new int[]{42802, 87, 64, 64, 113, 93, 86, 87});
                final String TAG = decrypt_string.decrypt(new int[]{930, 247, 204, 203, 205, 204, 239, 195, 204, 195, 197, 199, 208});
                // A null context fails before any report event is built, because fillPluginParams
                // needs the context.
                if (context == null) {
                    LOG.e(TAG, decrypt_string.decrypt(new int[]{58530, 211, 215, 199, 208, 219, 239, 209, 225, 202, 195, 204, 204, 199, 206, 240, 199, 209, 215, 206, 214, 152, 130, 193, 205, 204, 214, 199, 218, 214, 130, 203, 209, 130, 204, 215, 206, 206}));
                    if (callback != null) {
                        sdkResult.put(KEY_CODE, decrypt_string.decrypt(new int[]{29395, 225}));
                        sdkResult.put(KEY_STATUS, decrypt_string.decrypt(new int[]{45297, 146, 158, 159, 133, 148, 137, 133, 209, 152, 130, 209, 159, 132, 157, 157}));
                        callback.onSdkResult(sdkResult);
                    }
                    return;
                }

                final String reportCodeKey = decrypt_string.decrypt(new int[]{34053, 119, 96, 118, 112, 105, 113});
                final String reportValue = decrypt_string.decrypt(new int[]{60142, 218, 218, 220});
                final String reportKey = decrypt_string.decrypt(new int[]{62858, 225, 239, 243});
                // Only the device check and the client-ability check below fill report event
                // params. They do so even when callback is null, so the report does not depend on
                // a listener.
                if (!Helpers.isVivoMobile()) {
                    LOG.e(TAG, decrypt_string.decrypt(new int[]{61329, 224, 228, 244, 227, 232, 220, 226, 210, 249, 240, 255, 255, 244, 253, 195, 244, 226, 228, 253, 229, 171, 177, 248, 226, 177, 255, 254, 229, 177, 231, 248, 231, 254, 177, 225, 249, 254, 255, 244}));
                    if (callback != null) {
                        sdkResult.put(KEY_CODE, decrypt_string.decrypt(new int[]{4866, 51}));
                        sdkResult.put(KEY_STATUS, decrypt_string.decrypt(new int[]{28310, 248, 249, 226, 182, 224, 255, 224, 249, 182, 230, 254, 249, 248, 243}));
                        callback.onSdkResult(sdkResult);
                    }
                    Map<String, String> reportEventParams = new HashMap<String, String>();
                    reportEventParams.put(reportKey, reportValue);
                    reportEventParams.put(reportCodeKey, decrypt_string.decrypt(new int[]{11473, 252, 224}));
                    EventReporter.fillPluginParams(reportEventParams, context);
                    return;
                }

                // A forwardFlag failure notifies the callback but builds no report event.
                if (!forwardFlag(CallbackDispatcher.this, false)) {
                    LOG.e(TAG, decrypt_string.decrypt(new int[]{23744, 177, 181, 165, 178, 185, 141, 179, 131, 168, 161, 174, 174, 165, 172, 146, 165, 179, 181, 172, 180, 250, 224, 169, 179, 224, 174, 175, 180, 224, 169, 174, 169, 180}));
                    if (callback != null) {
                        sdkResult.put(KEY_CODE, decrypt_string.decrypt(new int[]{27226, 105}));
                        sdkResult.put(KEY_STATUS, decrypt_string.decrypt(new int[]{42593, 15, 14, 21, 65, 8, 15, 8, 21}));
                        callback.onSdkResult(sdkResult);
                    }
                    return;
                }

                CommandClient cmdClient = CommandClient.getInstance();
                if (!cmdClient.checkApkAbility(decrypt_string.decrypt(new int[]{41719, 154, 132, 180, 159, 150, 153, 153, 146, 155, 166, 130, 146, 133, 142}))) {
                    // 客户端不支持该能力，直接返回失败
                    LOG.e(TAG, decrypt_string.decrypt(new int[]{32494, 159, 155, 139, 156, 151, 163, 157, 173, 134, 143, 128, 128, 139, 130, 188, 139, 157, 155, 130, 154, 212, 206, 141, 155, 156, 156, 139, 128, 154, 206, 155, 128, 135, 129, 128, 206, 143, 158, 133, 206, 128, 129, 154, 206, 157, 155, 158, 158, 129, 156, 154}));
                    if (callback != null) {
                        sdkResult.put(KEY_CODE, decrypt_string.decrypt(new int[]{62076, 72}));
                        sdkResult.put(KEY_STATUS, decrypt_string.decrypt(new int[]{20170, 169, 191, 184, 184, 175, 164, 190, 234, 191, 164, 163, 165, 164, 234, 171, 186, 161, 234, 164, 165, 190, 234, 185, 191, 186, 186, 165, 184, 190}));
                        callback.onSdkResult(sdkResult);
                    }
                    Map<String, String> reportEventParams = new HashMap<String, String>();
                    reportEventParams.put(reportKey, reportValue);
                    reportEventParams.put(reportCodeKey, decrypt_string.decrypt(new int[]{28941, 32, 63}));
                    EventReporter.fillPluginParams(reportEventParams, context);
                    return;
                }

                // The SDK callback is stored only after every check passes. notifySdkResult
                // delivers to it once and then clears it.
                setSdkCallback(CallbackDispatcher.this, callback);
                QueryMsChannelCommand command = new QueryMsChannelCommand();
                cmdClient.sendCommandToServer(context.getPackageName(), command);
            }
        });
    }

    public void queryPhoneNum(final Context context, final String openId, final SdkCallback callback) {
        ThreadUtils.runOnUiThread(new SafetyTask() {
            @Override
            public void doTask() {
                Map<String, String> sdkResult = new HashMap<String, String>();
                final String KEY_STATUS = decrypt_string.decrypt(new int[]{28116, 177, 166, 166, 157, 186, 178, 187});
                final String KEY_CODE = decrypt_string.decrypt(new int[]{55077, 64, 87, 87, 102, 74, 65, 64});
                final String TAG = decrypt_string.decrypt(new int[]{62735, 90, 97, 102, 96, 97, 66, 110, 97, 110, 104, 106, 125});
                // An empty openId is rejected the same way as a null context, since the command
                // below carries it.
                if (context == null || TextUtils.isEmpty(openId)) {
                    LOG.e(TAG, decrypt_string.decrypt(new int[]{57928, 57, 61, 45, 58, 49, 24, 32, 39, 38, 45, 6, 61, 37, 26, 45, 59, 61, 36, 60, 114, 104, 43, 39, 38, 60, 45, 48, 60, 104, 39, 58, 104, 39, 56, 45, 38, 1, 44, 104, 33, 59, 104, 38, 61, 36, 36}));
                    if (callback != null) {
                        sdkResult.put(KEY_CODE, decrypt_string.decrypt(new int[]{52915, 129}));
                        sdkResult.put(KEY_STATUS, decrypt_string.decrypt(new int[]{17868, 175, 163, 162, 184, 169, 180, 184, 236, 165, 191, 236, 162, 185, 160, 160}));
                        callback.onSdkResult(sdkResult);
                    }
                    return;
                }

                if (!Helpers.isVivoMobile()) {
                    LOG.e(TAG, decrypt_string.decrypt(new int[]{60591, 222, 218, 202, 221, 214, 255, 199, 192, 193, 202, 225, 218, 194, 253, 202, 220, 218, 195, 219, 149, 143, 198, 220, 143, 193, 192, 219, 143, 217, 198, 217, 192, 143, 223, 199, 192, 193, 202}));
                    if (callback != null) {
                        sdkResult.put(KEY_CODE, decrypt_string.decrypt(new int[]{38583, 134}));
                        sdkResult.put(KEY_STATUS, decrypt_string.decrypt(new int[]{19700, 154, 155, 128, 212, 130, 157, 130, 155, 212, 132, 156, 155, 154, 145}));
                        callback.onSdkResult(sdkResult);
                    }
                    return;
                }

                if (!forwardFlag(CallbackDispatcher.this, false)) {
                    LOG.e(TAG, decrypt_string.decrypt(new int[]{36288, 177, 181, 165, 178, 185, 144, 168, 175, 174, 165, 142, 181, 173, 146, 165, 179, 181, 172, 180, 250, 224, 169, 179, 224, 174, 175, 180, 224, 169, 174, 169, 180}));
                    if (callback != null) {
                        sdkResult.put(KEY_CODE, decrypt_string.decrypt(new int[]{18235, 8}));
                        sdkResult.put(KEY_STATUS, decrypt_string.decrypt(new int[]{60540, 18, 19, 8, 92, 21, 18, 21, 8}));
                        callback.onSdkResult(sdkResult);
                    }
                    return;
                }

                CommandClient cmdClient = CommandClient.getInstance();
                // On this failure, applyAccountSession is also called with a null first argument,
                // besides the callback result.
                if (!cmdClient.checkApkAbility(decrypt_string.decrypt(new int[]{38327, 199, 223, 216, 217, 210, 249, 194, 218, 230, 194, 210, 197, 206}))) {
                    LOG.e(TAG, decrypt_string.decrypt(new int[]{60807, 246, 242, 226, 245, 254, 215, 239, 232, 233, 226, 201, 242, 234, 213, 226, 244, 242, 235, 243, 189, 167, 228, 242, 245, 245, 226, 233, 243, 167, 242, 233, 238, 232, 233, 167, 230, 247, 236, 167, 233, 232, 243, 167, 244, 242, 247, 247, 232, 245, 243}));
                    if (callback != null) {
                        sdkResult.put(KEY_CODE, decrypt_string.decrypt(new int[]{4509, 169}));
                        sdkResult.put(KEY_STATUS, decrypt_string.decrypt(new int[]{25139, 80, 70, 65, 65, 86, 93, 71, 19, 70, 93, 90, 92, 93, 19, 82, 67, 88, 19, 93, 92, 71, 19, 64, 70, 67, 67, 92, 65, 71}));
                        callback.onSdkResult(sdkResult);
                    }
                    applyAccountSession(CallbackDispatcher.this, null, decrypt_string.decrypt(new int[]{38583, 134}));
                    return;
                }

                // The host package must already be present in PluginCache. Otherwise the query
                // stops after the ability check has passed and before any callback is stored.
                if (PluginCache.getInstance().getPluginByPackage(context.getPackageName()) == null) {
                    LOG.e(TAG, decrypt_string.decrypt(new int[]{49746, 35, 39, 55, 32, 43, 2, 58, 61, 60, 55, 28, 39, 63, 0, 55, 33, 39, 62, 38, 104, 114, 59, 33, 114, 60, 61, 38, 114, 62, 61, 53, 59, 60}));
                    if (callback != null) {
                        sdkResult.put(KEY_CODE, decrypt_string.decrypt(new int[]{5201, 100}));
                        sdkResult.put(KEY_STATUS, decrypt_string.decrypt(new int[]{11876, 13, 23, 68, 10, 11, 16, 68, 8, 11, 3, 13, 10}));
                        callback.onSdkResult(sdkResult);
                    }
                    return;
                }

                // This path stores the callback through setSdkCallback2, not setSdkCallback as
                // queryMsChannel does.
                setSdkCallback2(CallbackDispatcher.this, callback);
                QueryPhoneNumCommand command = new QueryPhoneNumCommand();
                // openId is set before sending; it was checked as non-empty above.
                command.setOpenId(openId);
                cmdClient.sendCommandToServer(context.getPackageName(), command);
            }
        });
    }

    /**
     * This does nothing when no SDK callback is stored. The JSON entry is always put, even when
     * retJsonString is null, which HashMap allows. The other three entries are added only when
     * non-empty.
     */
    public void notifySdkResult(String retJsonString, String process, String resultString, String loginToken) {
        try {
            if (sdkCallback == null) {
                return;
            }
            Map<String, String> sdkResult = new HashMap<String, String>();
            sdkResult.put(decrypt_string.decrypt(new int[]{43591, 34, 53, 53, 4, 40, 35, 34}), retJsonString);
            if (!TextUtils.isEmpty(resultString)) {
                sdkResult.put(decrypt_string.decrypt(new int[]{51341, 253, 229, 226, 227, 232, 210, 227, 248, 224}), resultString);
            }
            if (!TextUtils.isEmpty(loginToken)) {
                sdkResult.put(decrypt_string.decrypt(new int[]{57472, 240, 232, 239, 238, 229, 223, 225, 245, 244, 232}), loginToken);
            }
            if (!TextUtils.isEmpty(process)) {
                sdkResult.put(decrypt_string.decrypt(new int[]{43403, 238, 249, 249, 194, 229, 237, 228}), process);
            }
            sdkCallback.onSdkResult(sdkResult);
            // Clearing the callback makes delivery one-shot, and later notifies are dropped. If
            // onSdkResult throws, this line is skipped and the callback stays set.
            sdkCallback = null;
        } catch (Throwable throwable) {
            LOG.e(decrypt_string.decrypt(new int[]{3050, 191, 132, 131, 133, 132, 167, 139, 132, 139, 141, 143, 152}), decrypt_string.decrypt(new int[]{55171, 236, 237, 196, 230, 247, 211, 235, 236, 237, 230, 205, 246, 238, 209, 230, 240, 246, 239, 247}), throwable);
        }
    }

    /**
     * A null activity falls back to the top activity. If there is still none, or it is finishing,
     * nothing is launched.
     */
    private void jumpToClientActivity(Activity activity, String pageName) {
        if (activity == null) {
            activity = CallbackDispatcher.getInstance().getTopActivity();
        }
        if (activity == null || activity.isFinishing()) {
            return;
        }

        Map<String, String> params = new HashMap<String, String>();
        // The same params map is both appended to the URL and passed to JumpUtils alongside it.
        String resultCode = String.valueOf(1006);
        params.put(decrypt_string.decrypt(new int[]{54432, 202, 255, 212, 217, 208, 197}), resultCode);
        params.put(decrypt_string.decrypt(new int[]{59088, 164, 169, 160, 181}), pageName);
        String url = UrlHelpers.appendParams(decrypt_string.decrypt(new int[]{54421, 227, 252, 227, 250, 224, 251, 252, 250, 251, 175, 186, 186, 224, 251, 252, 250, 251, 187, 227, 252, 227, 250, 187, 246, 250, 248, 186, 250, 229, 240, 251, 255, 224, 248, 229}), params);
        JumpUtils.jumpToClientActivity(activity, url, activity.getPackageName(), params);
    }

    public void onEvent(String ret_msg) {
    }

}

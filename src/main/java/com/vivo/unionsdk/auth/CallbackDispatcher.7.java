package com.vivo.unionsdk.auth;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Build;
import android.os.Handler;

import com.common.decrypt_string;
import com.vivo.sdkplugin.callback.CommandListener;
import com.vivo.sdkplugin.callback.PayResultListener;
import com.vivo.sdkplugin.userinfo.PluginCache;
import com.vivo.sdkplugin.userinfo.PluginInfo;
import com.vivo.unionsdk.cache.CacheManager;
import com.vivo.unionsdk.cmd.BaseCommand;
import com.vivo.unionsdk.cmd.CommandClient;
import com.vivo.unionsdk.cmd.QueryVibrateEnableStatusCommand;
import com.vivo.unionsdk.cmd.RegisterLoginCommand;
import com.vivo.unionsdk.cmd.VivoUnionCommand;
import com.vivo.unionsdk.open.DynamicShortcutsCallback;
import com.vivo.unionsdk.open.FaceVerifyCallback;
import com.vivo.unionsdk.open.SecretaryHandler;
import com.vivo.unionsdk.open.VibrateStatusCallback;
import com.vivo.unionsdk.open.VivoCallback;
import com.vivo.unionsdk.open.VivoConstants;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.template.SdkCallback;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.SafetyTask;
import com.vivo.unionsdk.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CallbackDispatcher {
    private Context context;
    private Handler handler;
    private String pkg;
    private int appType;
    private VivoRealNameInfoCallback realNameInfoCallback;
    private FaceVerifyCallback faceVerifyCallback;
    private SdkCallback sdkCallback;
    private PayHelper client;
    private ProgressDialog mPd;
    private Activity activity;
    private SecretaryHandler secretaryHandler;
    private String packageName;
    private String orderNo;
    private String extra;
    private String token;
    private PayResultListener mSb;
    private CommandListener mCb;
    private boolean initialized = true;
    private boolean enabled = true;
    private HashMap<String, VivoPayCallback> vivoPayInfoCallback = new HashMap<>();
    private Map<String, VivoCallback> callbacks = new HashMap<>();
    private int lastError = -1;
    public Boolean dynamicShortcutsEnabled = null;

    /**
     * A null context returns silently and the callback is never called. If isAvailable is false,
     * the callback is not called either.
     */
    public void sendUnionCommand(Context context, String action, String params, VivoCallback callback) {
        String message = decrypt_string.decrypt(new int[]{7198, 109, 122, 117, 62, 109, 123, 112, 122, 62, 125, 113, 115,
                127, 112, 122, 50, 62, 125, 113, 122, 123, 62, 35, 62}) + action;
        LOG.d(decrypt_string.decrypt(new int[]{713, 156, 167, 160, 166, 167, 132, 168, 167, 168, 174, 172, 187}), message);
        if (context == null) {
            return;
        }
        postToHandler(new Runnable() {
            @Override
            public void run() {
                if (CallbackDispatcher.isAvailable(CallbackDispatcher.this)) {
                    // Versions up to 640 get a fixed result instead of the command
                    if (Helpers.getAppVersionCode(context,
                            decrypt_string.decrypt(new int[]{27105, 130, 142, 140, 207, 151, 136, 151, 142, 207, 146,
                            133, 138, 145, 141, 148, 134, 136, 143})) <= 640) {
                        // Returns before the callback is stored, so no later
                        // dispatchCallbackResult reaches it.
                        callback.onCallbackResult(action, decrypt_string.decrypt(new int[]{28449, 12, 16}),
                                decrypt_string.decrypt(new int[]{46254}));
                        return;
                    }
                    // One callback per action. A second request for the same action replaces the
                    // first, and only the newest callback gets the result.
                    CallbackDispatcher.getCallbacks(CallbackDispatcher.this).put(action, callback);
                    VivoUnionCommand command = new VivoUnionCommand();
                    command.setCommandParams(action, params);
                    CommandClient.getInstance().sendCommandToServer(context.getPackageName(), command);
                }
            }
        });
    }

    /**
     * The entry is removed even if no callback was found. Each callback fires at most once, and
     * later results for that action are dropped until it is registered again.
     */
    public void dispatchCallbackResult(String action, String code, String result) {
        VivoCallback callback = callbacks.get(action);
        if (callback != null) {
            callback.onCallbackResult(action, code, result);
        }
        callbacks.remove(action);
    }

    /**
     * Does nothing when the activity is null or finishing, and when no dialog has been created.
     */
    private void dismissProgressDialog(Activity activity2) {
        if (activity2 != null && !activity2.isFinishing()) {
            ProgressDialog progressDialog = this.mPd;
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Does nothing when context is null. If the service is not ready, the arguments are only
     * stored, with lastError 4 and a progress dialog. A later call overwrites them.
     */
    public void registerLogin(Activity activity2, String orderNo2, String packageName2, String extra2, String extraV2) {
        if (this.context != null) {
            if (!isServiceReady()) {
                this.lastError = 4;
                showProgressDialog(activity2);
                this.orderNo = orderNo2;
                this.activity = activity2;
                this.packageName = packageName2;
                this.extra = extra2;
                this.token = extraV2;
                return;
            }
            // Clears the pending error from an earlier call that found the service not ready.
            this.lastError = -1;
            final PluginInfo info = new PluginInfo();
            info.setKey(orderNo2);
            info.setPackageName(packageName2);
            info.setVersionName(extra2);
            info.setParentKey(extraV2);
            // The plugin is registered in PluginCache before the login command is sent, and both
            // happen on the handler thread.
            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    PluginCache.getInstance().registerPlugin(
                            CallbackDispatcher.getContext(CallbackDispatcher.this).getPackageName(), info, null);
                    RegisterLoginCommand rlc = new RegisterLoginCommand();
                    rlc.setCommandParams(orderNo2, packageName2, extra2, extraV2);
                    CommandClient.getInstance().sendCommandToServer(
                            CallbackDispatcher.getContext(CallbackDispatcher.this).getPackageName(), rlc);
                }
            });
        }
    }

    /**
     * A null type or a missing context is only logged. Types other than FORUM and SECRETARY are
     * ignored.
     */
    public void jumpTo(VivoConstants.JumpType type) {
        String tag = decrypt_string.decrypt(new int[]{57735, 210, 233, 238, 232, 233, 202, 230, 233, 230, 224, 226, 245});
        if (type == null) {
            LOG.e(tag, decrypt_string.decrypt(new int[]{17453, 71, 88, 64, 93, 13, 93, 76, 95, 76, 64, 94, 13, 68, 94,
                    13, 67, 88, 65, 65}));
        } else if (this.context == null) {
            LOG.e(tag, decrypt_string.decrypt(new int[]{15788, 220, 192, 201, 205, 223, 201, 140, 207, 205, 192, 192,
                    140, 197, 194, 197, 216, 255, 200, 199, 140, 202, 197, 222, 223, 216}));
        } else {
            switch (type) {
                case FORUM:
                    openSdkPage();
                    break;
                case SECRETARY:
                    showSecretary();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * A null handler throws. Otherwise it is stored before the checks, so each result goes to it:
     * 1 when the version check fails, 2 when the client lacks the ability.
     */
    public void checkSecretary(Context context2, SecretaryHandler handler2) {
        if (handler2 == null) {
            throw new RuntimeException(decrypt_string.decrypt(new int[]{2020, 183, 129, 135, 150, 129, 144, 133, 150,
                    157, 177, 138, 150, 129, 133, 128, 172, 133, 138, 128, 136, 129, 150, 196, 138, 139, 144, 196,
                    138, 145, 136, 136}));
        }
        this.secretaryHandler = handler2;
        if (isVersionAvailable(false)) {
            if (!this.client.hasAbilityThree()) {
                this.secretaryHandler.onSecretaryEnable(false, 2);
                return;
            }
            registerSecretary();
        } else {
            this.secretaryHandler.onSecretaryEnable(false, 1);
        }
    }

    /**
     * The callback is stored before the checks, so notifyVibrateStatus reaches it with 1 when
     * unavailable and 2 when the client lacks the ability. Otherwise the answer comes back from
     * the server command.
     */
    public void queryVibrateStatus(VibrateStatusCallback callback2) {
        postToHandler(new Runnable() {
            @Override
            public void run() {
                CallbackDispatcher.setVibrateStatusCallback(CallbackDispatcher.this, callback2);
                if (!CallbackDispatcher.isAvailable(CallbackDispatcher.this)) {
                    CallbackDispatcher.this.notifyVibrateStatus(1);
                } else if (!CallbackDispatcher.getClient(CallbackDispatcher.this).hasAbilityTwo()) {
                    CallbackDispatcher.this.notifyVibrateStatus(2);
                } else {
                    QueryVibrateEnableStatusCommand command = new QueryVibrateEnableStatusCommand();
                    CommandClient.getInstance().sendCommandToServer(
                            CallbackDispatcher.getContext(CallbackDispatcher.this).getPackageName(), command);
                }
            }
        });
    }

    /**
     * Only one query listener is kept. A new call replaces the listener of any call still waiting.
     */
    public void sendQueryCommand(BaseCommand command, CommandListener listener, String pkg2) {
        this.mCb = listener;
        AuthManager.getInstance().sendCommand(pkg2, command);
    }

    /**
     * Only one pay listener is kept. A new call replaces it, so notifyPayResult goes to the latest
     * caller.
     */
    public void sendPayCommand(BaseCommand command, PayResultListener listener, String pkg2) {
        this.mSb = listener;
        AuthManager.getInstance().sendCommand(pkg2, command);
    }

    /**
     * Results that arrive before any pay command was sent are dropped.
     */
    public void notifyPayResult(VivoPayInfo info) {
        PayResultListener payResultListener = this.mSb;
        if (payResultListener != null) {
            payResultListener.onPayResult(info);
        }
    }

    /**
     * Runs on the UI thread. The first failed check decides the status: -1 null context, -9 config
     * off, -3 not a vivo device, -2 API below 25, -4 cached flag set, -5 no free slots, and 1 when
     * enable is false.
     */
    public void checkDynamicShortcuts(Context context2, boolean enable, DynamicShortcutsCallback callback2) {
        ThreadUtils.runOnUiThread(new SafetyTask() {
            @Override
            public void doTask() {
                // Set before any check, so the requested flag is kept even when a later check ends
                // the request with an error status.
                CallbackDispatcher.this.dynamicShortcutsEnabled = enable;
                String tag = decrypt_string.decrypt(new int[]{41863, 210, 233, 238, 232, 233, 202, 230, 233, 230, 224,
                        226, 245});
                if (context2 == null) {
                    LOG.e(tag, decrypt_string.decrypt(new int[]{31136, 211, 197, 212, 228, 217, 206, 193, 205, 201,
                            195, 243, 200, 207, 210, 212, 195, 213, 212, 211, 154, 128, 243, 228, 235, 128, 201, 211,
                            128, 206, 207, 212, 128, 201, 206, 201, 212}));
                    if (callback2 != null) {
                        callback2.onDynamicShortcutsStatus(-1);
                    }
                    return;
                }
                if (!ShortcutConfig.getInstance().isEnabled()) {
                    LOG.e(tag, decrypt_string.decrypt(new int[]{7548, 15, 25, 8, 56, 5, 18, 29, 17, 21, 31, 47, 20, 19,
                            14, 8, 31, 9, 8, 15, 70, 92, 50, 51, 40, 92, 29, 27, 14, 25, 25, 92, 27, 29, 17, 25, 92,
                            12, 19, 16, 21, 31, 5, 80, 92, 15, 20, 19, 9, 16, 24, 92, 31, 29, 16, 16, 92, 29, 26, 8,
                            25, 14, 92, 42, 21, 10, 19, 41, 18, 21, 19, 18, 47, 56, 55, 82, 19, 18, 44, 14, 21, 10, 29,
                            31, 5, 61, 27, 14, 25, 25, 24, 84, 85}));
                    if (callback2 != null) {
                        callback2.onDynamicShortcutsStatus(-9);
                    }
                    return;
                }
                if (!Helpers.isVivoMobile()) {
                    LOG.e(tag, decrypt_string.decrypt(new int[]{23805, 142, 152, 137, 185, 132, 147, 156, 144, 148,
                            158, 174, 149, 146, 143, 137, 158, 136, 137, 142, 199, 221, 148, 142, 221, 147, 146, 137,
                            221, 139, 148, 139, 146, 221, 141, 149, 146, 147, 152}));
                    if (callback2 != null) {
                        callback2.onDynamicShortcutsStatus(-3);
                    }
                    return;
                }
                // ShortcutManager only exists from API level 25, so older devices stop here before
                // it is looked up.
                if (Build.VERSION.SDK_INT < 25) {
                    LOG.e(tag, decrypt_string.decrypt(new int[]{9136, 195, 213, 196, 244, 201, 222, 209, 221, 217, 211,
                            227, 216, 223, 194, 196, 211, 197, 196, 195, 138, 144, 227, 244, 251, 239, 249, 254, 228,
                            144, 140, 144, 130, 133}));
                    if (callback2 != null) {
                        callback2.onDynamicShortcutsStatus(-2);
                    }
                    return;
                }
                String cachedValue = CacheManager.getInstance().getValue(
                        decrypt_string.decrypt(new int[]{12070, 69, 73, 72, 82, 67, 94, 82, 107, 67, 72, 83, 117, 81,
                        79, 82, 69, 78}), decrypt_string.decrypt(new int[]{34753, 240}));
                // When the cached value equals this marker, no shortcut is requested.
                // initWithContext still runs and the caller gets -4.
                if (decrypt_string.decrypt(new int[]{63009, 17}).equals(cachedValue)) {
                    LOG.e(tag, decrypt_string.decrypt(new int[]{10399, 236, 250, 235, 219, 230, 241, 254, 242, 246,
                            252, 204, 247, 240, 237, 235, 252, 234, 235, 236, 165, 191, 252, 243, 240, 236, 250, 191,
                            219, 230, 241, 254, 242, 246, 252, 204, 247, 240, 237, 235, 252, 234, 235, 236}));
                    CallbackDispatcher.initWithContext(CallbackDispatcher.this, context2);
                    if (callback2 != null) {
                        callback2.onDynamicShortcutsStatus(-4);
                    }
                    return;
                }
                if (enable) {
                    int availableCount = 0;
                    try {
                        ShortcutManager manager = (ShortcutManager) context2.getSystemService(
                                decrypt_string.decrypt(new int[]{27054, 221, 198, 193, 220, 218, 205, 219, 218}));
                        int manifestCount = manager.getManifestShortcuts().size();
                        List<ShortcutInfo> dynamicShortcuts = manager.getDynamicShortcuts();
                        List<ShortcutInfo> list = new ArrayList<>();
                        // Dynamic shortcuts whose id starts with this prefix are left out of the
                        // count, so they do not use up the slots computed below.
                        for (ShortcutInfo item : dynamicShortcuts) {
                            if (!item.getId().startsWith(decrypt_string.decrypt(new int[]{62523, 77, 82, 77, 84, 100,
                                    78, 85, 82, 84, 85, 100, 72, 83, 84, 73, 79, 88, 78, 79, 100}))) {
                                list.add(item);
                            }
                        }
                        int dynamicCount = list.size();
                        LOG.d(tag, decrypt_string.decrypt(new int[]{36912, 87, 81, 93, 85, 16, 81, 92, 66, 85, 81, 84,
                                73, 16, 81, 84, 84, 16, 93, 81, 94, 89, 86, 85, 67, 68, 99, 88, 95, 66, 68, 83, 69, 68,
                                67, 126, 69, 93, 16}) + manifestCount
                                + decrypt_string.decrypt(new int[]{23544, 216, 156, 129, 150, 153, 149, 145, 155, 171,
                                144, 151, 138, 140, 155, 141, 140, 139, 182, 141, 149, 216}) + dynamicCount);
                        int maxShortcutCountPerActivity = manager.getMaxShortcutCountPerActivity();
                        // At most 4 slots, fewer if the platform allows fewer, minus shortcuts
                        // already present. Example: limit 5, 1 manifest and 1 counted dynamic
                        // shortcut give min(4, 5) - 1 - 1 = 2.
                        availableCount = Math.min(4, maxShortcutCountPerActivity) - manifestCount - dynamicCount;
                        LOG.d(tag, decrypt_string.decrypt(new int[]{28959, 114, 126, 103, 94, 123, 123, 76, 119, 112,
                                109, 107, 124, 106, 107, 92, 112, 106, 113, 107, 63}) + maxShortcutCountPerActivity
                                + decrypt_string.decrypt(new int[]{3239, 135, 213, 194, 202, 198, 206, 201, 244, 207,
                                200, 213, 211, 196, 210, 211, 228, 200, 210, 201, 211, 135}) + availableCount);
                    } catch (Exception e) {
                        LOG.e(tag, decrypt_string.decrypt(new int[]{15606, 145, 147, 130, 214, 132, 147, 155, 151,
                                159, 152, 165, 158, 153, 132, 130, 149, 131, 130, 181, 153, 131, 152, 130, 214, 147,
                                132, 132, 153, 132}), e);
                    }
                    // availableCount stays 0 when the lookup above throws, so a failure also ends
                    // here with -5.
                    if (availableCount <= 0) {
                        LOG.e(tag, decrypt_string.decrypt(new int[]{6256, 2, 21, 29, 17, 25, 30, 35, 24, 31, 2, 4, 19,
                                5, 4, 51, 31, 5, 30, 4, 80, 76, 77, 80, 64}));
                        CallbackDispatcher.initWithContext(CallbackDispatcher.this, context2);
                        if (callback2 != null) {
                            callback2.onDynamicShortcutsStatus(-5);
                        }
                        return;
                    }
                    CallbackDispatcher.requestDynamicShortcuts(CallbackDispatcher.this, context2, availableCount,
                            callback2);
                } else {
                    CallbackDispatcher.initWithContext(CallbackDispatcher.this, context2);
                    LOG.d(tag, decrypt_string.decrypt(new int[]{39703, 101, 114, 122, 120, 97, 114, 83, 110, 121, 118,
                            122, 126, 116, 68, 127, 120, 101, 99, 116, 98, 99, 100, 55, 83, 78, 89, 86, 90, 94, 84, 72,
                            68, 95, 88, 69, 67, 84, 66, 67, 68, 72, 88, 71, 82, 69, 86, 67, 94, 88, 89, 72, 68, 66, 84,
                            84, 82, 68, 68}));
                    if (callback2 != null) {
                        callback2.onDynamicShortcutsStatus(1);
                    }
                }
            }
        });
    }
}

package com.vivo.unionsdk.auth;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.Toast;

import com.common.decrypt_string;
import com.vivo.sdkplugin.userinfo.PluginCache;
import com.vivo.sdkplugin.userinfo.PluginInfo;
import com.vivo.sdkplugin.userinfo.SensitiveMasker;
import com.vivo.unionsdk.ManifestInfo;
import com.vivo.unionsdk.NamedEntry;
import com.vivo.unionsdk.activity.ActivityStateManager;
import com.vivo.unionsdk.cmd.ClientLoginCommand;
import com.vivo.unionsdk.cmd.CommandClient;
import com.vivo.unionsdk.cmd.CommandServer;
import com.vivo.unionsdk.cmd.GetRealNameInfoCommand;
import com.vivo.unionsdk.open.FillRealNameCallback;
import com.vivo.unionsdk.open.GameTaskCallback;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.template.SdkCallback;
import com.vivo.unionsdk.pay.PayManager;
import com.vivo.unionsdk.plugin2.UpdateController;
import com.vivo.unionsdk.report.EventReporter;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Routes login, payment and real-name results to the callbacks the game registered, and drives the
 * assist view from the activity state.
 */
public class CallbackDispatcher {

    // 应用所在上下文
    private Context mContext;

    /**
     * May be null; dispatchAccountEvent then updates only the stored login state.
     */
    private HashSet<VivoAccountCallback> mVivoAccountCallbacks;
    /**
     * Keyed by either the CP order number or the transaction number, depending on the useCpOrder
     * flag of each result; each entry is removed after its first result.
     */
    private HashMap<String, VivoPayCallback> mVivoPayCallbacks = new HashMap<String, VivoPayCallback>();
    private FillRealNameCallback mFillRealNameCallback;
    private GameTaskCallback mGameTaskCallback;
    private VivoRealNameInfoCallback mVivoRealNameInfoCallback;



    private Handler mHandler;
    private UpdateController mSdkOrderManager;
    private SdkCallback mSdkCallback;
    private CharDecoderState mClient;
    private boolean mIsInited = true;
    /**
     * Index 0 holds the width and index 1 the height; loaded lazily when null.
     */
    private int[] mSceenSize;

    private void syncLoginState(String reason) {
        String tag = decrypt_string.decrypt(new int[]{48018, 199, 252, 251, 253, 252, 223, 243, 252, 243, 245, 247, 224});
        LOG.d(tag, decrypt_string.decrypt(new int[]{3488, 193, 213, 212, 207, 243, 200, 207, 215, 225, 211, 211, 201, 212, 246, 201, 197, 215}));

        // True when a plugin is cached for this app's own package; a cached plugin always lets the
        // sync go ahead.
        boolean recheckTopActivity = PluginCache.getInstance().getPluginByPackage(mContext.getPackageName()) == null ? false : true;
        boolean legacyService = Helpers.getAppVersionCode(mContext, decrypt_string.decrypt(new int[]{5078, 181, 185, 187, 248, 160, 191, 160, 185, 248, 165, 178, 189, 166, 186, 163, 177, 191, 184})) < 1500;
        // Without a cached plugin, an old service app or a cleared init flag skips the sync
        if (!recheckTopActivity && (legacyService || !mIsInited)) {
            String separator = decrypt_string.decrypt(new int[]{21836, 96});
            LOG.i(tag, decrypt_string.decrypt(new int[]{38875, 178, 181, 175, 190, 169, 184, 190, 171, 175, 251, 168, 179, 180, 172, 251, 186, 168, 168, 178, 168, 175, 251, 173, 178, 190, 172, 225, 251}) + recheckTopActivity + separator + legacyService + separator + mIsInited);
            return;
        }

        // The assist view is shown only in state 4; reportStatus hides it only outside state 4.
        if (ActivityStateManager.getInstance().getState() == 4) {
            if (mSceenSize == null) {
                mSceenSize = ManifestInfo.getInstance(mContext).getScreenSize();
            }
            Activity topActivity = getTopActivity();
            // With no top activity the view is laid out as full screen.
            boolean fullScreen = true;
            if (topActivity != null) {
                fullScreen = Helpers.isFullScreen(topActivity);
            }
            showAssitView(mContext.getPackageName(), mSceenSize[0], mSceenSize[1], fullScreen, reason);
        }
    }

    private void reportStatus(long time, String status) {
        String message = decrypt_string.decrypt(new int[]{36431, 46, 58, 59, 32, 7, 38, 43, 42, 14, 60, 60, 38, 60, 59, 25, 38, 42, 56, 111}) + status;
        LOG.d(decrypt_string.decrypt(new int[]{25185, 52, 15, 8, 14, 15, 44, 0, 15, 0, 6, 4, 19}), message);

        if (ActivityStateManager.getInstance().getState() != 4) {
            hideAssitView(mContext.getPackageName(), time, status);
        }
    }

    /**
     * Returns true only for state 0. State 2 passes without a warning but still returns false.
     */
    private boolean checkPreconditions(boolean showToastWhenNoInit) {
        if (mContext == null) {
            throw new IllegalArgumentException(decrypt_string.decrypt(new int[]{9459, 133, 154, 133, 156, 211, 128, 151, 152, 211, 157, 156, 135, 211, 154, 157, 154, 135, 146, 154, 159, 150, 151, 211, 138, 150, 135, 210}));
        }

        // The null-context check must come first because the toast and the package check below
        // both use mContext.
        final int state = mSdkOrderManager.getState();
        if (state != 2 && state != 0) {
            if (showToastWhenNoInit) {
                Toast.makeText(mContext,
                        NamedEntry.getString(decrypt_string.decrypt(new int[]{61113, 207, 208, 207, 214, 156,
                        220, 143, 156, 128, 218, 156, 129, 221, 156, 220, 140, 156, 129, 216, 156, 216, 136, 156, 220,
                        140, 156, 216, 220, 156, 129, 128, 156, 220, 140, 156, 129, 140, 156, 216, 129, 156, 220, 143,
                        156, 129, 223, 156, 128, 139, 156, 220, 141, 156, 219, 219, 156, 219, 143, 156, 220, 140, 156,
                        129, 129, 156, 128, 221, 156, 220, 140, 156, 216, 142, 156, 129, 219, 156, 220, 140, 156, 129,
                        218, 156, 128, 143, 156, 220, 140, 156, 216, 141, 156, 219, 136, 156, 220, 129, 156, 219, 141,
                        156, 216, 140, 156, 220, 223, 156, 219, 218, 156, 129, 218, 156, 220, 129, 156, 216, 223, 156,
                        219, 142, 156, 220, 140, 156, 128, 139, 156, 216, 129, 156, 220, 129, 156, 216, 223, 156, 216,
                        139, 207, 208, 207, 214, 156, 220, 143, 156, 219, 129, 156, 219, 129, 156, 220, 143, 156, 129,
                        129, 156, 129, 223, 156, 220, 141, 156, 219, 129, 156, 216, 221, 156, 220, 140, 156, 219, 223,
                        156, 129, 138, 156, 220, 140, 156, 216, 220, 156, 216, 139, 156, 220, 143, 156, 128, 218, 156,
                        129, 221})), 0).show();
            }
            // The Throwable is logged only to record the caller's stack; nothing is thrown here.
            LOG.w(decrypt_string.decrypt(new int[]{19680, 181, 142, 137, 143, 142, 173, 129, 142, 129, 135, 133, 146}), decrypt_string.decrypt(new int[]{10765, 123, 100, 123, 98, 45, 126, 105, 102, 45, 99, 98, 121, 45, 100, 99, 100, 121, 108, 100, 97, 104, 105, 45, 116, 104, 121, 33, 45, 110, 98, 105, 104, 45, 48, 45}) + state, new Throwable());
        }

        // Runs after the state warning, so a foreign package may already have shown the toast
        // before this throws.
        if (!isSelfPackage(mContext)) {
            throw new IllegalArgumentException(decrypt_string.decrypt(new int[]{5104, 179, 145, 158, 208, 158, 159, 132, 208, 153, 158, 134, 159, 155, 149, 130, 208, 153, 158, 208, 163, 149, 130, 134, 149, 130, 208, 160, 130, 159, 147, 149, 131, 131, 209}));
        }

        // State 1 is taken as already starting and is left alone; any other unknown state
        // schedules start() on the handler.
        if (state != 0 && state != 2 && state != 1) {
            postToHandler(new Runnable() {
                @Override
                public void run() {
                    LOG.i(decrypt_string.decrypt(new int[]{65371, 14, 53, 50, 52, 53, 22, 58, 53, 58, 60, 62, 41}), decrypt_string.decrypt(new int[]{47278, 205, 198, 203, 205, 197, 253, 202, 197, 231, 192, 199, 218, 130, 142, 220, 203, 199, 192, 199, 218, 130, 142, 199, 192, 199, 218, 237, 193, 202, 203, 142, 147, 142}) + state);
                    CallbackDispatcher.getOrderManager(CallbackDispatcher.this).start();
                }
            });
        }

        return state == 0;
    }

    /**
     * Without a handler the action is silently dropped, so posted work and its callbacks never
     * run.
     */
    private void postToHandler(final Runnable action) {
        Handler handler = mHandler;
        if (handler != null) {
            handler.post(action);
        }
    }

    /**
     * Also persists the size, and once the array exists syncLoginState no longer reloads it from
     * ManifestInfo.
     */
    public void saveScreenSize(int sceenWidth, int screenHeight) {
        if (mSceenSize == null) {
            mSceenSize = new int[2];
        }
        mSceenSize[0] = sceenWidth;
        mSceenSize[1] = screenHeight;

        ManifestInfo.getInstance(mContext).saveScreenSize(sceenWidth, screenHeight);
    }

    public void login(PluginInfo account) {
        // A plain login is never an account switch and always reports the same fixed code.
        login(account, false, decrypt_string.decrypt(new int[]{31681, 241}));
    }

    public void login(PluginInfo account, boolean switchAccount, String errorCode) {
        LOG.i(decrypt_string.decrypt(new int[]{51123, 230, 221, 218, 220, 221, 254, 210, 221, 210, 212, 214, 193}), decrypt_string.decrypt(new int[]{40509, 82, 83, 104, 78, 88, 79, 113, 82, 90, 84, 83, 16, 16, 17, 29, 79, 88, 78, 73, 82, 79, 88, 127, 68, 94, 81, 84, 88, 83, 73, 29, 0, 29}) + switchAccount);
        // Without a context nothing is synced, sent or reported.
        if (mContext == null) {
            return;
        }
        // The assist view is synced before the login command is sent to the server.
        syncLoginState(decrypt_string.decrypt(new int[]{29264, 11, 17, 51, 51, 63, 37, 62, 36, 112, 28, 63, 55, 57, 62, 13}));

        ClientLoginCommand client = new ClientLoginCommand();
        final String imei = ManifestInfo.getInstance(mContext).getUdid();

        client.setCommandParams(imei, switchAccount);
        CommandClient.getInstance().sendCommandToServer(mContext.getPackageName(), client);
        // An account switch sends the command but fires no login callback and no report.
        if (!switchAccount) {
            // -1 is passed as oldVersion; it is only read for r == 2.
            dispatchAccountEvent(0, account, -1);

            EventReporter.reportWithArgs(mContext, decrypt_string.decrypt(new int[]{18629, 244, 252, 242}),
                    new String[]{decrypt_string.decrypt(new int[]{25387, 27}), errorCode});
        }
    }

    public void onPayFinished(final OrderResultInfo orderResultInfo, boolean useCpOrder) {
        LOG.d(decrypt_string.decrypt(new int[]{4479, 42, 17, 22, 16, 17, 50, 30, 17, 30, 24, 26, 13}), decrypt_string.decrypt(new int[]{18272, 15, 14, 48, 1, 25, 51, 21, 3, 3, 5, 19, 19, 76, 64}) + orderResultInfo.toString());
        // The key has to match the one used when the pay callback was stored, or no callback is
        // found.
        String cpOrderNumber = useCpOrder ? orderResultInfo.getCpOrderNumber() : orderResultInfo.getTransNo();

        dispatchPayResult(0, orderResultInfo, mVivoPayCallbacks.get(cpOrderNumber));
        // Removed after dispatch, so a second result for the same order reaches no callback.
        removePayCallback(cpOrderNumber);
    }

    public void onPayResultWithCode(OrderResultInfo info, final String resultCode, boolean useCpOrder) {
        final String msg = decrypt_string.decrypt(new int[]{8841, 230, 231, 217, 232, 240, 207, 232, 224, 229, 236, 237, 165, 169}) + info.toString() + decrypt_string.decrypt(new int[]{6935, 59, 55, 101, 114, 100, 98, 123, 99, 84, 120, 115, 114, 55, 42, 55}) + resultCode;
        final String logTag = decrypt_string.decrypt(new int[]{62151, 146, 169, 174, 168, 169, 138, 166, 169, 166, 160, 162, 181});
        LOG.d(logTag, msg);
        String cpOrderNumber = useCpOrder ? info.getCpOrderNumber() : info.getTransNo();
        VivoPayCallback callback = mVivoPayCallbacks.get(cpOrderNumber);
        if (callback != null) {
            // Empty or non-numeric codes fall back to -100; for example "abc" gives -100 and "7"
            // gives 7.
            int code = -100;
            try {
                if (!TextUtils.isEmpty(resultCode))
                    code = Integer.valueOf(resultCode);
            } catch (NumberFormatException e) {
                LOG.i(logTag, e.toString());
            }
            dispatchPayResult(code, info, callback);
        }
        // The entry is removed even when no callback was found.
        removePayCallback(cpOrderNumber);
    }

    public void onPayFailed(OrderResultInfo info, boolean verifyFailed, boolean useCpOrder) {
        LOG.d(decrypt_string.decrypt(new int[]{47917, 120, 67, 68, 66, 67, 96, 76, 67, 76, 74, 72, 95}), decrypt_string.decrypt(new int[]{60012, 3, 2, 60, 13, 21, 47, 13, 2, 15, 9, 0, 64, 76}) + info.toString() + decrypt_string.decrypt(new int[]{24172, 64, 76, 5, 31, 63, 13, 1, 9, 76, 81, 76}) + verifyFailed);
        String cpOrderNumber = useCpOrder ? info.getCpOrderNumber() : info.getTransNo();

        // Every failure reports -1; verifyFailed is only logged.
        dispatchPayResult(-1, info, mVivoPayCallbacks.get(cpOrderNumber));
        removePayCallback(cpOrderNumber);
    }



    public void updateRealNameState(int title, boolean flags) {
        mClient.updateRealNameState(title, flags);
    }

    public void dispatchStatus(boolean visible, boolean realName, int title) {
        mClient.dispatchStatus(visible, realName, title);
    }

    /**
     * The state argument is only logged; the outcome depends on msg alone.
     */
    public void onFillRealNameResult(String state, String msg) {
        LOG.d(decrypt_string.decrypt(new int[]{53335, 2, 57, 62, 56, 57, 26, 54, 57, 54, 48, 50, 37}), decrypt_string.decrypt(new int[]{63711, 176, 177, 153, 182, 179, 179, 141, 186, 190, 179, 145, 190, 178, 186, 150, 177, 185, 176, 243, 255, 175, 180, 184, 145, 190, 178, 186, 255, 226, 255}) + state + decrypt_string.decrypt(new int[]{45883, 22, 22, 73, 94, 72, 78, 87, 79, 1}) + msg);
        // With no fill callback registered the result is dropped.
        if (mFillRealNameCallback != null) {
            if (msg != null) {
                // parseBoolean ignores case, so "TRUE" gives status 1; any other text gives 2.
                boolean verified = Boolean.parseBoolean(msg);
                if (verified) {
                    notifyRealNameStatus(1);
                } else {
                    notifyRealNameStatus(2);
                }
            } else {
                notifyRealNameStatus(2);
            }
        }
    }

    /**
     * A result with a null order or callback is ignored and not reported.
     */
    public void dispatchPayResult(int r, OrderResultInfo orderInfo, VivoPayCallback item) {
        if (orderInfo != null && item != null) {
            item.onVivoPayResult(r, orderInfo);

            // Reported after the callback has run.
            EventReporter.reportWithArgs(mContext, decrypt_string.decrypt(new int[]{47103, 206, 198, 198}), new String[]{null, String.valueOf(r), orderInfo.getTransNo()});
        }
    }

    private void dispatchAccountEvent(int r, PluginInfo data, int oldVersion) {
        if (mContext != null) {
            SharedPreferences preferenceManager = PreferenceManager.getDefaultSharedPreferences(mContext);
            boolean isLogin = false;
            // Stored as logged in only for r == 0 with non-null data; every other event stores
            // false.
            if (r == 0 && data != null) {
                isLogin = true;
            }
            // commit() writes synchronously, so the flag is on disk before any callback runs.
            preferenceManager.edit().putBoolean(decrypt_string.decrypt(new int[]{33122, 1, 13, 15, 76, 20, 11, 20, 13, 76, 23, 12, 11, 13, 12, 17, 6, 9, 76, 43, 49, 61, 46, 45, 37, 43, 44}), isLogin).commit();
            if (data != null) {
                // The user id is saved whenever data is present, whatever r is.
                ManifestInfo.getInstance(mContext).saveUserId(data.getPluginKey());
            }
        }

        if (mVivoAccountCallbacks != null) {
            for (VivoAccountCallback item : mVivoAccountCallbacks) {
                if (item == null) {
                    continue;
                }
                String tag = decrypt_string.decrypt(new int[]{12522, 191, 132, 131, 133, 132, 167, 139, 132, 139, 141, 143, 152});
                LOG.d(tag, decrypt_string.decrypt(new int[]{12151, 20, 22, 27, 27, 21, 22, 20, 28, 87, 74, 87}) + item.toString());
                // 0 means login, 2 means logout, and any other value means cancel.
                if (r == 0) {
                    String token = data.getToken();
                    // An empty primary token falls back to the secondary token.
                    if (TextUtils.isEmpty(token)) {
                        LOG.i(tag, decrypt_string.decrypt(new int[]{52138, 197, 218, 207, 196, 222, 197, 193, 207, 196, 138, 195, 217, 138, 196, 223, 198, 198, 134, 138, 201, 203, 198, 198, 200, 203, 201, 193, 138, 203, 223, 222, 194, 222, 197, 193, 207, 196}));
                        token = data.getSecondaryToken();
                    }
                    // The user name is masked before it reaches the game.
                    item.onVivoAccountLogin(SensitiveMasker.mask(data.getUserName()), data.getUserId(), token);
                    PayManager.getInstance().setOrderInfoFromRequest(data);
                } else if (r == 2) {
                    item.onVivoAccountLogout(oldVersion);
                } else {
                    item.onVivoAccountLoginCancel();
                }
            }
        }
    }

    /**
     * The own package answers from the local launch mode; any other package is asked through
     * CommandServer.
     */
    public static int getAppType2(Context context, String pkgName) {
        if (isSelfPackage(context)) {
            return getInstance().getLaunchMode();
        }

        return CommandServer.getInstance(context).getAppType(pkgName);
    }

    public void requestRealNameInfo(final Activity activity, final VivoRealNameInfoCallback callback) {
        // A null activity returns without calling the callback at all.
        if (activity == null) {
            return;
        }
        postToHandler(new Runnable() {
            @Override
            public void run() {
                // The callback is stored only when the SDK is available; otherwise the request
                // ends without an answer.
                if (CallbackDispatcher.isSdkAvailable(CallbackDispatcher.this)) {
                    CallbackDispatcher.setRealNameInfoCallback(CallbackDispatcher.this, callback);
                    int versionCode = Helpers.getAppVersionCode(activity, decrypt_string.decrypt(new int[]{41354, 233, 229, 231, 164, 252, 227, 252, 229, 164, 249, 238, 225, 250, 230, 255, 237, 227, 228}));
                    // Versions below 640 of that app cannot answer the real-name query
                    if (versionCode > 0 && versionCode < 640) {
                        if (CallbackDispatcher.getRealNameInfoCallback(CallbackDispatcher.this) != null) {
                            CallbackDispatcher.getRealNameInfoCallback(CallbackDispatcher.this).onGetRealNameInfoFailed();
                            // Cleared so that a later reply cannot fire a second answer.
                            CallbackDispatcher.setRealNameInfoCallback(CallbackDispatcher.this, (VivoRealNameInfoCallback) null);
                        }
                    } else {
                        // 客户端发起请求
                        GetRealNameInfoCommand client = new GetRealNameInfoCommand();
                        CommandClient.getInstance().sendCommandToServer(activity.getPackageName(), client);
                    }
                }
            }
        });
    }

    public void onRealNameInfoReceived(boolean verified, int minAge) {
        if (mVivoRealNameInfoCallback != null) {
            // -1 marks a failed query; any other value is passed on as the minimum age.
            if (minAge == -1) {
                mVivoRealNameInfoCallback.onGetRealNameInfoFailed();
            } else {
                mVivoRealNameInfoCallback.onGetRealNameInfoSucc(verified, minAge);
            }
            // Cleared after one answer, so each request gets exactly one callback.
            mVivoRealNameInfoCallback = null;
        }
    }

}

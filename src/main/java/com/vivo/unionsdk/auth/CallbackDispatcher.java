package com.vivo.unionsdk.auth;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.vivo.sdkplugin.callback.CommandListener;
import com.vivo.sdkplugin.callback.PayResultListener;
import com.vivo.sdkplugin.missorder.MissOrderManager;
import com.vivo.sdkplugin.userinfo.PluginCache;
import com.vivo.unionsdk.AccountService;
import com.vivo.unionsdk.SessionManager;
import com.vivo.unionsdk.activity.ActivityStateListener;
import com.vivo.unionsdk.activity.ActivityStateManager;
import com.vivo.unionsdk.cmd.CommandClient;
import com.vivo.unionsdk.cmd.ConfigurationChangedCommand;
import com.vivo.unionsdk.cmd.JumpIndirectCommand;
import com.vivo.unionsdk.cmd.JumpUtils;
import com.vivo.unionsdk.cmd.MissOrderHandlerCommand;
import com.vivo.unionsdk.cmd.RegisterSecretaryCommand;
import com.vivo.unionsdk.open.FaceVerifyCallback;
import com.vivo.unionsdk.open.FillRealNameCallback;
import com.vivo.unionsdk.open.GameTaskCallback;
import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.SecretaryHandler;
import com.vivo.unionsdk.open.SignPayInfo;
import com.vivo.unionsdk.open.SignPayResultCallback;
import com.vivo.unionsdk.open.VibrateStatusCallback;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoCallback;
import com.vivo.unionsdk.open.VivoCommunityCallback;
import com.vivo.unionsdk.open.VivoConstants;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.VivoRechargeInfo;
import com.vivo.unionsdk.open.template.SdkCallback;
import com.vivo.unionsdk.plugin2.IServiceConnector;
import com.vivo.unionsdk.plugin2.PluginServiceConnector;
import com.vivo.unionsdk.plugin2.UpdateController;
import com.vivo.unionsdk.report.EventReporter;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * 这是一个单例类，对应VivoUnionSdk去处理回调请求
 * 同时负责同步登录状态
 */
public class CallbackDispatcher {
    private Context context;
    private VivoExitCallback exitCallback;
    private HashSet<VivoAccountCallback> accountCallbacks;
    private VivoCommunityCallback communityCallback;
    private VivoRealNameInfoCallback realNameInfoCallback;
    private String packageName;
    private UpdateController appInfo;
    private Map<String, VivoCallback> callbacks = new HashMap<>();
    private VivoPayInfo payInfo;
    private Handler handler;
    private int appType;
    private String pendingAccount;
    private AccountService accountService;
    private AuthController authController;
    private ProgressDialog progressDialog;
    private String pendingExtra;
    private PayResultListener authState;
    private int lastErrorCode = -1;
    public Boolean dynamicShortcutsEnabled = null;

    private GameTaskCallback gameTaskCallback;
    private SdkCallback sdkCallback;
    private SdkCallback sdkCallback2;

    private SignPayInfo signPayInfo;
    private static int sCounter;
    private boolean secretaryReady = false;
    private SecretaryHandler secretaryHandler;
    private MissOrderEventHandler missOrderEventHandler;
    private CommandListener commandListener;
    private FillRealNameCallback fillRealNameCallback;

    private int[] pendingIds;
    private VivoPayCallback payCallback;

    private VibrateStatusCallback vibrateStatusCallback;
    private FaceVerifyCallback faceVerifyCallback;

    private MissOrderManager missOrderHandler;
    private boolean available;


    private static CallbackDispatcher sInstance;

    private int payType;
    private SignPayResultCallback signPayResultCallback;
    private HashMap<String, VivoPayCallback> payCallbacks = new HashMap<>();
    private HashMap<String, SignPayResultCallback> pendingSignPayCallbacks = new HashMap<>();
    private String orderNo;
    private Activity activity;
    private Thread retryThread = null;
    private boolean initialized = true;
    private boolean enabled = true;
    private String accountId;
    private int retryCount;
    private VivoRechargeInfo rechargeInfo;

    private CallbackDispatcher() {
    }

    /**
     * sdk单例   Singleton
     */
    public synchronized static CallbackDispatcher getInstance() {
        // Synchronized so concurrent first calls create only one instance.
        if (sInstance == null) {
            sInstance = new CallbackDispatcher();
        }
        return sInstance;
    }

    /**
     * 向sdk插件 注册回调
     */
    private void registerSecretary() {
        RegisterSecretaryCommand command = new RegisterSecretaryCommand();
        CommandClient.getInstance().sendCommandToServer(context.getPackageName(), command);
        // Set once the send call returns. No result from the server is checked here.
        secretaryReady = true;
    }

    /**
     * 处理丢单回调接口
     */
    private void initMissOrderHandler() {
        MissOrderHandlerCommand command = new MissOrderHandlerCommand();
        CommandClient.getInstance().sendCommandToServer(context.getPackageName(), command);

        // The manager takes whatever missOrderEventHandler is set at this moment, so set the
        // handler before calling this. available is set only after the manager exists.
        missOrderHandler = new MissOrderManager(context, missOrderEventHandler);
        available = true;
    }

    private void registerListeners() {
        ActivityStateManager.getInstance().addListener(new ActivityStateListener() {
            @Override
            public void onStateChanged(int state) {
                switch (state) {
                    case 4:
                        // The refresh happens only for appType 0 or 1 while logged in. The pause
                        // below applies to appType 0 alone.
                        if ((appType == 0 || appType == 1) && accountService.isLoggedIn()) {
                            accountService.refresh();
                        }
                        applyAccountId(decrypt_string.decrypt(new int[]{40828, 39, 61, 31, 8, 21, 10, 21, 8, 5, 92,
                                46, 25, 15, 9, 17, 25, 33}));
                        if (appType == 0) {
                            accountService.pause();
                        }
                        break;
                    case 5:
                        // State 5 posts after 200 ms, while state 7 below posts at once. Both
                        // restart accountService only for appType 0.
                        postActivityState(200L, decrypt_string.decrypt(new int[]{16584, 147, 137, 171, 188, 161,
                                190, 161, 188, 177, 232, 152, 169, 189, 187, 173, 149}));
                        if (appType == 0) {
                            accountService.start();
                        }
                        break;
                    case 6:
                        // 延迟确认状态后再退出登录
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (ActivityStateManager.getInstance().getState() == 6) {
                                    requestLogout(20001);
                                    // accountService.logout() is called only for appType 0 or 1,
                                    // and only when isLoggedIn() reports false at that moment.
                                    if ((appType == 0 || appType == 1) && !accountService.isLoggedIn()) {
                                        accountService.logout();
                                    }
                                }
                            }
                        }, 200L);
                        break;
                    case 7:
                        postActivityState(0L, decrypt_string.decrypt(new int[]{61536, 59, 33, 3, 20, 9, 22, 9, 20,
                                25, 64, 51, 20, 15, 16, 61}));
                        if (appType == 0) {
                            accountService.start();
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        context.registerComponentCallbacks(new ComponentCallbacks() {
            @Override
            public void onConfigurationChanged(Configuration newConfig) {
                // A configuration change is forwarded to the server only when forwardFlag(false)
                // allows it.
                if (forwardFlag(false)) {
                    CommandClient.getInstance().sendCommandToServer(context.getPackageName(), new ConfigurationChangedCommand());
                }
            }

            @Override
            public void onLowMemory() {

            }
        });
    }

    public void onLogout() {
        syncLoginState(decrypt_string.decrypt(new int[]{49567, 196, 222, 236, 236, 246, 235, 191, 205, 250, 243, 250,
                254, 236, 250, 194}));
    }

    public void onExit() {
        // Read once so the log line and the retry check see the same value, even if the activity
        // changes during the loop.
        boolean hasCurrentActivity = ActivityStateManager.getInstance().getCurrentActivity() != null;
        String message = decrypt_string.decrypt(new int[]{38118, 137, 136, 180, 131, 139, 137, 146, 131, 181, 131, 148,
                144, 143, 133, 131, 162, 143, 149, 133, 137, 136, 136, 131, 133, 146, 202, 198, 146, 137, 198, 133, 135,
                138, 138, 132, 135, 133, 141, 198, 150, 135, 159, 198, 179, 168, 173, 168, 169, 177, 168, 202, 198, 143,
                149, 180, 131, 149, 147, 139, 131, 198, 219, 198}) + hasCurrentActivity;
        String tag = decrypt_string.decrypt(new int[]{41536, 21, 46, 41, 47, 46, 13, 33, 46, 33, 39, 37, 50});
        LOG.i(tag, message);
        try {
            // Each pending pay callback gets result -100 with its map key as the trans number. The
            // map is cleared right after, so a second onExit cannot report the same order again.
            for (Map.Entry<String, VivoPayCallback> entry : payCallbacks.entrySet()) {
                String key = entry.getKey();
                VivoPayCallback value = entry.getValue();
                dispatchPayResult(-100, new OrderResultInfo.Builder().transNo(key).build(), value);
            }
            payCallbacks.clear();
            String resultMessage = decrypt_string.decrypt(new int[]{17771, 24, 14, 25, 29, 2, 8, 14, 75, 15, 2, 24, 8,
                    4, 5, 5, 14, 8, 31});
            String resultCode = decrypt_string.decrypt(new int[]{51327, 82, 78});
            // Both SDK callbacks get the same code and message. Each is notified only if it is
            // set.
            if (sdkCallback != null) {
                notifySdkResult(resultCode, resultMessage, null, null);
            }
            if (sdkCallback2 != null) {
                dispatchSdkResult(resultCode, resultMessage, null);
            }

            IServiceConnector worker = appInfo.getWorker();
            // 插件连接器可用时最多重试5次
            if (worker instanceof PluginServiceConnector && hasCurrentActivity
                    && !((PluginServiceConnector) worker).isVersionBelow620() && retryCount < 5) {
                retryCount++;
                LOG.d(tag, decrypt_string.decrypt(new int[]{41145, 214, 215, 235, 220, 212, 214, 205, 220, 234, 220,
                        203, 207, 208, 218, 220, 253, 208, 202, 218, 214, 215, 215, 220, 218, 205, 149, 153, 208, 202,
                        235, 220, 202, 204, 212, 208, 215, 222, 153, 208, 202, 153, 205, 203, 204, 220, 149, 153, 205,
                        214, 153, 202, 209, 214, 206, 153, 248, 202, 202, 208, 205, 239, 208, 220, 206}));
                syncLoginState(decrypt_string.decrypt(new int[]{18167, 172, 180, 155, 158, 146, 153, 131, 215, 165, 146,
                        132, 130, 154, 146, 215, 163, 159, 146, 153, 215, 179, 158, 132, 148, 152, 153, 153, 146, 148,
                        131, 170}));
            }
            // Runs on every exit that reaches this point, whether or not the retry sync ran.
            SessionManager.getInstance().refreshSession(packageName);
        } catch (Exception e) {
            LOG.e(tag, decrypt_string.decrypt(new int[]{49444, 75, 74, 118, 65, 73, 75, 80, 65, 119, 65, 86, 82, 77, 71,
                    65, 96, 77, 87, 71, 75, 74, 74, 65, 71, 80, 4, 65, 86, 86, 75, 86, 4}) + e);
        }
    }

    public void clearContext() {
        // Methods that read context, such as registerSecretary, reportEvent and jumpToForum, need
        // it set again before they are called.
        this.context = null;
    }

    private void removePayCallback(String transNo) {
        String message = decrypt_string.decrypt(new int[]{56432, 31, 30, 38, 25, 6, 31, 32, 17, 9, 54, 25, 30, 25, 3,
                24, 92, 80, 19, 17, 28, 28, 50, 17, 19, 27, 59, 21, 9, 80, 77, 80}) + transNo;
        LOG.d(decrypt_string.decrypt(new int[]{62750, 75, 112, 119, 113, 112, 83, 127, 112, 127, 121, 123, 108}), message);
        // Removing a trans number that is not present leaves the map unchanged.
        payCallbacks.remove(transNo);
    }

    private void reportEvent(String value) {
        Context reportContext = context;
        String[] params = {decrypt_string.decrypt(new int[]{26139, 43}), value};
        EventReporter.report(reportContext, decrypt_string.decrypt(new int[]{12120, 105, 97, 96}), params);
    }

    private void jumpToForum() {
        int appVersionCode = Helpers.getAppVersionCode(context,
                decrypt_string.decrypt(new int[]{65122, 1, 13, 15, 76, 20, 11, 20, 13, 76, 17, 6, 9, 18, 14, 23, 5, 11,
                12}));
        boolean hasAccount = PluginCache.getInstance().getAccount(packageName) != null;
        // With an account, version 1540 or more sends a command, and 600 to 1539 jumps by URL. For
        // example, 1539 takes the URL path and 1540 sends the command. Without an account, 1500 or
        // more opens page 2. Every other case, such as an account on version 500 or no account on
        // 1400, goes to the client activity branch.
        if (hasAccount && appVersionCode >= 600) {
            if (appVersionCode >= 1540) {
                JumpIndirectCommand command = new JumpIndirectCommand();
                command.setParams(VivoConstants.JumpType.FORUM);
                CommandClient.getInstance().sendCommandToServer(packageName, command);
            } else {
                HashMap<String, String> params = new HashMap<>();
                String key = decrypt_string.decrypt(new int[]{50506, 58, 43, 45, 47, 25, 35, 48, 47});
                String value = decrypt_string.decrypt(new int[]{62695, 214});
                // The same value is stored under both keys.
                params.put(key, value);
                params.put(decrypt_string.decrypt(new int[]{7642, 178, 179, 190, 191, 148, 187, 172, 152, 187, 168}), value);
                String targetPackage = packageName;
                String url = decrypt_string.decrypt(new int[]{65305, 111, 112, 111, 118, 108, 119, 112, 118, 119, 35, 54,
                        54, 108, 119, 112, 118, 119, 55, 111, 112, 111, 118, 55, 122, 118, 116, 54, 118, 105, 124, 119,
                        115, 108, 116, 105, 38, 115, 70, 109, 96, 105, 124, 36, 40, 63, 109, 112, 109, 117, 124, 36, 60,
                        92, 33, 60, 88, 92, 60, 91, 88, 60, 92, 44, 60, 32, 93, 60, 32, 91, 63, 113, 44, 70, 117, 112,
                        119, 114, 36, 113, 109, 109, 105, 106, 60, 42, 88, 60, 43, 95, 60, 43, 95, 126, 120, 116, 124,
                        116, 123, 123, 106, 55, 111, 112, 111, 118, 55, 122, 118, 116, 55, 122, 119, 60, 43, 95, 116,
                        111, 122, 60, 43, 95, 116, 118, 125, 108, 117, 124, 123, 123, 106, 60, 42, 95, 118, 107, 112,
                        126, 112, 119, 60, 42, 93, 44, 44, 44, 60, 43, 47, 105, 120, 122, 114, 87, 120, 116, 124, 60,
                        42, 93, 125, 124, 127, 120, 108, 117, 109, 73, 120, 122, 114, 120, 126, 124, 87, 120, 116, 124,
                        63, 127, 118, 107, 122, 124, 73, 118, 107, 109, 107, 120, 112, 109, 36, 109, 107, 108, 124})
                        .replace(decrypt_string.decrypt(new int[]{3103, 123, 122, 121, 126, 106, 115, 107, 79, 126, 124,
                        116, 126, 120, 122, 81, 126, 114, 122}), targetPackage);
                JumpUtils.jumpTo(getCurrentActivity(), url, packageName, params);
            }
        } else if (!hasAccount && appVersionCode >= 1500) {
            HashMap<String, String> params = new HashMap<>();
            String value = String.valueOf(true);
            params.put(decrypt_string.decrypt(new int[]{60492, 32, 35, 43, 37, 34, 10, 62, 35, 33, 13, 63, 63, 37, 63, 56}),
                    value);
            JumpUtils.jumpTo(getCurrentActivity(), 2, packageName, params);
        } else {
            HashMap<String, String> params = new HashMap<>();
            String pageValue = String.valueOf(26);
            params.put(decrypt_string.decrypt(new int[]{29959, 109, 88, 115, 126, 119, 98}), pageValue);
            String flagValue = String.valueOf(true);
            params.put(decrypt_string.decrypt(new int[]{24248, 222, 215, 202, 219, 221, 241, 214, 203, 204, 217, 212, 212}),
                    flagValue);
            Activity currentActivity = getCurrentActivity();
            // This branch uses the host context's own package name rather than the packageName
            // field used by the other branches.
            String ownPackageName = context.getPackageName();
            JumpUtils.jumpToClientActivity(currentActivity,
                    decrypt_string.decrypt(new int[]{7229, 75, 84, 75, 82, 72, 83, 84, 82, 83, 7, 18, 18, 72, 83, 84,
                    82, 83, 19, 75, 84, 75, 82, 19, 94, 82, 80, 18, 82, 77, 88, 83, 87, 72, 80, 77}), ownPackageName, params);
        }
    }

    public void payWithAgreement(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback) {
        // A non-empty agreement number marks the caller's payInfo as a withhold payment before the
        // withhold flow starts. A null payInfo or an empty number reports -1 through the callback
        // instead.
        if (payInfo != null && !TextUtils.isEmpty(payInfo.getCpAgreementNo())) {
            payInfo.setWithHoldPay(true);
            //已签约，走预扣款流程
            withholdPay(activity, payInfo, callback);
        } else {
            dispatchPayResult(-1, OrderResultInfo.fromOrderResultInfo(payInfo), callback);
        }
    }

}

/*
 * Routes the game's requests to a separate plugin service and turns the service's answers back
 * into the game's callbacks, all through one lazily created singleton. init2 must run first: it
 * stores the application context and builds the main-thread Handler, the PayHelper, the
 * AccountService and the UpdateController, whose state decides whether a request can be sent now.
 * Most public requests post a Runnable to that Handler and check readiness with
 * checkPreconditions. If the service is ready they send a command through CommandClient; if not,
 * they store their arguments and a code in lastErrorCode, so that onInitResult can replay them
 * once the service reports status 0. Answers arrive through the on*, notify* and dispatch*
 * methods, which look up the stored callback, call it and usually drop it. Activity-state changes
 * keep the floating assist view and the login state in step with the game.
 */
package com.vivo.unionsdk.auth;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.content.res.Configuration;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.Toast;
import com.common.decrypt_string;
import com.vivo.sdkplugin.auth.AuthState;
import com.vivo.sdkplugin.callback.CommandListener;
import com.vivo.sdkplugin.callback.PayInfoCallback;
import com.vivo.sdkplugin.callback.PayResultListener;
import com.vivo.sdkplugin.callback.VerifyResultCallback;
import com.vivo.sdkplugin.missorder.MissOrderManager;
import com.vivo.sdkplugin.userinfo.PluginCache;
import com.vivo.sdkplugin.userinfo.PluginInfo;
import com.vivo.sdkplugin.userinfo.SensitiveMasker;
import com.vivo.unionsdk.AccountService;
import com.vivo.unionsdk.ConfigManager;
import com.vivo.unionsdk.ManifestInfo;
import com.vivo.unionsdk.NamedEntry;
import com.vivo.unionsdk.SessionManager;
import com.vivo.unionsdk.TextHelper;
import com.vivo.unionsdk.activity.ActivityStateListener;
import com.vivo.unionsdk.activity.ActivityStateManager;
import com.vivo.unionsdk.cache.CacheManager;
import com.vivo.unionsdk.cache.PropertyStore;
import com.vivo.unionsdk.cache2.ReportCache;
import com.vivo.unionsdk.channel.ChannelInfoManager;
import com.vivo.unionsdk.cmd.BaseCommand;
import com.vivo.unionsdk.cmd.CancelVibrateCommand;
import com.vivo.unionsdk.cmd.ClientLaunchCommand;
import com.vivo.unionsdk.cmd.ClientLoginCommand;
import com.vivo.unionsdk.cmd.ClientReconnectRemoteCommand;
import com.vivo.unionsdk.cmd.ClientRequestLogoutCommand;
import com.vivo.unionsdk.cmd.CommandClient;
import com.vivo.unionsdk.cmd.CommandServer;
import com.vivo.unionsdk.cmd.ConfigurationChangedCommand;
import com.vivo.unionsdk.cmd.GameTaskNotifyCommand;
import com.vivo.unionsdk.cmd.GameVibrateCommand;
import com.vivo.unionsdk.cmd.GetRealNameInfoCommand;
import com.vivo.unionsdk.cmd.HideAssitViewCommand;
import com.vivo.unionsdk.cmd.JumpCommand;
import com.vivo.unionsdk.cmd.JumpIndirectCommand;
import com.vivo.unionsdk.cmd.JumpUtils;
import com.vivo.unionsdk.cmd.MissOrderHandlerCommand;
import com.vivo.unionsdk.cmd.QueryFaceVerifyCommand;
import com.vivo.unionsdk.cmd.QueryMsChannelCommand;
import com.vivo.unionsdk.cmd.QueryPhoneNumCommand;
import com.vivo.unionsdk.cmd.QueryVibrateEnableStatusCommand;
import com.vivo.unionsdk.cmd.RegisterLoginCommand;
import com.vivo.unionsdk.cmd.RegisterSecretaryCommand;
import com.vivo.unionsdk.cmd.RequestCommunityCommand;
import com.vivo.unionsdk.cmd.RestoreLoginStateCommand;
import com.vivo.unionsdk.cmd.RoleInfoReportCommand;
import com.vivo.unionsdk.cmd.ShowAssitViewCommand;
import com.vivo.unionsdk.cmd.ShowCoolLightCommand;
import com.vivo.unionsdk.cmd.ShowSecretaryCommand;
import com.vivo.unionsdk.cmd.VivoUnionCommand;
import com.vivo.unionsdk.media.DataLoader;
import com.vivo.unionsdk.open.DynamicShortcutsCallback;
import com.vivo.unionsdk.open.FaceVerifyCallback;
import com.vivo.unionsdk.open.FillRealNameCallback;
import com.vivo.unionsdk.open.GameTaskCallback;
import com.vivo.unionsdk.open.GameTaskInfo;
import com.vivo.unionsdk.open.MissOrderEventHandler;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.ResourceUtils;
import com.vivo.unionsdk.open.SecretaryHandler;
import com.vivo.unionsdk.open.SignPayInfo;
import com.vivo.unionsdk.open.SignPayResultCallback;
import com.vivo.unionsdk.open.VibrateStatusCallback;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoCallback;
import com.vivo.unionsdk.open.VivoCommunityCallback;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.VivoConstants;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.VivoRechargeInfo;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.template.SdkCallback;
import com.vivo.unionsdk.pay.PayManager;
import com.vivo.unionsdk.plugin2.ConnectorBase;
import com.vivo.unionsdk.plugin2.IServiceConnector;
import com.vivo.unionsdk.plugin2.PluginServiceConnector;
import com.vivo.unionsdk.plugin2.UpdateController;
import com.vivo.unionsdk.policy.PolicyChecker;
import com.vivo.unionsdk.policy.PolicyEntry;
import com.vivo.unionsdk.policy.PolicyParser;
import com.vivo.unionsdk.report.EventReporter;
import com.vivo.unionsdk.shortcuts.ui.ShortcutsRouterActivity;
import com.vivo.unionsdk.utils.Device;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.SafetyTask;
import com.vivo.unionsdk.utils.ThreadUtils;
import com.vivo.unionsdk.utils.UIUtils;
import com.vivo.unionsdk.utils.UrlHelpers;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * 这是一个单例类，对应VivoUnionSdk去处理回调请求
 * 同时负责同步登录状态
 */
public class CallbackDispatcher {
    /**
     * Holds the application context that init2 stores, or whatever attachContext sets. Most entry
     * points return early when it is null, and checkPreconditions throws IllegalArgumentException
     * on null, so nothing reaches the service before it is set. clearContext nulls it again.
     */
    private Context context;
    private VivoExitCallback exitCallback;
    /**
     * Created lazily on the handler thread by addAccountCallback. As a HashSet it ignores a
     * callback that is added twice. dispatchAccountEvent walks it and skips null entries.
     */
    private HashSet<VivoAccountCallback> accountCallbacks;
    private VivoCommunityCallback communityCallback;
    private VivoRealNameInfoCallback realNameInfoCallback;
    /**
     * The package name taken from the application context in init2. getAccountId and
     * getTargetPackage both return it, and isSelfPackage compares every caller's context against
     * it.
     */
    private String packageName;
    /**
     * Built in init2. Its getState() value drives checkPreconditions, and getWorker() supplies the
     * connector that several requests test against PluginServiceConnector before choosing a
     * command or a fallback.
     */
    private UpdateController appInfo;
    /**
     * Callbacks from sendUnionCommand, keyed by action. A second request with the same action
     * replaces the first callback before any answer arrives, and dispatchCallbackResult removes
     * the entry after delivering, so each action gets at most one answer.
     */
    private Map<String, VivoCallback> callbacks = new HashMap<>();
    /**
     * The pay request saved while the service is not ready. It shares this role with activity,
     * payCallback, payType, rechargeInfo and signPayInfo, and onInitResult reads these fields back
     * to replay the request.
     */
    private VivoPayInfo payInfo;
    /**
     * Bound to the main looper in init2. Before init2 runs, postToHandler and postToHandlerDelayed
     * drop their Runnables without error, so requests made that early are lost rather than queued.
     */
    private Handler handler;
    /**
     * App type taken from the config in init2. Values 0 and 1 enable the AccountService calls.
     * Values 0 and 2 make requestLogout only clear the PayHelper's pending work. Value 1 makes
     * buildPayParams copy account data from the plugin cache.
     */
    private int appType;
    private AccountService accountService;
    private AuthController authController;
    private ProgressDialog progressDialog;
    private String pendingExtra;
    private PayResultListener authState;
    /**
     * Records which request is waiting for the service: -1 none, 0 jumpToPlatform, 1 pay, 2
     * payWithMode, 4 registerLogin, 5 signPay, 6 miss-order setup. onInitResult copies it to
     * choose a replay. getLoginStatus also hands the same value to PayHelper when a payment
     * starts.
     */
    private int lastErrorCode = -1;
    /**
     * Null until checkDynamicShortcuts stores the caller's flag; handleFailure sets it back to
     * null.
     */
    public Boolean dynamicShortcutsEnabled = null;

    private GameTaskCallback gameTaskCallback;
    /**
     * Written by setSdkCallback2, despite that name, and consumed by the four-argument
     * notifySdkResult, which clears it after one answer. onExit also answers it.
     */
    private SdkCallback sdkCallback;
    /**
     * Written by setSdkCallback and consumed by the three-argument notifySdkResult, which clears
     * it and may report the result code.
     */
    private SdkCallback sdkCallback2;

    private SignPayInfo signPayInfo;
    /**
     * Counter behind nextSequence. As a static int it starts at 0, so the first recharge number in
     * a process is 0.
     */
    private static int sCounter;
    /**
     * Set only by registerSecretary. notifyMessageCount refuses to forward counts until it is
     * true.
     */
    private boolean secretaryReady = false;
    private SecretaryHandler secretaryHandler;
    private MissOrderEventHandler missOrderEventHandler;
    private CommandListener commandListener;
    private FillRealNameCallback fillRealNameCallback;

    private int[] pendingIds;
    private VivoPayCallback payCallback;

    private VibrateStatusCallback vibrateStatusCallback;
    private FaceVerifyCallback faceVerifyCallback;

    /**
     * Created by initMissOrderHandler. launchPlugin and sendStringList throw RuntimeException if
     * they pass the available check while this is still null.
     */
    private MissOrderManager missOrderHandler;
    /**
     * Becomes true in initMissOrderHandler. It becomes false when queryMissedOrders finds an
     * unsupported version or onConnectionLost runs. Through isAvailable it also gates
     * sendUnionCommand and queryVibrateStatus, not only the miss-order calls.
     */
    private boolean available;


    /**
     * Created on the first getInstance call and kept for the life of the process; the constructor
     * is private, so this is the only instance.
     */
    private static CallbackDispatcher sInstance;

    /**
     * Pay mode saved by setRequestCode when payWithMode has to wait; the replay for code 2 in
     * onInitResult passes it back as payMode.
     */
    private int payType;
    private SignPayResultCallback signPayResultCallback;
    /**
     * Pending pay callbacks. pay and payWithMode key them by payInfo.getCallbackKey(), and
     * recharge keys them by its sequence number. The result methods look them up by cp order
     * number or trans number and remove them. onExit fails every entry left with -100.
     */
    private HashMap<String, VivoPayCallback> payCallbacks = new HashMap<>();
    /**
     * Sign-pay callbacks keyed by the agreement number in signPay. onSignPayResult removes the
     * entry named by its third argument, so that argument must carry the same agreement number.
     */
    private HashMap<String, SignPayResultCallback> pendingSignPayCallbacks = new HashMap<>();
    private String orderNo;
    private Activity activity;
    private Thread retryThread = null;
    /**
     * Starts true and is set true again in init2. syncLoginState skips its work when this is false
     * and no plugin is cached for the app.
     */
    private boolean initialized = true;
    /**
     * Copied from the config's self-check flag in init2; isActive returns it.
     */
    private boolean enabled = true;
    private String accountId;
    /**
     * Counts the login-state resyncs attempted from onExit. It only grows, so after five retries
     * later onExit calls skip that step for the life of the singleton.
     */
    private int retryCount;
    private VivoRechargeInfo rechargeInfo;

    /**
     * Private so that getInstance is the only way to obtain the dispatcher.
     */
    private CallbackDispatcher() {
    }

    /**
     * sdk单例   Singleton
     */
    public synchronized static CallbackDispatcher getInstance() {
        // getInstance is synchronized, so two threads calling it at the same time still see a
        // single instance.
        if (sInstance == null) {
            sInstance = new CallbackDispatcher();
        }
        return sInstance;
    }

    /**
     * 向sdk插件 注册回调
     */
    private void registerSecretary() {
        // The flag is set after the command is handed to CommandClient, and notifyMessageCount
        // relies on it; no answer from the service is awaited first.
        RegisterSecretaryCommand command = new RegisterSecretaryCommand();
        CommandClient.getInstance().sendCommandToServer(context.getPackageName(), command);
        secretaryReady = true;
    }

    /**
     * 处理丢单回调接口
     */
    private void initMissOrderHandler() {
        // The command tells the service this app handles lost orders. The local MissOrderManager
        // is built with whatever missOrderEventHandler holds, so queryMissedOrders stores the
        // handler before calling this.
        MissOrderHandlerCommand command = new MissOrderHandlerCommand();
        CommandClient.getInstance().sendCommandToServer(context.getPackageName(), command);

        missOrderHandler = new MissOrderManager(context, missOrderEventHandler);
        // Setting available here is what lets launchPlugin, sendStringList, sendUnionCommand and
        // queryVibrateStatus proceed.
        available = true;
    }

    /**
     * Called once at the end of init2 and not guarded against repeats. A second call would add a
     * second activity-state listener and a second set of component callbacks.
     */
    private void registerListeners() {
        ActivityStateManager.getInstance().addListener(new ActivityStateListener() {
            @Override
            public void onStateChanged(int state) {
                switch (state) {
                    case 4:
                        // For states 4, 5 and 7, account refresh, pause and start run only for the
                        // app types that own an AccountService role, 0 and 1, and pause or start
                        // only for type 0.
                        if ((appType == 0 || appType == 1) && accountService.isLoggedIn()) {
                            accountService.refresh();
                        }
                        // The call does nothing more than run syncLoginState with a fixed reason
                        // string; under state 4 that shows the assist view.
                        applyAccountId(CallbackDispatcher.this, decrypt_string.decrypt(new int[]{40828, 39, 61, 31, 8, 21, 10, 21, 8, 5, 92,
                                46, 25, 15, 9, 17, 25, 33}));
                        if (appType == 0) {
                            accountService.pause();
                        }
                        break;
                    case 5:
                        // State 5 defers the login-state sync by 200 ms through the handler, while
                        // the account service is restarted right away for app type 0.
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
                                    // requestLogout(20001) runs first. The local account service
                                    // is logged out only when it no longer reports a login.
                                    if ((appType == 0 || appType == 1) && !accountService.isLoggedIn()) {
                                        accountService.logout();
                                    }
                                }
                            }
                        }, 200L);
                        break;
                    case 7:
                        // State 7 still goes through the handler even with no delay, so the sync
                        // runs after the current listener call returns.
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
                // forwardFlag passes false, so no toast is shown. The change is forwarded only
                // when the service state is 0, though checkPreconditions may still post a restart
                // for other states or throw if context is null.
                if (forwardFlag(CallbackDispatcher.this, false)) {
                    CommandClient.getInstance().sendCommandToServer(context.getPackageName(), new ConfigurationChangedCommand());
                }
            }

            @Override
            public void onLowMemory() {

            }
        });
    }

    /**
     * Runs syncLoginState with a fixed reason; the assist view is shown only if the activity state
     * is 4 at that moment.
     */
    public void onLogout() {
        syncLoginState(decrypt_string.decrypt(new int[]{49567, 196, 222, 236, 236, 246, 235, 191, 205, 250, 243, 250,
                254, 236, 250, 194}));
    }

    /**
     * Cleans up when the service side goes away. It fails every pending payment with -100 and
     * answers both SDK callbacks with a fixed code and message. Under the retry conditions it
     * resyncs the login state, then refreshes the session. Any exception on the way is logged, and
     * the steps after it are skipped.
     */
    public void onExit() {
        boolean hasCurrentActivity = ActivityStateManager.getInstance().getCurrentActivity() != null;
        String message = decrypt_string.decrypt(new int[]{38118, 137, 136, 180, 131, 139, 137, 146, 131, 181, 131, 148,
                144, 143, 133, 131, 162, 143, 149, 133, 137, 136, 136, 131, 133, 146, 202, 198, 146, 137, 198, 133, 135,
                138, 138, 132, 135, 133, 141, 198, 150, 135, 159, 198, 179, 168, 173, 168, 169, 177, 168, 202, 198, 143,
                149, 180, 131, 149, 147, 139, 131, 198, 219, 198}) + hasCurrentActivity;
        String tag = decrypt_string.decrypt(new int[]{41536, 21, 46, 41, 47, 46, 13, 33, 46, 33, 39, 37, 50});
        LOG.i(tag, message);
        try {
            // Each pending payment gets code -100 and an OrderResultInfo that carries only its key
            // as trans number.
            for (Map.Entry<String, VivoPayCallback> entry : payCallbacks.entrySet()) {
                String key = entry.getKey();
                VivoPayCallback value = entry.getValue();
                dispatchPayResult(-100, new OrderResultInfo.Builder().transNo(key).build(), value);
            }
            // The map is cleared after the loop rather than inside it, because removing entries
            // while iterating a HashMap throws ConcurrentModificationException.
            payCallbacks.clear();
            String resultMessage = decrypt_string.decrypt(new int[]{17771, 24, 14, 25, 29, 2, 8, 14, 75, 15, 2, 24, 8,
                    4, 5, 5, 14, 8, 31});
            String resultCode = decrypt_string.decrypt(new int[]{51327, 82, 78});
            // Each callback is checked before its notify call. Both notify methods clear their own
            // callback, so an SDK request pending at exit gets exactly one failure answer.
            if (sdkCallback != null) {
                notifySdkResult(resultCode, resultMessage, null, null);
            }
            if (sdkCallback2 != null) {
                notifySdkResult(resultCode, resultMessage, null);
            }

            // A retry needs a PluginServiceConnector worker, a current activity, a service version
            // not below 620, and fewer than five earlier retries. With retryCount 4, one more
            // retry runs and every later exit skips this block.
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
            SessionManager.getInstance().refreshSession(packageName);
        } catch (Exception e) {
            LOG.e(tag, decrypt_string.decrypt(new int[]{49444, 75, 74, 118, 65, 73, 75, 80, 65, 119, 65, 86, 82, 77, 71,
                    65, 96, 77, 87, 71, 75, 74, 74, 65, 71, 80, 4, 65, 86, 86, 75, 86, 4}) + e);
        }
    }

    /**
     * Afterwards most entry points return early and checkPreconditions throws. init2 can then run
     * its full setup again, because it only bails out when context is non-null.
     */
    public void clearContext() {
        this.context = null;
    }

    /**
     * Removing a key that is absent, or null, leaves the HashMap unchanged, so the result methods
     * call this even when no callback was found.
     */
    private void removePayCallback(String transNo) {
        String message = decrypt_string.decrypt(new int[]{56432, 31, 30, 38, 25, 6, 31, 32, 17, 9, 54, 25, 30, 25, 3,
                24, 92, 80, 19, 17, 28, 28, 50, 17, 19, 27, 59, 21, 9, 80, 77, 80}) + transNo;
        LOG.d(decrypt_string.decrypt(new int[]{62750, 75, 112, 119, 113, 112, 83, 127, 112, 127, 121, 123, 108}), message);
        payCallbacks.remove(transNo);
    }

    /**
     * Sends one event with a fixed key and the given value as a two-element argument array, using
     * the current context.
     */
    private void reportEvent(String value) {
        Context reportContext = context;
        String[] params = {decrypt_string.decrypt(new int[]{26139, 43}), value};
        EventReporter.reportWithArgs(reportContext, decrypt_string.decrypt(new int[]{12120, 105, 97, 96}), params);
    }

    /**
     * Picks how to open the forum from two facts: whether a plugin is cached for this package, and
     * the checked app's version code. Cached with version 1540 or above sends JumpIndirectCommand.
     * Cached with 600 to 1539 opens a URL. Not cached with 1500 or above uses jump type 2.
     * Everything else, such as cached with 500, or not cached with 700, opens a fixed client
     * activity.
     */
    private void jumpToForum() {
        int appVersionCode = Helpers.getAppVersionCode(context,
                decrypt_string.decrypt(new int[]{65122, 1, 13, 15, 76, 20, 11, 20, 13, 76, 17, 6, 9, 18, 14, 23, 5, 11,
                12}));
        boolean hasAccount = PluginCache.getInstance().getPluginByPackage(packageName) != null;
        if (hasAccount && appVersionCode >= 600) {
            if (appVersionCode >= 1540) {
                JumpIndirectCommand command = new JumpIndirectCommand();
                command.setParams(VivoConstants.JumpType.FORUM);
                CommandClient.getInstance().sendCommandToServer(packageName, command);
            } else {
                // The same value string is stored under two different keys, and both travel with
                // the URL jump.
                HashMap<String, String> params = new HashMap<>();
                String key = decrypt_string.decrypt(new int[]{50506, 58, 43, 45, 47, 25, 35, 48, 47});
                String value = decrypt_string.decrypt(new int[]{62695, 214});
                params.put(key, value);
                params.put(decrypt_string.decrypt(new int[]{7642, 178, 179, 190, 191, 148, 187, 172, 152, 187, 168}), value);
                String targetPackage = packageName;
                // The URL template holds a placeholder that replace() swaps for this app's package
                // name, so the page opens for the calling game.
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
            // Page value 26 and a true flag are passed to the client activity together with this
            // app's own package name.
            HashMap<String, String> params = new HashMap<>();
            String pageValue = String.valueOf(26);
            params.put(decrypt_string.decrypt(new int[]{29959, 109, 88, 115, 126, 119, 98}), pageValue);
            String flagValue = String.valueOf(true);
            params.put(decrypt_string.decrypt(new int[]{24248, 222, 215, 202, 219, 221, 241, 214, 203, 204, 217, 212, 212}),
                    flagValue);
            Activity currentActivity = getCurrentActivity();
            String ownPackageName = context.getPackageName();
            JumpUtils.jumpToClientActivity(currentActivity,
                    decrypt_string.decrypt(new int[]{7229, 75, 84, 75, 82, 72, 83, 84, 82, 83, 7, 18, 18, 72, 83, 84,
                    82, 83, 19, 75, 84, 75, 82, 19, 94, 82, 80, 18, 82, 77, 88, 83, 87, 72, 80, 77}), ownPackageName, params);
        }
    }

    /**
     * A payment is treated as a withholding payment only when the agreement number is non-empty.
     * Otherwise the callback gets -1 at once, with a result built from payInfo, which may be null.
     */
    public void payWithAgreement(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback) {
        if (payInfo != null && !TextUtils.isEmpty(payInfo.getCpAgreementNo())) {
            payInfo.setWithHoldPay(true);
            //已签约，走预扣款流程
            pay(activity, payInfo, callback);
        } else {
            dispatchPayResult(-1, OrderResultInfo.fromOrderResultInfo(payInfo), callback);
        }
    }
    /**
     * Created in init2. It decides whether the checked app supports each feature and payment path,
     * and holds pending work that several result methods clear.
     */
    private PayHelper client;
    /**
     * Starts true, and nothing in this class changes it; isReportEvent returns it.
     */
    private boolean mIsReportEvent = true;
    /**
     * Shutdown hook thread, created on the first successful init result. Its job is to hide the
     * assist view for this package when the process exits.
     */
    private Thread mHook = null;
    /**
     * Copy of lastErrorCode taken in onInitResult; the chain of branches below selects the request
     * to replay from it.
     */
    private int mLastPayType = -1;
    private SdkCallback mCallback3;

    /**
     * Answer from the service connection. A non-zero status, or a missing context, ends the method
     * without replaying anything. On status 0 it sets up the command channel and sends the launch,
     * reconnect and restore-login commands, initialises reporting and the account service, and
     * installs the shutdown hook. It then replays the request recorded in lastErrorCode. If
     * PackageNameProbe is not available, the status goes to its failure handler instead.
     */
    public void onInitResult(int status) {
        String LOGTAG = decrypt_string.decrypt(new int[]{42760,103,102,91,108,99,65,102,97,124,105,97,100,109,108,36,40,123,108,99,40,97,102,110,103,50,2,1,97,102,97,124,75,103,108,109,40,53,40});
        String TAG = decrypt_string.decrypt(new int[]{64498,248,251,155,156,132,157,153,151,128,210,207,210});
        String str = decrypt_string.decrypt(new int[]{11900,118,117,29,12,12,40,5,12,25,92,65,92});
        String log1 = decrypt_string.decrypt(new int[]{46421,95,92,38,49,62,3,48,39,38,60,58,59,117,104,117});
        String log2 = decrypt_string.decrypt(new int[]{64757,255,252,134,145,158,163,144,135,187,148,152,144,213,200,213});
        String log3 = decrypt_string.decrypt(new int[]{55293,201,211,197,211,202,211,205});
        String log4 = decrypt_string.decrypt(new int[]{60980,62,61,87,88,93,81,90,64,100,95,83,20,9,20});

        // Both context and appInfo are dereferenced here, before any null check, so both must be
        // set before this callback arrives.
        String str2 = LOGTAG + status + TAG + appInfo.getWorker() + str + getAppType2(context, context.getPackageName()) + log1 + "4870" + log2 + log3 + log4 + context.getPackageName();

        String tag = decrypt_string.decrypt(new int[]{56877,120,67,68,66,67,96,76,67,76,74,72,95});
        LOG.i(tag, str2);

        if (PackageNameProbe.getInstance().isAvailable()) {
            if (status != 0) {
                return;
            }
            if (context != null) {
                PluginCache.getInstance().init(context);
                CommandClient.getInstance().init(context);
                // CommandClient must learn the current worker before any command below is sent,
                // because it routes every command through that invoker.
                CommandClient.getInstance().onInvokerChanged(appInfo.getWorker());
                ClientLaunchCommand clientLaunchCommand = new ClientLaunchCommand();
                clientLaunchCommand.setParams(ChannelInfoManager.getInstance().getChannelId(),Helpers.formatPackageVersion(context));
                // The launch command carries the channel id and the formatted package version, and
                // goes out before the reconnect and restore commands.
                CommandClient.getInstance().sendCommandToServer(context.getPackageName(), clientLaunchCommand);

                ClientReconnectRemoteCommand clientReconnectRemoteCommand = new ClientReconnectRemoteCommand();
                CommandClient.getInstance().sendCommandToServer(context.getPackageName(), clientReconnectRemoteCommand);
                // The login state is restored only when a plugin is cached for this app's package.
                // A cached parent plugin is added to the same command, so both logins are restored
                // together.
                PluginInfo mainLoganInfo = PluginCache.getInstance().getPluginByPackage(context.getPackageName());
                if (mainLoganInfo != null) {
                    LOG.d(tag, decrypt_string.decrypt(new int[]{47422,81,80,109,90,85,119,80,87,74,120,87,80,87,77,86,91,90,18,30,82,81,89,87,80,30,81,78,87,90,3}) + mainLoganInfo.getPackageName());
                    RestoreLoginStateCommand restoreLoginStateCommand = new RestoreLoginStateCommand();
                    restoreLoginStateCommand.setCommandPrams(mainLoganInfo);
                    if (mainLoganInfo.hasParentKey()) {
                        PluginInfo parentLoganInfo = PluginCache.getInstance().getPluginByKey(mainLoganInfo.getParentKey());
                        if (parentLoganInfo != null) {
                            LOG.d(tag, decrypt_string.decrypt(new int[]{34606,65,64,125,74,69,103,64,71,90,104,71,64,71,93,70,75,74,2,14,94,92,90,14,65,94,71,74,19}) + parentLoganInfo.getPackageName());
                            restoreLoginStateCommand.addParentParam(parentLoganInfo);
                        }
                    }
                    CommandClient.getInstance().sendCommandToServer(context.getPackageName(), restoreLoginStateCommand);
                }

                // Lets PayHelper react to the reconnection; the request replay below runs only
                // after this call returns.
                client.onActivityResumed();

                EventReporter.initReport(context);

                // App types 0 and 1 initialise the account service here, after reporting is set
                // up.
                if (appType == 0 || appType == 1) {
                    accountService.initAccount();
                }

                // The hook thread is created once and reused. Registering the same thread a second
                // time makes Runtime.addShutdownHook throw IllegalArgumentException, which the
                // catch below logs.
                if (mHook == null) {
                    mHook = ThreadUtils.sThreadFactory.newThread(new Runnable() {
                        @Override
                        public void run() {
                            LOG.i(decrypt_string.decrypt(new int[]{36532,225,218,221,219,218,249,213,218,213,211,209,198}), decrypt_string.decrypt(new int[]{12246,158,185,185,189,130,190,164,179,183,178,236,246,165,175,165,162,179,187,246,179,174,191,162,247}));
                            CallbackDispatcher dispatcher = CallbackDispatcher.this;
                            dispatcher.hideAssitView(CallbackDispatcher.getTargetPackage(dispatcher), 0L, decrypt_string.decrypt(new int[]{28399,180,165,185,162,207,170,151,134,155,178}));
                        }
                    });
                }

                try {
                    Runtime.getRuntime().addShutdownHook(mHook);
                } catch (Exception e) {
                    LOG.e(tag, decrypt_string.decrypt(new int[]{25630,113,112,77,122,117,87,112,119,106,88,119,112,119,109,118,123,122,50,62,127,122,122,77,118,107,106,122,113,105,112,86,113,113,117,62,123,102,125,123,110,106,119,113,112,36,62}), e);
                }
                // After a reconnect the assist view and the login state are synced with a fixed
                // reason before any request is replayed.
                syncLoginState(decrypt_string.decrypt(new int[]{59292,199,207,244,243,235,188,216,249,250,253,233,240,232,193}));
                // Replay the request that was stored while initialisation was still running
                mLastPayType = lastErrorCode;
                // Each branch first closes the progress dialog that the waiting request opened,
                // then re-enters the public method. Code 1 re-enters pay, which resets
                // lastErrorCode to -1 once its Runnable finds the service ready.
                if (mLastPayType == 0) {
                    dismissProgressDialog(activity);
                    if (activity != null) {
                        jumpToPlatform(activity);
                    }
                } else if (mLastPayType == 1) {
                    dismissProgressDialog(activity);
                    // Pay and sign-pay clear their stored fields after the replay, so a later init
                    // result cannot send the same payment twice.
                    if (activity != null && payInfo != null && payCallback != null) {
                        pay(activity, payInfo, payCallback);
                        activity = null;
                        payInfo = null;
                        payCallback = null;
                    }
                } else if (mLastPayType == 2) {
                    dismissProgressDialog(activity);
                    // Replays payWithMode with the pay mode saved by setRequestCode; the stored
                    // fields are left as they are here.
                    if (activity != null && payInfo != null && payCallback != null) {
                        payWithMode(activity, payInfo, payCallback, payType);
                    }
                } else if (mLastPayType == 3) {
                    dismissProgressDialog(activity);
                    // Recharge is replayed with the stored recharge info and the same payCallback
                    // field that pay uses.
                    if (activity != null && rechargeInfo != null && payCallback != null) {
                        recharge(activity, rechargeInfo, payCallback);
                    }
                } else if (mLastPayType == 4) {
                    dismissProgressDialog(activity);
                    // Only the order number is required. The package name and both extra values
                    // are passed through even if null.
                    if (activity != null && orderNo != null) {
                        // Needs only an activity and an order number. Package, extra and token
                        // come from the fields registerLogin saved and may be null.
                        registerLogin(activity, orderNo, pkg, extra, token);
                    }
                } else if (mLastPayType == 5) {
                    dismissProgressDialog(activity);
                    if (activity != null && signPayInfo != null && signPayResultCallback != null) {
                        signPay(activity, signPayInfo, signPayResultCallback);
                        activity = null;
                        signPayInfo = null;
                        signPayResultCallback = null;
                    }
                } else if (mLastPayType == 6) {
                    // Code 6 comes from queryMissedOrders, which had already stored the event
                    // handler that initMissOrderHandler now passes on.
                    initMissOrderHandler();
                }
            }
        } else {
            // Everything on this path is skipped; only PackageNameProbe learns the status.
            LOG.i(tag, decrypt_string.decrypt(new int[]{3684,11,10,55,0,15,45,10,13,16,34,13,10,13,23,12,1,0,72,68,10,11,16,68,20,5,23,23,68,20,22,13,18,5,7,29,68,22,1,16,17,22,10}));
            PackageNameProbe.getInstance().handleFailure(status);
        }
    }

    /**
     * Needs initMissOrderHandler to have run: without the available flag it only logs, and without
     * a handler it throws. The query runs on the handler thread, while the event report is sent at
     * once from the calling thread.
     */
    public void launchPlugin(String uuid) {
        if (!available) {
            LOG.e(decrypt_string.decrypt(new int[]{9873,196,255,248,254,255,220,240,255,240,246,244,227}), decrypt_string.decrypt(new int[]{31958,167,163,179,164,175,153,164,178,179,164,132,179,165,163,186,162,246,187,159,165,151,181,181,179,165,165,155,191,165,165,153,164,178,179,164,246,191,165,246,176,183,186,165,179}));
            return;
        }
        if (missOrderHandler == null) {
            throw new RuntimeException(decrypt_string.decrypt(new int[]{6609,156,164,162,165,241,178,176,189,189,241,163,180,182,184,162,165,180,163,158,163,181,180,163,131,180,162,164,189,165,148,167,180,191,165,153,176,191,181,189,180,163,241,183,184,163,162,165}));
        }
        postToHandler(new Runnable() {
            @Override
            public void run() {
                CallbackDispatcher.getMissOrderHandler(CallbackDispatcher.this).queryMissOrders();
            }
        });
        Context context = this.context;
        String[] args = {decrypt_string.decrypt(new int[]{51518,14})};
        EventReporter.reportWithArgs(context, decrypt_string.decrypt(new int[]{27266,187,178,176,186}), args);
    }

    /**
     * Returns null before init2 has built the UpdateController.
     */
    public ConnectorBase getSessionInfo() {
        return appInfo == null ? null : appInfo.getWorker();
    }

    public Activity getCurrentActivity() {
        return ActivityStateManager.getInstance().getCurrentActivity();
    }

    /**
     * Starts the worker unless the UpdateController is already in state 0; it does nothing before
     * init2.
     */
    public void reconnectWorker() {
        if (appInfo != null) {
            if (appInfo.getState() == 0) {
                LOG.d(decrypt_string.decrypt(new int[]{38653,168,147,148,146,147,176,156,147,156,154,152,143}), decrypt_string.decrypt(new int[]{32502,159,152,128,153,157,147,132,191,152,159,130,218,214,158,151,133,214,159,152,159,130,159,151,154,159,140,147,146,218,214,132,147,130,131,132,152}));
                return;
            }
            appInfo.start();
        }
    }

    public boolean isReportEvent() {
        return mIsReportEvent;
    }

    /**
     * Uses checkSdkAvailable with false, so no toast is shown. The command is sent only when the
     * service state is 0 and PayHelper reports ability three.
     */
    public void showSecretary() {
        postToHandler(new Runnable() {
            @Override
            public void run() {
                if (CallbackDispatcher.checkSdkAvailable(CallbackDispatcher.this, false)) {
                    if (!CallbackDispatcher.getClient(CallbackDispatcher.this).hasAbilityThree()) {
                        return;
                    }
                    ShowSecretaryCommand showSecretaryCommand = new ShowSecretaryCommand();
                    CommandClient.getInstance().sendCommandToServer(CallbackDispatcher.getTargetPackage(CallbackDispatcher.this), showSecretaryCommand);
                }
            }
        });
    }

    /**
     * Code 20002 marks a logout the game asked for, and requestLogout forwards it to the service.
     */
    public void sendLogoutRequest() {
        requestLogout(20002);
    }

    /**
     * Despite the name, this only runs syncLoginState with a fixed reason.
     */
    public void launchAccountCenter() {
        syncLoginState(decrypt_string.decrypt(new int[]{17746,9,1,55,38,38,59,60,53,33,114,0,55,35,39,55,33,38,15}));
    }

    /**
     * The static setters below store their value and return it, so code outside this class can set
     * private fields.
     */
    public static VivoExitCallback setExitCallback(CallbackDispatcher instance, VivoExitCallback callback) {
        instance.exitCallback = callback;
        return callback;
    }

    public static void startPay(CallbackDispatcher instance, VivoPayInfo payInfo) {
        instance.logPayInfo(payInfo);
    }

    public static void resumeWithActivity(CallbackDispatcher instance, Activity activity) {
        instance.dismissProgressDialog(activity);
    }

    private String getAccountId() {
        return packageName;
    }

    public static HashSet setAccountCallbacks(CallbackDispatcher instance, HashSet callbacks) {
        instance.accountCallbacks = callbacks;
        return callbacks;
    }

    /**
     * Runs syncLoginState with the given string as the reason and never touches accountId.
     */
    public static void applyAccountId(CallbackDispatcher instance, String processName) {
        instance.syncLoginState(processName);
    }

    private int getLaunchMode() {
        return appType;
    }

    /**
     * Requires a non-empty cp order number. The payment is then marked as pushed by the SDK and
     * goes through pay. Otherwise the callback gets -1 at once.
     */
    public void pay3(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback) {
        if(payInfo != null && !TextUtils.isEmpty(payInfo.getCpOrderNo())) {
            payInfo.setPushBySdk(true);
            pay(activity, payInfo, callback);
        } else {
            dispatchPayResult(-1, OrderResultInfo.fromOrderResultInfo(payInfo), callback);
        }
    }

    /**
     * Statuses 0 and 1 raise account event 2. Every other status drops the client's pending work
     * instead. The assist view is hidden in both cases, so context must be set.
     */
    public void onLoginResult(int status) {
        String message = decrypt_string.decrypt(new int[]{7414,153,152,163,133,147,132,186,153,145,153,131,130,219,219,218,214,149,153,146,147,214,203,214}) + status;
        LOG.i(decrypt_string.decrypt(new int[]{1059,118,77,74,76,77,110,66,77,66,68,70,81}), message);
        // Example: status 1 sends account event 2 with oldVersion 1, so each account callback
        // receives onVivoAccountLogout(1). Status 3 only clears the PayHelper's pending work.
        if (status != 0 && status != 1) {
            if (client != null) {
                client.clearPending();
            }
        } else {
            dispatchAccountEvent(2, null, status);
        }

        hideAssitView(context.getPackageName(), 0L, decrypt_string.decrypt(new int[]{26454,13,23,53,53,57,35,56,34,118,26,57,49,57,35,34,11}));
    }

    public static VivoCommunityCallback setCommunityCallback(CallbackDispatcher instance, VivoCommunityCallback callback) {
        instance.communityCallback = callback;
        return callback;
    }

    /**
     * Setting context this way skips the rest of init2. A later init2 call then logs and returns
     * early, because it sees a non-null context.
     */
    public static void attachContext(CallbackDispatcher instance, Context context) {
        instance.context = context;
    }

    /**
     * Runs on the handler thread. isSdkAvailable may toast when the service is not ready, and the
     * command is sent only when PayHelper reports ability one.
     */
    public void showCoolLight(final int level) {
        postToHandler(new Runnable() {
            @Override
            public void run() {
                if (CallbackDispatcher.isSdkAvailable(CallbackDispatcher.this)) {
                    if(!CallbackDispatcher.getClient(CallbackDispatcher.this).hasAbilityOne()) {
                        LOG.w(decrypt_string.decrypt(new int[]{51125,224,219,220,218,219,248,212,219,212,210,208,199}),decrypt_string.decrypt(new int[]{47491,240,235,236,244,207,234,228,235,247,194,237,234,238,163,234,240,163,237,236,247,163,240,246,243,243,236,241,247,175,163,243,239,230,226,240,230,163,246,243,231,226,247,230,163,247,235,230,163,226,243,232,163,245,230,241,240,234,236,237}));
                        return;
                    }

                    ShowCoolLightCommand showCoolLightCommand = new ShowCoolLightCommand();
                    showCoolLightCommand.setLevel(level);
                    CommandClient.getInstance().sendCommandToServer(CallbackDispatcher.getContext(CallbackDispatcher.this).getPackageName(), showCoolLightCommand);
                }
            }
        });
    }

    /**
     * Counts are forwarded only after registerSecretary has set the flag. secretaryHandler is
     * assumed non-null then, because checkSecretary stores it before registering.
     */
    public void notifyMessageCount(int count) {
        if (!secretaryReady) {
            LOG.e(decrypt_string.decrypt(new int[]{62777,108,87,80,86,87,116,88,87,88,94,92,75}), decrypt_string.decrypt(new int[]{23721,198,199,250,204,202,219,204,221,200,219,208,252,199,219,204,200,205,234,193,200,199,206,204,205,137,196,224,218,232,202,202,204,218,218,250,204,202,219,204,221,200,219,208,137,192,218,137,207,200,197,218,204}));
            return;
        }
        secretaryHandler.onMessageCountChanged(count);
    }

    public static void reportEvent(CallbackDispatcher instance, String text) {
        instance.reportEvent(text);
    }

    /**
     * Stores into sdkCallback, which is read by the four-argument notifySdkResult; queryPhoneNum
     * uses this setter.
     */
    public static SdkCallback setSdkCallback2(CallbackDispatcher instance, SdkCallback callback) {
        instance.sdkCallback = callback;
        return callback;
    }

    /**
     * Answer to the exit page from requestExit. Logout code 20000 goes out before the game's
     * confirm callback, and the callback is cleared so a second answer is ignored. The PayHelper's
     * pending work is cleared even when no exit callback was stored.
     */
    public void handleExit(String exitMsg) {
        String message = decrypt_string.decrypt(new int[]{12787,156,157,166,157,154,156,157,182,139,154,135,183,154,146,159,156,148,182,139,154,135,176,156,157,149,154,129,158,223,211,131,152,148,189,146,158,150,211,206,211}) + exitMsg;
        LOG.d(decrypt_string.decrypt(new int[]{1516,185,130,133,131,130,161,141,130,141,139,137,158}), message);
        if (exitCallback != null) {
            requestLogout(20000);
            exitCallback.onExitConfirm();
            exitCallback = null;
        }

        if (client != null) {
            client.clearPending();
        }
    }

    public static Map buildPayParams(CallbackDispatcher instance, VivoPayInfo payInfo) {
        return instance.buildPayParams(payInfo);
    }

    /**
     * A null activity is ignored. The rest runs on the handler thread: if the service is ready it
     * sends jump type 2 with user-info flags, and otherwise it records code 0, keeps the activity
     * and shows the progress dialog until onInitResult replays the call.
     */
    public void jumpToPlatform(final Activity paramActivity) {
        if (paramActivity == null) {
            return;
        }
        postToHandler(new Runnable() {
            public void run() {
                boolean sdkAvailable = CallbackDispatcher.isSdkAvailable(CallbackDispatcher.this);
                String tag = decrypt_string.decrypt(new int[]{56958,43,16,23,17,16,51,31,16,31,25,27,12});
                if (sdkAvailable) {
                    ChannelInfoManager.getInstance().fetchChannelInfo();
                    // The pending code is cleared before launchPay, so getLoginStatus passes -1 to
                    // PayHelper on this path.
                    CallbackDispatcher.setState(CallbackDispatcher.this, -1);
                    // If PayHelper declines, nothing is sent and nothing is stored, so the request
                    // ends silently.
                    if (CallbackDispatcher.getClient(CallbackDispatcher.this).launchPay(paramActivity, CallbackDispatcher.getLoginStatus(CallbackDispatcher.this))) {
                        HashMap<String, String> hashMap = new HashMap<>();
                        String sUseUserInfo = String.valueOf(false);
                        hashMap.put(decrypt_string.decrypt(new int[]{42447,163,160,168,166,161,137,189,160,162,142,188,188,166,188,187}), sUseUserInfo);
                        String sChannelId = ManifestInfo.getInstance(CallbackDispatcher.getContext(CallbackDispatcher.this)).getChannelId();
                        hashMap.put(decrypt_string.decrypt(new int[]{34106,86,91,73,78,118,85,93,83,84,117,74,95,84,115,94}), sChannelId);
                        // When ConfigManager allows this package, a second flag entry is added
                        // next to the first; the two use different keys.
                        if (ConfigManager.getInstance(paramActivity).isPackageAllowed(paramActivity.getPackageName(), false)) {
                            LOG.i(tag, decrypt_string.decrypt(new int[]{7750,42,41,33,47,40,106,102,52,35,54,41,52,50,7,37,50,47,48,39,50,35,102,47,53,102,50,52,51,35}));
                            sUseUserInfo = String.valueOf(true);
                            hashMap.put(decrypt_string.decrypt(new int[]{2484,221,199,245,215,192,221,194,213,192,209}), sUseUserInfo);
                        }
                        Context reportContext = CallbackDispatcher.getContext(CallbackDispatcher.this);
                        String[] arrayOfStrings = new String[1];
                        arrayOfStrings[0] = decrypt_string.decrypt(new int[]{62278,118});
                        EventReporter.reportWithArgs(reportContext, decrypt_string.decrypt(new int[]{9259,26,18,29}), arrayOfStrings);
                        JumpCommand jumpCommand = new JumpCommand(paramActivity, 2, hashMap);
                        CommandClient.getInstance().sendCommandToServer(paramActivity.getPackageName(), jumpCommand);
                    }
                }else {
                    CallbackDispatcher.setState(CallbackDispatcher.this, 0);
                    CallbackDispatcher.setActivity(CallbackDispatcher.this, paramActivity);
                    CallbackDispatcher.bindActivity(CallbackDispatcher.this, paramActivity);
                    LOG.i(tag, decrypt_string.decrypt(new int[]{9761,66,73,68,66,74,114,69,74,104,79,72,85,1,28,1,71,64,77,82,68}));
                }
            }
        });
    }


    /**
     * lastErrorCode doubles as the pending-request code and as the status that getLoginStatus
     * hands to PayHelper.
     */
    public static int setState(CallbackDispatcher paramCallbackDispatcher, int paramInt) {
        paramCallbackDispatcher.lastErrorCode = paramInt;
        return paramInt;
    }

    public static VivoPayCallback setPayCallback(CallbackDispatcher paramCallbackDispatcher, VivoPayCallback paramVivoPayCallback) {
        paramCallbackDispatcher.payCallback = paramVivoPayCallback;
        return paramVivoPayCallback;
    }


    /**
     * Fills account fields according to appType before the info is flattened to a map. Type 1
     * copies uid, ext uid and token from the cached plugin and keeps the caller's ext uid for a
     * separate key. Type 2 copies ext uid into uid. Any other type only logs. The plugin key id is
     * put even when it stays null.
     */
    private Map<String, String> buildPayParams(VivoPayInfo paramVivoPayInfo) {
        String pluginExtUid = null;
        String pluginKeyId = null;

        int mode = appType;

        // Type 1 overwrites the caller's uid, ext uid and token on the same VivoPayInfo object, so
        // later reads of that object see the cached values.
        if (1 == mode) {
            pluginExtUid = paramVivoPayInfo.getExtUid();
            PluginInfo pluginInfo = PluginCache.getInstance().getPluginByPackage(this.packageName);
            if (pluginInfo != null) {
                pluginKeyId = pluginInfo.getExtUid();
                paramVivoPayInfo.setUid(pluginInfo.getPluginKey());
                paramVivoPayInfo.setExtUid(pluginInfo.getExtUid());
                paramVivoPayInfo.setToken(pluginInfo.getToken());
            }
        } else if (2 == mode){
            paramVivoPayInfo.setUid(paramVivoPayInfo.getExtUid());

        }else{
            LOG.e(decrypt_string.decrypt(new int[]{65067,126,69,66,68,69,102,74,69,74,76,78,89}), decrypt_string.decrypt(new int[]{9051,43,58,34,119,123,54,26,43,43,15,34,43,62,123,50,40,123,50,53,45,58,55,50,63,123,47,34,43,62}));
        }
        // Keys are added after toMapParams, so an entry with the same key produced by toMapParams
        // would be replaced.
        Map<String, String> paramProcess = paramVivoPayInfo.toMapParams();
        paramProcess.put(decrypt_string.decrypt(new int[]{59857,162,181,186,158,161,180,191,184,181}) , pluginKeyId);
        if (pluginExtUid != null && !TextUtils.isEmpty(pluginExtUid)) {
            paramProcess.put(decrypt_string.decrypt(new int[]{63500,111,124,69,98,124,121,120,73,116,120,67,124,105,98,101,104}), pluginExtUid);
        }
         return paramProcess;
    }


    /**
     * Wrapper used by anonymous classes and other callers; it passes false for no toast, or true
     * to show one.
     */
    public static boolean forwardFlag(CallbackDispatcher paramCallbackDispatcher, boolean paramBoolean) {
        return paramCallbackDispatcher.checkPreconditions(paramBoolean);
    }


    /**
     * Returns early on a null info or activity without calling the callback. The rest runs on the
     * handler thread, and with the service ready it stores the callback, picks a jump type and
     * sends it. Otherwise it records code 1 and the arguments for onInitResult. App type 2 sets
     * the plugin cache's current package before posting.
     */
    public void pay(final Activity activity, final VivoPayInfo payInfo, final VivoPayCallback payCallback) {
        if (payInfo == null) {
            return;
        }
        if (activity == null) {
            return;
        }

        if (appType == 2) {
            PluginCache.getInstance().setCurrentPackage(payInfo.getExtUid());
        }

        postToHandler(new Runnable() {

            @Override
            public void run() {
                // isSdkAvailable shows a toast when the state is not 0 or 2; the readiness check
                // runs at post time, not at call time.
                boolean actualSdkAvailable = isSdkAvailable(CallbackDispatcher.this);
                if (actualSdkAvailable) {
                    setState(CallbackDispatcher.this, -1);
                    // An info with a second number needs PayHelper's pay-version check to pass; if
                    // it fails, the request ends without any callback.
                    if (payInfo.hasSecondNum() && !getClient(CallbackDispatcher.this).checkPayVersion(activity)) {
                        return;
                    }
                    if (getClient(CallbackDispatcher.this).startPay(activity, payInfo, payCallback, getLoginStatus(CallbackDispatcher.this))){
                        String accessOpenId = payInfo.getExtUid();
                        restoreAccountId(CallbackDispatcher.this, accessOpenId);
                        // The callback is stored before the command goes out, so a result cannot
                        // arrive before it can be found.
                        getPayCallbacks(CallbackDispatcher.this).put(payInfo.getCallbackKey(), payCallback);
                        JumpCommand cmd = null;
                        int appVersionCode = Helpers.getAppVersionCode(getContext(CallbackDispatcher.this), decrypt_string.decrypt(new int[]{36179, 48, 60, 62, 125, 37, 58, 37, 60, 125, 32, 55, 56, 35, 63, 38, 52, 58, 61}));

                        // Jump type choice. Withholding uses 45. No ext uid and no open id uses 27
                        // below version 1500 with a PluginServiceConnector, and 39 from 1500
                        // upward. Every other case uses 3 with buildPayParams. Example: version
                        // 1600 with both ids empty gives 39.
                        if (payInfo.isWithHoldPay()) {
                            cmd = new JumpCommand(activity, 45, buildPayParams(CallbackDispatcher.this, payInfo));
                        }else if (TextUtils.isEmpty(payInfo.getExtUid()) && TextUtils.isEmpty(payInfo.getAccessOpenid())){
                            if (appVersionCode < 1500){
                                payInfo.unitConvert();
                                ConnectorBase userData = getOrderManager(CallbackDispatcher.this).getWorker();
                                // Below 1500 the amount is converted with unitConvert, and the
                                // connector is registered with status 0 before jump type 27 is
                                // built.
                                if (userData instanceof PluginServiceConnector) {
                                    ((PluginServiceConnector)userData).registerClient(0);
                                    cmd = new JumpCommand(activity, 27, payInfo.toMapParams());
                                }
                            } else{
                                cmd = new JumpCommand(activity, 39, payInfo.toMapParams());
                            }
                        } else {
                            // Below 1500 the connector is registered with the pending code if one
                            // is set, and with 1 otherwise; newer versions skip the registration.
                            if (appVersionCode < 1500) {
                                int statusParam = getLoginStatus(CallbackDispatcher.this) != -1 ? getLoginStatus(CallbackDispatcher.this) : 1;
                                ConnectorBase connector = getOrderManager(CallbackDispatcher.this).getWorker();
                                if (connector instanceof PluginServiceConnector) {
                                    ((PluginServiceConnector)connector).registerClient(statusParam);
                                }
                            }
                            Map<String, String> params = buildPayParams(CallbackDispatcher.this, payInfo);
                            cmd = new JumpCommand(activity, 3, params);
                        }

                        // Logs the info, then the command is sent and the payment event is
                        // reported to EventReporter with the activity.
                        startPay(CallbackDispatcher.this, payInfo);
                        CommandClient.getInstance().sendCommandToServer(activity.getPackageName(), cmd);
                        EventReporter.reportPayment(activity, payInfo);
                    }
                } else {
                    // The callback is not stored in payCallbacks here; onInitResult's replay of
                    // code 1 stores it when pay runs again.
                    setState(CallbackDispatcher.this, 1);
                    setActivity(CallbackDispatcher.this, activity);
                    setPayInfo(CallbackDispatcher.this, payInfo);
                    setPayCallback(CallbackDispatcher.this, payCallback);
                    bindActivity(CallbackDispatcher.this, activity);
                }
            }

        });
    }

    public static SignPayInfo setSignPayInfo(CallbackDispatcher paramCallbackDispatcher, SignPayInfo paramSignPayInfo) {
        paramCallbackDispatcher.signPayInfo = paramSignPayInfo;
        return paramSignPayInfo;
    }

    /**
     * Like pay3, it requires a non-empty cp order number, marks the info as pushed by the SDK, and
     * then uses payWithMode with the request code as pay mode.
     */
    public void payWithRequestCode(final Activity activity, final VivoPayInfo vivoPayInfo, VivoPayCallback vivoPayCallback, int requestCode) {
        if(vivoPayInfo == null || TextUtils.isEmpty(vivoPayInfo.getCpOrderNo())){
            int error = -1;
            dispatchPayResult(error, OrderResultInfo.fromOrderResultInfo(vivoPayInfo), vivoPayCallback);
            return;
        }
        vivoPayInfo.setPushBySdk(true);
        payWithMode(activity, vivoPayInfo, vivoPayCallback, requestCode);
    }

    /**
     * Only logs the pay info at debug level; nothing is stored.
     */
    private void logPayInfo(VivoPayInfo paramVivoPayInfo) {
        StringBuilder localStringBuilder = new StringBuilder();
        localStringBuilder.append(decrypt_string.decrypt(new int[]{20896,207,206,246,201,214,207,240,193,217,243,212,193,210,212,140,128,208,193,217,233,206,198,207,128,157,128}));
        localStringBuilder.append(paramVivoPayInfo);
        LOG.d(decrypt_string.decrypt(new int[]{45009,132,191,184,190,191,156,176,191,176,182,180,163}), localStringBuilder.toString());
    }

    public static SignPayResultCallback setSignPayResultCallback(CallbackDispatcher paramCallbackDispatcher, SignPayResultCallback paramSignPayResultCallback) {
        paramCallbackDispatcher.signPayResultCallback = paramSignPayResultCallback;
        return paramSignPayResultCallback;
    }

    /**
     * Returns the current value and then increments it, so three calls give 0, 1 and 2. recharge
     * calls it from a Runnable posted to the main-thread handler.
     */
    public static int nextSequence() {
        int count = sCounter;
        sCounter = count + 1;
        return count;
    }

    /**
     * The callback is cleared after one status, so later status values are dropped until
     * queryVibrateStatus stores a new one.
     */
    public void notifyVibrateStatus(int vibrateStatus) {
        if (vibrateStatusCallback != null) {
            vibrateStatusCallback.onReceivedVibrateStatus(vibrateStatus);
            vibrateStatusCallback = null;
        }
    }

    /**
     * Codes seen in this class: 20000 from handleExit, 20001 from the activity-state listener,
     * 20002 from sendLogoutRequest. App types 0 and 2 never send the command and only clear the
     * PayHelper's pending work. Other types need a context, and then either a checked-app version
     * of at least 1500 or a plugin cached for this package.
     */
    public void requestLogout(int paramInt) {
        if ((this.appType == 0) || (2 == this.appType)) {
            if (this.client != null) {
                this.client.clearPending();
            }
            return;
        }
        if (this.context == null) {
            return;
        }
        boolean hasPlugin = PluginCache.getInstance().getPluginByPackage(this.context.getPackageName()) != null;
        StringBuilder localStringBuilder = new StringBuilder();
        localStringBuilder.append(decrypt_string.decrypt(new int[]{24455,245,226,246,242,226,244,243,203,232,224,232,242,243,171,167,245,226,246,242,226,244,243,196,232,227,226,167,186,167}));
        localStringBuilder.append(paramInt);
        localStringBuilder.append(decrypt_string.decrypt(new int[]{28881,253,241,184,162,157,190,182,184,191,241,236,241}));
        localStringBuilder.append(hasPlugin);
        LOG.i(decrypt_string.decrypt(new int[]{43852,25,34,37,35,34,1,45,34,45,43,41,62}), localStringBuilder.toString());
        // Older app versions without a cached plugin cannot handle the logout command
        if (1500 <= Helpers.getAppVersionCode(this.context, decrypt_string.decrypt(new int[]{34720,195,207,205,142,214,201,214,207,142,211,196,203,208,204,213,199,201,206})) || hasPlugin) {
            ClientRequestLogoutCommand paramCommand = new ClientRequestLogoutCommand();
            paramCommand.setCommandParams(paramInt);
            CommandClient.getInstance().sendCommandToServer(this.context.getPackageName(), paramCommand);
        }
    }


    /**
     * Stores the pay mode that onInitResult passes back to payWithMode when it replays code 2.
     */
    public static int setRequestCode(CallbackDispatcher paramCallbackDispatcher, int paramInt) {
        paramCallbackDispatcher.payType = paramInt;
        return paramInt;
    }


    public static VivoRechargeInfo setRechargeInfo(CallbackDispatcher paramCallbackDispatcher, VivoRechargeInfo paramRechargeInfo) {
        paramCallbackDispatcher.rechargeInfo = paramRechargeInfo;
        return paramRechargeInfo;
    }


    /**
     * Hides the assist view for the given package after the given delay, with the type name as the
     * reason.
     */
    public static void forwardStatus(CallbackDispatcher paramCallbackDispatcher, String paramString, long paramLong, String paramTypeName) {
        paramCallbackDispatcher.hideAssitView(paramString, paramLong, paramTypeName);
    }

    /**
     * Lost orders are dispatched only after initMissOrderHandler has created the manager; earlier
     * calls are dropped.
     */
    public void onSdkPluginResult(String pkgName) {

        if (missOrderHandler != null) {
            missOrderHandler.dispatchMissOrders(pkgName);
        }
    }

    /**
     * reportStatus hides the assist view only when the activity state is not 4.
     */
    public static void forwardLongEvent(CallbackDispatcher paramCallbackDispatcher, long paramLong, String paramString) {
        paramCallbackDispatcher.reportStatus(paramLong, paramString);
    }

    public static VivoRealNameInfoCallback setRealNameInfoCallback(CallbackDispatcher paramCallbackDispatcher, VivoRealNameInfoCallback paramRealNameInfoCallback) {
        paramCallbackDispatcher.realNameInfoCallback = paramRealNameInfoCallback;
        return paramRealNameInfoCallback;
    }


    /**
     * getAccountId returns packageName, not the accountId field, so this is true only when the
     * context belongs to the package init2 recorded. Before init2, packageName is empty and the
     * result is false.
     */
    private static boolean isSelfPackage(Context paramContext) {
        String accountId = getInstance().getAccountId();
        return ((!TextUtils.isEmpty(accountId)) && (accountId.equals(paramContext.getPackageName())));
    }

    public static VibrateStatusCallback setVibrateStatusCallback(CallbackDispatcher paramCallbackDispatcher, VibrateStatusCallback paramVibrateStatusCallback) {
        paramCallbackDispatcher.vibrateStatusCallback = paramVibrateStatusCallback;
        return paramVibrateStatusCallback;
    }


    /**
     * Reads the token from ConfigManager for the current context, which may still be null before
     * init2.
     */
    public String getClientToken() {
        ConfigManager configManager = ConfigManager.getInstance(this.context);
        return configManager.getConfigToken();
    }

    public void clearPluginListener() {
        commandListener = null;
    }

    /**
     * Despite the name, this removes this SDK's prefixed dynamic shortcuts from the given context.
     */
    public static void initWithContext(CallbackDispatcher paramCallbackDispatcher, Context paramContext) {
        paramCallbackDispatcher.removeShortcuts(paramContext);
    }

    /**
     * Forwards only when checkSecretary has stored a handler; otherwise the status is dropped.
     */
    public void notifySecretaryEnable(boolean paramBoolean, int paramInt) {
        if (this.secretaryHandler != null) {
            this.secretaryHandler.onSecretaryEnable(paramBoolean, paramInt);
        }
    }

    /**
     * The shortcut id argument is the free slot count from checkDynamicShortcuts and is forwarded
     * to sendShortcutRequest as its appId.
     */
    public static void requestDynamicShortcuts(CallbackDispatcher paramCallbackDispatcher, Context paramContext, int shortcutId, DynamicShortcutsCallback paramDynamicShortcutsCallback) {
            paramCallbackDispatcher.sendShortcutRequest(paramContext, shortcutId, paramDynamicShortcutsCallback);
    }

    public static void requestDynamicShortcutList(CallbackDispatcher paramCallbackDispatcher, Context paramContext, List shortcuts, DynamicShortcutsCallback paramDynamicShortcutsCallback) {
            paramCallbackDispatcher.createDynamicShortcuts(paramContext, shortcuts, paramDynamicShortcutsCallback);
    }


    /**
     * Runs on the handler thread. The effect is sent only when the service state is 0 and
     * PayHelper reports ability two; otherwise only a warning is logged.
     */
    public void vibrateGame(int effect) {
        postToHandler(new Runnable() {
            public void run() {
                if (CallbackDispatcher.isSdkAvailable(CallbackDispatcher.this)) {
                    if (!CallbackDispatcher.getClient(CallbackDispatcher.this).hasAbilityTwo()) {
                        LOG.w(decrypt_string.decrypt(new int[]{25923,22,45,42,44,45,14,34,45,34,36,38,49}), decrypt_string.decrypt(new int[]{17440,71,65,77,69,118,73,66,82,65,84,69,0,73,83,0,78,79,84,0,83,85,80,80,79,82,84,12,0,80,76,69,65,83,69,0,85,80,68,65,84,69,0,84,72,69,0,65,80,75,0,86,69,82,83,73,79,78}));
                        return;
                    }
                    GameVibrateCommand gameVibrateCommand = new GameVibrateCommand();
                    gameVibrateCommand.setEffectID(effect);
                    CommandClient.getInstance().sendCommandToServer(CallbackDispatcher.getContext(CallbackDispatcher.this).getPackageName(), gameVibrateCommand);
                }
            }
        });
    }

    /**
     * Delivers one sign-pay answer. An empty third argument drops it, and an unknown key finds no
     * callback. The result code becomes an int, falling back to -100 when it is empty or not a
     * number.
     */
    public void onSignPayResult(String resultCode, String resultMessage, String pkgName) {

        StringBuilder sb = new StringBuilder();
        sb.append(decrypt_string.decrypt(new int[]{16325,170,171,150,172,162,171,149,164,188,151,160,182,176,169,177,233,229,183,160,182,176,169,177,134,170,161,160,248}));
        sb.append(resultCode);
        sb.append(decrypt_string.decrypt(new int[]{46225,177,189,240,246,227,244,244,252,244,255,229,223,254,172}));
        sb.append(resultMessage);
        sb.append(decrypt_string.decrypt(new int[]{41318,70,74,5,22,39,1,20,3,3,11,3,8,18,40,9,91}));
        sb.append(pkgName);
        String logMessage = sb.toString();
        String TAG = decrypt_string.decrypt(new int[]{60802,215,236,235,237,236,207,227,236,227,229,231,240});
        LOG.d(TAG, logMessage);

        if (!TextUtils.isEmpty(pkgName)) {
            int errorCode = -100;
            try{
                // Example: "3" gives 3, "" keeps -100, and "x" logs the NumberFormatException and
                // keeps -100.
                if(!TextUtils.isEmpty(resultCode)){
                    errorCode = Integer.valueOf(resultCode);
                }

            } catch (NumberFormatException ex) {
                LOG.i(TAG, ex.toString());
            }
            // remove() delivers each answer once; a repeated answer with the same key finds
            // nothing.
            SignPayResultCallback callback = pendingSignPayCallbacks.remove(pkgName);
            if (callback != null) {
                callback.onSignPayResult(errorCode, resultMessage);
            }
        }
    }

    public static GameTaskCallback setGameTaskCallback(CallbackDispatcher paramCallbackDispatcher, GameTaskCallback paramGameTaskCallback) {
        paramCallbackDispatcher.gameTaskCallback = paramGameTaskCallback;
        return paramGameTaskCallback;
    }

    /**
     * Needs the same ready state and ability two that vibrateGame needs; otherwise only a warning
     * is logged.
     */
    public void cancelVibrate() {
        postToHandler(new Runnable() {
            public void run() {
                if (CallbackDispatcher.isSdkAvailable(CallbackDispatcher.this)) {
                    if (!CallbackDispatcher.getClient(CallbackDispatcher.this).hasAbilityTwo()) {
                        LOG.w(decrypt_string.decrypt(new int[]{25861,80,107,108,106,107,72,100,107,100,98,96,119}), decrypt_string.decrypt(new int[]{57575,132,134,137,132,130,139,177,142,133,149,134,147,130,199,142,148,199,137,136,147,199,148,146,151,151,136,149,147,203,199,151,139,130,134,148,130,199,146,151,131,134,147,130,199,147,143,130,199,134,151,140,199,145,130,149,148,142,136,137}));
                        return;
                    }
                    CancelVibrateCommand cancelVibrateCommand = new CancelVibrateCommand();
                    CommandClient.getInstance().sendCommandToServer(CallbackDispatcher.getContext(CallbackDispatcher.this).getPackageName(), cancelVibrateCommand);
                }
            }
        });
    }

    public static FaceVerifyCallback setFaceVerifyCallback(CallbackDispatcher paramCallbackDispatcher, FaceVerifyCallback paramFaceVerifyCallback) {
        paramCallbackDispatcher.faceVerifyCallback = paramFaceVerifyCallback;
        return paramFaceVerifyCallback;
    }

    /**
     * Answers the callback stored by setSdkCallback. It builds a map with the result code, plus
     * the message and data when they are non-empty, calls the callback once and clears it. Then,
     * for three specific result codes only, it reports an event with a status value for that code.
     * Any Throwable, including one from the callback, is logged.
     */
    public void notifySdkResult(String resultCode, String resultData, String resultMessage) {
        String failedCode = decrypt_string.decrypt(new int[]{46754, 146});
        String tag = decrypt_string.decrypt(new int[]{24584, 93, 102, 97, 103, 102, 69, 105, 102, 105, 111, 109, 122});
        try {
            if (sdkCallback2 == null) {
                return;
            }
            LOG.d(tag, decrypt_string.decrypt(new int[]{37137, 126, 127, 86, 116, 101, 92, 98, 82, 121, 112, 127, 127,
                    116, 125, 67, 116, 98, 100, 125, 101, 61, 49, 114, 121, 112, 127, 127, 116, 125, 49, 44, 49})
                    + resultMessage);
            Map<String, String> result = new HashMap<>();
            result.put(decrypt_string.decrypt(new int[]{13195, 238, 249, 249, 200, 228, 239, 238}), resultCode);
            if (!TextUtils.isEmpty(resultMessage)) {
                result.put(decrypt_string.decrypt(new int[]{63238, 107, 117, 89, 101, 110, 103, 104, 104, 99, 106}),
                        resultMessage);
            }
            if (!TextUtils.isEmpty(resultData)) {
                result.put(decrypt_string.decrypt(new int[]{41415, 162, 181, 181, 142, 169, 161, 168}), resultData);
            }
            sdkCallback2.onSdkResult(result);
            // The callback is cleared before the report, so an error while reporting cannot lead
            // to a second answer.
            sdkCallback2 = null;
            boolean isFailed = TextUtils.equals(resultCode, failedCode);
            String thirdCode = decrypt_string.decrypt(new int[]{15919, 24});
            String secondCode = decrypt_string.decrypt(new int[]{64384, 181});
            // only these three result codes are reported
            if (!isFailed && !TextUtils.equals(resultCode, secondCode) && !TextUtils.equals(resultCode, thirdCode)) {
                return;
            }
            // Each of the three reported codes maps to its own status value; only the failure code
            // also attaches the message.
            HashMap<String, String> event = new HashMap<>();
            event.put(decrypt_string.decrypt(new int[]{35388, 87, 89, 69}),
                    decrypt_string.decrypt(new int[]{22602, 126, 126, 120}));
            String statusKey = decrypt_string.decrypt(new int[]{22457, 203, 220, 202, 204, 213, 205});
            if (TextUtils.equals(resultCode, failedCode)) {
                event.put(statusKey, decrypt_string.decrypt(new int[]{33996, 253}));
                event.put(decrypt_string.decrypt(new int[]{33480, 165, 187, 151, 171, 160, 169, 166, 166, 173, 164,
                        151, 161, 166, 174, 167}), resultMessage);
            }
            if (TextUtils.equals(resultCode, secondCode)) {
                event.put(statusKey, decrypt_string.decrypt(new int[]{64278, 59, 34}));
            }
            if (TextUtils.equals(resultCode, thirdCode)) {
                event.put(statusKey, decrypt_string.decrypt(new int[]{32469, 248, 230}));
            }
            EventReporter.report(event, context);
        } catch (Throwable e) {
            LOG.e(tag, decrypt_string.decrypt(new int[]{20850, 29, 28, 53, 23, 6, 63, 1, 49, 26, 19, 28, 28, 23, 30,
                    32, 23, 1, 7, 30, 6}), e);
        }
    }

    /**
     * Stores into sdkCallback2, which is read by the three-argument notifySdkResult;
     * queryMsChannel uses this setter.
     */
    public static SdkCallback setSdkCallback(CallbackDispatcher dispatcher, SdkCallback callback) {
        dispatcher.sdkCallback2 = callback;
        return callback;
    }

    /**
     * Opens the client activity page named by sdkParams, falling back to the current activity when
     * none is given.
     */
    public static void callJumpToClientActivity(CallbackDispatcher dispatcher, Activity activity, String sdkParams) {
        dispatcher.jumpToClientActivity(activity, sdkParams);
    }

    /**
     * One-time setup, and the order matters: context first, then config, flags, the main-thread
     * handler, the services and the UpdateController, and the listeners last. A call made while
     * context is already set only logs, resets the report cache's flag and returns, so the first
     * configuration stays.
     */
    public void init2(final Context context, final String packageName, boolean isDebug, VivoConfigInfo vivoConfigInfo) {
        ReportCache.refreshIfEnabled(this.context);
        String tag = decrypt_string.decrypt(new int[]{49300, 193, 250, 253, 251, 250, 217, 245, 250, 245, 243, 241, 230});

        if (this.context != null) {
            LOG.w(tag, decrypt_string.decrypt(new int[]{59953, 71, 88, 71, 94, 17, 66, 85, 90, 17, 89, 80, 66, 17, 88,
                    95, 88, 69, 80, 88, 93, 84, 85, 16}));
            ReportCache.resetEnabled(false, this.context);
            return;
        }
        // Only the application context is kept, so the Activity passed in is not held beyond this
        // call.
        this.context = context.getApplicationContext();
        initialized = true;
        SdkConfig.getInstance().init(context, packageName, vivoConfigInfo);
        enabled = vivoConfigInfo.isSelfCheck();
        appType = vivoConfigInfo.getAppType();
        // Taken from the application context, so isSelfPackage accepts any context of this app.
        this.packageName = this.context.getPackageName();
        LOG.i(tag, decrypt_string.decrypt(new int[]{30950, 165, 182, 198, 143, 136, 144, 137, 141, 131, 198, 143, 136,
                143, 146, 202, 198, 150, 141, 129, 198, 219, 198}) + this.packageName);
        // Created before the services, so Runnables posted while they start have a handler to run
        // on.
        handler = new Handler(this.context.getMainLooper());
        accountService = new AccountService(this.context, appType);
        client = new PayHelper(this.context);
        appInfo = new UpdateController(this.context, packageName, appType);
        com.vivo.unionsdk.auth.ShortcutManager shortcutManager = com.vivo.unionsdk.auth.ShortcutManager.getInstance();
        // The worker starts at once only when the shortcut manager is enabled. Otherwise
        // reconnectWorker, or the restart posted by checkPreconditions, starts it later.
        if (shortcutManager.isEnabled()) {
            appInfo.start();
        }
        ConfigManager configManager = ConfigManager.getInstance(context);
        if (configManager.isAppEnabled(context.getPackageName(), false)) {
            com.vivo.unionsdk.auth.ShortcutManager.getInstance().reportLaunch(context);
        }
        // Last, because the listeners use handler, accountService and appInfo, which the lines
        // above create.
        registerListeners();
    }

    /**
     * Passes true, so callers such as registerLogin and queryMissedOrders show a toast when the
     * service is not ready.
     */
    private boolean isServiceReady() {
        return checkPreconditions(true);
    }

    /**
     * Clears the exit callback after one onExitCancel, so a later answer to the same exit request
     * is ignored.
     */
    public void cancelExit(String msg) {
        LOG.d(decrypt_string.decrypt(new int[]{52920, 237, 214, 209, 215, 214, 245, 217, 214, 217, 223, 221, 202}),
                decrypt_string.decrypt(new int[]{34876, 83, 82, 105, 82, 85, 83, 82, 121, 68, 85, 72, 120, 85, 93, 80,
                        83, 91, 120, 85, 79, 81, 85, 79, 79, 16, 28, 76, 87, 91, 114, 93, 81, 89, 28, 1, 28}) + msg);
        if (exitCallback != null) {
            exitCallback.onExitCancel();
            exitCallback = null;
        }
    }

    /**
     * Shows a modal dialog that the user cannot cancel while a request waits. The dialog is
     * dropped silently for a null or finishing activity. After 3 seconds it is dismissed, and a
     * toast appears if the service state is still not 0. Each call replaces the progressDialog
     * field.
     */
    private void showProgressDialog(final Activity activity) {
        if (null != activity && !activity.isFinishing()) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.setMessage(TextHelper.resolveText(decrypt_string.decrypt(new int[]{63143, 130, 194, 145, 130,
                    198, 195, 130, 198, 148, 130, 194, 146, 130, 158, 196, 130, 198, 159, 130, 194, 146, 130, 159, 159,
                    130, 158, 195, 130, 194, 146, 130, 198, 144, 130, 159, 197, 130, 194, 146, 130, 159, 196, 130, 158,
                    145, 130, 194, 193, 130, 197, 196, 130, 159, 196, 130, 194, 159, 130, 198, 193, 130, 197, 144, 130,
                    194, 144, 130, 198, 159, 130, 159, 195, 130, 194, 146, 130, 159, 151, 130, 158, 158})));
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
            // Fires even after the replay has already dismissed the dialog. The second dismiss
            // does nothing more, and the toast shows only while the service state is not 0.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    CallbackDispatcher.resumeWithActivity(CallbackDispatcher.this, activity);
                    if (CallbackDispatcher.getOrderManager(CallbackDispatcher.this) != null
                            && CallbackDispatcher.getOrderManager(CallbackDispatcher.this).getState() != 0) {
                        Toast.makeText(CallbackDispatcher.getContext(CallbackDispatcher.this),
                                TextHelper.resolveText(decrypt_string.decrypt(new int[]{13666, 20, 11, 20, 13, 71,
                                7, 84, 71, 91, 1, 71, 90, 6, 71, 7, 87, 71, 90, 3, 71, 3, 83, 71, 7, 87, 71, 3, 7, 71,
                                90, 91, 71, 7, 87, 71, 90, 87, 71, 3, 90, 71, 7, 84, 71, 90, 4, 71, 91, 80, 71, 7, 86,
                                71, 0, 0, 71, 0, 84, 71, 7, 84, 71, 3, 6, 71, 3, 81, 71, 7, 87, 71, 91, 1, 71, 3, 90,
                                71, 7, 87, 71, 90, 90, 71, 91, 6, 71, 7, 87, 71, 3, 85, 71, 90, 0, 71, 7, 87, 71, 90, 1,
                                71, 91, 84, 71, 7, 4, 71, 0, 1, 71, 90, 1, 71, 7, 90, 71, 3, 4, 71, 0, 85, 71, 7, 85,
                                71, 3, 90, 71, 90, 6, 71, 7, 87, 71, 90, 82, 71, 91, 91, 76, 76, 76})),
                                Toast.LENGTH_SHORT).show();
                    }

                }
            }, 3000L);
        }

    }

    /**
     * The single commandListener slot, set by sendQueryCommand or verifyToken, receives the code;
     * nothing happens after clearPluginListener.
     */
    public void notifyStatus(int exitExistCancel) {
        if (commandListener != null) commandListener.onCommand(exitExistCancel);
    }

    /**
     * Removes, and first disables, the dynamic shortcuts whose ids start with this SDK's prefix,
     * leaving other shortcuts alone.
     */
    private void removeShortcuts(Context context) {
        String tag = decrypt_string.decrypt(new int[]{56363, 126, 69, 66, 68, 69, 102, 74, 69, 74, 76, 78, 89});
        // ShortcutManager exists from API 25, so older systems only log an error.
        if (Build.VERSION.SDK_INT >= 25) {
            try {
                ShortcutManager shortcutManager = (ShortcutManager) context.getSystemService(
                        decrypt_string.decrypt(new int[]{42023, 84, 79, 72, 85, 83, 68, 82, 83}));
                List<ShortcutInfo> dynamicShortcuts = shortcutManager.getDynamicShortcuts();
                List<String> list = new ArrayList<>();
                for (ShortcutInfo info : dynamicShortcuts) {
                    final String id = info.getId();
                    if (id.startsWith(decrypt_string.decrypt(new int[]{17705, 95, 64, 95, 70, 118, 92, 71, 64, 70, 71,
                            118, 90, 65, 70, 91, 93, 74, 92, 93, 118}))) {
                        list.add(info.getId());
                    }
                }
                // No matching ids means no ShortcutManager change at all.
                if (list.isEmpty()) return;
                shortcutManager.disableShortcuts(list);
                shortcutManager.removeDynamicShortcuts(list);
                LOG.d(tag, decrypt_string.decrypt(new int[]{53804, 94, 73, 65, 67, 90, 73, 104, 85, 66, 77, 65, 69, 79,
                        127, 68, 67, 94, 88, 79, 89, 88, 95}));
            } catch (Exception e) {
                LOG.e(tag, decrypt_string.decrypt(new int[]{28417, 115, 100, 108, 110, 119, 100, 69, 120, 111, 96, 108,
                        104, 98, 82, 105, 110, 115, 117, 98, 116, 117, 114, 33, 100, 115, 115, 110, 115}), e);
            }

        } else {
            LOG.e(tag, decrypt_string.decrypt(new int[]{40610, 208, 199, 207, 205, 212, 199, 230, 219, 204, 195, 207,
                    203, 193, 241, 202, 205, 208, 214, 193, 215, 214, 209, 130, 241, 251, 241, 246, 231, 239, 253, 244,
                    231, 240, 241, 235, 237, 236, 253, 236, 237, 246, 253, 241, 247, 242, 242, 237, 240, 246}));
        }
    }

    /**
     * Sets up lost-order handling. An unsupported version reports an event, clears available and
     * returns. A null context or handler throws RuntimeException. When the service is ready, the
     * handler is stored and initMissOrderHandler runs at once. Otherwise code 6 is recorded so
     * onInitResult runs it later.
     */
    public void queryMissedOrders(Context context, MissOrderEventHandler missOrderEventHandler) {
        boolean isSupported = client.isSupportedAppVersion(context);
        String tag = decrypt_string.decrypt(new int[]{3734, 195, 248, 255, 249, 248, 219, 247, 248, 247, 241, 243, 228});
        if (!isSupported) {
            EventReporter.reportWithArgs(this.context, decrypt_string.decrypt(new int[]{39512, 97, 104, 107, 106}),
                    new String[0]);
            available = false;
            LOG.e(tag, decrypt_string.decrypt(new int[]{13421, 31, 8, 10, 4, 30, 25, 8, 31, 34, 31, 9, 8, 31, 63, 8,
                    30, 24, 1, 25, 40, 27, 8, 3, 25, 37, 12, 3, 9, 1, 8, 31, 77, 14, 5, 8, 14, 6, 43, 2, 31, 44, 14, 14,
                    8, 30, 30, 32, 4, 30, 30, 34, 31, 9, 8, 31, 77, 4, 30, 77, 11, 12, 1, 30, 8}));
            return;
        }
        if (this.context == null) {
            throw new RuntimeException(decrypt_string.decrypt(new int[]{26612, 185, 129, 135, 128, 212, 151, 149, 152,
                    152, 212, 157, 154, 157, 128, 167, 144, 159, 212, 146, 157, 134, 135, 128}));
        }
        if (missOrderEventHandler == null) {
            throw new RuntimeException(decrypt_string.decrypt(new int[]{6423, 90, 126, 100, 100, 88, 101, 115, 114, 101,
                    82, 97, 114, 121, 99, 95, 118, 121, 115, 123, 114, 101, 55, 121, 120, 99, 55, 121, 98, 123, 123}));
        }
        if (isServiceReady()) {
            lastErrorCode = -1;
            // When ready, an event handler stored by an earlier call is kept, and the new one is
            // ignored. When not ready, the new handler replaces any earlier one.
            if (this.missOrderEventHandler == null) {
                this.missOrderEventHandler = missOrderEventHandler;
            }
            initMissOrderHandler();
        } else {
            lastErrorCode = 6;
            this.missOrderEventHandler = missOrderEventHandler;
            LOG.i(tag, decrypt_string.decrypt(new int[]{32575, 92, 87, 90, 92, 84, 108, 91, 84, 118, 81, 86, 75, 31, 2,
                    31, 89, 94, 83, 76, 90}));
        }
    }
    /**
     * Cleared by clearAuthState; nothing else in this class reads or writes it.
     */
    private AuthState authStateInfo;
    private boolean firstStart = true;
    private boolean firstBind = true;

    /**
     * Tells the lost-order manager that these orders are complete. A null or empty list is refused
     * with a log, and without available it only logs. The report carries all numbers joined by a
     * separator and a flag saying whether the manager knew any of them.
     */
    public void sendStringList(final List<String> transNos) {
        String TAG = decrypt_string.decrypt(new int[]{12228, 145, 170, 173, 171, 170, 137, 165, 170, 165, 163, 161, 182});
        if(transNos == null || transNos.isEmpty()) {
            LOG.e(TAG, decrypt_string.decrypt(new int[]{43936, 209, 213, 197, 210, 217, 239, 210, 196, 197, 210, 242, 197, 211, 213, 204, 212, 128, 204, 201, 211, 212, 128, 201, 211, 128, 206, 213, 204, 204}));
            return;
        }
        if (!available) {
            LOG.e(TAG, decrypt_string.decrypt(new int[]{64540, 109, 105, 121, 110, 101, 83, 110, 120, 121, 110, 78, 121, 111, 105, 112, 104, 60, 113, 85, 111, 93, 127, 127, 121, 111, 111, 81, 117, 111, 111, 83, 110, 120, 121, 110, 60, 117, 111, 60, 122, 125, 112, 111, 121}));
            return;
        }
        if (missOrderHandler == null) {
            throw new RuntimeException(decrypt_string.decrypt(new int[]{54414, 195, 251, 253, 250, 174, 237, 239, 226, 226, 174, 252, 235, 233, 231, 253, 250, 235, 252, 193, 252, 234, 235, 252, 220, 235, 253, 251, 226, 250, 203, 248, 235, 224, 250, 198, 239, 224, 234, 226, 235, 252, 174, 232, 231, 252, 253, 250}));
        }
        postToHandler(new Runnable() {
            @Override
            public void run() {
                getMissOrderHandler(CallbackDispatcher.this).sendCompleteOrder(transNos);
            }
        });
        // Example: ["a", "b", "c"] becomes "a", separator, "b", separator, "c", with no separator
        // after the last entry.
        StringBuilder ptnSb = new StringBuilder();
        for (int i = 0; i < transNos.size(); i++) {
            ptnSb.append(transNos.get(i));
            if (i < transNos.size() - 1) {
                ptnSb.append(decrypt_string.decrypt(new int[]{39037, 81}));
            }
        }
        boolean containsAnyTransNo = missOrderHandler.containsAnyTransNo(transNos);
        // A list made only of empty strings, such as [""], joins to "", and no report is sent.
        if (TextUtils.isEmpty(ptnSb.toString())) {
            return;
        }
        EventReporter.reportWithArgs(context, decrypt_string.decrypt(new int[]{58027, 146, 155, 152, 155}), containsAnyTransNo ? decrypt_string.decrypt(new int[]{30338, 179}) : decrypt_string.decrypt(new int[]{35888, 0}), ptnSb.toString());
    }



    /**
     * Account event 1 reaches the account callbacks as onVivoAccountLoginCancel, not as a login.
     * The token string goes into the report event.
     */
    public void notifyLoginResult(String authAuthToken) {
        LOG.i(decrypt_string.decrypt(new int[]{42193, 132, 191, 184, 190, 191, 156, 176, 191, 176, 182, 180, 163}), decrypt_string.decrypt(new int[]{35356, 115, 114, 73, 111, 121, 110, 80, 115, 123, 117, 114, 95, 125, 114, 127, 121, 112, 49, 49}));
        dispatchAccountEvent(1, null, -1);
        EventReporter.reportWithArgs(context, decrypt_string.decrypt(new int[]{16077, 252, 244, 250}), decrypt_string.decrypt(new int[]{47085, 220}), authAuthToken);
    }



    public void clearAuthState() {
        authStateInfo = null;
    }


    /**
     * A null activity is ignored. A PluginServiceConnector whose version is below 600, and any
     * other worker type, confirm the exit at once. A newer plugin gets jump type 31 and answers
     * later through handleExit or cancelExit.
     */
    public void requestExit(final Activity activity, final VivoExitCallback callback) {
        if(activity == null) {
            return;
        }
        postToHandler(new Runnable() {

            @Override
            public void run() {
                setExitCallback(CallbackDispatcher.this, callback);
                ConnectorBase userData = getOrderManager(CallbackDispatcher.this).getWorker();
                if (userData instanceof PluginServiceConnector) {
                    if (((PluginServiceConnector) userData).isVersionBelow600()) {
                        getExitCallback(CallbackDispatcher.this).onExitConfirm();
                        setExitCallback(CallbackDispatcher.this, null);
                        return;
                    }
                    JumpCommand cmd = new JumpCommand(activity, 31, null);
                    CommandClient.getInstance().sendCommandToServer(activity.getPackageName(), cmd);
                } else {
                    getExitCallback(CallbackDispatcher.this).onExitConfirm();
                    setExitCallback(CallbackDispatcher.this, null);
                }
            }

        });
    }



    /**
     * Reports the status, then calls the fill-real-name callback once and clears it. Callers must
     * check that the callback is non-null first, as onFillRealNameResult does.
     */
    private void notifyRealNameStatus(int realNameStatus) {
        EventReporter.reportWithArgs(context,
                decrypt_string.decrypt(new int[]{49104, 226, 227, 230}),
                String.valueOf(realNameStatus)
        );
        fillRealNameCallback.onRealNameStatus(realNameStatus);
        fillRealNameCallback = null;
    }


    /**
     * Callbacks are added on the handler thread, so additions are ordered with the dispatches that
     * the same thread runs.
     */
    public void addAccountCallback(Activity activity, final VivoAccountCallback callback) {
        if (callback == null ) {
            return;
        }

        postToHandler(new Runnable() {

            @Override
            public void run() {
                if (getAccountCallbacks(CallbackDispatcher.this) == null) {
                    setAccountCallbacks(CallbackDispatcher.this, new HashSet<VivoAccountCallback>());
                }
                getAccountCallbacks(CallbackDispatcher.this).add(callback);
            }

        });
    }


    /**
     * Stores the callback, then answers (false, null, null) right away when the plugin version is
     * below 620. Otherwise it sends RequestCommunityCommand, and onCommunityResult2 delivers the
     * answer. Nothing happens when context is null or the service is not ready.
     */
    public void requestCommunity(final VivoCommunityCallback callback) {
        if (context == null) {
            return;
        }

        postToHandler(new Runnable() {

            @Override
            public void run() {
                if (isSdkAvailable(CallbackDispatcher.this)) {
                    setCommunityCallback(CallbackDispatcher.this, callback);
                    ConnectorBase userData = getOrderManager(CallbackDispatcher.this).getWorker();
                    if (userData instanceof PluginServiceConnector && ((PluginServiceConnector) userData).isVersionBelow620()) {
                        getCommunityCallback(CallbackDispatcher.this).onCommunityResult(false, null, null);
                        setCommunityCallback(CallbackDispatcher.this, null);
                        return;
                    }
                    RequestCommunityCommand cmd = new RequestCommunityCommand();
                    CommandClient.getInstance().sendCommandToServer(getContext(CallbackDispatcher.this).getPackageName(), cmd);
                }
            }

        });

    }



    /**
     * Calls the stored callback once and clears it; answers without a stored callback are dropped.
     */
    public void onCommunityResult2(boolean isSucceed, String followStatus, String errorMsg) {
        VivoCommunityCallback callback = communityCallback;
        if (callback != null) {
            callback.onCommunityResult(isSucceed, followStatus, errorMsg);
            communityCallback = null;
        }
    }


    /**
     * The role info is sent only if the service is ready when the Runnable runs; otherwise it is
     * dropped and not stored.
     */
    public void reportRoleInfo(final VivoRoleInfo roleInfo) {
        if (context == null) {
            return;
        }

        postToHandler(new Runnable() {

            @Override
            public void run() {
                if (isSdkAvailable(CallbackDispatcher.this)) {
                    RoleInfoReportCommand cmd = new RoleInfoReportCommand();
                    cmd.setCommandParams(roleInfo);
                    CommandClient.getInstance().sendCommandToServer(getContext(CallbackDispatcher.this).getPackageName(), cmd);
                }
            }

        });
    }



    /**
     * Like pay, but the pay mode is added to the parameters and PayHelper's startPayWithFallback
     * decides whether to go on. Jump types are 27 or 39 without ids, by version, and 40 with an
     * ext uid or open id and a PluginServiceConnector. Waiting requests record code 2 together
     * with the mode.
     */
    public void payWithMode(final Activity activity, final VivoPayInfo payInfo, final VivoPayCallback payCallback, final int payMode) {
        if (payInfo == null) {
            return;
        }
        if (activity == null) {
            return;
        }

        postToHandler(new Runnable() {

            @Override
            public void run() {
                if (isSdkAvailable(CallbackDispatcher.this)) {
                    setState(CallbackDispatcher.this, -1);
                    // Read before any change to the info, and passed to startPayWithFallback.
                    boolean isHasExtUid = !TextUtils.isEmpty(payInfo.getExtUid());
                    if (payInfo.hasSecondNum() && !getClient(CallbackDispatcher.this).checkPayVersion(activity)) {
                        return;
                    }
                    if (getClient(CallbackDispatcher.this).startPayWithFallback(activity, payInfo, payCallback, payMode, getLoginStatus(CallbackDispatcher.this), isHasExtUid)){
                        String accessOpenId = payInfo.getExtUid();
                        restoreAccountId(CallbackDispatcher.this, accessOpenId);
                        getPayCallbacks(CallbackDispatcher.this).put(payInfo.getCallbackKey(), payCallback);
                        JumpCommand cmd = null;
                        // True when the ext uid is empty, despite the name. With an empty open id
                        // as well, the id-less branch runs.
                        boolean isHasExtUid2 = TextUtils.isEmpty(payInfo.getExtUid());

                        if (isHasExtUid2 && TextUtils.isEmpty(payInfo.getAccessOpenid())) {
                            int appVerCode = Helpers.getAppVersionCode(getContext(CallbackDispatcher.this), decrypt_string.decrypt(new int[]{11380, 23, 27, 25, 90, 2, 29, 2, 27, 90, 7, 16, 31, 4, 24, 1, 19, 29, 26}));
                            // Below 1500 the amount is converted and the connector is registered
                            // with status 0 before jump type 27; from 1500 upward, jump type 39 is
                            // used without registration.
                            if (appVerCode < 1500){
                                payInfo.unitConvert();
                                Map<String, String> params = payInfo.toMapParams();
                                params.put(decrypt_string.decrypt(new int[]{31963, 189, 169, 180, 181, 175, 139, 186, 162, 143, 162, 171, 190}), String.valueOf(payMode));
                                ConnectorBase userData = getOrderManager(CallbackDispatcher.this).getWorker();
                                if (userData instanceof PluginServiceConnector) {
                                    ((PluginServiceConnector)userData).registerClient(0);
                                    cmd = new JumpCommand(activity, 27, params);
                                }
                            } else{
                                Map<String, String> params = payInfo.toMapParams();
                                params.put(decrypt_string.decrypt(new int[]{31963, 189, 169, 180, 181, 175, 139, 186, 162, 143, 162, 171, 190}), String.valueOf(payMode));
                                cmd = new JumpCommand(activity, 39, params);
                            }
                        } else {
                            ConnectorBase userData = getOrderManager(CallbackDispatcher.this).getWorker();
                            Map<String, String> params = buildPayParams(CallbackDispatcher.this, payInfo);
                            params.put(decrypt_string.decrypt(new int[]{31963, 189, 169, 180, 181, 175, 139, 186, 162, 143, 162, 171, 190}), String.valueOf(payMode));
                            if (userData instanceof PluginServiceConnector) {
                                cmd = new JumpCommand(activity, 40, params);
                            }
                        }

                        startPay(CallbackDispatcher.this, payInfo);
                        CommandClient.getInstance().sendCommandToServer(activity.getPackageName(), cmd);
                        EventReporter.reportPayment(activity, payInfo);
                    }
                } else {
                    // The arguments are kept for onInitResult, and the mode is saved through
                    // setRequestCode so the replay passes it back.
                    setState(CallbackDispatcher.this, 2);
                    setActivity(CallbackDispatcher.this, activity);
                    setPayInfo(CallbackDispatcher.this, payInfo);
                    setPayCallback(CallbackDispatcher.this, payCallback);
                    setRequestCode(CallbackDispatcher.this, payMode);
                    bindActivity(CallbackDispatcher.this, activity);
                }
            }

        });

    }



    /**
     * A null callback ends the call without any answer. A null info gets -3 at once, and a null
     * activity ends it silently. When ready, a failed info check gives -3 and a failed version
     * check gives -1. Otherwise the callback is stored by agreement number and jump type 49 is
     * sent; without the service, code 5 and the arguments are stored.
     */
    public void signPay(final Activity activity, final SignPayInfo signPayInfo, final SignPayResultCallback signPayResultCallback) {
        if (signPayResultCallback == null) {
            return;
        }

        if (signPayInfo == null) {
            signPayResultCallback.onSignPayResult(-3, null);
            return;
        }

        if (activity == null) {
            return;
        }

        postToHandler(new Runnable() {

            @Override
            public void run() {

                if (isSdkAvailable(CallbackDispatcher.this)) {
                    setState(CallbackDispatcher.this, -1);
                    boolean isCeckPass = signPayInfo.check();
                    if(!isCeckPass) {
                        String signPayInfoStr = signPayInfo.toString();
                        LOG.d(decrypt_string.decrypt(new int[]{36321, 180, 143, 136, 142, 143, 172, 128, 143, 128, 134, 132, 147}), signPayInfoStr);
                        signPayResultCallback.onSignPayResult(-3, null);
                        return;
                    }
                    boolean checkVivoVersion = getClient(CallbackDispatcher.this).checkVivoVersion(activity);
                    if(!checkVivoVersion) {
                        signPayResultCallback.onSignPayResult(-1, null);
                        return;
                    }

                    // The agreement number is the key that onSignPayResult must receive later.
                    getSignPayCallbacks(CallbackDispatcher.this).put(signPayInfo.getCpAgreementNo(), signPayResultCallback);
                    // A missing uid is filled from the plugin cached for this app's package;
                    // without a cached plugin the uid stays empty.
                    if (TextUtils.isEmpty(signPayInfo.getUid())) {
                        PluginInfo info = PluginCache.getInstance().getPluginByPackage(getTargetPackage(CallbackDispatcher.this));
                        if (info != null) {
                            signPayInfo.setUid(info.getPluginKey());
                        }
                    }
                    JumpCommand jumpCommand = new JumpCommand(activity, 49, signPayInfo.toMapParams());
                    CommandClient.getInstance().sendCommandToServer(activity.getPackageName(), jumpCommand);
                } else {
                    setState(CallbackDispatcher.this, 5);
                    setActivity(CallbackDispatcher.this, activity);
                    setSignPayInfo(CallbackDispatcher.this, signPayInfo);
                    setSignPayResultCallback(CallbackDispatcher.this, signPayResultCallback);
                    bindActivity(CallbackDispatcher.this, activity);
                }
            }

        });
    }



    /**
     * The recharge gets a process-local sequence number as trans number, and the callback is
     * stored under it. A checked-app version below 622 fails the request with -1 and removes the
     * callback again. Without the service, the arguments are kept and the progress dialog is
     * shown.
     */
    public void recharge(final Activity activity, final VivoRechargeInfo rechargeInfo, final VivoPayCallback payCallback) {
        if (activity == null) {
            return;
        }

        postToHandler(new Runnable() {

            @Override
            public void run() {
                if (isSdkAvailable(CallbackDispatcher.this)) {
                    setState(CallbackDispatcher.this, -1);
                    String rechargeNumber = String.valueOf(nextSequence());
                    rechargeInfo.setTransNo(rechargeNumber);
                    Map<String, String> params = rechargeInfo.toMapParams();
                    getPayCallbacks(CallbackDispatcher.this).put(rechargeInfo.getTransNo(), payCallback);
                    params.put(decrypt_string.decrypt(new int[]{5277, 244, 238, 207, 248, 254, 245, 252, 239, 250, 248}), String.valueOf(true));
                    if (Helpers.getAppVersionCode(activity, decrypt_string.decrypt(new int[]{59877, 134, 138, 136, 203, 147, 140, 147, 138, 203, 150, 129, 142, 149, 137, 144, 130, 140, 139})) < 622) {
                        String transNo = rechargeInfo.getTransNo();
                        OrderResultInfo result = new OrderResultInfo.Builder()
                                .transNo(transNo)
                                .build();
                        // The callback was stored a few lines above, so this lookup finds it. It
                        // is then removed, so no later result can reach it.
                        dispatchPayResult(-1, result, (VivoPayCallback) getPayCallbacks(CallbackDispatcher.this).get(transNo));
                        getPayCallbacks(CallbackDispatcher.this).remove(transNo);
                        return;
                    }
                    JumpCommand cmd = new JumpCommand(activity, 13, params);
                    CommandClient.getInstance().sendCommandToServer(activity.getPackageName(), cmd);
                } else {
                    setActivity(CallbackDispatcher.this, activity);
                    setRechargeInfo(CallbackDispatcher.this, rechargeInfo);
                    setPayCallback(CallbackDispatcher.this, payCallback);
                    bindActivity(CallbackDispatcher.this, activity);
                }
            }

        });
    }

    /**
     * The reason string is passed as the floatIcon parameter. The command is sent even when the
     * service is not ready, because only the boolean result is ignored, unless checkPreconditions
     * throws.
     */
    private void showAssitView(String pkg, int x, int y, boolean isTop, String floatIcon) {
        if (!checkPreconditions(false)) {
            return;
        }
        ShowAssitViewCommand cmd = new ShowAssitViewCommand();
        cmd.setCommandParams(x, y, isTop, floatIcon);
        CommandClient.getInstance().sendCommandToServer(pkg, cmd);
    }

    /**
     * Same guard as showAssitView. startDelay and the reason string go into the command unchanged.
     */
    private void hideAssitView(String pkg, long startDelay, String destX) {
        if (!checkPreconditions(false)) {
            return;
        }
        HideAssitViewCommand cmd = new HideAssitViewCommand();
        cmd.setCommandParams(startDelay, destX);
        CommandClient.getInstance().sendCommandToServer(pkg, cmd);
    }
    /**
     * Holds the real-name state; updateRealNameState and dispatchStatus delegate to it.
     */
    private CharDecoderState realNameClient = new CharDecoderState();
    /**
     * Screen width and height, in that order. saveScreenSize writes it, and syncLoginState loads
     * it from ManifestInfo once when it is null.
     */
    private int[] mSceenSize;

    /**
     * Shows the assist view when the activity state is 4 and the service side can answer. The
     * reason is passed through as the view's last parameter.
     */
    private void syncLoginState(String reason) {
        String tag = decrypt_string.decrypt(new int[]{48018, 199, 252, 251, 253, 252, 223, 243, 252, 243, 245, 247, 224});
        LOG.d(tag, decrypt_string.decrypt(new int[]{3488, 193, 213, 212, 207, 243, 200, 207, 215, 225, 211, 211, 201, 212, 246, 201, 197, 215}));

        // True when a plugin is cached for this app's package; a cached plugin lets the sync go
        // ahead regardless of version or the initialized flag.
        boolean recheckTopActivity = PluginCache.getInstance().getPluginByPackage(context.getPackageName()) == null ? false : true;
        boolean legacyService = Helpers.getAppVersionCode(context, decrypt_string.decrypt(new int[]{5078, 181, 185, 187, 248, 160, 191, 160, 185, 248, 165, 178, 189, 166, 186, 163, 177, 191, 184})) < 1500;
        // Without a cached plugin, an old service app or a cleared init flag skips the sync
        if (!recheckTopActivity && (legacyService || !initialized)) {
            String separator = decrypt_string.decrypt(new int[]{21836, 96});
            LOG.i(tag, decrypt_string.decrypt(new int[]{38875, 178, 181, 175, 190, 169, 184, 190, 171, 175, 251, 168, 179, 180, 172, 251, 186, 168, 168, 178, 168, 175, 251, 173, 178, 190, 172, 225, 251}) + recheckTopActivity + separator + legacyService + separator + initialized);
            return;
        }

        // Only state 4 shows the view; reportStatus hides it in every other state.
        if (ActivityStateManager.getInstance().getState() == 4) {
            if (mSceenSize == null) {
                mSceenSize = ManifestInfo.getInstance(context).getScreenSize();
            }
            Activity topActivity = getCurrentActivity();
            boolean fullScreen = true;
            if (topActivity != null) {
                fullScreen = Helpers.isFullScreen(topActivity);
            }
            // fullScreen defaults to true when there is no current activity.
            showAssitView(context.getPackageName(), mSceenSize[0], mSceenSize[1], fullScreen, reason);
        }
    }

    /**
     * Hides the assist view with the given delay and reason unless the activity state is 4, the
     * one state in which syncLoginState shows it.
     */
    private void reportStatus(long time, String status) {
        String message = decrypt_string.decrypt(new int[]{36431, 46, 58, 59, 32, 7, 38, 43, 42, 14, 60, 60, 38, 60, 59, 25, 38, 42, 56, 111}) + status;
        LOG.d(decrypt_string.decrypt(new int[]{25185, 52, 15, 8, 14, 15, 44, 0, 15, 0, 6, 4, 19}), message);

        if (ActivityStateManager.getInstance().getState() != 4) {
            hideAssitView(context.getPackageName(), time, status);
        }
    }

    /**
     * Returns true only for service state 0. The checks run in order: a null context throws.
     * States other than 0 and 2 log a warning, with a toast when asked. A package mismatch throws.
     * States other than 0, 1 and 2 post a worker restart. Example: state 2 returns false with no
     * toast; state 3 with true toasts, posts the restart and returns false.
     */
    private boolean checkPreconditions(boolean showToastWhenNoInit) {
        if (context == null) {
            throw new IllegalArgumentException(decrypt_string.decrypt(new int[]{9459, 133, 154, 133, 156, 211, 128, 151, 152, 211, 157, 156, 135, 211, 154, 157, 154, 135, 146, 154, 159, 150, 151, 211, 138, 150, 135, 210}));
        }

        // The null-context check must come first because the toast and the package check below
        // both use context.
        final int state = appInfo.getState();
        if (state != 2 && state != 0) {
            if (showToastWhenNoInit) {
                Toast.makeText(context,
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
            LOG.w(decrypt_string.decrypt(new int[]{19680, 181, 142, 137, 143, 142, 173, 129, 142, 129, 135, 133, 146}), decrypt_string.decrypt(new int[]{10765, 123, 100, 123, 98, 45, 126, 105, 102, 45, 99, 98, 121, 45, 100, 99, 100, 121, 108, 100, 97, 104, 105, 45, 116, 104, 121, 33, 45, 110, 98, 105, 104, 45, 48, 45}) + state, new Throwable());
        }

        // Checked after the toast, so a wrong-package caller may see a toast and then an
        // exception.
        if (!isSelfPackage(context)) {
            throw new IllegalArgumentException(decrypt_string.decrypt(new int[]{5104, 179, 145, 158, 208, 158, 159, 132, 208, 153, 158, 134, 159, 155, 149, 130, 208, 153, 158, 208, 163, 149, 130, 134, 149, 130, 208, 160, 130, 159, 147, 149, 131, 131, 209}));
        }

        // State 1 gets no restart, so a connection already in that state is left to finish.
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
     * Runnables are dropped when handler is null, which is the case before init2.
     */
    private void postToHandler(final Runnable action) {
        Handler handler = this.handler;
        if (handler != null) {
            handler.post(action);
        }
    }

    /**
     * The array is reused once created, and the size is also stored through ManifestInfo, where
     * syncLoginState reads it when the array is null.
     */
    public void saveScreenSize(int sceenWidth, int screenHeight) {
        if (mSceenSize == null) {
            mSceenSize = new int[2];
        }
        mSceenSize[0] = sceenWidth;
        mSceenSize[1] = screenHeight;

        ManifestInfo.getInstance(context).saveScreenSize(sceenWidth, screenHeight);
    }

    /**
     * A login that is not an account switch, with a fixed error-code string for the report.
     */
    public void login(PluginInfo account) {
        login(account, false, decrypt_string.decrypt(new int[]{31681, 241}));
    }

    /**
     * Syncs the login state, sends ClientLoginCommand with the device id from ManifestInfo and the
     * switch flag, and, when not switching, raises account event 0 and reports it. A null context
     * ends the call before anything is sent.
     */
    public void login(PluginInfo account, boolean switchAccount, String errorCode) {
        LOG.i(decrypt_string.decrypt(new int[]{51123, 230, 221, 218, 220, 221, 254, 210, 221, 210, 212, 214, 193}), decrypt_string.decrypt(new int[]{40509, 82, 83, 104, 78, 88, 79, 113, 82, 90, 84, 83, 16, 16, 17, 29, 79, 88, 78, 73, 82, 79, 88, 127, 68, 94, 81, 84, 88, 83, 73, 29, 0, 29}) + switchAccount);
        if (context == null) {
            return;
        }
        syncLoginState(decrypt_string.decrypt(new int[]{29264, 11, 17, 51, 51, 63, 37, 62, 36, 112, 28, 63, 55, 57, 62, 13}));

        ClientLoginCommand client = new ClientLoginCommand();
        final String imei = ManifestInfo.getInstance(context).getUdid();

        client.setCommandParams(imei, switchAccount);
        CommandClient.getInstance().sendCommandToServer(context.getPackageName(), client);
        // An account switch sends only the command; account callbacks and the report are skipped.
        if (!switchAccount) {
            dispatchAccountEvent(0, account, -1);

            EventReporter.reportWithArgs(context, decrypt_string.decrypt(new int[]{18629, 244, 252, 242}),
                    new String[]{decrypt_string.decrypt(new int[]{25387, 27}), errorCode});
        }
    }

    /**
     * Example: with useCpOrder true the callback is found by the cp order number, otherwise by the
     * trans number, and it receives code 0. The entry is removed even when no callback was found.
     */
    public void onPayFinished(final OrderResultInfo orderResultInfo, boolean useCpOrder) {
        LOG.d(decrypt_string.decrypt(new int[]{4479, 42, 17, 22, 16, 17, 50, 30, 17, 30, 24, 26, 13}), decrypt_string.decrypt(new int[]{18272, 15, 14, 48, 1, 25, 51, 21, 3, 3, 5, 19, 19, 76, 64}) + orderResultInfo.toString());
        String cpOrderNumber = useCpOrder ? orderResultInfo.getCpOrderNumber() : orderResultInfo.getTransNo();

        dispatchPayResult(0, orderResultInfo, payCallbacks.get(cpOrderNumber));
        removePayCallback(cpOrderNumber);
    }

    /**
     * Parses the code only when a callback exists. "2" gives 2, and empty or non-numeric text
     * gives -100. The entry is removed in either case.
     */
    public void onPayResultWithCode(OrderResultInfo info, final String resultCode, boolean useCpOrder) {
        final String msg = decrypt_string.decrypt(new int[]{8841, 230, 231, 217, 232, 240, 207, 232, 224, 229, 236, 237, 165, 169}) + info.toString() + decrypt_string.decrypt(new int[]{6935, 59, 55, 101, 114, 100, 98, 123, 99, 84, 120, 115, 114, 55, 42, 55}) + resultCode;
        final String logTag = decrypt_string.decrypt(new int[]{62151, 146, 169, 174, 168, 169, 138, 166, 169, 166, 160, 162, 181});
        LOG.d(logTag, msg);
        String cpOrderNumber = useCpOrder ? info.getCpOrderNumber() : info.getTransNo();
        VivoPayCallback callback = payCallbacks.get(cpOrderNumber);
        if (callback != null) {
            int code = -100;
            try {
                if (!TextUtils.isEmpty(resultCode))
                    code = Integer.valueOf(resultCode);
            } catch (NumberFormatException e) {
                LOG.i(logTag, e.toString());
            }
            dispatchPayResult(code, info, callback);
        }
        removePayCallback(cpOrderNumber);
    }

    /**
     * Every failure reaches the callback as -1; the verifyFailed flag is only logged.
     */
    public void onPayFailed(OrderResultInfo info, boolean verifyFailed, boolean useCpOrder) {
        LOG.d(decrypt_string.decrypt(new int[]{47917, 120, 67, 68, 66, 67, 96, 76, 67, 76, 74, 72, 95}), decrypt_string.decrypt(new int[]{60012, 3, 2, 60, 13, 21, 47, 13, 2, 15, 9, 0, 64, 76}) + info.toString() + decrypt_string.decrypt(new int[]{24172, 64, 76, 5, 31, 63, 13, 1, 9, 76, 81, 76}) + verifyFailed);
        String cpOrderNumber = useCpOrder ? info.getCpOrderNumber() : info.getTransNo();

        dispatchPayResult(-1, info, payCallbacks.get(cpOrderNumber));
        removePayCallback(cpOrderNumber);
    }



    public void updateRealNameState(int title, boolean flags) {
        realNameClient.updateRealNameState(title, flags);
    }

    public void dispatchStatus(boolean visible, boolean realName, int title) {
        realNameClient.dispatchStatus(visible, realName, title);
    }

    /**
     * Nothing happens without a stored fill-real-name callback. With one, Boolean.parseBoolean
     * maps "true" in any case to status 1. Any other text, such as "yes", and a null message both
     * map to 2.
     */
    public void onFillRealNameResult(String state, String msg) {
        LOG.d(decrypt_string.decrypt(new int[]{53335, 2, 57, 62, 56, 57, 26, 54, 57, 54, 48, 50, 37}), decrypt_string.decrypt(new int[]{63711, 176, 177, 153, 182, 179, 179, 141, 186, 190, 179, 145, 190, 178, 186, 150, 177, 185, 176, 243, 255, 175, 180, 184, 145, 190, 178, 186, 255, 226, 255}) + state + decrypt_string.decrypt(new int[]{45883, 22, 22, 73, 94, 72, 78, 87, 79, 1}) + msg);
        if (fillRealNameCallback != null) {
            if (msg != null) {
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
     * Does nothing when the info or the callback is null. Otherwise it calls the callback and
     * reports the code and trans number, so every delivered pay result is also reported.
     */
    public void dispatchPayResult(int r, OrderResultInfo orderInfo, VivoPayCallback item) {
        if (orderInfo != null && item != null) {
            item.onVivoPayResult(r, orderInfo);

            EventReporter.reportWithArgs(context, decrypt_string.decrypt(new int[]{47103, 206, 198, 198}), new String[]{null, String.valueOf(r), orderInfo.getTransNo()});
        }
    }

    /**
     * Saves a login flag in the default SharedPreferences, true only for event 0 with an account,
     * and stores the account's user id in ManifestInfo. Then every non-null account callback gets
     * login (event 0), logout with oldVersion (event 2) or login cancel (any other event). Without
     * a context, the preference and user-id steps are skipped, but the callbacks still run.
     */
    private void dispatchAccountEvent(int r, PluginInfo data, int oldVersion) {
        if (context != null) {
            SharedPreferences preferenceManager = PreferenceManager.getDefaultSharedPreferences(context);
            boolean isLogin = false;
            if (r == 0 && data != null) {
                isLogin = true;
            }
            // commit() writes synchronously, so the flag is on disk before any callback runs.
            preferenceManager.edit().putBoolean(decrypt_string.decrypt(new int[]{33122, 1, 13, 15, 76, 20, 11, 20, 13, 76, 23, 12, 11, 13, 12, 17, 6, 9, 76, 43, 49, 61, 46, 45, 37, 43, 44}), isLogin).commit();
            if (data != null) {
                ManifestInfo.getInstance(context).saveUserId(data.getPluginKey());
            }
        }

        if (accountCallbacks != null) {
            for (VivoAccountCallback item : accountCallbacks) {
                if (item == null) {
                    continue;
                }
                String tag = decrypt_string.decrypt(new int[]{12522, 191, 132, 131, 133, 132, 167, 139, 132, 139, 141, 143, 152});
                LOG.d(tag, decrypt_string.decrypt(new int[]{12151, 20, 22, 27, 27, 21, 22, 20, 28, 87, 74, 87}) + item.toString());
                // An empty token falls back to the secondary token. The user name is masked before
                // the callback sees it, and the account is handed to PayManager for later orders.
                if (r == 0) {
                    String token = data.getToken();
                    if (TextUtils.isEmpty(token)) {
                        LOG.i(tag, decrypt_string.decrypt(new int[]{52138, 197, 218, 207, 196, 222, 197, 193, 207, 196, 138, 195, 217, 138, 196, 223, 198, 198, 134, 138, 201, 203, 198, 198, 200, 203, 201, 193, 138, 203, 223, 222, 194, 222, 197, 193, 207, 196}));
                        token = data.getSecondaryToken();
                    }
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
     * The own package answers with the app type from init2; any other package is looked up in
     * CommandServer.
     */
    public static int getAppType2(Context context, String pkgName) {
        if (isSelfPackage(context)) {
            return getInstance().getLaunchMode();
        }

        return CommandServer.getInstance(context).getAppType(pkgName);
    }

    /**
     * Runs on the handler thread once the service is ready. A checked-app version between 1 and
     * 639 answers onGetRealNameInfoFailed at once and clears the callback. A version code of 0 or
     * below skips that branch and sends GetRealNameInfoCommand, like a new version.
     */
    public void requestRealNameInfo(final Activity activity, final VivoRealNameInfoCallback callback) {
        if (activity == null) {
            return;
        }
        postToHandler(new Runnable() {
            @Override
            public void run() {
                if (CallbackDispatcher.isSdkAvailable(CallbackDispatcher.this)) {
                    CallbackDispatcher.setRealNameInfoCallback(CallbackDispatcher.this, callback);
                    int versionCode = Helpers.getAppVersionCode(activity, decrypt_string.decrypt(new int[]{41354, 233, 229, 231, 164, 252, 227, 252, 229, 164, 249, 238, 225, 250, 230, 255, 237, 227, 228}));
                    // Versions below 640 of that app cannot answer the real-name query
                    if (versionCode > 0 && versionCode < 640) {
                        if (CallbackDispatcher.getRealNameInfoCallback(CallbackDispatcher.this) != null) {
                            CallbackDispatcher.getRealNameInfoCallback(CallbackDispatcher.this).onGetRealNameInfoFailed();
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

    /**
     * A minimum age of -1 means failure; any other value, including 0, is passed on as success
     * with the verified flag. The callback is cleared after one answer.
     */
    public void onRealNameInfoReceived(boolean verified, int minAge) {
        if (realNameInfoCallback != null) {
            if (minAge == -1) {
                realNameInfoCallback.onGetRealNameInfoFailed();
            } else {
                realNameInfoCallback.onGetRealNameInfoSucc(verified, minAge);
            }
            realNameInfoCallback = null;
        }
    }
    /**
     * The package name and the two extra values from a registerLogin that had to wait; the replay
     * of code 4 passes them back.
     */
    private String pkg;
    private String extra;
    private String token;
    /**
     * Single listener slot for sendPayCommand; notifyPayResult reads it and does not clear it.
     */
    private PayResultListener mSb;

    /**
     * A null context ends the call. On the handler thread it needs the available flag, not service
     * state 0. A checked-app version up to 640 gets a fixed code and result without storing
     * anything. Newer versions store the callback by action and send VivoUnionCommand.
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
                        callback.onCallbackResult(action, decrypt_string.decrypt(new int[]{28449, 12, 16}),
                                decrypt_string.decrypt(new int[]{46254}));
                        return;
                    }
                    CallbackDispatcher.getCallbacks(CallbackDispatcher.this).put(action, callback);
                    VivoUnionCommand command = new VivoUnionCommand();
                    command.setCommandParams(action, params);
                    CommandClient.getInstance().sendCommandToServer(context.getPackageName(), command);
                }
            }
        });
    }

    /**
     * remove() runs even when no callback was found, so a result for an unknown action leaves the
     * map unchanged.
     */
    public void dispatchCallbackResult(String action, String code, String result) {
        VivoCallback callback = callbacks.get(action);
        if (callback != null) {
            callback.onCallbackResult(action, code, result);
        }
        callbacks.remove(action);
    }

    /**
     * The dialog is dismissed only for a live activity, and the field keeps the old dialog.
     */
    private void dismissProgressDialog(Activity activity2) {
        if (activity2 != null && !activity2.isFinishing()) {
            ProgressDialog progressDialog = this.progressDialog;
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Does nothing when context is null. If the service is not ready, the arguments are only
     * stored, with lastErrorCode 4 and a progress dialog. A later call overwrites them.
     */
    public void registerLogin(Activity activity2, String orderNo2, String packageName2, String extra2, String extraV2) {
        if (this.context != null) {
            if (!isServiceReady()) {
                this.lastErrorCode = 4;
                showProgressDialog(activity2);
                this.orderNo = orderNo2;
                this.activity = activity2;
                this.pkg = packageName2;
                this.extra = extra2;
                this.token = extraV2;
                return;
            }
            this.lastErrorCode = -1;
            // orderNo2 becomes the plugin's app key, packageName2 its package name, extra2 its
            // version name and extraV2 its parent key. The plugin is registered with PluginCache
            // before RegisterLoginCommand sends the same four values.
            final PluginInfo info = new PluginInfo();
            info.setAppKey(orderNo2);
            info.setPackageName(packageName2);
            info.setVersionName(extra2);
            info.setParentKey(extraV2);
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
     * A null type or a null context only logs an error. FORUM opens the forum, SECRETARY opens the
     * secretary, and every other type is ignored.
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
                    jumpToForum();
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
     * A null handler throws. The handler is stored before any check, so it receives the result:
     * status 1 when the service is not ready or the version is unsupported, and status 2 when
     * ability three is missing. Otherwise registerSecretary runs and no status is sent here.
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
     * The callback is stored first so notifyVibrateStatus can answer it. Status 1 means the
     * available flag is false, and status 2 means ability two is missing. Otherwise the service
     * answers later through notifyVibrateStatus.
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
     * Only one listener is kept; a second query replaces the first before it is answered.
     * notifyStatus delivers codes to it, and clearPluginListener drops it.
     */
    public void sendQueryCommand(BaseCommand command, CommandListener listener, String pkg2) {
        this.commandListener = listener;
        AuthManager.getInstance().sendCommand(pkg2, command);
    }

    /**
     * Same single-slot rule for pay listeners; queryPayInfo uses this too.
     */
    public void sendPayCommand(BaseCommand command, PayResultListener listener, String pkg2) {
        this.mSb = listener;
        AuthManager.getInstance().sendCommand(pkg2, command);
    }

    /**
     * The listener is not cleared, so every later call reaches the same listener until
     * sendPayCommand replaces it.
     */
    public void notifyPayResult(VivoPayInfo info) {
        PayResultListener payResultListener = this.mSb;
        if (payResultListener != null) {
            payResultListener.onPayResult(info);
        }
    }

    /**
     * Runs on the UI thread and stores the flag before any check. Status codes: -1 null context,
     * -9 shortcut manager disabled, -3 device check failed, -2 below API 25, -4 cached setting
     * turns shortcuts off, -5 no free slot, 1 shortcuts removed because enable is false. With free
     * slots, the result comes from the request started by sendShortcutRequest. Each status is sent
     * only when callback2 is non-null.
     */
    public void checkDynamicShortcuts(Context context2, boolean enable, DynamicShortcutsCallback callback2) {
        ThreadUtils.runOnUiThread(new SafetyTask() {
            @Override
            public void doTask() {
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
                if (!com.vivo.unionsdk.auth.ShortcutManager.getInstance().isEnabled()) {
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
                if (Build.VERSION.SDK_INT < 25) {
                    LOG.e(tag, decrypt_string.decrypt(new int[]{9136, 195, 213, 196, 244, 201, 222, 209, 221, 217, 211,
                            227, 216, 223, 194, 196, 211, 197, 196, 195, 138, 144, 227, 244, 251, 239, 249, 254, 228,
                            144, 140, 144, 130, 133}));
                    if (callback2 != null) {
                        callback2.onDynamicShortcutsStatus(-2);
                    }
                    return;
                }
                // When the cached value equals the fixed off value, existing SDK shortcuts are
                // removed before -4 is reported.
                String cachedValue = CacheManager.getInstance().getValue(
                        decrypt_string.decrypt(new int[]{12070, 69, 73, 72, 82, 67, 94, 82, 107, 67, 72, 83, 117, 81,
                        79, 82, 69, 78}), decrypt_string.decrypt(new int[]{34753, 240}));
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
                        // Only shortcuts without this SDK's prefix count as taken, because the
                        // SDK's own shortcuts are replaced by the new ones.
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
                        // The system limit is capped at 4. Example: a limit of 5, 1 manifest
                        // shortcut and 2 other dynamic shortcuts leave 4 - 1 - 2 = 1 slot. If the
                        // counting throws, availableCount stays 0.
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
                    // Zero or negative means no room, so the SDK's existing shortcuts are removed
                    // and -5 is reported.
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
                    // Disabling removes the SDK's shortcuts and reports 1.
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

    /**
     * Builds the request arguments: package name, fixed SDK version 4870, the checked app's
     * version code and the app type, plus two stored values when the device supports them. If
     * PolicyChecker finds the cache fresh, it returns without a request and without calling the
     * callback. Otherwise DataLoader fetches policies and passes them to ShortcutRequestTask with
     * the slot count in appId.
     */
    private void sendShortcutRequest(Context context, int appId,
                                     DynamicShortcutsCallback callback) {

        HashMap<String, String> args = new HashMap<String,
          String>();

        String packageName = context.getPackageName();
        args.put(decrypt_string
          .decrypt(new int[]{44756, 164, 181, 183, 191, 181, 179, 177,
            154, 181, 185, 177}), packageName);

        args.put(decrypt_string
          .decrypt(new int[]{44601, 74, 93, 82, 111, 92, 75, 74, 80,
            86, 87}), String.valueOf(4870));

        String appCode = String.valueOf(Helpers.getAppVersionCode
          (context, decrypt_string
            .decrypt(new int[]{25383, 68, 72, 74, 9, 81, 78, 81, 72,
              9, 64, 70, 74, 66})));

        args.put(decrypt_string
          .decrypt(new int[]{11380, 19, 21, 25, 17, 55, 17, 26, 0,
            17, 6, 34, 17, 6, 7, 29, 27, 26, 55, 27, 16, 17}), appCode);

        String appType = ManifestInfo.getInstance(context)
          .getAppType();
        args.put(decrypt_string
          .decrypt(new int[]{976, 191, 160, 181, 190, 185, 180}),
          appType);

        // Each stored value falls back to the same default string when nothing is saved under its
        // key.
        if (Device.isSupportVaid()) {

        PropertyStore store = new PropertyStore(this.context);
        String firstKey = decrypt_string
          .decrypt(new int[]{38703, 89, 78, 70, 75});
        String defaultValue = decrypt_string
          .decrypt(new int[]{29189});
        args.put(firstKey, store.get(firstKey, defaultValue));

        String secondKey = decrypt_string
          .decrypt(new int[]{18738, 93, 83, 91, 86});
        args.put(secondKey, store.get(secondKey, defaultValue));

        }

        // 检查本地缓存有效性
        if (PolicyChecker.isCacheFresh(context)) {
            // No callback is called on this path, so the caller gets no status from this request.
            return;
        }

        // 发送请求
        LOG.d(decrypt_string
          .decrypt(new int[]{2996, 225, 218, 221, 219, 218, 249, 213,
            218, 213, 211, 209, 198}), decrypt_string
          .decrypt(new int[]{45448, 239, 237, 252, 204, 241, 230, 233,
            229, 225, 235, 219, 224, 231, 250, 252, 235, 253, 252,
            251, 204, 233, 252, 233}));

        DataLoader.load(NamedEntry.url, args,
          new ShortcutRequestTask(this, context,
            callback, appId), new PolicyParser());
    }

    /**
     * Builds one shortcut per usable policy and adds them all in one call. Entries of type 1 need
     * the policy switch, and entries need a label and a package. Below API 25, with an empty
     * result, or when an exception is thrown, the callback is not called. A refused add is retried
     * once after 3 seconds, and that retry's result is ignored.
     */
    private void createDynamicShortcuts(Context context,
                                        List<PolicyEntry> policies,
                                        DynamicShortcutsCallback
                                          callback) {
        String tag = decrypt_string
          .decrypt(new int[]{64677, 240, 203, 204, 202, 203, 232, 196,
            203, 196, 194, 192, 215});
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            LOG.e(tag, decrypt_string
              .decrypt(new int[]{4237, 236, 233, 233, 201, 244, 227,
                236, 224, 228, 238, 222, 229, 226, 255, 249, 238, 248,
                249, 254, 173, 222, 212, 222, 217, 200, 192, 210, 219,
                200, 223, 222, 196, 194, 195, 210, 195, 194, 217, 210,
                222, 216, 221, 221, 194, 223, 217}));
            return;
        }

        List<ShortcutInfo> shortcuts = new ArrayList<>();
        for (int i = 0; i < policies.size(); i++) {
            PolicyEntry item = policies.get(i);

            // 类型为1的条目需要额外通过策略校验
            if (1 == item.getType() && !PolicyChecker.isVivoPolicyEnabled(
              context)) {
                continue;
            }

            // 检查参数是否有效
            if (TextUtils.isEmpty(item.getLabel())
              || TextUtils.isEmpty(item.getPackage())) {
                continue;
            }

            // 构造快捷方式的数据
            Intent intent = new Intent(context,
              ShortcutsRouterActivity.class);
            intent.setAction(decrypt_string
              .decrypt(new int[]{38678, 119, 120, 114, 100, 121, 127,
                114, 56, 127, 120, 98, 115, 120, 98, 56, 119, 117, 98,
                127, 121, 120, 56, 64, 95, 83, 65}));
            // NEW_TASK with CLEAR_TASK starts the router in a fresh task; setPackage keeps the
            // Intent inside this app.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
              | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.setPackage(context.getPackageName());
            intent.putExtra(decrypt_string
              .decrypt(new int[]{17223, 43, 46, 41, 44, 6, 35, 35, 53}),
              item.getPackage());
            intent.putExtra(decrypt_string
              .decrypt(new int[]{49314, 197, 195, 207, 199, 225, 199,
                204, 214, 199, 208, 244, 199, 208, 209, 203, 205, 204,
                240, 195, 204, 197, 199}), item
              .getAppId());
            intent.putExtra(decrypt_string
              .decrypt(new int[]{37091, 132, 130, 142, 134, 160, 134,
                141, 151, 134, 145, 181, 134, 145, 144, 138, 140, 141,
                166, 155, 128, 143, 150, 135, 134}), item
              .getAppType());
            intent.putExtra(decrypt_string
              .decrypt(new int[]{19980, 105, 106, 106, 105, 111, 120,
                101, 122, 105, 77, 106, 120, 105, 126}), item
              .getVersionCode());
            intent.putExtra(decrypt_string
              .decrypt(new int[]{24111, 74, 73, 73, 74, 76, 91, 70, 89,
                74, 109, 74, 73, 64, 93, 74}), item
              .getUpdateTime());

            // 构造图标
            Icon icon;
            // Without a bitmap, the icon comes from a default resource chosen by the label.
            if (item.getIcon() != null) {
                icon = Icon.createWithBitmap(item.getIcon());
            } else {
                icon = Icon.createWithResource(context,
                  ResourceUtils
                    .getIconDefaultResId(context, item
                      .getLabel()));
            }

            // The rank is the index in the policies list, so skipped entries leave gaps. If
            // entries 0 and 2 are kept, their ranks are 0 and 2.
            ShortcutInfo shortcut = new ShortcutInfo
              .Builder(context,
              decrypt_string
                .decrypt(new int[]{38359, 161, 190, 161, 184, 136, 162,
                  185, 190, 184, 185, 136, 164, 191, 184, 165, 163, 180,
                  162, 163, 136}) + item
                .getShortcutId())
              .setShortLabel(item.getLabel())
              .setLongLabel(item.getLabel())
              .setRank(i)
              .setIcon(icon)
              .setIntent(intent)
              .build();
            shortcuts.add(shortcut);
        }

        try {
            // Every policy may have been skipped; no system call is made then.
            if (shortcuts.isEmpty()) {
                return;
            }

            final ShortcutManager shortcutManager =
              (ShortcutManager) context
                .getSystemService(decrypt_string
                  .decrypt(new int[]{51032, 43, 48, 55, 42, 44, 59, 45,
                    44}));
            if (!shortcutManager
              .addDynamicShortcuts(shortcuts)) {
                // 如果不成功，3秒后再重试一次
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        shortcutManager.addDynamicShortcuts(
                          shortcuts);
                    }
                }, 3000L);
                // The early return leaves the callback uncalled, whether or not the retry
                // succeeds.
                return;
            }

            LOG.d(tag, decrypt_string
              .decrypt(new int[]{19086, 239, 234, 234, 202, 247, 224,
                239, 227, 231, 237, 221, 230, 225, 252, 250, 237, 251,
                250, 253, 174, 221, 251, 237, 237, 235, 253, 253, 174})
              + shortcuts.size());
            if (null != callback) {
                callback.onDynamicShortcutsStatus(1);
            }

        } catch (Exception e) {
            LOG.e(tag, decrypt_string
              .decrypt(new int[]{22504, 137, 140, 140, 172, 145, 134,
                137, 133, 129, 139, 187, 128, 135, 154, 156, 139, 157,
                156, 155, 200, 141, 154, 154, 135, 154}), e);
        }
    }

    /**
    删除动态快捷方式
     */
    private void removeDynamicShortcuts(Context context) {
        String tag = decrypt_string
          .decrypt(new int[]{63874, 215, 236, 235, 237, 236, 207, 227,
            236, 227, 229, 231, 240});
        // ShortcutManager exists from API 25; older systems return without logging.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            return;
        }

        try {
            final ShortcutManager shortcutManager =
              (ShortcutManager) context
                .getSystemService(decrypt_string
                  .decrypt(new int[]{13838, 125, 102, 97, 124, 122, 109,
                    123, 122}));

            // 筛选出需要删除的快捷方式id
            List<String> ids = PolicyChecker.filterShortcutIds
              (context, shortcutManager
                .getDynamicShortcuts());
            // PolicyChecker picks the ids. An empty list means nothing is disabled or removed.
            if (ids.isEmpty()) {
                return;
            }

            shortcutManager.disableShortcuts(ids);
            shortcutManager.removeDynamicShortcuts(ids);
            LOG.d(tag, decrypt_string
              .decrypt(new int[]{7796, 18, 29, 24, 0, 17, 6, 56, 21, 7,
                0, 48, 13, 26, 21, 25, 29, 23, 39, 28, 27, 6, 0, 23, 1,
                0, 7, 84, 39, 33, 55, 55, 49, 39, 39}));

        } catch (Exception e) {
            LOG.e(tag, decrypt_string
              .decrypt(new int[]{43305, 79, 64, 69, 93, 76, 91, 101, 72,
                90, 93, 109, 80, 71, 72, 68, 64, 74, 122, 65, 70, 91, 93,
                74, 92, 93, 90, 9, 76, 91, 91, 70, 91}), e);
        }
    }

    /**
     * Runs on the UI thread. The first stored callback wins, and later calls are ignored even when
     * the first one failed. Failures go to that callback: -1 null context, -2 failed package
     * probe, -3 failed device check, -4 negative checked-app version code. On success only a log
     * is written, and game task events then reach the callback through onGameTaskEvent.
     */
    public void initGameTask(final Context context,
                             final GameTaskCallback callback) {
        ThreadUtils.runOnUiThread(new SafetyTask() {
            @Override
            public void doTask() {
                // The callback is stored before the checks and not cleared after a failure, so a
                // failed setup still blocks later calls.
                if (gameTaskCallback != null) {
                    return;
                }

                CallbackDispatcher.this.gameTaskCallback = callback;

                String id = decrypt_string
                  .decrypt(new int[]{41262});
                String tag = decrypt_string
                  .decrypt(new int[]{24917, 0, 59, 60, 58, 59, 24, 52,
                    59, 52, 50, 48, 39});

                if (context == null) {
                    LOG.e(tag, decrypt_string
                      .decrypt(new int[]{43504, 130, 149, 151, 153, 131,
                        132, 149, 130, 183, 145, 157, 149, 164, 145, 131,
                        155, 179, 145, 156, 156, 146, 145, 147, 155, 202,
                        208, 163, 180, 187, 208, 153, 131, 208, 158, 159,
                        132, 208, 153, 158, 153, 132}));
                    gameTaskCallback.onGameTaskFail(id,
                      -1);
                    return;
                }

                if (!PackageNameProbe.getInstance().check()) {
                    LOG.e(tag, decrypt_string
                      .decrypt(new int[]{24723, 225, 246, 244, 250, 224,
                        231, 246, 225, 212, 242, 254, 246, 199, 242, 224,
                        248, 208, 242, 255, 255, 241, 242, 240, 248, 169,
                        179, 221, 220, 199, 179, 242, 244, 225, 246, 246,
                        179, 244, 242, 254, 246, 179, 227, 252, 255, 250,
                        240, 234, 191, 179, 224, 251, 252, 230, 255, 247,
                        179, 240, 242, 255, 255, 179, 242, 245, 231, 246,
                        225, 179, 197, 250, 229, 252, 198, 253, 250, 252,
                        253, 192, 215, 216, 189, 252, 253, 195, 225, 250,
                        229, 242, 240, 234, 210, 244, 225, 246, 246, 247,
                        187, 186}));
                    gameTaskCallback.onGameTaskFail(id,
                      -2);
                    return;
                }

                if (!Helpers.isVivoMobile()) {
                    LOG.e(tag, decrypt_string
                      .decrypt(new int[]{37144, 106, 125, 127, 113, 107,
                        108, 125, 106, 95, 121, 117, 125, 76, 121, 107,
                        115, 91, 121, 116, 116, 122, 121, 123, 115, 34,
                        56, 113, 107, 56, 118, 119, 108, 56, 110, 113,
                        110, 119, 56, 104, 112, 119, 118, 125}));
                    gameTaskCallback.onGameTaskFail(id,
                      -3);
                    return;
                }

                // Only a negative version code fails here; 0 and up pass.
                if (Helpers.getAppVersionCode(context,
                  decrypt_string
                    .decrypt(new int[]{34742, 213, 217, 219, 152, 192,
                      223, 192, 217, 152, 197, 210, 221, 198, 218, 195,
                      209, 223, 216})) < 0) {
                    gameTaskCallback.onGameTaskFail(id,
                      -4);
                    return;
                }

                LOG.d(tag, decrypt_string
                  .decrypt(new int[]{23556, 118, 97, 99, 109, 119, 112,
                    97, 118, 67, 101, 105, 97, 80, 101, 119, 111, 71, 101,
                    104, 104, 102, 101, 103, 111, 62, 36, 115, 101, 109,
                    112, 109, 106, 99, 36, 98, 107, 118, 36, 99, 101, 105,
                    97, 36, 112, 101, 119, 111, 36, 103, 101, 104, 104,
                    102, 101, 103, 111, 36, 98, 118, 107, 105, 36, 113,
                    106, 109, 107, 106, 36, 101, 116, 111}));
            }
        });
    }

    // 游戏类回调
    public void onGameTaskEvent(String type, final String taskId, final int code) {
        // Events are dropped when no callback is stored. Three fixed type strings map to start,
        // fail and end, and any other type is ignored. The code is passed through only for fail
        // and end.
        if (this.gameTaskCallback != null) {
            if (TextUtils.equals(type, decrypt_string
              .decrypt(new int[]{32857, 54, 55, 30, 56, 52, 60, 13, 56,
                42, 50, 10, 45, 56, 43, 45}))) {
                gameTaskCallback.onGameTaskStart(taskId);
            } else if (TextUtils.equals(type, decrypt_string
              .decrypt(new int[]{17053, 242, 243, 218, 252, 240, 248,
                201, 252, 238, 246, 219, 252, 244, 241}))) {
                gameTaskCallback.onGameTaskFail(taskId,
                  code);
            } else if (TextUtils.equals(type, decrypt_string
              .decrypt(new int[]{5754, 21, 20, 61, 27, 23, 31, 46, 27,
                9, 17, 63, 20, 30}))) {
                gameTaskCallback.onGameTaskEnd(taskId,
                  code);
            }
        }
    }

    /**
     * A fast repeated click is dropped without any answer. With the service ready and the
     * game-task ability present, GameTaskNotifyCommand is sent. A missing ability fails with -5,
     * and a service that is not ready fails with -6, both only when a callback is stored.
     */
    public void notifyGameTask(Context context, final GameTaskInfo info) {
        if (UIUtils.isFastClick()) {
            return;
        }

        boolean ready = checkPreconditions(false);
        String tag = decrypt_string
          .decrypt(new int[]{14200, 45, 22, 17, 23, 22, 53, 25, 22, 25,
            31, 29, 10});
        if (ready) {
            if (CommandClient.getInstance()
              .checkApkAbility(decrypt_string
                .decrypt(new int[]{58743, 16, 22, 26, 18, 35, 22, 4,
                  28}))) {
                GameTaskNotifyCommand command =
                  new GameTaskNotifyCommand();
                command.setCommandParams(info);
                CommandClient.getInstance()
                  .sendCommandToServer(context
                    .getPackageName(), command);
            } else {
                LOG.e(tag, decrypt_string
                  .decrypt(new int[]{38557, 242, 243, 218, 252, 240, 248,
                    201, 252, 238, 246, 211, 242, 233, 244, 251, 228, 189,
                    248, 239, 239, 242, 239, 167, 189, 232, 243, 244, 242,
                    243, 189, 252, 237, 246, 189, 235, 248, 239, 238, 244,
                    242, 243, 189, 243, 242, 233, 189, 238, 232, 237, 237,
                    242, 239, 233}));
                if (this.gameTaskCallback != null) {
                    gameTaskCallback.onGameTaskFail(info.getId(),
                      -5);
                }
            }
        } else {
            LOG.e(tag, decrypt_string
              .decrypt(new int[]{64871, 8, 9, 32, 6, 10, 2, 51, 6, 20,
                12, 41, 8, 19, 14, 1, 30, 71, 2, 21, 21, 8, 21, 93, 71,
                52, 35, 44, 71, 14, 20, 71, 9, 8, 19, 71, 14, 9, 14,
                19}));
            if (this.gameTaskCallback != null) {
                gameTaskCallback.onGameTaskFail(info.getId(),
                  -6);
            }
        }
    }

    // 回调校验身份信息结果
    public void queryFaceVerify(final Context context, final FaceVerifyCallback callback) {
        // Runs on the UI thread. A null context, a failed device check, a service that is not
        // ready, or a missing ability all answer (2, 0) at once. Otherwise the callback is stored
        // and QueryFaceVerifyCommand is sent, and notifyFaceVerifyResult answers it later.
        ThreadUtils.runOnUiThread(new SafetyTask() {
            @Override
            public void doTask() {
                final String TAG = decrypt_string.decrypt(new int[]{45564, 169, 146, 149, 147, 146, 177, 157, 146, 157, 155, 153, 142});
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

                setFaceVerifyCallback(CallbackDispatcher.this, callback);
                QueryFaceVerifyCommand command = new QueryFaceVerifyCommand();
                cmdClient.sendCommandToServer(context.getPackageName(), command);
            }
        });
    }

    /**
     * The callback is not cleared after answering, so further results reach it again. Any
     * Throwable from the callback is logged rather than thrown.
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

    /**
     * Runs on the UI thread and fills one result map with a code and a status for each failure:
     * null context, failed device check, service not ready, missing ability. The device and
     * ability failures also send report parameters through EventReporter. On success the callback
     * goes to sdkCallback2, and the three-argument notifySdkResult answers it.
     */
    public void queryMsChannel(final Context context, final SdkCallback callback) {
        ThreadUtils.runOnUiThread(new SafetyTask() {
            @Override
            public void doTask() {
                Map<String, String> sdkResult = new HashMap<String, String>();
                final String KEY_STATUS = decrypt_string.decrypt(new int[]{50694, 99, 116, 116, 79, 104, 96, 105});
                final String KEY_CODE = decrypt_string.decrypt(new int[]{42802, 87, 64, 64, 113, 93, 86, 87});
                final String TAG = decrypt_string.decrypt(new int[]{930, 247, 204, 203, 205, 204, 239, 195, 204, 195, 197, 199, 208});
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
                if (!Helpers.isVivoMobile()) {
                    LOG.e(TAG, decrypt_string.decrypt(new int[]{61329, 224, 228, 244, 227, 232, 220, 226, 210, 249, 240, 255, 255, 244, 253, 195, 244, 226, 228, 253, 229, 171, 177, 248, 226, 177, 255, 254, 229, 177, 231, 248, 231, 254, 177, 225, 249, 254, 255, 244}));
                    if (callback != null) {
                        sdkResult.put(KEY_CODE, decrypt_string.decrypt(new int[]{4866, 51}));
                        sdkResult.put(KEY_STATUS, decrypt_string.decrypt(new int[]{28310, 248, 249, 226, 182, 224, 255, 224, 249, 182, 230, 254, 249, 248, 243}));
                        callback.onSdkResult(sdkResult);
                    }
                    HashMap<String, String> reportEventParams = new HashMap<String, String>();
                    reportEventParams.put(reportKey, reportValue);
                    reportEventParams.put(reportCodeKey, decrypt_string.decrypt(new int[]{11473, 252, 224}));
                    EventReporter.fillPluginParams(reportEventParams, context);
                    return;
                }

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
                    HashMap<String, String> reportEventParams = new HashMap<String, String>();
                    reportEventParams.put(reportKey, reportValue);
                    reportEventParams.put(reportCodeKey, decrypt_string.decrypt(new int[]{28941, 32, 63}));
                    EventReporter.fillPluginParams(reportEventParams, context);
                    return;
                }

                // setSdkCallback stores into sdkCallback2, so the answer comes through the
                // three-argument notifySdkResult.
                setSdkCallback(CallbackDispatcher.this, callback);
                QueryMsChannelCommand command = new QueryMsChannelCommand();
                cmdClient.sendCommandToServer(context.getPackageName(), command);
            }
        });
    }

    /**
     * Needs a context and a non-empty open id, then the device check, service state 0, the
     * phone-number ability and a plugin cached for this package; each failure answers with its own
     * code and status. A missing ability also clears accountId through applyAccountSession. On
     * success the callback goes to sdkCallback, and the four-argument notifySdkResult answers it.
     */
    public void queryPhoneNum(final Context context, final String openId, final SdkCallback callback) {
        ThreadUtils.runOnUiThread(new SafetyTask() {
            @Override
            public void doTask() {
                Map<String, String> sdkResult = new HashMap<String, String>();
                final String KEY_STATUS = decrypt_string.decrypt(new int[]{28116, 177, 166, 166, 157, 186, 178, 187});
                final String KEY_CODE = decrypt_string.decrypt(new int[]{55077, 64, 87, 87, 102, 74, 65, 64});
                final String TAG = decrypt_string.decrypt(new int[]{62735, 90, 97, 102, 96, 97, 66, 110, 97, 110, 104, 106, 125});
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

                if (PluginCache.getInstance().getPluginByPackage(context.getPackageName()) == null) {
                    LOG.e(TAG, decrypt_string.decrypt(new int[]{49746, 35, 39, 55, 32, 43, 2, 58, 61, 60, 55, 28, 39, 63, 0, 55, 33, 39, 62, 38, 104, 114, 59, 33, 114, 60, 61, 38, 114, 62, 61, 53, 59, 60}));
                    if (callback != null) {
                        sdkResult.put(KEY_CODE, decrypt_string.decrypt(new int[]{5201, 100}));
                        sdkResult.put(KEY_STATUS, decrypt_string.decrypt(new int[]{11876, 13, 23, 68, 10, 11, 16, 68, 8, 11, 3, 13, 10}));
                        callback.onSdkResult(sdkResult);
                    }
                    return;
                }

                setSdkCallback2(CallbackDispatcher.this, callback);
                QueryPhoneNumCommand command = new QueryPhoneNumCommand();
                command.setOpenId(openId);
                cmdClient.sendCommandToServer(context.getPackageName(), command);
            }
        });
    }

    /**
     * Answers the callback stored by setSdkCallback2. The first argument is always put, even when
     * null; the other three only when non-empty. The callback is called once and cleared, and any
     * Throwable is logged.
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
            sdkCallback = null;
        } catch (Throwable throwable) {
            LOG.e(decrypt_string.decrypt(new int[]{3050, 191, 132, 131, 133, 132, 167, 139, 132, 139, 141, 143, 152}), decrypt_string.decrypt(new int[]{55171, 236, 237, 196, 230, 247, 211, 235, 236, 237, 230, 205, 246, 238, 209, 230, 240, 246, 239, 247}), throwable);
        }
    }

    /**
     * Falls back to the current activity and does nothing when none is alive. Code 1006 and the
     * page name go both into the URL, through UrlHelpers.appendParams, and into the params passed
     * to JumpUtils.
     */
    private void jumpToClientActivity(Activity activity, String pageName) {
        if (activity == null) {
            activity = CallbackDispatcher.getInstance().getCurrentActivity();
        }
        if (activity == null || activity.isFinishing()) {
            return;
        }

        Map<String, String> params = new HashMap<String, String>();
        String resultCode = String.valueOf(1006);
        params.put(decrypt_string.decrypt(new int[]{54432, 202, 255, 212, 217, 208, 197}), resultCode);
        params.put(decrypt_string.decrypt(new int[]{59088, 164, 169, 160, 181}), pageName);
        String url = UrlHelpers.appendParams(decrypt_string.decrypt(new int[]{54421, 227, 252, 227, 250, 224, 251, 252, 250, 251, 175, 186, 186, 224, 251, 252, 250, 251, 187, 227, 252, 227, 250, 187, 246, 250, 248, 186, 250, 229, 240, 251, 255, 224, 248, 229}), params);
        JumpUtils.jumpToClientActivity(activity, url, activity.getPackageName(), params);
    }

    public void onEvent(String ret_msg) {
    }

    /**
     * Public slot for the shortcut result callback; handleFailure clears it.
     */
    public DynamicShortcutsCallback shortcutCallback;

    /**
     * The static accessors below let anonymous classes and other callers reach private state. They
     * add no checks, so before init2 they return null or default values.
     */
    public static Context getContext(CallbackDispatcher instance) {
        return instance.context;
    }

    public static PayHelper getClient(CallbackDispatcher instance) {
        return instance.client;
    }

    /**
     * Passes true, so a toast is shown when the service state is neither 0 nor 2.
     */
    public static boolean isSdkAvailable(CallbackDispatcher instance) {
        return instance.checkPreconditions(true);
    }

    public static boolean checkSdkAvailable(CallbackDispatcher instance, boolean showToastWhenNoInit) {
        return instance.checkPreconditions(showToastWhenNoInit);
    }

    /**
     * Reads the available flag that initMissOrderHandler sets; it says nothing about service state
     * 0.
     */
    public static boolean isAvailable(CallbackDispatcher instance) {
        return instance.available;
    }

    public static UpdateController getOrderManager(CallbackDispatcher instance) {
        return instance.appInfo;
    }

    /**
     * Returns the pending-request code, -1 when none; pay, payWithMode and jumpToPlatform hand it
     * to PayHelper.
     */
    public static int getLoginStatus(CallbackDispatcher instance) {
        return instance.lastErrorCode;
    }

    public static MissOrderManager getMissOrderHandler(CallbackDispatcher instance) {
        return instance.missOrderHandler;
    }

    public static VivoRealNameInfoCallback getRealNameInfoCallback(CallbackDispatcher instance) {
        return instance.realNameInfoCallback;
    }

    public static String getTargetPackage(CallbackDispatcher instance) {
        return instance.packageName;
    }

    public static Map<String, VivoCallback> getCallbacks(CallbackDispatcher instance) {
        return instance.callbacks;
    }

    public static VivoExitCallback getExitCallback(CallbackDispatcher instance) {
        return instance.exitCallback;
    }

    public static HashSet<VivoAccountCallback> getAccountCallbacks(CallbackDispatcher instance) {
        return instance.accountCallbacks;
    }

    public static HashMap<String, VivoPayCallback> getPayCallbacks(CallbackDispatcher instance) {
        return instance.payCallbacks;
    }

    /**
     * Stores the ext uid of the payment being started. getAccountId reads packageName, not this
     * field.
     */
    public static String restoreAccountId(CallbackDispatcher instance, String accountId) {
        instance.accountId = accountId;
        return accountId;
    }

    public static VivoPayInfo setPayInfo(CallbackDispatcher instance, VivoPayInfo payInfo) {
        instance.payInfo = payInfo;
        return payInfo;
    }

    public static Activity setActivity(CallbackDispatcher instance, Activity activity) {
        instance.activity = activity;
        return activity;
    }

    /** The stored request is replayed once the service connects; until then a progress dialog shows. */
    public static void bindActivity(CallbackDispatcher instance, Activity activity) {
        instance.showProgressDialog(activity);
    }

    static void createShortcuts(CallbackDispatcher instance, Context context, List<PolicyEntry> policies, DynamicShortcutsCallback callback) {
        instance.createDynamicShortcuts(context, policies, callback);
    }

    /**
     * The context argument is ignored; both shortcut fields are reset to null.
     */
    public static void handleFailure(CallbackDispatcher instance, Context context) {
        instance.dynamicShortcutsEnabled = null;
        instance.shortcutCallback = null;
    }

    /** Self-check of the manifest runs only when the game asked for it in its config. */
    public boolean isActive() {
        return enabled;
    }

    /**
     * checkPreconditions runs first and may throw or post a restart. The version check runs only
     * when the state is 0.
     */
    private boolean isVersionAvailable(boolean showToastWhenNoInit) {
        return checkPreconditions(showToastWhenNoInit) && client.isSupportedAppVersion(context);
    }

    /**
     * Re-enters the full request, so the readiness check and the deferral run again.
     */
    public void continueLaunch(Activity activity) {
        jumpToPlatform(activity);
    }

    public void continuePay(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback) {
        pay(activity, payInfo, callback);
    }

    public void continuePayWithRequestCode(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback, int requestCode) {
        payWithMode(activity, payInfo, callback, requestCode);
    }

    /**
     * Only logs and clears the PayHelper's pending work; no callback is called.
     */
    public void notifyLaunchResult(String result) {
        LOG.i("UnionManager", "launch result " + result);
        if (client != null) {
            client.clearPending();
        }
    }

    /** The account app closed its login page without signing in. */
    public void onCancel(String reason) {
        LOG.i("UnionManager", "login cancel " + reason);
        // Account event 1 makes each account callback receive onVivoAccountLoginCancel.
        dispatchAccountEvent(1, null, -1);
    }

    /**
     * Clearing the flag stops launchPlugin, sendStringList, sendUnionCommand and
     * queryVibrateStatus until initMissOrderHandler runs again.
     */
    public void onConnectionLost() {
        available = false;
    }

    /**
     * The PayInfoCallback is wrapped into the single pay-listener slot, so a later queryPayInfo or
     * sendPayCommand replaces it.
     */
    public void queryPayInfo(BaseCommand command, final PayInfoCallback callback, String pkg) {
        sendPayCommand(command, new PayResultListener() {
            @Override
            public void onPayResult(VivoPayInfo info) {
                callback.onPayInfo(info);
            }
        }, pkg);
    }

    /**
     * The wrapper takes the single commandListener slot, and notifyStatus passes each code on to
     * callback.onResult.
     */
    public void verifyToken(BaseCommand command, final VerifyResultCallback callback, String pkg) {
        sendQueryCommand(command, new CommandListener() {
            @Override
            public void onCommand(int code) {
                callback.onResult(code);
            }
        }, pkg);
    }

    /**
     * Defers syncLoginState through the main-thread handler; before init2 the Runnable is dropped.
     */
    private void postActivityState(long delayMillis, final String reason) {
        postToHandlerDelayed(new Runnable() {
            @Override
            public void run() {
                syncLoginState(reason);
            }
        }, delayMillis);
    }

    /**
     * Like postToHandler, it drops the Runnable when no handler exists yet.
     */
    private void postToHandlerDelayed(Runnable action, long delayMillis) {
        if (handler != null) {
            handler.postDelayed(action, delayMillis);
        }
    }

    public static VivoCommunityCallback getCommunityCallback(CallbackDispatcher instance) {
        return instance.communityCallback;
    }

    public static HashMap<String, SignPayResultCallback> getSignPayCallbacks(CallbackDispatcher instance) {
        return instance.pendingSignPayCallbacks;
    }

    /**
     * Logs the reason and replaces accountId, which may be null; queryPhoneNum uses this to clear
     * it.
     */
    public static void applyAccountSession(CallbackDispatcher instance, String accountId, String reason) {
        LOG.i("UnionManager", "account session " + reason);
        instance.accountId = accountId;
    }

    /** The device fingerprint the union web pages ask for. */
    public String getFingerCode() {
        // Returns null before a context is set; otherwise the device id that ManifestInfo
        // supplies.
        return context == null ? null : ManifestInfo.getInstance(context).getUdid();
    }
}

package com.vivo.unionsdk.auth;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.vivo.sdkplugin.missorder.MissOrderManager;
import com.vivo.sdkplugin.userinfo.PluginCache;
import com.vivo.sdkplugin.userinfo.PluginInfo;
import com.vivo.unionsdk.AccountService;
import com.vivo.unionsdk.channel.ChannelInfoManager;
import com.vivo.unionsdk.cmd.ClientLaunchCommand;
import com.vivo.unionsdk.cmd.ClientReconnectRemoteCommand;
import com.vivo.unionsdk.cmd.CommandClient;
import com.vivo.unionsdk.cmd.RestoreLoginStateCommand;
import com.vivo.unionsdk.cmd.ShowCoolLightCommand;
import com.vivo.unionsdk.cmd.ShowSecretaryCommand;
import com.vivo.unionsdk.activity.ActivityStateManager;
import com.vivo.unionsdk.open.FaceVerifyCallback;
import com.vivo.unionsdk.open.FillRealNameCallback;
import com.vivo.unionsdk.open.GameTaskCallback;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.SecretaryHandler;
import com.vivo.unionsdk.open.SignPayInfo;
import com.vivo.unionsdk.open.SignPayResultCallback;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoCommunityCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.VivoRechargeInfo;
import com.vivo.unionsdk.open.template.SdkCallback;
import com.vivo.unionsdk.plugin2.ConnectorBase;
import com.vivo.unionsdk.plugin2.UpdateController;
import com.vivo.unionsdk.report.EventReporter;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.ThreadUtils;
import java.util.HashSet;
import java.util.Map;

/**
 * Holds the state the SDK needs between calls. A request made before initialisation finishes is
 * stored in these fields, with its kind in mLastPayType, and onInitResult replays it.
 */
public class CallbackDispatcher {
    private Activity mActivity;
    private VivoPayInfo mPayInfo;
    private VivoPayCallback mPayCallback;
    private PayHelper mClient;
    private AccountService mAccountService;
    private MissOrderManager mMissOrderHandler;
    private UpdateController mAppInfo;
    private String mPackageName;
    private HashSet<VivoAccountCallback> mAccountCallbacks;
    private int mAppType;
    private boolean mIsSdkAvailable;
    private boolean mInit = true;
    private boolean mIsReportEvent = true;
    private Context mContext;
    private Thread mHook = null;
    private int mPayType;
    private VivoRechargeInfo mRechargeInfo;
    private FaceVerifyCallback mFaceVerifyCallback;
    private VivoRealNameInfoCallback mCallback;
    private VivoCommunityCallback mCommunicationCallback;
    private String mAccountId;
    private String mLoginOrderNo;
    private String mLoginExtInfo;
    private VivoExitCallback mExitCallback;
    private GameTaskCallback mGameTaskCallback;
    private FillRealNameCallback mFillRealNameCallback;
    private Handler mHandler;
    private int mLastPayType = -1;
    private SdkCallback mCallback2;
    private SdkCallback mCallback3;
    private SignPayInfo mSignPayInfo;
    private SignPayResultCallback mSignPayResultCallback;
    private SecretaryHandler mSecretaryHandler;
    private boolean mSecretaryReady = false;
    private String mPendingAccount;

    /**
     * Handles the result of SDK initialisation. If the probe is unavailable, the status goes to
     * its failure handler. If the probe is available but status is not 0, the method returns
     * without doing anything.
     */
    public void onInitResult(int status) {
        String LOGTAG = decrypt_string.decrypt(new int[]{42760,103,102,91,108,99,65,102,97,124,105,97,100,109,108,36,40,123,108,99,40,97,102,110,103,50,2,1,97,102,97,124,75,103,108,109,40,53,40});
        String TAG = decrypt_string.decrypt(new int[]{64498,248,251,155,156,132,157,153,151,128,210,207,210});
        String str = decrypt_string.decrypt(new int[]{11900,118,117,29,12,12,40,5,12,25,92,65,92});
        String log1 = decrypt_string.decrypt(new int[]{46421,95,92,38,49,62,3,48,39,38,60,58,59,117,104,117});
        String log2 = decrypt_string.decrypt(new int[]{64757,255,252,134,145,158,163,144,135,187,148,152,144,213,200,213});
        String log3 = decrypt_string.decrypt(new int[]{55293,201,211,197,211,202,211,205});
        String log4 = decrypt_string.decrypt(new int[]{60980,62,61,87,88,93,81,90,64,100,95,83,20,9,20});

        // Both mContext and mAppInfo are dereferenced here, before any null check, so both must be
        // set before this callback arrives.
        String str2 = LOGTAG + status + TAG + mAppInfo.getWorker() + str + getAppType2(mContext, mContext.getPackageName()) + log1 + "4870" + log2 + log3 + log4 + mContext.getPackageName();

        String tag = decrypt_string.decrypt(new int[]{56877,120,67,68,66,67,96,76,67,76,74,72,95});
        LOG.i(tag, str2);

        if (PackageNameProbe.getInstance().isAvailable()) {
            if (status != 0) {
                return;
            }
            if (mContext != null) {
                // The plugin cache and command client must be initialised first, because the
                // lookups and sends below go through them.
                PluginCache.getInstance().init(mContext);
                CommandClient.getInstance().init(mContext);
                CommandClient.getInstance().onInvokerChanged(mAppInfo.getWorker());
                ClientLaunchCommand clientLaunchCommand = new ClientLaunchCommand();
                clientLaunchCommand.setParams(ChannelInfoManager.getInstance().getChannelId(),Helpers.formatPackageVersion(mContext));
                // The launch command is sent before the reconnect and restore commands, so the
                // server learns of this client before it is asked to restore state.
                CommandClient.getInstance().sendCommandToServer(mContext.getPackageName(), clientLaunchCommand);

                ClientReconnectRemoteCommand clientReconnectRemoteCommand = new ClientReconnectRemoteCommand();
                CommandClient.getInstance().sendCommandToServer(mContext.getPackageName(), clientReconnectRemoteCommand);
                PluginInfo mainLoganInfo = PluginCache.getInstance().getPluginByPackage(mContext.getPackageName());
                if (mainLoganInfo != null) {
                    LOG.d(tag, decrypt_string.decrypt(new int[]{47422,81,80,109,90,85,119,80,87,74,120,87,80,87,77,86,91,90,18,30,82,81,89,87,80,30,81,78,87,90,3}) + mainLoganInfo.getPackageName());
                    RestoreLoginStateCommand restoreLoginStateCommand = new RestoreLoginStateCommand();
                    restoreLoginStateCommand.setCommandPrams(mainLoganInfo);
                    // The parent entry is added only when the key is present and the cache can
                    // resolve it. Otherwise the restore carries just the main plugin.
                    if (mainLoganInfo.hasParentKey()) {
                        PluginInfo parentLoganInfo = PluginCache.getInstance().getPluginByKey(mainLoganInfo.getParentKey());
                        if (parentLoganInfo != null) {
                            LOG.d(tag, decrypt_string.decrypt(new int[]{34606,65,64,125,74,69,103,64,71,90,104,71,64,71,93,70,75,74,2,14,94,92,90,14,65,94,71,74,19}) + parentLoganInfo.getPackageName());
                            restoreLoginStateCommand.addParentParam(parentLoganInfo);
                        }
                    }
                    CommandClient.getInstance().sendCommandToServer(mContext.getPackageName(), restoreLoginStateCommand);
                }

                // The client is treated as resumed, since a pending resume may have been missed
                // while the connection was down.
                mClient.onActivityResumed();

                EventReporter.initReport(mContext);

                // Account initialisation runs only for app types 0 and 1. Other types skip it.
                if (mAppType == 0 || mAppType == 1) {
                    mAccountService.initAccount();
                }

                // The hook thread is created once and kept, so repeated init results reuse the
                // same thread object.
                if (mHook == null) {
                    mHook = ThreadUtils.sThreadFactory.newThread(new Runnable() {
                        @Override
                        public void run() {
                            LOG.i(decrypt_string.decrypt(new int[]{36532,225,218,221,219,218,249,213,218,213,211,209,198}), decrypt_string.decrypt(new int[]{12246,158,185,185,189,130,190,164,179,183,178,236,246,165,175,165,162,179,187,246,179,174,191,162,247}));
                            CallbackDispatcher dispatcher = CallbackDispatcher.this;
                            CallbackDispatcher.hideAssitView(dispatcher, CallbackDispatcher.getTargetPackage(dispatcher), 0L, decrypt_string.decrypt(new int[]{28399,180,165,185,162,207,170,151,134,155,178}));
                        }
                    });
                }

                // Runtime rejects a thread that is already registered, or any registration during
                // shutdown, by throwing an exception. That exception is caught and only logged, so
                // a second successful init does not abort the replay below.
                try {
                    Runtime.getRuntime().addShutdownHook(mHook);
                } catch (Exception e) {
                    LOG.e(tag, decrypt_string.decrypt(new int[]{25630,113,112,77,122,117,87,112,119,106,88,119,112,119,109,118,123,122,50,62,127,122,122,77,118,107,106,122,113,105,112,86,113,113,117,62,123,102,125,123,110,106,119,113,112,36,62}), e);
                }
                syncLoginState(decrypt_string.decrypt(new int[]{59292,199,207,244,243,235,188,216,249,250,253,233,240,232,193}));
                // Replay the request that was stored while initialisation was still running
                if (mLastPayType == 0) {
                    dismissProgressDialog(mActivity);
                    if (mActivity != null) {
                        forwardFlag2(mActivity);
                    }
                } else if (mLastPayType == 1) {
                    dismissProgressDialog(mActivity);
                    if (mActivity != null && mPayInfo != null && mPayCallback != null) {
                        pay(mActivity, mPayInfo, mPayCallback);
                        // Payment and sign-pay requests are cleared after one replay, so a later
                        // init result cannot start the same order twice.
                        mActivity = null;
                        mPayInfo = null;
                        mPayCallback = null;
                    }
                } else if (mLastPayType == 2) {
                    dismissProgressDialog(mActivity);
                    if (mActivity != null && mPayInfo != null && mPayCallback != null) {
                        payWithMode(mActivity, mPayInfo, mPayCallback, mPayType);
                    }
                } else if (mLastPayType == 3) {
                    dismissProgressDialog(mActivity);
                    if (mActivity != null && mRechargeInfo != null && mPayCallback != null) {
                        recharge(mActivity, mRechargeInfo, mPayCallback);
                    }
                } else if (mLastPayType == 4) {
                    dismissProgressDialog(mActivity);
                    // Only the pending account is required. The account id, order number and extra
                    // info are passed through even if null.
                    if (mActivity != null && mPendingAccount != null) {
                        registerLogin(mActivity, mPendingAccount, mAccountId, mLoginOrderNo, mLoginExtInfo);
                    }
                } else if (mLastPayType == 5) {
                    dismissProgressDialog(mActivity);
                    if (mActivity != null && mSignPayInfo != null && mSignPayResultCallback != null) {
                        signPay(mActivity, mSignPayInfo, mSignPayResultCallback);
                        mActivity = null;
                        mSignPayInfo = null;
                        mSignPayResultCallback = null;
                    }
                } else if (mLastPayType == 6) {
                    // This kind has no activity or dialog to dismiss. It only creates the
                    // missing-order handler.
                    initMissOrderHandler();
                }
            }
        } else {
            LOG.i(tag, decrypt_string.decrypt(new int[]{3684,11,10,55,0,15,45,10,13,16,34,13,10,13,23,12,1,0,72,68,10,11,16,68,20,5,23,23,68,20,22,13,18,5,7,29,68,22,1,16,17,22,10}));
            PackageNameProbe.getInstance().handleFailure(status);
        }
    }

    /**
     * Returns after logging if the SDK is unavailable. Throws if the missing-order handler was
     * never created, so initMissOrderHandler must run before this.
     */
    public void launchPlugin(String uuid) {
        if (!mIsSdkAvailable) {
            LOG.e(decrypt_string.decrypt(new int[]{9873,196,255,248,254,255,220,240,255,240,246,244,227}), decrypt_string.decrypt(new int[]{31958,167,163,179,164,175,153,164,178,179,164,132,179,165,163,186,162,246,187,159,165,151,181,181,179,165,165,155,191,165,165,153,164,178,179,164,246,191,165,246,176,183,186,165,179}));
            return;
        }
        if (mMissOrderHandler == null) {
            throw new RuntimeException(decrypt_string.decrypt(new int[]{6609,156,164,162,165,241,178,176,189,189,241,163,180,182,184,162,165,180,163,158,163,181,180,163,131,180,162,164,189,165,148,167,180,191,165,153,176,191,181,189,180,163,241,183,184,163,162,165}));
        }
        // The query runs later on the handler, but the event report below is sent at once. The
        // report therefore does not wait for the query result.
        postToHandler(new Runnable() {
            @Override
            public void run() {
                CallbackDispatcher.getMissOrderHandler(CallbackDispatcher.this).queryMissOrders();
            }
        });
        Context context = mContext;
        String[] args = {decrypt_string.decrypt(new int[]{51518,14})};
        EventReporter.reportWithArgs(context, decrypt_string.decrypt(new int[]{27266,187,178,176,186}), args);
    }

    /**
     * Returns null when no update controller is set.
     */
    public ConnectorBase getSessionInfo() {
        return mAppInfo == null ? null : mAppInfo.getWorker();
    }

    public Activity getCurrentActivity() {
        return ActivityStateManager.getInstance().getCurrentActivity();
    }

    public void reconnectWorker() {
        if (mAppInfo != null) {
            // State 0 returns without reconnecting. Any other state forces a reconnect.
            if (mAppInfo.getState() == 0) {
                LOG.d(decrypt_string.decrypt(new int[]{38653,168,147,148,146,147,176,156,147,156,154,152,143}), decrypt_string.decrypt(new int[]{32502,159,152,128,153,157,147,132,191,152,159,130,218,214,158,151,133,214,159,152,159,130,159,151,154,159,140,147,146,218,214,132,147,130,131,132,152}));
                return;
            }
            mAppInfo.reconnect();
        }
    }

    public boolean isReportEvent() {
        return mIsReportEvent;
    }

    public void showSecretary() {
        postToHandler(new Runnable() {
            @Override
            public void run() {
                // Both availability and capability are checked when the runnable runs, not when it
                // is posted, so the state may have changed in between.
                if (CallbackDispatcher.checkSdkAvailable(CallbackDispatcher.this, false)) {
                    if (!CallbackDispatcher.getClient(CallbackDispatcher.this).supportsSecretary()) {
                        return;
                    }
                    ShowSecretaryCommand showSecretaryCommand = new ShowSecretaryCommand();
                    CommandClient.getInstance().sendCommandToServer(CallbackDispatcher.getTargetPackage(CallbackDispatcher.this), showSecretaryCommand);
                }
            }
        });
    }

    public void sendLogoutRequest() {
        requestLogout(20002);
    }

    public void launchAccountCenter() {
        syncLoginState(decrypt_string.decrypt(new int[]{17746,9,1,55,38,38,59,60,53,33,114,0,55,35,39,55,33,38,15}));
    }

    /**
     * These static setters return the value they stored, the same way an assignment expression
     * does.
     */
    public static VivoExitCallback setExitCallback(CallbackDispatcher instance, VivoExitCallback callback) {
        instance.mExitCallback = callback;
        return callback;
    }

    public static void startPay(CallbackDispatcher instance, VivoPayInfo payInfo) {
        instance.logPayInfo(payInfo);
    }

    public static void resumeWithActivity(CallbackDispatcher instance, Activity activity) {
        instance.dismissProgressDialog(activity);
    }

    private String getAccountId() {
        return mPackageName;
    }

    public static HashSet setAccountCallbacks(CallbackDispatcher instance, HashSet callbacks) {
        instance.mAccountCallbacks = callbacks;
        return callbacks;
    }

    public static void applyAccountId(CallbackDispatcher instance, String processName) {
        instance.syncLoginState(processName);
    }

    private int getLaunchMode() {
        return mAppType;
    }

    /**
     * An order is started only with a non-null payInfo and a non-empty CP order number. Otherwise
     * the callback receives result -1 and no payment begins.
     */
    public void pay3(Activity activity, VivoPayInfo payInfo, VivoPayCallback callback) {
        if(payInfo != null && !TextUtils.isEmpty(payInfo.getCpOrderNo())) {
            // The flag is set on the caller's object before paying, so the caller will see the
            // change on its own instance.
            payInfo.setPushBySdk(true);
            pay(activity, payInfo, callback);
        } else {
            dispatchPayResult(-1, OrderResultInfo.fromOrderResultInfo(payInfo), callback);
        }
    }

    /**
     * Statuses 0 and 1 raise account event 2. Every other status drops the client's pending work
     * instead. The assist view is hidden in both cases, so mContext must be set.
     */
    public void onLoginResult(int status) {
        String message = decrypt_string.decrypt(new int[]{7414,153,152,163,133,147,132,186,153,145,153,131,130,219,219,218,214,149,153,146,147,214,203,214}) + status;
        LOG.i(decrypt_string.decrypt(new int[]{1059,118,77,74,76,77,110,66,77,66,68,70,81}), message);
        if (status != 0 && status != 1) {
            if (mClient != null) {
                mClient.clearPending();
            }
        } else {
            dispatchAccountEvent(2, null, status);
        }

        hideAssitView(mContext.getPackageName(), 0L, decrypt_string.decrypt(new int[]{26454,13,23,53,53,57,35,56,34,118,26,57,49,57,35,34,11}));
    }

    public static VivoCommunityCallback setCommunityCallback(CallbackDispatcher instance, VivoCommunityCallback callback) {
        instance.mCommunicationCallback = callback;
        return callback;
    }

    public static void attachContext(CallbackDispatcher instance, Context context) {
        instance.attachContext(context);
    }

    /**
     * The level is passed through unchanged. It is final so the posted runnable can capture it.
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
                    // This command goes to this app's own package, while the secretary command
                    // goes to the target package.
                    CommandClient.getInstance().sendCommandToServer(CallbackDispatcher.getContext(CallbackDispatcher.this).getPackageName(), showCoolLightCommand);
                }
            }
        });
    }

    public void notifyMessageCount(int count) {
        // Counts that arrive before the secretary is ready are logged and dropped, not queued.
        if (!mSecretaryReady) {
            LOG.e(decrypt_string.decrypt(new int[]{62777,108,87,80,86,87,116,88,87,88,94,92,75}), decrypt_string.decrypt(new int[]{23721,198,199,250,204,202,219,204,221,200,219,208,252,199,219,204,200,205,234,193,200,199,206,204,205,137,196,224,218,232,202,202,204,218,218,250,204,202,219,204,221,200,219,208,137,192,218,137,207,200,197,218,204}));
            return;
        }
        mSecretaryHandler.onMessageCountChanged(count);
    }

    public static void reportEvent(CallbackDispatcher instance, String text) {
        instance.reportEvent(text);
    }

    public static SdkCallback setSdkCallback2(CallbackDispatcher instance, SdkCallback callback) {
        instance.mCallback2 = callback;
        return callback;
    }

    public void handleExit(String exitMsg) {
        String message = decrypt_string.decrypt(new int[]{12787,156,157,166,157,154,156,157,182,139,154,135,183,154,146,159,156,148,182,139,154,135,176,156,157,149,154,129,158,223,211,131,152,148,189,146,158,150,211,206,211}) + exitMsg;
        LOG.d(decrypt_string.decrypt(new int[]{1516,185,130,133,131,130,161,141,130,141,139,137,158}), message);
        // Logout is requested before the exit is confirmed. The callback is then cleared, so a
        // repeated exit message cannot confirm twice.
        if (mExitCallback != null) {
            requestLogout(20000);
            mExitCallback.onExitConfirm();
            mExitCallback = null;
        }

        // Pending client work is cleared even when no exit callback was set.
        if (mClient != null) {
            mClient.clearPending();
        }
    }

    public static Map buildPayParams(CallbackDispatcher instance, VivoPayInfo payInfo) {
        return instance.buildPayParams(payInfo);
    }
}

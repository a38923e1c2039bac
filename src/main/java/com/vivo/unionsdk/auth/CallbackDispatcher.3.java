package com.vivo.unionsdk.auth;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.vivo.sdkplugin.callback.CommandListener;
import com.vivo.sdkplugin.missorder.MissOrderManager;
import com.vivo.sdkplugin.userinfo.PluginCache;
import com.vivo.sdkplugin.userinfo.PluginInfo;
import com.vivo.unionsdk.ConfigManager;
import com.vivo.unionsdk.ManifestInfo;
import com.vivo.unionsdk.channel.ChannelInfoManager;
import com.vivo.unionsdk.cmd.CancelVibrateCommand;
import com.vivo.unionsdk.cmd.ClientRequestLogoutCommand;
import com.vivo.unionsdk.cmd.CommandClient;
import com.vivo.unionsdk.cmd.GameVibrateCommand;
import com.vivo.unionsdk.cmd.JumpCommand;
import com.vivo.unionsdk.open.DynamicShortcutsCallback;
import com.vivo.unionsdk.open.FaceVerifyCallback;
import com.vivo.unionsdk.open.FillRealNameCallback;
import com.vivo.unionsdk.open.GameTaskCallback;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.SecretaryHandler;
import com.vivo.unionsdk.open.SignPayInfo;
import com.vivo.unionsdk.open.SignPayResultCallback;
import com.vivo.unionsdk.open.VibrateStatusCallback;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoCommunityCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.VivoRechargeInfo;
import com.vivo.unionsdk.open.template.SdkCallback;
import com.vivo.unionsdk.plugin2.UpdateController;
import com.vivo.unionsdk.report.EventReporter;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * 回调分发器
 */

public class CallbackDispatcher {
    private Context context;
    private Handler handler;
    private PayHelper client;
    private VivoPayCallback payCallback;
    private boolean initialized = true;
    private boolean enabled = true;
    private VivoRechargeInfo rechargeInfo;
    private UpdateController appInfo;
    private FillRealNameCallback fillRealNameCallback;
    private SignPayInfo signPayInfo;
    private SignPayResultCallback signPayResultCallback;
    private FaceVerifyCallback faceVerifyCallback;
    private GameTaskCallback gameTaskCallback;
    private VibrateStatusCallback vibrateStatusCallback;
    /**
     * -1 is the starting state. jumpToPlatform sets it back to -1 before a launch and to 0 when
     * the SDK is unavailable.
     */
    private int lastErrorCode = -1;
    private int payType;
private SdkCallback sdkCallback;
    private int appType;
    private HashSet<VivoAccountCallback> accountCallbacks;
    private CommandListener commandListener;
private MissOrderManager missOrderHandler;
    private VivoCommunityCallback communityCallback;
    private SecretaryHandler secretaryHandler;
    /**
     * Keyed by package name, so only one sign-pay callback can wait per package. Entries leave the
     * map when their result is delivered.
     */
    private HashMap<String, SignPayResultCallback> pendingSignPayCallbacks = new HashMap<>();
    private String packageName;
    private VivoRealNameInfoCallback realNameInfoCallback;
    private static int sCounter = 0;

    public void jumpToPlatform(final Activity paramActivity) {
        // A null activity is ignored without any callback. All other work runs inside the posted
        // Runnable, not on the caller's stack.
        if (paramActivity == null) {
            return;
        }
        postToHandler(new Runnable() {
            public void run() {
                boolean sdkAvailable = CallbackDispatcher.isSdkAvailable(CallbackDispatcher.this);
                String tag = decrypt_string.decrypt(new int[]{56958,43,16,23,17,16,51,31,16,31,25,27,12});
                if (sdkAvailable) {
                    ChannelInfoManager.getInstance().fetchChannelInfo();
                    // The state is reset to -1 before launching. If launchPay returns false,
                    // nothing is reported and no jump command is sent.
                    CallbackDispatcher.setState(CallbackDispatcher.this, -1);
                    if (CallbackDispatcher.getClient(CallbackDispatcher.this).launchPay(paramActivity, CallbackDispatcher.getLoginStatus(CallbackDispatcher.this))) {
                        HashMap<String, String> hashMap = new HashMap<>();
                        String sUseUserInfo = String.valueOf(false);
                        hashMap.put(decrypt_string.decrypt(new int[]{42447,163,160,168,166,161,137,189,160,162,142,188,188,166,188,187}), sUseUserInfo);
                        String sChannelId = ManifestInfo.getInstance(CallbackDispatcher.getContext(CallbackDispatcher.this)).getChannelId();
                        hashMap.put(decrypt_string.decrypt(new int[]{34106,86,91,73,78,118,85,93,83,84,117,74,95,84,115,94}), sChannelId);
                        // The flag entry starts as "false"; the entry with "true" is put only when
                        // the config allows this package.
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
                    // When the SDK is unavailable, the state is set to 0 and the activity is
                    // stored and bound instead of sending the jump command.
                    CallbackDispatcher.setState(CallbackDispatcher.this, 0);
                    CallbackDispatcher.setActivity(CallbackDispatcher.this, paramActivity);
                    CallbackDispatcher.bindActivity(CallbackDispatcher.this, paramActivity);
                    LOG.i(tag, decrypt_string.decrypt(new int[]{9761,66,73,68,66,74,114,69,74,104,79,72,85,1,28,1,71,64,77,82,68}));
                }
            }
        });
    }


    /**
     * These static setters return the value they store, so callers can assign and use it in one
     * expression.
     */
    public static int setState(CallbackDispatcher paramCallbackDispatcher, int paramInt) {
        paramCallbackDispatcher.lastErrorCode = paramInt;
        return paramInt;
    }

    public static VivoPayCallback setPayCallback(CallbackDispatcher paramCallbackDispatcher, VivoPayCallback paramVivoPayCallback) {
        paramCallbackDispatcher.payCallback = paramVivoPayCallback;
        return paramVivoPayCallback;
    }


    private Map<String, String> buildPayParams(VivoPayInfo paramVivoPayInfo) {
        String pluginExtUid = null;
        String pluginKeyId = null;

        int mode = appType;

        // Mode 1 changes the caller's VivoPayInfo in place, replacing uid, extUid and token with
        // the cached plugin's values when a plugin exists for this package.
        if (1 == mode) {
            // The caller's extUid is captured here because it is overwritten with the plugin's
            // value a few lines below.
            pluginExtUid = paramVivoPayInfo.getExtUid();
            PluginInfo pluginInfo = PluginCache.getInstance().getPluginByPackage(this.packageName);
            if (pluginInfo != null) {
                pluginKeyId = pluginInfo.getExtUid();
                paramVivoPayInfo.setUid(pluginInfo.getPluginKey());
                paramVivoPayInfo.setExtUid(pluginInfo.getExtUid());
                paramVivoPayInfo.setToken(pluginInfo.getToken());
            }
        } else if (2 == mode){
            // Mode 2 uses the caller's extUid as the uid.
            paramVivoPayInfo.setUid(paramVivoPayInfo.getExtUid());

        }else{
            // Any other mode only logs. The pay info goes into the map unchanged.
            LOG.e(decrypt_string.decrypt(new int[]{65067,126,69,66,68,69,102,74,69,74,76,78,89}), decrypt_string.decrypt(new int[]{9051,43,58,34,119,123,54,26,43,43,15,34,43,62,123,50,40,123,50,53,45,58,55,50,63,123,47,34,43,62}));
        }
        Map<String, String> paramProcess = paramVivoPayInfo.toMapParams();
        // This value is null unless mode is 1 and a cached plugin was found.
        paramProcess.put(decrypt_string.decrypt(new int[]{59857,162,181,186,158,161,180,191,184,181}) , pluginKeyId);
        // The original extUid is added only when it was non-empty, so modes other than 1 never add
        // it.
        if (pluginExtUid != null && !TextUtils.isEmpty(pluginExtUid)) {
            paramProcess.put(decrypt_string.decrypt(new int[]{63500,111,124,69,98,124,121,120,73,116,120,67,124,105,98,101,104}), pluginExtUid);
        }
         return paramProcess;
    }


    /**
     * These static forwarders give outside callers access to instance methods of this class.
     */
    public static boolean forwardFlag(CallbackDispatcher paramCallbackDispatcher, boolean paramBoolean) {
        return paramCallbackDispatcher.checkPreconditions(paramBoolean);
    }

    public void pay(Activity activity, VivoPayInfo vivoPayInfo, VivoPayCallback vivoPayCallback) {
        startPay(activity, vivoPayInfo, vivoPayCallback);
    }

    public static SignPayInfo setSignPayInfo(CallbackDispatcher paramCallbackDispatcher, SignPayInfo paramSignPayInfo) {
        paramCallbackDispatcher.signPayInfo = paramSignPayInfo;
        return paramSignPayInfo;
    }

    public void payWithRequestCode(final Activity activity, final VivoPayInfo vivoPayInfo, VivoPayCallback vivoPayCallback, int requestCode) {
        // A null pay info or an empty order number ends the call with -1 through the callback, and
        // no payment is started.
        if(vivoPayInfo == null || TextUtils.isEmpty(vivoPayInfo.getCpOrderNo())){
            int error = -1;
            dispatchPayResult(error, OrderResultInfo.fromOrderResultInfo(vivoPayInfo), vivoPayCallback);
            return;
        }
        // The info is flagged as pushed by the SDK before it is handed on, so the flag is already
        // set for everything downstream.
        vivoPayInfo.setPushBySdk(true);
        payWithMode(activity, vivoPayInfo, vivoPayCallback, requestCode);
    }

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
     * Returns the value before incrementing, so the first call gives 0 and the next gives 1. The
     * counter is static, so all instances share one sequence. Past Integer.MAX_VALUE it wraps to
     * negative values.
     */
    public static int nextSequence() {
        int count = sCounter;
        sCounter = count + 1;
        return count;
    }

    public void notifyVibrateStatus(int vibrateStatus) {
        if (vibrateStatusCallback != null) {
            vibrateStatusCallback.onReceivedVibrateStatus(vibrateStatus);
            // The vibrate status callback is one-shot. After the first status is delivered, later
            // ones are dropped until a new callback is set.
            vibrateStatusCallback = null;
        }
    }

    public void requestLogout(int paramInt) {
        // Mode 0 or 2 only clears the client's pending work and never sends a logout command. A
        // null client skips even that.
        if ((this.appType == 0) || (2 == this.appType)) {
            if (this.client != null) {
                this.client.clearPending();
            }
            return;
        }
        // Without a context there is no package name to send the command under, so the request is
        // dropped silently.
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


    public static int setRequestCode(CallbackDispatcher paramCallbackDispatcher, int paramInt) {
        paramCallbackDispatcher.payType = paramInt;
        return paramInt;
    }


    public static VivoRechargeInfo setRechargeInfo(CallbackDispatcher paramCallbackDispatcher, VivoRechargeInfo paramRechargeInfo) {
        paramCallbackDispatcher.rechargeInfo = paramRechargeInfo;
        return paramRechargeInfo;
    }


    public static void forwardStatus(CallbackDispatcher paramCallbackDispatcher, String paramString, long paramLong, String paramTypeName) {
        paramCallbackDispatcher.hideAssitView(paramString, paramLong, paramTypeName);
    }

    public void onSdkPluginResult(String pkgName) {

        // Missed orders are dispatched only when a handler is set; otherwise the call does
        // nothing.
        if (missOrderHandler != null) {
            missOrderHandler.dispatchMissOrders(pkgName);
        }
    }

    public static void forwardLongEvent(CallbackDispatcher paramCallbackDispatcher, long paramLong, String paramString) {
        paramCallbackDispatcher.reportStatus(paramLong, paramString);
    }

    public static VivoRealNameInfoCallback setRealNameInfoCallback(CallbackDispatcher paramCallbackDispatcher, VivoRealNameInfoCallback paramRealNameInfoCallback) {
        paramCallbackDispatcher.realNameInfoCallback = paramRealNameInfoCallback;
        return paramRealNameInfoCallback;
    }


    /**
     * This is false when the account id is null or empty, so an unset account never matches the
     * package.
     */
    private static boolean isSelfPackage(Context paramContext) {
        String accountId = getInstance().getAccountId();
        return ((!TextUtils.isEmpty(accountId)) && (accountId.equals(paramContext.getPackageName())));
    }

    public static VibrateStatusCallback setVibrateStatusCallback(CallbackDispatcher paramCallbackDispatcher, VibrateStatusCallback paramVibrateStatusCallback) {
        paramCallbackDispatcher.vibrateStatusCallback = paramVibrateStatusCallback;
        return paramVibrateStatusCallback;
    }


    public String getClientToken() {
        ConfigManager configManager = ConfigManager.getInstance(this.context);
        return configManager.getConfigToken();
    }

    public void clearPluginListener() {
        // After this, the command listener is null until it is set again.
        commandListener = null;
    }

    public static void initWithContext(CallbackDispatcher paramCallbackDispatcher, Context paramContext) {
        paramCallbackDispatcher.removeShortcuts(paramContext);
    }

    public void notifySecretaryEnable(boolean paramBoolean, int paramInt) {
        if (this.secretaryHandler != null) {
            this.secretaryHandler.onSecretaryEnable(paramBoolean, paramInt);
        }
    }

    public static void requestDynamicShortcuts(CallbackDispatcher paramCallbackDispatcher, Context paramContext, int shortcutId, DynamicShortcutsCallback paramDynamicShortcutsCallback) {
            paramCallbackDispatcher.sendShortcutRequest(paramContext, shortcutId, paramDynamicShortcutsCallback);
    }

    public static void requestDynamicShortcutList(CallbackDispatcher paramCallbackDispatcher, Context paramContext, List shortcuts, DynamicShortcutsCallback paramDynamicShortcutsCallback) {
            paramCallbackDispatcher.sendShortcutListRequest(paramContext, shortcuts, paramDynamicShortcutsCallback);
    }


    public void vibrateGame(int effect) {
        postToHandler(new Runnable() {
            public void run() {
                if (CallbackDispatcher.isSdkAvailable(CallbackDispatcher.this)) {
                    // Without ability two, the request is logged and dropped. The caller gets no
                    // callback either way.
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

        // An empty package name drops the result without touching any pending callback, so no
        // callback fires for it.
        if (!TextUtils.isEmpty(pkgName)) {
            // -100 is what the callback receives when the result code is empty or not a valid int.
            int errorCode = -100;
            try{
                if(!TextUtils.isEmpty(resultCode)){
                    // A non-numeric code, or one outside the int range such as "2147483648",
                    // throws NumberFormatException; it is caught below and the code stays -100.
                    errorCode = Integer.valueOf(resultCode);
                }

            } catch (NumberFormatException ex) {
                LOG.i(TAG, ex.toString());
            }
            // Removing rather than reading makes each pending callback fire at most once; a second
            // result for the same package finds nothing and is ignored.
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

    public void cancelVibrate() {
        postToHandler(new Runnable() {
            public void run() {
                // Same rule as vibrateGame: nothing is sent if the SDK is unavailable or the
                // client lacks ability two.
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

}

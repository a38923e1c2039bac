package com.vivo.unionsdk.auth;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.vivo.sdkplugin.auth.AuthState;
import com.vivo.sdkplugin.userinfo.PluginCache;
import com.vivo.sdkplugin.userinfo.PluginInfo;
import com.vivo.sdkplugin.missorder.MissOrderManager;
import com.vivo.unionsdk.cmd.CommandClient;
import com.vivo.unionsdk.cmd.HideAssitViewCommand;
import com.vivo.unionsdk.cmd.JumpCommand;
import com.vivo.unionsdk.cmd.RequestCommunityCommand;
import com.vivo.unionsdk.cmd.RoleInfoReportCommand;
import com.vivo.unionsdk.cmd.ShowAssitViewCommand;
import com.vivo.unionsdk.open.FillRealNameCallback;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.SignPayInfo;
import com.vivo.unionsdk.open.SignPayResultCallback;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoCommunityCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.VivoRechargeInfo;
import com.vivo.unionsdk.open.VivoRoleInfo;
import com.vivo.unionsdk.open.template.SdkCallback;
import com.vivo.unionsdk.plugin2.ConnectorBase;
import com.vivo.unionsdk.plugin2.PluginServiceConnector;
import com.vivo.unionsdk.plugin2.UpdateController;
import com.vivo.unionsdk.report.EventReporter;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

// Forwards pay, recharge, community, role-info and assist-view requests to the SDK service.
public class CallbackDispatcher {

    private FillRealNameCallback fillRealNameCallback;
    private Context context;
    private Handler handler;
    private UpdateController updateController;
    private String targetPackage;
    private HashSet<VivoAccountCallback> accountCallbacks;
    private int appType;
    private VivoExitCallback exitCallback;
    private VivoCommunityCallback communityCallback;
    private VivoRealNameInfoCallback realNameInfoCallback;
    private SdkCallback sdkCallback;
    private PayHelper payHelper;
    private boolean available;
    private MissOrderManager missOrderHandler;
    private AuthState authState;
    private boolean firstStart = true;
    private boolean firstBind = true;

    public void sendStringList(final List<String> transNos) {
        // Returns early on a null or empty list and when the SDK is not available, but a missing
        // missOrderHandler is treated as a setup error and throws instead.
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
        // Completion is sent on the handler thread. The joining and reporting below run on the
        // calling thread.
        postToHandler(new Runnable() {
            @Override
            public void run() {
                getMissOrderHandler(CallbackDispatcher.this).sendCompleteOrder(transNos);
            }
        });
        // Joins the numbers with the separator only between entries. For example, ["A","B"]
        // becomes A, separator, B, with nothing trailing.
        StringBuilder ptnSb = new StringBuilder();
        for (int i = 0; i < transNos.size(); i++) {
            ptnSb.append(transNos.get(i));
            if (i < transNos.size() - 1) {
                ptnSb.append(decrypt_string.decrypt(new int[]{39037, 81}));
            }
        }
        boolean containsAnyTransNo = missOrderHandler.containsAnyTransNo(transNos);
        // The list is non-empty here, so this only skips the report when the entries add no
        // characters at all.
        if (TextUtils.isEmpty(ptnSb.toString())) {
            return;
        }
        // The middle argument is one of two fixed strings, chosen by whether the miss-order
        // handler already knew any of these numbers.
        EventReporter.reportWithArgs(context, decrypt_string.decrypt(new int[]{58027, 146, 155, 152, 155}), containsAnyTransNo ? decrypt_string.decrypt(new int[]{30338, 179}) : decrypt_string.decrypt(new int[]{35888, 0}), ptnSb.toString());
    }



    /**
     * Account listeners are dispatched with event 1 before the login report is sent, and the token
     * goes only into the report.
     */
    public void notifyLoginResult(String authAuthToken) {
        LOG.i(decrypt_string.decrypt(new int[]{42193, 132, 191, 184, 190, 191, 156, 176, 191, 176, 182, 180, 163}), decrypt_string.decrypt(new int[]{35356, 115, 114, 73, 111, 121, 110, 80, 115, 123, 117, 114, 95, 125, 114, 127, 121, 112, 49, 49}));
        dispatchAccountEvent(1, null, -1);
        EventReporter.reportWithArgs(context, decrypt_string.decrypt(new int[]{16077, 252, 244, 250}), decrypt_string.decrypt(new int[]{47085, 220}), authAuthToken);
    }



    public void clearAuthState() {
        authState = null;
    }


    public void requestExit(final Activity activity, final VivoExitCallback callback) {
        // A null activity returns without ever invoking the callback.
        if(activity == null) {
            return;
        }
        postToHandler(new Runnable() {

            @Override
            public void run() {
                // The callback is stored before the connector check. Below version 600, or with a
                // connector that is not a PluginServiceConnector, exit is confirmed at once and
                // the stored callback is cleared. Otherwise it stays set until the exit result
                // arrives. On the immediate-confirm paths the callback must be non-null.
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
     * This is a one-shot delivery. fillRealNameCallback must be set before each call, and it is
     * cleared after the status is passed on.
     */
    private void notifyRealNameStatus(int realNameStatus) {
        EventReporter.reportWithArgs(context,
                decrypt_string.decrypt(new int[]{49104, 226, 227, 230}),
                String.valueOf(realNameStatus)
        );
        fillRealNameCallback.onRealNameStatus(realNameStatus);
        fillRealNameCallback = null;
    }


    public void addAccountCallback(Activity activity, final VivoAccountCallback callback) {
        if (callback == null ) {
            return;
        }

        postToHandler(new Runnable() {

            @Override
            public void run() {
                // The set is created lazily on the handler thread, so all access stays on that
                // thread. Adding the same callback twice keeps one entry.
                if (getAccountCallbacks(CallbackDispatcher.this) == null) {
                    setAccountCallbacks(CallbackDispatcher.this, new HashSet<VivoAccountCallback>());
                }
                getAccountCallbacks(CallbackDispatcher.this).add(callback);
            }

        });
    }


    public void requestCommunity(final VivoCommunityCallback callback) {
        if (context == null) {
            return;
        }

        postToHandler(new Runnable() {

            @Override
            public void run() {
                // When the SDK is unavailable nothing is sent and the callback is never invoked.
                if (isSdkAvailable(CallbackDispatcher.this)) {
                    setCommunityCallback(CallbackDispatcher.this, callback);
                    ConnectorBase userData = getOrderManager(CallbackDispatcher.this).getWorker();
                    // Connectors below version 620 get an immediate failure result instead of a
                    // command.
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



    public void onCommunityResult2(boolean isSucceed, String followStatus, String errorMsg) {
        // Reads the field once and clears it after delivery. A result that arrives with no pending
        // callback is dropped.
        VivoCommunityCallback callback = communityCallback;
        if (callback != null) {
            callback.onCommunityResult(isSucceed, followStatus, errorMsg);
            communityCallback = null;
        }
    }


    public void reportRoleInfo(final VivoRoleInfo roleInfo) {
        if (context == null) {
            return;
        }

        postToHandler(new Runnable() {

            @Override
            public void run() {
                // Unlike pay, an unavailable SDK drops the report instead of binding and queueing
                // it.
                if (isSdkAvailable(CallbackDispatcher.this)) {
                    RoleInfoReportCommand cmd = new RoleInfoReportCommand();
                    cmd.setCommandParams(roleInfo);
                    CommandClient.getInstance().sendCommandToServer(getContext(CallbackDispatcher.this).getPackageName(), cmd);
                }
            }

        });
    }


    public void pay(final Activity activity, final VivoPayInfo payInfo, final VivoPayCallback payCallback) {
        if (payInfo == null) {
            return;
        }
        if (activity == null) {
            return;
        }

        // This runs on the calling thread before the post, so the current package is set before
        // any handler work for this payment.
        if (appType == 2) {
            PluginCache.getInstance().setCurrentPackage(payInfo.getExtUid());
        }

        postToHandler(new Runnable() {

            @Override
            public void run() {
                boolean actualSdkAvailable = isSdkAvailable(CallbackDispatcher.this);
                if (actualSdkAvailable) {
                    // State -1 marks that no request is pending. The unavailable branch below
                    // records state 1 instead.
                    setState(CallbackDispatcher.this, -1);
                    if (payInfo.hasSecondNum() && !getClient(CallbackDispatcher.this).checkPayVersion(activity)) {
                        return;
                    }
                    // Nothing is registered or sent unless startPay accepts the request.
                    if (getClient(CallbackDispatcher.this).startPay(activity, payInfo, payCallback, getLoginStatus(CallbackDispatcher.this))){
                        String accessOpenId = payInfo.getExtUid();
                        restoreAccountId(CallbackDispatcher.this, accessOpenId);
                        // The callback is registered under the order's callback key before the
                        // command goes out, so a reply that arrives quickly can find it.
                        getPayCallbacks(CallbackDispatcher.this).put(payInfo.getCallbackKey(), payCallback);
                        JumpCommand cmd = null;
                        int appVersionCode = Helpers.getAppVersionCode(getContext(CallbackDispatcher.this), decrypt_string.decrypt(new int[]{36179, 48, 60, 62, 125, 37, 58, 37, 60, 125, 32, 55, 56, 35, 63, 38, 52, 58, 61}));

                        // Command choice: withhold pay uses 45. Without ext uid and open id it
                        // uses 27 below version 1500, or 39 from 1500 up. All other payments use
                        // 3.
                        if (payInfo.isWithHoldPay()) {
                            cmd = new JumpCommand(activity, 45, buildPayParams(CallbackDispatcher.this, payInfo));
                        }else if (TextUtils.isEmpty(payInfo.getExtUid()) && TextUtils.isEmpty(payInfo.getAccessOpenid())){
                            if (appVersionCode < 1500){
                                // unitConvert has to run before toMapParams so the serialised
                                // params carry the converted amounts. With a connector that is not
                                // a PluginServiceConnector, cmd stays null.
                                payInfo.unitConvert();
                                ConnectorBase userData = getOrderManager(CallbackDispatcher.this).getWorker();
                                if (userData instanceof PluginServiceConnector) {
                                    ((PluginServiceConnector)userData).registerClient(0);
                                    cmd = new JumpCommand(activity, 27, payInfo.toMapParams());
                                }
                            } else{
                                cmd = new JumpCommand(activity, 39, payInfo.toMapParams());
                            }
                        } else {
                            if (appVersionCode < 1500) {
                                // A login status of -1 is sent to the connector as 1.
                                int statusParam = getLoginStatus(CallbackDispatcher.this) != -1 ? getLoginStatus(CallbackDispatcher.this) : 1;
                                ConnectorBase connector = getOrderManager(CallbackDispatcher.this).getWorker();
                                if (connector instanceof PluginServiceConnector) {
                                    ((PluginServiceConnector)connector).registerClient(statusParam);
                                }
                            }
                            Map<String, String> params = buildPayParams(CallbackDispatcher.this, payInfo);
                            cmd = new JumpCommand(activity, 3, params);
                        }

                        startPay(CallbackDispatcher.this, payInfo);
                        CommandClient.getInstance().sendCommandToServer(activity.getPackageName(), cmd);
                        EventReporter.reportPayment(activity, payInfo);
                    }
                } else {
                    // The request is kept in fields with state 1, and binding is started.
                    setState(CallbackDispatcher.this, 1);
                    setActivity(CallbackDispatcher.this, activity);
                    setPayInfo(CallbackDispatcher.this, payInfo);
                    setPayCallback(CallbackDispatcher.this, payCallback);
                    bindActivity(CallbackDispatcher.this, activity);
                }
            }

        });
    }



    /**
     * Same flow as pay, but payMode is added to the params on every branch, and it is kept as the
     * request code while unbound, with state 2.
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
                    boolean isHasExtUid = !TextUtils.isEmpty(payInfo.getExtUid());
                    if (payInfo.hasSecondNum() && !getClient(CallbackDispatcher.this).checkPayVersion(activity)) {
                        return;
                    }
                    if (getClient(CallbackDispatcher.this).startPay(activity, payInfo, payCallback, payMode, getLoginStatus(CallbackDispatcher.this), isHasExtUid)){
                        String accessOpenId = payInfo.getExtUid();
                        restoreAccountId(CallbackDispatcher.this, accessOpenId);
                        getPayCallbacks(CallbackDispatcher.this).put(payInfo.getCallbackKey(), payCallback);
                        JumpCommand cmd = null;
                        // True when ext uid is empty, which is the opposite of isHasExtUid above.
                        boolean isHasExtUid2 = TextUtils.isEmpty(payInfo.getExtUid());

                        if (isHasExtUid2 && TextUtils.isEmpty(payInfo.getAccessOpenid())) {
                            int appVerCode = Helpers.getAppVersionCode(getContext(CallbackDispatcher.this), decrypt_string.decrypt(new int[]{11380, 23, 27, 25, 90, 2, 29, 2, 27, 90, 7, 16, 31, 4, 24, 1, 19, 29, 26}));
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
                                // Command 40 is built only for a PluginServiceConnector. Otherwise
                                // cmd stays null.
                                cmd = new JumpCommand(activity, 40, params);
                            }
                        }

                        startPay(CallbackDispatcher.this, payInfo);
                        CommandClient.getInstance().sendCommandToServer(activity.getPackageName(), cmd);
                        EventReporter.reportPayment(activity, payInfo);
                    }
                } else {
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



    public void signPay(final Activity activity, final SignPayInfo signPayInfo, final SignPayResultCallback signPayResultCallback) {
        // Without a callback there is no way to report a result, so the call is ignored. A null
        // info is answered with -3 right away on the calling thread.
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
                    // Invalid info is answered with -3, and a failed version check with -1. In
                    // both cases the callback is not registered.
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

                    // Callbacks are keyed by the agreement number, so the result is routed by that
                    // number.
                    getSignPayCallbacks(CallbackDispatcher.this).put(signPayInfo.getCpAgreementNo(), signPayResultCallback);
                    // An empty uid is filled from the cached plugin key for the target package. If
                    // no plugin is cached, it is sent empty.
                    if (TextUtils.isEmpty(signPayInfo.getUid())) {
                        PluginInfo info = PluginCache.getInstance().getPluginByPackage(getTargetPackage(CallbackDispatcher.this));
                        if (info != null) {
                            signPayInfo.setUid(info.getPluginKey());
                        }
                    }
                    JumpCommand jumpCommand = new JumpCommand(activity, 49, signPayInfo.toMapParams());
                    CommandClient.getInstance().sendCommandToServer(activity.getPackageName(), jumpCommand);
                } else {
                    // State 5 marks a pending sign-pay while binding.
                    setState(CallbackDispatcher.this, 5);
                    setActivity(CallbackDispatcher.this, activity);
                    setSignPayInfo(CallbackDispatcher.this, signPayInfo);
                    setSignPayResultCallback(CallbackDispatcher.this, signPayResultCallback);
                    bindActivity(CallbackDispatcher.this, activity);
                }
            }

        });
    }



    public void recharge(final Activity activity, final VivoRechargeInfo rechargeInfo, final VivoPayCallback payCallback) {
        if (activity == null) {
            return;
        }

        postToHandler(new Runnable() {

            @Override
            public void run() {
                if (isSdkAvailable(CallbackDispatcher.this)) {
                    setState(CallbackDispatcher.this, -1);
                    // The trans number comes from nextSequence, and the callback is registered
                    // under it.
                    String rechargeNumber = String.valueOf(nextSequence());
                    rechargeInfo.setTransNo(rechargeNumber);
                    Map<String, String> params = rechargeInfo.toMapParams();
                    getPayCallbacks(CallbackDispatcher.this).put(rechargeInfo.getTransNo(), payCallback);
                    params.put(decrypt_string.decrypt(new int[]{5277, 244, 238, 207, 248, 254, 245, 252, 239, 250, 248}), String.valueOf(true));
                    // Below version 622, recharge is answered with -1 carrying that trans number.
                    // The callback is then removed, and no command is sent.
                    if (Helpers.getAppVersionCode(activity, decrypt_string.decrypt(new int[]{59877, 134, 138, 136, 203, 147, 140, 147, 138, 203, 150, 129, 142, 149, 137, 144, 130, 140, 139})) < 622) {
                        String transNo = rechargeInfo.getTransNo();
                        OrderResultInfo result = new OrderResultInfo.Builder()
                                .transNo(transNo)
                                .build();
                        dispatchPayResult(-1, result, (VivoPayCallback) getPayCallbacks(CallbackDispatcher.this).get(transNo));
                        getPayCallbacks(CallbackDispatcher.this).remove(transNo);
                        return;
                    }
                    JumpCommand cmd = new JumpCommand(activity, 13, params);
                    CommandClient.getInstance().sendCommandToServer(activity.getPackageName(), cmd);
                } else {
                    // Unlike the pay paths, no state is set here.
                    setActivity(CallbackDispatcher.this, activity);
                    setRechargeInfo(CallbackDispatcher.this, rechargeInfo);
                    setPayCallback(CallbackDispatcher.this, payCallback);
                    bindActivity(CallbackDispatcher.this, activity);
                }
            }

        });
    }

    private void showAssitView(String pkg, int x, int y, boolean isTop, String floatIcon) {
        // Both assist-view commands are skipped unless checkPreconditions(false) passes.
        if (!checkPreconditions(false)) {
            return;
        }
        ShowAssitViewCommand cmd = new ShowAssitViewCommand();
        cmd.setCommandParams(x, y, isTop, floatIcon);
        CommandClient.getInstance().sendCommandToServer(pkg, cmd);
    }

    private void hideAssitView(String pkg, long startDelay, String destX) {
        if (!checkPreconditions(false)) {
            return;
        }
        HideAssitViewCommand cmd = new HideAssitViewCommand();
        cmd.setCommandParams(startDelay, destX);
        CommandClient.getInstance().sendCommandToServer(pkg, cmd);
    }
}

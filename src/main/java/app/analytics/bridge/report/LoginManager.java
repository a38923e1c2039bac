/*
 * Connects game-facing calls such as login, logout, account switching, exit and custom interface
 * requests to a channel SDK handler created by init, and routes that handler's results back into
 * SdkManager. Most entry points first ask SdkManager.isAllowedPackage about a feature name. When
 * it says no, they either report a result code themselves or, for login in test mode, show a
 * manual user-id dialog. Otherwise they forward to the SdkApi held in the sdk field, and do
 * nothing if it is still null. Login is also gated by the shared ReportConfig.sequence and
 * ReportConfig.defaultLevel values, which can divert the flow into update or confirmation dialogs.
 */
package app.analytics.bridge.report;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.common.decrypt_string;

import app.login.sdk.ChannelManager;
import app.login.sdk.ConfigInfo;
import app.login.sdk.SdkApi;
import app.login.sdk.SdkLogger;
import app.login.sdk.SdkManager;
import app.login.sdk.StringResultCallback;
import oO0o0o0.OOOO0oo.o0o0Oo0.report.ReportConfig;
import app.device.storage.AppHelper;
import app.device.storage.ResUtil;

/**
 * Process-wide singleton that holds one SdkApi handler. Every forwarding method reads the same sdk
 * field, so init must run before they do anything beyond logging.
 */
public class LoginManager {
    /**
     * Set on the first getInstance call and reused afterwards.
     */
    private static LoginManager instance;
    /**
     * Stays null until init runs. Each forwarding method except exitApp's exitGameOnExit path
     * checks it and returns early when null. exitApp reaches that call only after isSupported has
     * returned true, which needs a non-null sdk.
     */
    private SdkApi sdk;


    private LoginManager() {
    }

    /**
     * Lazily creates the single instance with no locking, so it relies on being reached from one
     * thread at a time.
     */
    public static LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    /**
     * Needs a current activity from SdkManager both as the dialog's context and for the EditText.
     * With none, it returns before logging or building anything.
     */
    private void showBindDialog(boolean isCreate) {
        if (SdkManager.getInstance().getCurrentActivity() == null) {
            return;
        }
        SdkLogger.getInstance().printDebug(decrypt_string.decrypt(new int[]{
            21993,196,196,196,196,196,196,196,196,196,196,196,81864,79670,156,154,140,155,201,133,134,142,128,135,193,186,157,155,128,135,142,201,138,156,154,157,134,132,173,136,157,136,192,196,196,196,196,196,196,196,196,196,196,196}));

        // The input field is prefilled with a default text, so pressing the positive button
        // without typing still yields a non-empty user id.
        final EditText editText = new EditText(SdkManager.getInstance().getCurrentActivity());

        editText.setText(decrypt_string.decrypt(new int[]{
            35099,111,126,104,111,79,116,112,126,117,46,47}));
        AlertDialog.Builder inputDialog = new AlertDialog.Builder(SdkManager.getInstance().getCurrentActivity());
        inputDialog.setTitle(decrypt_string.decrypt(new int[]{
            34791,127388,121010})).setMessage(decrypt_string.decrypt(new int[]{
            56013,86330,87390,101288,88043,100666}));
        inputDialog.setView(editText);
        // Cancelable, so back or an outside tap closes the dialog without either button's callback
        // running, and no result is reported in that case.
        inputDialog.setCancelable(true);
        inputDialog.setPositiveButton(decrypt_string.decrypt(new int[]{
            25691,72757,81857}),
            new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Trimmed so that surrounding spaces are not stored as part of the id. The
                    // value is used only in the else branch.
                    String userId = editText.getText().toString().trim();
                    if (isCreate) {
                        SdkManager.getInstance().setTestAccount(decrypt_string.decrypt(new int[]{45588}), decrypt_string.decrypt(new int[]{
                            62528,15,22,5,18,19,5,1,19,31,20,15,21,18,9,19,20,19}));
                    } else {
                        // The typed id becomes the test user id in SdkManager.
                        SdkManager.getInstance().setTestUserId(userId);
                    }
                    // Set after either branch, so any positive confirmation switches SdkManager
                    // into debug mode.
                    SdkManager.debugEnabled = true;
                    dialog.dismiss();

                }
            });
        // The neutral button logs a message and reports it to SdkManager with result code 5, the
        // same code startLogin uses when no handler exists.
        inputDialog.setNeutralButton(decrypt_string.decrypt(new int[]{
            26623,78889,68215}), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SdkLogger.getInstance().printDebug(decrypt_string.decrypt(new int[]{
                    50464,110337,108543,111451,105077,105489,83973}));
                SdkManager.getInstance().notifyResult(5,decrypt_string.decrypt(new int[]{
                    50464,110337,108543,111451,105077,105489,83973}));
                dialog.dismiss();
            }
        });
        inputDialog.show();


    }


    /**
     * Fallback handling for a ConfigInfo when no sdk handler exists. A pay method of 1 to 5 shows
     * a toast with a fixed prefix followed by result.toString(), and any other value only logs.
     * Every field of the result is then logged between a header and a footer line. For example,
     * pay method 2 toasts its prefix plus the config text, while pay method 7 toasts nothing but
     * still logs every field.
     */
    private void handleLoginResult(ConfigInfo result) {

        switch (result.getPayMethod()) {
            case 1:
                SdkLogger.getInstance().printDebug(decrypt_string.decrypt(new int[]{
                    56503,85182,114270,113594,101910,101087,112961,103101,103319,113095,114649}));
                // The toast is posted through runOnMainThread because Android UI calls belong on
                // the main thread, and this method may be reached from a handler callback thread.
                SdkManager.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        ResUtil.showToast(SdkManager.getInstance().getCurrentActivity(),decrypt_string.decrypt(new int[]{
                            26573,128964,66852,65728,79212,78245,66107,66589,76137,70373,67066,75820,67490,247,199}) + result.toString());
                       }
                });
                break;
            case 2:
                SdkLogger.getInstance().printDebug(decrypt_string.decrypt(new int[]{
                    46788,124127,124990,81686,79030,119602,129230,129508,119732,120234}));
                SdkManager.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        ResUtil.showToast(SdkManager.getInstance().getCurrentActivity(),decrypt_string.decrypt(new int[]{
                            62638,108213,109140,97660,95964,102744,104318,113162,98694,104089,113487,103617,148,164}) + result.toString());
                    }
                });
                break;
            case 3:
                SdkLogger.getInstance().printDebug(decrypt_string.decrypt(new int[]{
                    32086,127629,76851,70510,73561,71840,78684,78454,71718,73272}));
                SdkManager.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        ResUtil.showToast(SdkManager.getInstance().getCurrentActivity(),decrypt_string.decrypt(new int[]{
                            60677,90846,113760,99133,102154,100595,102101,107425,104493,102194,107236,101738,63,15}) + result.toString());
                    }
                });
                break;
            case 4:
                SdkLogger.getInstance().printDebug(decrypt_string.decrypt(new int[]{
                    7530,103608,106264,85549,91085,96412,86880,86602,96282,97796}));
                SdkManager.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        ResUtil.showToast(SdkManager.getInstance().getCurrentActivity(),decrypt_string.decrypt(new int[]{
                            47530,77944,80856,125677,116493,121948,121466,128782,117890,121757,128587,121285,144,160}) + result.toString());
                    }
                });
                break;
            case 5:
                SdkLogger.getInstance().printDebug(decrypt_string.decrypt(new int[]{
                    53226,90090,106000,106962,110053,109084,98784,98506,109210,109700}));
                SdkManager.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        ResUtil.showToast(SdkManager.getInstance().getCurrentActivity(),decrypt_string.decrypt(new int[]{
                            9643,112043,95313,84883,83876,82013,83579,92943,86147,83868,92746,83396,145,161}) + result.toString());
                    }
                });
                break;
            default:
                SdkLogger.getInstance().printDebug(decrypt_string.decrypt(new int[]{
                    32748,77466,74863,73513,77401,72218,78310,78028,72348,72834}));
                break;
        }



        // This dump runs for every pay method, including the default case, after the switch.
        SdkLogger.getInstance().printDebug(decrypt_string.decrypt(new int[]{
            15933,23,23,23,23,104,78,88,79,120,69,73,79,92,121,92,73,92,29,109,79,84,83,73,29,127,88,90,84,83,23,23,23,23}));
        SdkLogger.getInstance().printDebug(decrypt_string.decrypt(new int[]{
            19936,164,129,148,129,180,153,144,133,221}) + result.getPayMethod());
        SdkLogger.getInstance().printDebug(decrypt_string.decrypt(new int[]{
            8309,38,16,7,3,16,7,60,49,72}) + result.getServerType());
        SdkLogger.getInstance().printDebug(decrypt_string.decrypt(new int[]{
            943,252,202,221,217,202,221,225,206,194,202,146}) + result.getUserAgreementUrl());
        SdkLogger.getInstance().printDebug(decrypt_string.decrypt(new int[]{
            22837,103,90,89,80,124,113,8}) + result.getPrivacyUrl());
        SdkLogger.getInstance().printDebug(decrypt_string.decrypt(new int[]{
            1016,170,151,148,157,182,153,149,157,197}) + result.getAppSecret());
        SdkLogger.getInstance().printDebug(decrypt_string.decrypt(new int[]{
            31624,218,231,228,237,196,237,254,237,228,181}) + result.getPayKey());
        SdkLogger.getInstance().printDebug(decrypt_string.decrypt(new int[]{
            32933,232,202,203,192,220,235,208,200,152}) + result.getMode());
        SdkLogger.getInstance().printDebug(decrypt_string.decrypt(new int[]{
            32281,75,118,117,124,94,120,116,124,87,120,116,124,36}) + result.getReportKey());
        SdkLogger.getInstance().printDebug(decrypt_string.decrypt(new int[]{
            34117,32,61,49,55,36,1,36,49,32,120}) + result.getChannel());
        SdkLogger.getInstance().printDebug(decrypt_string.decrypt(new int[]{
            54646,57,2,30,19,4,5,75}) + result.getListener());
        SdkLogger.getInstance().printDebug(decrypt_string.decrypt(new int[]{
            51004,123,93,81,89,114,93,81,89,1}) + result.getSecretKey());
        SdkLogger.getInstance().printDebug(decrypt_string.decrypt(new int[]{
            1956,214,203,200,193,231,214,193,197,208,193,240,205,201,193,153}) + result.getInitTime());
        SdkLogger.getInstance().printDebug(decrypt_string.decrypt(new int[]{
            15630,124,97,98,107,66,107,120,107,98,91,126,90,103,99,107,51}) + result.getExpireTime());
        SdkLogger.getInstance().printDebug(decrypt_string.decrypt(new int[]{
            47869,215,215,215,215,168,142,152,143,184,133,137,143,156,185,156,137,156,221,173,143,148,147,137,221,184,147,153,215,215,215,215}));

    }

    /**
     * 供内部回调访问当前的 SDK 实例
     */
    public static SdkApi getSdk(LoginManager manager) {
        // Static accessor for the sdk field. The anonymous dialog callback in startLogin uses it,
        // so it reads the field at click time rather than when the dialog was built.
        return manager.sdk;
    }

    /**
     * Entry point for results coming back from the channel. A present handler receives the result
     * through submitExtraData. Without one, the result is shown and dumped locally by
     * handleLoginResult.
     */
    public void onSdkCallback(ConfigInfo result) {
        SdkLogger.getInstance().printDebug(decrypt_string.decrypt(new int[]{
            18273,18,20,3,12,8,21,36,25,21,19,0,37,0,21,0,74456,76724,118730,34,49,117602,78409,77,117602,78409,74391,73819,5,0,21,0,53,24,17,4,91}) + result.getPayMethod());
        try {
            // Pay method 4 only adds an extra info log line. It is still routed like the others
            // below.
            if (result.getPayMethod() == 4) {
                SdkLogger.getInstance().logInfo(decrypt_string.decrypt(new int[]{
                    40748,121,124,104,109,120,105,12,127,121,111,12,2,120,117,124,105,115,96,105,122,105,96,115,121,124,2}));
            }
            if (sdk != null) {
                sdk.submitExtraData(result);
            } else {
                // No handler exists, so the result is handled locally instead of being passed on.
                SdkLogger.getInstance().logDebug(decrypt_string.decrypt(new int[]{
                    56991,111954,101786,86684,109495,113647,114161,102549,102847,113978,101756}));
                handleLoginResult(result);
            }
        } catch (Exception e) {
            // Any exception from logging, submitExtraData or handleLoginResult is caught here and
            // reduced to a log line with its message. The caller never sees the failure.
            SdkLogger.getInstance().logError(decrypt_string.decrypt(new int[]{
                56073,36,36,103683,113068,114297,112743,85520,86246,51,36,36,3}) + e.getMessage());
        }
    }

    /**
     * 根据所给的名称，判断当前使用的SDK是否支持
     */
    public boolean checkSupport(String param) {
        // Reports false rather than throwing when init has not yet produced a handler.
        if (sdk == null){
            return false;
        }
        return sdk.isSupportMethod(param);
    }

    /**
     * 绑定第三方账号
     *
     * @param thirdUid   用户在第三方传回的Uid
     * @param thirdUname 用户在第三方传回的用户名称
     */
    public void bindThirdAccount(String thirdUid, String thirdUname) {
        SdkLogger.getInstance().printDebug(decrypt_string.decrypt(new int[]{
            32567,67,95,94,69,83,118,84,84,88,66,89,67,117,94,89,83,72334,70626,128924,116,103,127796,68127}));
        // With no handler the bind request is dropped silently, after the entry log.
        if (sdk == null) return;
        sdk.thirdAccountBind(thirdUid, thirdUname);
    }

    /**
     * 查询SDK是否支持某个功能
     */
    public boolean isSupported(String feature) {
        // Goes through getInstance rather than this. With only one instance ever created, that is
        // the same object and the same sdk field.
        return getInstance().checkSupport(feature);
    }

    /**
     * 注销
     */
    public void logout() {
       SdkLogger.getInstance().printDebug(decrypt_string.decrypt(new int[]{
           15165,81,82,90,82,72,73,89732,88040,111510,126,109,112446,85525}));
        // The feature name checked for logout against SdkManager's allow list.
        String featureName = decrypt_string.decrypt(new int[]{
            27489,13,14,6,14,20,21});
        // When the feature is not allowed, logout is completed locally: defaultLevel drops to 4,
        // result code 8 is reported and logout listeners are notified. This happens whether or not
        // a handler exists, and the handler is never called on this path.
        if (!SdkManager.getInstance().isAllowedPackage(featureName)) {
            ReportConfig.defaultLevel = 4;
            SdkManager.getInstance().notifyResult(8,decrypt_string.decrypt(new int[]{
                5134,90741,83444,95774,83601}));
            SdkManager.getInstance().notifyLogout();
            return;
        }
        // Allowed feature but no handler: nothing is reported and logout does not happen.
        if (sdk == null) return;
        SdkLogger.getInstance().logInfo(decrypt_string.decrypt(new int[]{
            37094,203,203,203,203,203,203,203,203,203,203,203,165,177,179,149,131,148,198,138,137,129,137,147,146,206,207,203,203,203,203,203,203,203,203,203,203,203}));
        sdk.logout();
    }

    /**
     * 退出游戏程序
     */
    public void exitGame() {
        SdkLogger.getInstance().printDebug(decrypt_string.decrypt(new int[]{
            10638,235,246,231,250,85047,83291,106789,205,222,107917,89254}));
        // Without a handler the exit request is only logged at debug level, and no exit
        // notification is sent.
        if (sdk == null) {
            SdkLogger.getInstance().logDebug(decrypt_string.decrypt(new int[]{
                55336,93,91,77,90,120,68,93,79,65,70,103954,107090}));
           return;
        }
        SdkLogger.getInstance().logInfo(decrypt_string.decrypt(new int[]{
            36829,240,240,240,240,240,240,240,240,240,240,240,158,138,136,174,184,175,253,184,165,180,169,245,244,240,240,240,240,240,240,240,240,240,240,240}));
        sdk.exit();
    }

    /**
     * 实名注册
     */
    public void startRealNameRegister() {
        SdkLogger.getInstance().printDebug(decrypt_string.decrypt(new int[]{
            46723,241,230,226,239,205,226,238,230,209,230,228,234,240,247,230,241,119610,121430,81448,192,211,80512,115627}));
        if (sdk == null) return;
        sdk.realNameRegister();
    }

    /**
     * 防沉迷查询
     */
    public void checkAntiAddiction() {
        SdkLogger.getInstance().printDebug(decrypt_string.decrypt(new int[]{
            47924,69,65,81,70,77,117,90,64,93,117,80,80,93,87,64,93,91,90,122509,120801,78751,119,100,79671,118300}));
        if (sdk == null) return;
        sdk.queryAntiAddiction();
    }

    /**
     * 调用自定义接口
     */
    public void callCustomInterface(String type, String param, final StringResultCallback callback) {
        // The request type is appended to the entry log, but the param value is not logged.
        SdkLogger.getInstance().printDebug(decrypt_string.decrypt(new int[]{
            63476,151,129,135,128,155,153,189,154,128,145,134,146,149,151,145,102989,105249,98143,183,164,97271,99036,216,153,145,128,156,155,144,186,149,153,145,206}) + type);
        // With no handler, the callback is never invoked. Callers waiting on it receive nothing.
        if (sdk == null) {
            SdkLogger.getInstance().logDebug(decrypt_string.decrypt(new int[]{
                25759,234,236,250,237,207,243,234,248,246,241,76453,73445}));
            return;
        }
        SdkLogger.getInstance().logInfo(decrypt_string.decrypt(new int[]{
            40054,91,91,91,91,91,91,91,91,91,91,91,53,33,35,5,19,4,86,21,3,5,2,25,27,63,24,2,19,4,16,23,21,19,94,95,91,91,91,91,91,91,91,91,91,91,91}));
        // The callback is handed straight to the handler, which decides when and on which thread
        // it fires.
        sdk.customInterface(type, param, callback);

    }

    /**
     * Asks ChannelManager for handler type 1 and casts it to SdkApi. A returned object of another
     * type throws ClassCastException here, and a null return leaves sdk null, so the later methods
     * stay no-ops. Calling it again replaces the previous handler.
     */
    public void init() {
        sdk = (SdkApi) ChannelManager.getInstance().createHandler(1);
    }

    /**
     * 自定义登录
     *
     * @param loginData
     */
    public void loginCustom(String loginData) {
        // Follows the same gating as startLogin but passes the caller's loginData to the handler's
        // custom login. It has no null-handler notification and no defaultLevel confirmation step.
        SdkLogger.getInstance().printDebug(decrypt_string.decrypt(new int[]{
            46360,116,119,127,113,118,48,75,108,106,113,118,127,56,123,109,107,108,119,117,92,121,108,121,49,118945,121293,81331,91,72,80155,114736}));
        String featureName = decrypt_string.decrypt(new int[]{1538,110,109,101,107,108});
        // Both conditions must hold to take the manual dialog path. An allowed feature, or a
        // non-test build, falls through to the normal handler flow.
        if (!SdkManager.getInstance().isAllowedPackage(featureName) && SdkManager.getInstance().isTestMode()) {
            showBindDialog(false);
            return;
        }

        // The sequence check below lets values up to and including 3 through. For example,
        // sequence 3 calls loginCustom, while sequence 4 skips login and shows a dialog instead.
        if (sdk == null) return;

        // 判断 sequence 是否在3以内
        if (ReportConfig.sequence <= 3) {
            SdkLogger.getInstance().logInfo(decrypt_string.decrypt(new int[]{
                41581,64,64,64,64,64,64,64,64,64,64,64,46,58,56,30,8,31,77,1,2,10,4,3,69,62,25,31,4,3,10,77,14,24,30,25,2,0,41,12,25,12,68,64,64,64,64,64,64,64,64,64,64,64 }));
            sdk.loginCustom(loginData);
        } else {
            // Over the sequence limit, login is not attempted at all. Only an error log and one of
            // two update dialogs follow.
            SdkLogger.getInstance().logError(decrypt_string.decrypt(new int[]{
                36622,118839,122612,129397,118875,118796,119094,126174,128564,124744}));

            // AppHelper.checkState picks which of two dialog texts is shown. Both variants pass
            // true as the final flag, so they are built the same way apart from their text.
            if (AppHelper.checkState()) {
                AppHelper.showUpdateDialog(decrypt_string.decrypt(new int[]{
                    3606,83,100,100,121,100}),
                    decrypt_string.decrypt(new int[]{
                        50045,36,18,8,93,21,28,11,24,93,27,28,20,17,24,25,93,9,18,93,17,18,26,93,20,19,93,16,8,17,9,20,13,17,24,
                        93,9,20,16,24,14,81,93,13,17,24,28,14,24,93,30,21,24,30,22,93,9,21,24,93,19,24,9,10,18,15,22,93,
                        24,19,11,20,15,18,19,16,24,19,9,93,28,19,25,93,24,5,20,9,93,9,21,24,93,26,28,16,24,93,28,19,25,93,9,15,4,93,28,26,28,20,19,83}),
                    decrypt_string.decrypt(new int[]{
                        61288,45,48,33,60}),
                    true);
            } else {
                AppHelper.showUpdateDialog(decrypt_string.decrypt(new int[]{
                    13731,82904,92918,92833,93083}),
                    decrypt_string.decrypt(new int[]{
                        61085,101941,111054,113872,112519,99772,104678,111048,112556,91064,70033,91498,99933,100728,102860,102465,105778,
                        112158,110827,97949,114535,98469,101522,113299,98128,91464,122527}),
                    decrypt_string.decrypt(new int[]{
                        65453,94125,110167,102805,105890}),
                    true);
            }
        }
    }

    //退出游戏
    public void exitApp() {
        // The same feature name is used for both the allow-list check and the isSupported check
        // below. If the feature is not allowed, the method does nothing at all, not even logging.
        String featureName = decrypt_string.decrypt(new int[]{18585,252,225,240,237,222,248,244,252,214,247,220,225,240,237});
        if (SdkManager.getInstance().isAllowedPackage(featureName)) {
            SdkLogger.getInstance().logInfo(decrypt_string.decrypt(new int[]{15273,132,132,132,132,132,132,132,132,132,132,132,234,254,252,218,204,219,137,204,209,192,221,238,200,196,204,230,199,236,209,192,221,218,129,128,132,132,
                    132,132,132,132,132,132,132,132,132}));
            try {
                // isSupported is false when sdk is null, so exitGameOnExit is only reached with a
                // handler present. Otherwise the app reports exit confirmation and closes its task
                // through finishAffinity.
                if (isSupported(featureName)) {
                    sdk.exitGameOnExit();
                } else {
                    // Exit confirmation is sent before the activity stack is finished, so
                    // listeners hear of it while the activity still exists.
                    SdkManager.getInstance().notifyExitConfirmed();
                    SdkManager.getInstance().getCurrentActivity().finishAffinity();
                }
            } catch (Exception e) {
                // This also covers a null current activity, because the resulting
                // NullPointerException is an Exception and lands here rather than escaping.
                e.printStackTrace();
                SdkLogger.getInstance().logError(decrypt_string.decrypt(new int[]{
                    42569,100,100,124995,115948,115513,116007,78672,77222,115,100,100,67}) + e.getMessage());
            }
        }
    }

    /**
     * Opens the channel's account center only when the feature is allowed and a handler exists.
     * Both failures return silently with no result code.
     */
    public void openAccountCenter() {
       SdkLogger.getInstance().printDebug(decrypt_string.decrypt(new int[]{
            46824,155,128,135,159,169,139,139,135,157,134,156,171,141,134,156,141,154,119633,121405,81475,171,184,80619,115648}));
        String featureName = decrypt_string.decrypt(new int[]{55352,75,80,87,79,121,91,91,87,77,86,76,123,93,86,76,93,74});
        if (!SdkManager.getInstance().isAllowedPackage(featureName)) {
            return;
        }
        if (sdk == null) return;
        SdkLogger.getInstance().logInfo(decrypt_string.decrypt(new int[]{
            27348,249,249,249,249,249,249,249,249,249,249,249,151,131,129,167,177,166,244,167,188,187,163,149,183,183,187,161,186,160,151,177,186,160,177,166,252,253,249,249,249,249,249,249,249,249,249,249,249}));
        sdk.showAccountCenter();
    }

    public void startLogin() {
        // Built before the try block so the same text is both logged and sent with result code 5
        // when no handler exists.
        String sdkMissingMessage = decrypt_string.decrypt(new int[]{
            64079,101428,107802,107390,96106,99,58,60,42,61,31,35,58,40,38,33,111733,98357});
        try {
            SdkLogger.getInstance().printDebug(decrypt_string.decrypt(new int[]{
                63079,11,8,0,14,9,103390,105138,97996,36,55,96868,99151}));

            String featureName = decrypt_string.decrypt(new int[]{47067,183,180,188,178,181});
            // In test mode with the feature not allowed, the manual user-id dialog replaces the
            // channel login and no handler is needed.
            if (!SdkManager.getInstance().isAllowedPackage(featureName) && SdkManager.getInstance().isTestMode()) {
                showBindDialog(false);
                return;
            }

            // Unlike most methods here, a missing handler on this path is reported to SdkManager
            // rather than ignored.
            if (sdk == null) {
                SdkLogger.getInstance().printDebug(sdkMissingMessage);
                SdkManager.getInstance().notifyResult(5, sdkMissingMessage);
                return;
            }
            // 判断 sequence 是否在3以内
            if (ReportConfig.sequence <= 3) {
                SdkLogger.getInstance().logInfo(decrypt_string.decrypt(new int[]{
                    54037,56,56,56,56,56,56,56,56,56,56,56,86,66,64,102,112,103,53,121,122,114,124,123,61,60,56,56,56,56,56,56,56,56,56,56,56}));
            } else {
                SdkLogger.getInstance().logError(decrypt_string.decrypt(new int[]{
                    37831,118014,115261,124348,117906,117957,118271,126999,125693,129921}));
                // The same two update dialog variants as loginCustom, chosen by
                // AppHelper.checkState.
                if (AppHelper.checkState()) {
                    AppHelper.showUpdateDialog(decrypt_string.decrypt(new int[]{
                        9088,197,242,242,239,242}),
                        decrypt_string.decrypt(new int[]{
                            35845,92,106,112,37,109,100,115,96,37,99,100,108,105,96,97,37,113,106,37,105,106,98,37,108,107,
                            37,104,112,105,113,108,117,105,96,37,113,108,104,96,118,41,37,117,105,96,100,118,96,37,102,109,96,102,110,37,
                            113,109,96,37,107,96,113,114,106,119,110,37,96,107,115,108,119,106,107,104,96,107,113,37,100,107,97,37,96,
                            125,108,113,37,113,109,96,37,98,100,104,96,37,100,107,97,37,113,119,124,37,100,98,100,108,107,43}),
                        decrypt_string.decrypt(new int[]{
                            36667,126,99,114,111}),
                        true);
                } else {
                    AppHelper.showUpdateDialog(decrypt_string.decrypt(new int[]{40581,125182,115152,115079,114877}),
                    decrypt_string.decrypt(new int[]{47250,120890,124865,125663,123272,119731,118505,124871,123299,79287,
                            83870,78693,118866,122743,116675,116302,117565,122897,124644,75922,125288,120490,121501,126108,
                            76127,78663,100496}),
                    decrypt_string.decrypt(new int[]{43765,80629,129807,115917,116986}),
                    true);
                }
                // Returns so that login is never attempted while sequence is above 3.
                return;
            }

            // Any defaultLevel other than 5 logs in straight away. At 5, the user must first
            // confirm an action dialog. For example, after logout or switchAccount has set
            // defaultLevel to 4, the next call skips the dialog.
            if (ReportConfig.defaultLevel != 5) {
                sdk.login();
                return;
            }
                // The dialog is shown and the method returns at once. Login happens later, only if
                // onSuccess runs.
                AppHelper.showActionDialog(decrypt_string.decrypt(new int[]{
                    10394,83635,110898,84810,86432}),
                    decrypt_string.decrypt(new int[]{
                        57736,95880,93779,92612,102312,94683,114584,111231,104435,114397,99269,90485,93779,110829,102320,99207}),
                    decrypt_string.decrypt(new int[]{20887,75756,69314}), true, new AppHelper.DialogCallback() {

                        @Override
                        public void onSuccess() {
                            try {
                                // Confirming lowers defaultLevel to 4 and enables reporting before
                                // login. Later startLogin calls then take the direct path while
                                // the level stays at 4.
                                ReportConfig.defaultLevel = 4;
                                ReportConfig.reportEnabled = true;
                                // If the handler is null when the user confirms, the resulting
                                // exception is caught below and only its stack trace is printed.
                                getSdk(LoginManager.this).login();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // Cancelling leaves defaultLevel at 5 and does not log in, so the next
                        // startLogin shows the dialog again.
                        @Override
                        public void onCancel() {

                        }
                    });


                } catch (Exception e) {
                    // Catches anything thrown from the gating checks, handler calls or dialog
                    // helpers. Failures print a stack trace and are not reported to SdkManager.
                    e.printStackTrace();
                }

        }


    public void switchAccount() {
       SdkLogger.getInstance().printDebug(decrypt_string.decrypt(new int[]{
           18476,95,91,69,88,79,68,96,67,75,69,66,77205,75001,114823,111,124,115759,81156}));
        String featureName = decrypt_string.decrypt(new int[]{22519,132,128,158,131,148,159,187,152,144,158,153});
        // When the feature is not allowed, the switch is handled locally: defaultLevel becomes 4,
        // account-change listeners are notified and result code 8 is reported. The handler is not
        // touched.
        if (!SdkManager.getInstance().isAllowedPackage(featureName)) {
            ReportConfig.defaultLevel = 4;
            SdkManager.getInstance().notifyAccountChanged();
            SdkManager.getInstance().notifyResult(8,decrypt_string.decrypt(new int[]{43484,130011,117438,75002,129579,117708,129859}));
            return;
        }
        if (sdk == null) return;
        SdkLogger.getInstance().logInfo(decrypt_string.decrypt(new int[]{
            25851,214,214,214,214,214,214,214,214,214,214,214,184,172,174,136,158,137,219,136,140,146,143,152,147,183,148,156,146,149,211,210,214,214,214,214,214,214,214,214,214,214,214}));
        // The handler performs the actual account switch. Any result it produces is expected to
        // come back through onSdkCallback.
        sdk.switchLogin();
    }

}

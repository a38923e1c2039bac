/*
 * Drives the vivo union SDK through login, real-name lookup, payment results and exit, using the
 * static integer ReportConfig.defaultLevel as a state machine. The first login call sees a level
 * below 3, drops to 1 and calls initLogin. initLogin initializes the SDK from manifest meta-data,
 * registers lifecycle and account callbacks, sets level 2, and 500 ms later sets level 3 and calls
 * login again, which sets level 5 and opens the vivo login UI. A successful account login stores
 * the user fields and runs checkRealName; its callbacks build a JSON summary into cachedValue and
 * hand it to handleLoginResult, which in silent mode raises the level to 6. Results reach the host
 * through SdkManager.notifyResult with numeric codes.
 */
package app.login.sdk;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Handler;
import android.text.TextUtils;

import app.analytics.bridge.report.LoginManager;
import oO0o0o0.OOOO0oo.o0o0Oo0.report.ReportConfig;
import app.device.storage.AppHelper;
import app.device.storage.CacheUtils;
import app.device.storage.SignUtils;

import com.common.decrypt_string;
import com.vivo.unionsdk.client.loader.ClientRegistry;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.VivoConstants;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;
import com.vivo.unionsdk.utils.LOG;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * vivo 联运 SDK 管理：登录、实名查询、支付回调与退出
 */
public class VivoLoginManager {
    private static final String TAG = "CWSDK";
    /**
     * Lazily created singleton returned by getInstance; the callbacks registered in initLogin
     * write into this same object's user fields.
     */
    private static VivoLoginManager instance;
    /**
     * Filled only by the account-login callback (or the static setters) and read by the real-name
     * callbacks when they build the JSON body, so they must be set before checkRealName runs.
     */
    private String userId, username, sessionToken;
    /**
     * Set to true by init.
     */
    private boolean initialized = false;
    /**
     * Mirrors the value applyConfig writes into SdkLogger.debugEnabled.
     */
    private boolean configLoaded = false;
    
    /**
     * Starts true and, being private, is reassigned nowhere in this class, so handleLoginResult
     * always takes the branch that sets level 6 instead of forwarding to SdkManager.
     */
    private boolean silentMode = true;
    
    /**
     * Has no initializer, so it is null until init runs; signRequest passes it to SignUtils.sign
     * and therefore depends on init having been called first.
     */
    private String signKey;
    /**
     * Replaced by the game id when init runs; initSdk does not read this field but uses its own
     * local value from manifest meta-data.
     */
    private String appId = decrypt_string.decrypt(new int[]{11912});
    private String appSecret;
    public VivoPayInfo payInfo;
    
    /**
     * Maps vivo payment result codes to host result codes: 0 becomes 10 (success), while -1, -100
     * and every other code become 11. The -100 and unknown branches log an error; only -100
     * appends the raw code to the message sent to the host.
     */
    private VivoPayCallback payCallback = new VivoPayCallback() {
        @Override
        public void onVivoPayResult(int code, OrderResultInfo info) {
            // Logs the raw code and the order result's transaction number, price, status and both
            // agreement numbers before any branching, so every payment outcome leaves a trace.
            SdkLogger.getInstance().logDebug(decrypt_string.decrypt(new int[]{46455, 24, 25, 33, 30, 1, 24, 39, 22, 14, 37, 18, 4, 2, 27, 3, 77, 87, 30, 87, 74, 87}) + code);
            SdkLogger.getInstance().logDebug(decrypt_string.decrypt(new int[]{6684, 115, 114, 74, 117, 106, 115, 76, 125, 101, 78, 121, 111, 105, 112, 104, 60, 49, 49, 49, 60, 72, 110, 125, 114, 111, 82, 115, 38, 60}) + info.getTransNo());
            SdkLogger.getInstance().logDebug(decrypt_string.decrypt(new int[]{49320, 199, 198, 254, 193, 222, 199, 248, 201, 209, 250, 205, 219, 221, 196, 220, 136, 133, 133, 133, 136, 248, 218, 199, 204, 221, 203, 220, 248, 218, 193, 203, 205, 146, 136}) + info.getProductPrice());
            SdkLogger.getInstance().logDebug(decrypt_string.decrypt(new int[]{13748, 219, 218, 226, 221, 194, 219, 228, 213, 205, 230, 209, 199, 193, 216, 192, 148, 153, 153, 153, 148, 251, 198, 208, 209, 198, 231, 192, 213, 192, 193, 199, 142, 148}) + info.getOrderStatus());
            SdkLogger.getInstance().logDebug(decrypt_string.decrypt(new int[]{3650, 45, 44, 20, 43, 52, 45, 18, 35, 59, 16, 39, 49, 55, 46, 54, 98, 111, 111, 111, 98, 3, 37, 48, 39, 39, 47, 39, 44, 54, 12, 45, 120, 98}) + info.getAgreementNo());
            SdkLogger.getInstance().logDebug(decrypt_string.decrypt(new int[]{9458, 157, 156, 164, 155, 132, 157, 162, 147, 139, 160, 151, 129, 135, 158, 134, 210, 223, 223, 223, 210, 177, 130, 179, 149, 128, 151, 151, 159, 151, 156, 134, 188, 157, 200, 210}) + info.getCpAgreementNo());
            
            if (code == 0) {
                
                // The transaction number is persisted only on code 0, so the cache holds orders
                // that the SDK reported as paid.
                CacheUtils.savePayOrder(info.getTransNo());
                String msg = decrypt_string.decrypt(new int[]{54899, 111452, 104619, 111715, 99564});
                SdkLogger.getInstance().logDebug(msg);
                SdkManager.getInstance().notifyResult(10, msg);
            } else if (code == -1) {
                String msg = decrypt_string.decrypt(new int[]{27341, 80155, 67397, 69602, 74773});
                SdkLogger.getInstance().logDebug(msg);
                SdkManager.getInstance().notifyResult(11, msg);
            } else if (code == -100) {
                String msg = decrypt_string.decrypt(new int[]{25694, 65905, 76422, 81263, 125307, 114, 66420, 70587, 127303, 126897, 114, 59, 44, 44, 49, 44, 29, 49, 58, 59, 100});
                SdkLogger.getInstance().logError(msg + code);
                SdkManager.getInstance().notifyResult(11, msg + code);
            } else {
                SdkLogger.getInstance().logError(decrypt_string.decrypt(new int[]{46778, 119701, 129122, 126859, 80799, 150, 223, 200, 200, 213, 200, 249, 213, 222, 223, 128}) + code);
                SdkManager.getInstance().notifyResult(11, decrypt_string.decrypt(new int[]{29571, 71340, 81243, 76466, 130726}));
            }
        }
    };

    /**
     * Static setters and getters take the manager explicitly; the setters return the value they
     * store, so calls can be nested inside other expressions.
     */
    public static String setSessionToken(VivoLoginManager manager, String sessionToken) {
        manager.sessionToken = sessionToken;
        return sessionToken;
    }

    /**
     * 计算请求签名
     */
    private String signRequest(String method, String orderId, String price,
                                String notifyUrl, String productId, String gameOrder,
                                String returnUrl) {
        // Collects eight request fields, starting with the current appId, into a map and lets
        // SignUtils produce the signature from them with signKey; any null argument is stored in
        // the map as null.
        java.util.HashMap<String, String> params = new java.util.HashMap<>();
        params.put(decrypt_string.decrypt(new int[]{54256, 145, 128, 128, 185, 148}), appId);
        params.put(decrypt_string.decrypt(new int[]{41894, 200, 201, 210, 207, 192, 223, 243, 212, 202}), method);
        params.put(decrypt_string.decrypt(new int[]{52064, 16, 18, 15, 4, 21, 3, 20, 46, 1, 13, 5}), orderId);
        params.put(decrypt_string.decrypt(new int[]{30854, 246, 244, 233, 226, 243, 229, 242, 194, 227, 245, 229}), price);
        params.put(decrypt_string.decrypt(new int[]{1224, 167, 186, 172, 173, 186, 137, 165, 167, 189, 166, 188}), notifyUrl);
        params.put(decrypt_string.decrypt(new int[]{64397, 238, 253, 194, 255, 233, 232, 255, 195, 248, 224, 239, 232, 255}), productId);
        params.put(decrypt_string.decrypt(new int[]{4221, 15, 18, 17, 24, 52, 25}), gameOrder);
        params.put(decrypt_string.decrypt(new int[]{49530, 31, 2, 14, 51, 20, 28, 21}), returnUrl);
        return SignUtils.sign(params, signKey);
    }

    /**
     * Holds the last JSON string built by the real-name callbacks; it is static, so it outlives
     * the manager instance and is shared by all callers.
     */
    private static String cachedValue = "";
    
    public static String getCachedValue() { return cachedValue; }

    /**
     * Despite its name, this only forwards the JSON result to handleLoginResult; it does not touch
     * userId.
     */
    public static void setUserIdFromToken(VivoLoginManager manager, String result) {
        manager.handleLoginResult(result);
    }

    public static String setUsername(VivoLoginManager manager, String username) {
        manager.username = username;
        return username;
    }

    public static String setUserId(VivoLoginManager manager, String userId) {
        manager.userId = userId;
        return userId;
    }

    public static String getUserId(VivoLoginManager manager) {
        return manager.userId;
    }

    public static String getSessionToken(VivoLoginManager manager) {
        return manager.sessionToken;
    }

    public static String getUsername(VivoLoginManager manager) {
        return manager.username;
    }

    /**
     * Static wrapper so the anonymous real-name callbacks can reach the private buildJsonBody
     * through VivoLoginManager.this.
     */
    public static String buildJsonBodyOf(VivoLoginManager manager, String userId, String username, String sessionToken,
                                         boolean realName, boolean adult, int age) {
        return manager.buildJsonBody(userId, username, sessionToken, realName, adult, age);
    }

    /**
     * Returns the value it stores, which lets the callbacks pass it straight on to
     * setUserIdFromToken.
     */
    public static String setCachedValue(String value) {
        cachedValue = value;
        return value;
    }

    /**
     * 静默模式下只记录状态，否则把实名结果交给 SdkManager
     */
    private void handleLoginResult(String result) {
        // Level 6 is the threshold isVerifiedState checks, so reaching this line is what later
        // lets checkPayPermission pass its second gate.
        if (silentMode) {
            ReportConfig.defaultLevel = 6;
            return;
        }
        SdkManager.getInstance().handleLogin(result);
    }
    
    /**
     * Counts initLogin calls that arrive while the level is still 2; it is static and nothing in
     * this class resets it.
     */
    private static int retryCount = 0;
    private static final int MAX_RETRIES = 5;
    
    /**
     * Creates the instance on the first call and returns the same one afterwards.
     */
    public static VivoLoginManager getInstance() {
        if (instance == null) {
            instance = new VivoLoginManager();
        }
        return instance;
    }
    
    public String getAppId() { return appId; }

    /**
     * Called from VIVOApplication at process start: the app id and the signing key come from the
     * SDK parameters.
     */
    public void init(SdkParams params) {
        // Overwrites the appId field's initial value and supplies the key that signRequest needs.
        appId = params.getGameId();
        signKey = params.getAppKey();
        initialized = true;
    }
    
    /**
     * True only at level 6 or above, which in this class is set only by handleLoginResult in
     * silent mode.
     */
    public boolean isVerifiedState() {
        return ReportConfig.defaultLevel >= 6;
    }

    /**
     * 开始登录流程
     */
    public void login(final Activity activity) {
        SdkLogger.getInstance().logDebug(decrypt_string.decrypt(new int[]{61545, 5, 6, 14, 0, 7, 73, 68, 68, 87, 73, 60, 42, 6, 7, 15, 0, 14, 26, 71, 26, 29, 8, 29, 12, 73, 83, 73}) + ReportConfig.defaultLevel);
        AppHelper.reportDeviceInfo();
        
        
        // isLoggedIn only compares the level with 3, so a fresh process (level below 3) always
        // goes through initLogin first; initLogin's delayed task calls login again once the level
        // is 3.
        if (!isLoggedIn()) {
            SdkLogger.getInstance().logError(decrypt_string.decrypt(new int[]{40844, 70543, 125604, 125431, 114905, 129658, 90240, 223, 200, 199, 129190, 118161, 116295, 117914}));
            // Level 1 marks the uninitialized state before initLogin moves it to 2.
            ReportConfig.defaultLevel = 1;
            SdkManager.getInstance().notifyResult(5, decrypt_string.decrypt(new int[]{3869, 78, 89, 86, 92215, 89344, 87766, 89099}));
            
            initLogin(activity);
            return;
        }
        
        // Runs only on the second pass, after initLogin has raised the level to 3 or more.
        if (!AppUtils.isNetworkAvailable(activity)) {
            SdkLogger.getInstance().logError(decrypt_string.decrypt(new int[]{3649, 98882, 97129, 96314, 86292, 93111, 127309, 94480, 94365, 98719, 93668, 87920, 99172}));
            SdkManager.getInstance().notifyResult(5, decrypt_string.decrypt(new int[]{15844, 176, 140, 129, 196, 138, 129, 144, 147, 139, 150, 143, 196, 138, 139, 147, 196, 141, 151, 196, 145, 138, 133, 146, 133, 141, 136, 133, 134, 136, 129}));
            return;
        }
        
        // Level 5 means a login is already in flight or done, so a repeated call returns without
        // notifying the host; level 6 does not block, and a call at that level opens the login UI
        // again.
        if (ReportConfig.defaultLevel == 5) {
            SdkLogger.getInstance().logError(decrypt_string.decrypt(new int[]{59922, 98673, 113978, 105577, 111943, 107583, 70942, 97312, 98672, 106298, 100389, 97247, 111391, 91665, 106298, 105577, 111943}));
            return;
        }

        
        try {
            // The SDK calls below touch the UI, so they are posted to the main thread; level 5 is
            // set inside the task, just before the vivo login UI opens.
            SdkManager.getInstance().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    ReportConfig.defaultLevel = 5;
                    SdkLogger.getInstance().logDebug(decrypt_string.decrypt(new int[]{2242, 99521, 97770, 91874, 104593, 97977, 87959}));
                    
                    // Privacy consent is reported to the SDK before login in every pass, matching
                    // initSdk, which configures the SDK with setPassPrivacy(false).
                    VivoUnionSDK.onPrivacyAgreed(SdkManager.getInstance().getCurrentActivity());
                    VivoUnionSDK.login(SdkManager.getInstance().getCurrentActivity());
                }
            });
        } catch (Exception e) {
            // If posting the task throws, the level falls back to 3 so a later login call passes
            // the initialization gate and retries, and the host gets code 5 with the exception
            // message appended.
            ReportConfig.defaultLevel = 3;
            e.printStackTrace();
            SdkManager.getInstance().notifyResult(5, decrypt_string.decrypt(new int[]{10293, 89678, 96096, 94468, 107792, 25, 80, 77, 86, 80, 69, 65, 92, 90, 91, 15}) + e.getMessage());
        }
    }

    /**
     * 初始化 SDK 并注册生命周期与账号回调
     */
    public void initLogin(final Activity activity) {
        // Level 2 means initialization already ran and its 500 ms follow-up is still pending, so
        // repeated calls do not register callbacks again. Starting from 0, calls one through six
        // each increment retryCount; the seventh finds 6 > 5 and shows the update dialog, and
        // every later call at level 2 shows it as well because the counter stays at 6.
        if (ReportConfig.defaultLevel == 2) {
            SdkLogger.getInstance().logError(decrypt_string.decrypt(new int[]{4384, 96835, 83464, 82749, 84203, 82486, 89869, 14, 14, 14}));
            
            if (retryCount > MAX_RETRIES) {
                    AppHelper.showUpdateDialog(
                    decrypt_string.decrypt(new int[]{52806, 102724, 102526, 88927, 83369}),
                    decrypt_string.decrypt(new int[]{3517, 89159, 104612, 82747, 127665, 99914, 82864, 99388, 103724, 95228, 92528, 82657, 127665, 105917, 89159, 91013, 94130, 88499, 105584, 99944, 81343}),
                    decrypt_string.decrypt(new int[]{16338, 110546, 93736, 86506, 89565}),
                    true);

                
            } else {
                retryCount++;
            }
            return;
        }
        
        // Runs before any callback is registered; if the manifest lacks the app id, initSdk throws
        // and initLogin stops here with the level unchanged.
        initSdk();
        
        
        // Each lifecycle hook only writes a debug log line.
        SdkManager.getInstance().addLifecycleListener(new ActivityCallbacks() {
            @Override
            public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
                SdkLogger.getInstance().logDebug(decrypt_string.decrypt(new int[]{39731, 92, 93, 97, 86, 66, 70, 86, 64, 71, 99, 86, 65, 94, 90, 64, 64, 90, 92, 93, 97, 86, 64, 70, 95, 71, 29, 29, 29}));
            }

            @Override
            public void onNewIntent(Intent intent) {
                SdkLogger.getInstance().logDebug(decrypt_string.decrypt(new int[]{55838, 113, 112, 80, 123, 105, 87, 112, 106, 123, 112, 106, 48, 48, 48}));
            }

            @Override
            public void onRestart() {
                SdkLogger.getInstance().logDebug(decrypt_string.decrypt(new int[]{25792, 175, 174, 146, 165, 179, 180, 161, 178, 180, 238, 238, 238}));
            }

            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                SdkLogger.getInstance().logDebug(decrypt_string.decrypt(new int[]{814, 65, 64, 111, 77, 90, 71, 88, 71, 90, 87, 124, 75, 93, 91, 66, 90, 0, 0, 0}));
            }

            @Override
            public void onBackPressed() {
                SdkLogger.getInstance().logDebug(decrypt_string.decrypt(new int[]{2514, 189, 188, 144, 179, 177, 185, 130, 160, 183, 161, 161, 183, 182, 252, 252, 252}));
            }

            @Override
            public void onConfigurationChanged(Configuration newConfig) {
                SdkLogger.getInstance().logDebug(decrypt_string.decrypt(new int[]{33227, 164, 165, 136, 164, 165, 173, 162, 172, 190, 185, 170, 191, 162, 164, 165, 136, 163, 170, 165, 172, 174, 175, 229, 229, 229}));
            }

            @Override
            public void onCreate() {
                SdkLogger.getInstance().logDebug(decrypt_string.decrypt(new int[]{53261, 98, 99, 78, 127, 104, 108, 121, 104, 35, 35, 35}));
            }

            @Override
            public void onDestroy() {
                SdkLogger.getInstance().logDebug(decrypt_string.decrypt(new int[]{8111, 192, 193, 235, 202, 220, 219, 221, 192, 214, 129, 129, 129}));
            }

            @Override
            public void onPause() {
                SdkLogger.getInstance().logDebug(decrypt_string.decrypt(new int[]{5485, 2, 3, 61, 12, 24, 30, 8, 67, 67, 67}));
            }

            @Override
            public void onResume() {
                SdkLogger.getInstance().logDebug(decrypt_string.decrypt(new int[]{43572, 91, 90, 102, 81, 71, 65, 89, 81, 26, 26, 26}));
            }

            @Override
            public void onStart() {
                SdkLogger.getInstance().logDebug(decrypt_string.decrypt(new int[]{13715, 252, 253, 192, 231, 242, 225, 231, 189, 189, 189}));
            }

            @Override
            public void onStop() {
                SdkLogger.getInstance().logDebug(decrypt_string.decrypt(new int[]{21307, 84, 85, 104, 79, 84, 75, 21, 21, 21}));
            }
        });
        
        // Set before the account callback is registered, so any initLogin call that arrives from
        // here until the delayed task fires hits the level-2 guard.
        ReportConfig.defaultLevel = 2;
        
        // Invoked by the SDK after the login UI finishes; these three methods are the only places
        // in this class that set the user fields from real login data.
        VivoUnionSDK.registerAccountCallback(activity, new VivoAccountCallback() {
            @Override
            public void onVivoAccountLogin(String nickname, String openId, String authToken) {
                String msg = decrypt_string.decrypt(new int[]{8825, 87042, 97580, 82025, 94438});
                try {
                    // The fields must be assigned before checkRealName, because its callbacks read
                    // them through the static getters to build the JSON body.
                    userId = openId;
                    username = nickname;
                    sessionToken = authToken;
                    SdkLogger.getInstance().logDebug(decrypt_string.decrypt(new int[]{37939, 92, 93, 101, 90, 69, 92, 114, 80, 80, 92, 70, 93, 71, 127, 92, 84, 90, 93, 9, 123464, 117606, 128547, 116396, 19}));
                    
                    // Level 5 keeps login from starting a second SDK login while real-name lookup
                    // runs; checkRealName still passes its own gate, because 5 is at least 3.
                    ReportConfig.defaultLevel = 5;
                    
                    SdkLogger.getInstance().logDebug(msg);
                    SdkManager.getInstance().notifyResult(4, msg);
                    
                    SdkLogger.getInstance().logDebug(decrypt_string.decrypt(new int[]{45117, 116294, 126824, 119341, 123554, 17, 82, 77, 88, 83, 116, 89, 7}) + openId + decrypt_string.decrypt(new int[]{35500, 128, 217, 223, 201, 222, 226, 205, 193, 201, 150}) + nickname);
                    
                    // Uses SdkManager's current activity rather than the one captured by
                    // initLogin.
                    checkRealName(SdkManager.getInstance().getCurrentActivity());
                    
                    // The user id is cached after the real-name request is started; any exception
                    // in this block is printed and swallowed, so the host has already received
                    // code 4 even if a later step fails.
                    CacheUtils.saveUserId(getUserId(VivoLoginManager.this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onVivoAccountLoginCancel() {
                String msg = decrypt_string.decrypt(new int[]{44328, 130814, 114848, 121683, 127613});
                SdkLogger.getInstance().logError(msg);
                // Level 4 still counts as logged in for isLoggedIn, so a later login call skips
                // initialization; finishAffinity then closes the current activity together with
                // the activities below it in the task that share its affinity.
                ReportConfig.defaultLevel = 4;
                SdkManager.getInstance().getCurrentActivity().finishAffinity();
            }

            @Override
            public void onVivoAccountLogout(int type) {
                String msg = decrypt_string.decrypt(new int[]{17871, 78772, 70709, 75743, 71504});
                SdkLogger.getInstance().logDebug(msg);
                // After a logout the host receives code 8 and then a separate logout notification.
                ReportConfig.defaultLevel = 4;
                SdkManager.getInstance().notifyResult(8, msg);
                
                SdkManager.getInstance().notifyLogout();
            }
        });

        // Handler() with no arguments uses the calling thread's Looper, so initLogin must be
        // called on a thread that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                String msg = decrypt_string.decrypt(new int[]{48986, 126279, 124561, 126028, 122186, 126405});
                SdkLogger.getInstance().logDebug(msg);
                // Setting level 3 makes isLoggedIn true, so the login call that follows gets past
                // its first gate and goes on to the network check and the SDK login.
                ReportConfig.defaultLevel = 3;
                SdkManager.getInstance().notifyResult(1, msg);
                

                // Uses the activity captured when initLogin was called, not SdkManager's current
                // one.
                login(activity);
            }
        }, 500);
    }
    
    /** 会话恢复 */
    public void retryLogin() {
        // Goes through the same level-2 guard, so calling it while initialization is pending only
        // advances retryCount.
        initLogin(SdkManager.getInstance().getCurrentActivity());
    }
    
    /** 处理跳转请求 */
    public void handleJump(String action, String target, StringResultCallback callback) {
        // Only one action string, compared case-insensitively, does anything: it opens the SDK
        // forum page; every other action returns without a result.
        if (action.equalsIgnoreCase(decrypt_string.decrypt(new int[]{52643, 204, 211, 198, 205, 229, 204, 209, 214, 206}))) {
            VivoUnionSDK.jumpTo(VivoConstants.JumpType.FORUM);
        }
    }
    
    /** 读取 meta-data 中的字符串值 */
    public String getMetaData(String key) {
        String TAG = decrypt_string.decrypt(new int[]{59240, 62, 1, 30, 7, 61, 6, 1, 7, 6, 56, 26, 7, 30, 1, 12, 13, 26});
        Object value = null;
        try {
            // If there is no current activity, this line throws; the catch below only logs, and
            // the null check that follows then returns null.
            ApplicationInfo ai = SdkManager.getInstance().getCurrentActivity().getPackageManager()
                    .getApplicationInfo(SdkManager.getInstance().getCurrentActivity().getPackageName(), PackageManager.GET_META_DATA);
            if (ai != null && ai.metaData != null) {
                value = ai.metaData.get(key);
            }
        } catch (Exception e) {
            LOG.d(TAG, decrypt_string.decrypt(new int[]{42420, 211, 209, 192, 249, 209, 192, 213, 240, 213, 192, 213, 242, 198, 219, 217, 245, 196, 196}), e);
        }
        // The activity is checked after the lookup, so a missing activity yields null even though
        // the failure has already been logged.
        if (SdkManager.getInstance().getCurrentActivity() == null) {
            LOG.d(TAG, decrypt_string.decrypt(new int[]{35531, 172, 174, 191, 134, 174, 191, 170, 143, 170, 191, 170, 141, 185, 164, 166, 138, 187, 187, 231, 235, 168, 164, 165, 191, 174, 179, 191, 235, 162, 184, 235, 165, 190, 167, 167}));
            return null;
        }
        // A missing key yields null. Any other value goes through String.valueOf, so integer
        // meta-data such as 1 comes back as "1".
        if (value == null) return null;
        
        return String.valueOf(value);
    }
    
    /** 读取 meta-data 中的整数值，只接受 0 或 1，其余按 1 处理 */
    public int getMetaInt(String key) {
        String TAG = decrypt_string.decrypt(new int[]{27285, 195, 252, 227, 250, 192, 251, 252, 250, 251, 197, 231, 250, 227, 252, 241, 240, 231});
        // Null or non-numeric text makes parseInt throw; that case and any value other than 0 or 1
        // map to 1. For example, "0" gives 0, "abc" gives 1 and "2" gives 1.
        String raw = getMetaData(key);
        int value;
        try {
            value = Integer.parseInt(raw);
        } catch (Exception e) {
            LOG.d(TAG, decrypt_string.decrypt(new int[]{13717, 242, 240, 225, 212, 229, 229, 193, 236, 229, 240, 211, 231, 250, 248, 216, 240, 225, 244, 209, 244, 225, 244, 185, 181, 240, 181, 168, 181}) + raw);
            value = 1;
        }
        if (value == 0 || value == 1) {
            return value;
        }
        LOG.i(TAG, decrypt_string.decrypt(new int[]{681, 206, 204, 221, 232, 217, 217, 253, 208, 217, 204, 239, 219, 198, 196, 228, 204, 221, 200, 237, 200, 221, 200, 133, 137, 222, 219, 198, 199, 206, 137, 221, 208, 217, 204, 137, 148, 137}) + value);
        return 1;
    }

    /**
     * 合规校验
     */
    public void checkRealName(final Activity activity) {
        // Uses the same level-3 gate as login and sends code 62 on failure, then restarts
        // initialization, whose delayed login eventually leads back here.
        if (!isLoggedIn()) {
            SdkLogger.getInstance().logError(decrypt_string.decrypt(new int[]{2181, 99462, 97709, 86811, 89224, 99105, 99140, 94048, 99175, 92960, 88934, 93555, 128905, 214, 193, 206, 94127, 88728, 86350, 88979}));
            ReportConfig.defaultLevel = 1;
            SdkManager.getInstance().notifyResult(62, decrypt_string.decrypt(new int[]{2287, 187, 135, 138, 207, 156, 139, 132, 207, 134, 156, 207, 129, 128, 155, 207, 134, 129, 134, 155, 138, 139, 193}));
            
            initLogin(activity);
            return;
        }
        
        // A network failure reports code 62 and returns without changing the level.
        if (!AppUtils.isNetworkAvailable(activity)) {
            SdkLogger.getInstance().logError(decrypt_string.decrypt(new int[]{25587, 126960, 71387, 79981, 79870, 125015, 124978, 66582, 124945, 65622, 77840, 67077, 105727, 72866, 73007, 125997, 65622, 81137, 81355}));
            SdkManager.getInstance().notifyResult(62, decrypt_string.decrypt(new int[]{4914, 102, 90, 87, 18, 92, 87, 70, 69, 93, 64, 89, 18, 92, 93, 69, 18, 91, 65, 18, 71, 92, 83, 68, 83, 91, 94, 83, 80, 94, 87}));
            
            return;
        }
        
        // The SDK query runs on the main thread; both of its callbacks finish by building the JSON
        // and passing it to handleLoginResult, so either outcome raises the level to 6 in silent
        // mode.
        SdkManager.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                SdkLogger.getInstance().logDebug(decrypt_string.decrypt(new int[]{5487, 84591, 85156, 104812, 90183, 97103, 99644, 85745, 82274, 106187, 106158, 94858, 106125, 95946, 83596}));
                
                VivoUnionSDK.getRealNameInfo(activity, new VivoRealNameInfoCallback() {
                    @Override
                    public void onGetRealNameInfoFailed() {
                        SdkLogger.getInstance().logError(decrypt_string.decrypt(new int[]{43480, 127558, 130517, 118333, 74298, 127209, 75005}));
                        SdkManager.getInstance().notifyResult(62, decrypt_string.decrypt(new int[]{45802, 120079, 80136, 125300, 124647, 130315, 119429, 125915, 81871}));
                        
                        // A failed lookup still produces a result: realName false, adult false,
                        // age 0, built from the current user fields.
                        setCachedValue(buildJsonBodyOf(VivoLoginManager.this, getUserId(VivoLoginManager.this), getUsername(VivoLoginManager.this), getSessionToken(VivoLoginManager.this), false, false, 0));
                        setUserIdFromToken(VivoLoginManager.this, getCachedValue());
                    }

                    @Override
                    public void onGetRealNameInfoSucc(boolean needVerify, int age) {
                        SdkLogger.getInstance().logDebug(decrypt_string.decrypt(new int[]{32349, 50, 51, 26, 56, 41, 15, 56, 60, 49, 19, 60, 48, 56, 20, 51, 59, 50, 14, 40, 62, 62, 125, 112, 112, 99, 125, 52, 46, 15, 56, 60, 49, 19, 60, 48, 56, 125, 103, 125}) + needVerify + decrypt_string.decrypt(new int[]{63404, 128, 205, 203, 201, 140, 150, 140}) + age);
                        SdkManager.getInstance().notifyResult(63, decrypt_string.decrypt(new int[]{47993, 122012, 77979, 123111, 126836, 128152, 121622, 121193, 125414}));
                        
                        // needVerify chooses the realName flag and age splits adult at 18. For
                        // example, (true, 20) gives realName true and adult true; (true, 16) gives
                        // realName true and adult false; (false, 30) gives both false with age 30.
                        if (needVerify) {
                            if (age >= 18) {
                                SdkLogger.getInstance().logDebug(decrypt_string.decrypt(new int[]{40564, 116202, 117369, 71120, 71093, 130148, 114688, 118990}));
                                setCachedValue(buildJsonBodyOf(VivoLoginManager.this, getUserId(VivoLoginManager.this), getUsername(VivoLoginManager.this), getSessionToken(VivoLoginManager.this), true, true, age));
                            } else {
                                SdkLogger.getInstance().logDebug(decrypt_string.decrypt(new int[]{38759, 118009, 115562, 72899, 72870, 127053, 128375, 117011, 121309}));
                                setCachedValue(buildJsonBodyOf(VivoLoginManager.this, getUserId(VivoLoginManager.this), getUsername(VivoLoginManager.this), getSessionToken(VivoLoginManager.this), true, false, age));
                            }
                        } else {
                            SdkLogger.getInstance().logError(decrypt_string.decrypt(new int[]{49825, 106171, 107915, 104767, 104108, 84229, 84320}));
                            setCachedValue(buildJsonBodyOf(VivoLoginManager.this, getUserId(VivoLoginManager.this), getUsername(VivoLoginManager.this), getSessionToken(VivoLoginManager.this), false, false, age));
                        }
                        // Runs for all three branches after the host has already received code 63.
                        setUserIdFromToken(VivoLoginManager.this, getCachedValue());
                    }
                });
            }
        });
    }
    
    /**
     * 支付前检查登录、实名状态与网络
     */
    public void checkPayPermission(final Activity activity, PayPermissionCallback callback) {
        // Three gates run in order: login level, verified level, then network; each failure sends
        // code 11 and returns. When all three pass, the method returns without reporting anything
        // and without using the callback.
        if (!isLoggedIn()) {
            SdkLogger.getInstance().logError(decrypt_string.decrypt(new int[]{9485, 108814, 86053, 81954, 93141, 82171, 121345, 94, 73, 70, 82471, 96016, 97478, 95771}));
            // As in login, an uninitialized state drops to level 1 and starts initLogin.
            ReportConfig.defaultLevel = 1;
            SdkManager.getInstance().notifyResult(11, decrypt_string.decrypt(new int[]{47696, 122751, 128136, 123745, 79733, 83292, 3, 20, 27, 122234, 125005, 123803, 125254}));
            initLogin(activity);
            return;
        }
        
        if (!isVerifiedState()) {
            SdkLogger.getInstance().logError(decrypt_string.decrypt(new int[]{43506, 75249, 122074, 117981, 124714, 117764, 87806, 122074, 117701, 118488, 122761, 128679}));
            // Levels 3 to 5 land here; the method sets level 4, which still satisfies isLoggedIn,
            // and starts the analytics bridge's login flow instead of this class's login.
            ReportConfig.defaultLevel = 4;
            SdkManager.getInstance().notifyResult(11, decrypt_string.decrypt(new int[]{5787, 95156, 88131, 85930, 105406, 125335, 91059, 95404, 94641, 90336, 84430}));
            LoginManager.getInstance().startLogin();
            return;
        }
        
        if (!AppUtils.isNetworkAvailable(activity)) {
            SdkLogger.getInstance().logError(decrypt_string.decrypt(new int[]{19743, 114972, 79927, 75824, 66503, 76009, 111123, 78414, 78787, 115393, 77498, 70173, 70439}));
            SdkManager.getInstance().notifyResult(11, decrypt_string.decrypt(new int[]{22387, 78428, 72107, 69186, 121430, 108671, 75810, 76207, 121005, 79062, 67697, 67915}));
            return;
        }
    }
    
    /**
     * 组装登录与实名结果 JSON
     */
    private String buildJsonBody(final String userId, final String username, final String sessionToken,
                               boolean realName, boolean adult, int age) {
        // Writes six keys: user id, session token, user name, the real-name flag, the adult flag
        // and age. A JSONException is printed, and whatever was added before it is still
        // serialized and returned.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(decrypt_string.decrypt(new int[]{48506, 21, 10, 31, 20, 51, 30}), userId);
            jsonObject.put(decrypt_string.decrypt(new int[]{39144, 137, 157, 156, 128, 188, 135, 131, 141, 134}), sessionToken);
            jsonObject.put(decrypt_string.decrypt(new int[]{37893, 112, 118, 96, 119, 75, 100, 104, 96}), username);
            jsonObject.put(decrypt_string.decrypt(new int[]{15633, 120, 98, 67, 116, 112, 125, 95, 112, 124, 116}), realName);
            jsonObject.put(decrypt_string.decrypt(new int[]{12187, 242, 232, 218, 255, 238, 247, 239}), adult);
            jsonObject.put(decrypt_string.decrypt(new int[]{1092, 37, 35, 33}), age);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
    
    /**
     * 实例初始化
     */
    private void initSdk() {
        // Reads the app id from manifest meta-data into a local that shadows the field; the field
        // set by init plays no part in SDK initialization.
        String appId = getMetaData(decrypt_string.decrypt(new int[]{45795, 149, 138, 149, 140, 182, 141, 138, 140, 141, 162, 147, 147, 170, 135}));
        if (TextUtils.isEmpty(appId)) {
            // A missing or empty meta-data value aborts initialization with an
            // IllegalArgumentException that propagates out of initLogin.
            throw new IllegalArgumentException(decrypt_string.decrypt(new int[]{1047, 95, 118, 97, 114, 55, 110, 120, 98, 55, 114, 97, 114, 101, 55, 115, 114, 116, 123, 118, 101, 114, 115, 55, 53, 97, 126, 97, 120, 66, 121, 126, 120, 121, 86, 103, 103, 94, 115, 53, 55, 122, 114, 99, 118, 58, 115, 118, 99, 118, 55, 126, 121, 55, 110, 120, 98, 101, 55, 86, 121, 115, 101, 120, 126, 115, 90, 118, 121, 126, 113, 114, 100, 99, 57, 111, 122, 123, 40}));
        }
        // getMetaInt accepts only 0 or 1, so the SDK app type falls back to 1 whenever the
        // meta-data is absent or invalid.
        int appType = getMetaInt(decrypt_string.decrypt(new int[]{55142, 16, 15, 16, 9, 51, 8, 15, 9, 8, 39, 22, 22, 50, 31, 22, 3}));
        String logTag = decrypt_string.decrypt(new int[]{15200, 54, 9, 22, 15, 53, 14, 9, 15, 14, 48, 18, 15, 22, 9, 4, 5, 18});
        LOG.d(logTag, decrypt_string.decrypt(new int[]{45438, 17, 16, 61, 12, 27, 31, 10, 27, 82, 94, 31, 14, 14, 18, 23, 29, 31, 10, 23, 17, 16, 94, 67, 94}) + SdkManager.getInstance().getCurrentActivity().getApplicationContext());
        LOG.d(logTag, decrypt_string.decrypt(new int[]{36787, 220, 221, 240, 193, 214, 210, 199, 214, 159, 147, 195, 216, 212, 147, 142, 147}) + SdkManager.getInstance().getCurrentActivity().getPackageName());
        
        VivoConfigInfo configInfo = new VivoConfigInfo();
        // The SDK is initialized with privacy not passed; consent is given later by login through
        // VivoUnionSDK.onPrivacyAgreed.
        configInfo.setPassPrivacy(false);
        configInfo.setAppType(appType);
        // Uses the application context of the current activity, so SdkManager must have a current
        // activity when initLogin runs.
        ClientRegistry.getInstance().init(SdkManager.getInstance().getCurrentActivity().getApplicationContext(), appId, configInfo);
    }

    
    /**
     * Shows the SDK exit dialog on the main thread; cancel only logs, while confirm calls
     * finishAffinity on the current activity, closing it and the activities below it in the task
     * that share its affinity.
     */
    public void exitGame() {
        SdkManager.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                SdkLogger.getInstance().logDebug(decrypt_string.decrypt(new int[]{24066, 119297, 76586, 77858, 118353, 118274, 69624, 77882, 80909, 81319, 69089}));
                VivoUnionSDK.exit(SdkManager.getInstance().getCurrentActivity(), new VivoExitCallback() {
                    @Override
                    public void onExitCancel() {
                        SdkLogger.getInstance().logDebug(decrypt_string.decrypt(new int[]{8733, 94667, 85909, 111133, 95207, 85029, 81938}));
                    }

                    @Override
                    public void onExitConfirm() {
                        SdkLogger.getInstance().logDebug(decrypt_string.decrypt(new int[]{61619, 90291, 106825, 106123, 103100, 103075, 107052}));
                        SdkManager.getInstance().getCurrentActivity().finishAffinity();
                    }
                });
            }
        });
    }
    
    public void applyConfig(ConfigInfo config) {
        // The chained assignment stores one boolean from the config into both
        // SdkLogger.debugEnabled and configLoaded.
        SdkLogger.debugEnabled = configLoaded = config.getBoolean(decrypt_string.decrypt(new int[]{21431, 244, 224, 229, 255, 232, 243, 242, 245, 226, 240, 232, 250, 248, 243, 242, 228}));
    }
    
    public boolean isLoggedIn() {
        // Any level of 3 or more counts as logged in, including 4, which the cancel, logout and
        // unverified-payment paths set.
        return ReportConfig.defaultLevel >= 3;
    }
    
}

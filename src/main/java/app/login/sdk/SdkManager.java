package app.login.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.common.decrypt_string;

import java.io.EOFException;
import java.io.UnsupportedEncodingException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.text.CollationKey;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.ads.strategy.AdStrategyManager;
import app.net.okhttp.BaseHttpClient;
import app.core.ThreadManager;
import app.analytics.bridge.report.DelegateManager;
import app.analytics.bridge.report.EventDispatcher;
import app.analytics.bridge.report.EventReporter;
import app.analytics.bridge.report.LoginManager;
import app.login.sdk.bridge.ResultCallback;
import app.analytics.bridge.report.SecondaryReporter;
import app.analytics.bridge.report.UpdateChecker;
import app.permission.flow.PermissionManager2;
import oO0o0o0.OOOO0oo.o0o0Oo0.report.RegexValidator;
import oO0o0o0.OOOO0oo.o0o0Oo0.report.ReportConfig;
import oO0o0o0.OOOO0oo.o0o0Oo0.report.ReportInfo;
import app.network.request.AuthInfo;
import app.network.request.RequestHelper;
import app.login.sdk.request.UserInfo;
import app.device.storage.AppHelper;
import app.device.storage.HashUtil;
import app.device.storage.HttpClientHelper;
import app.device.storage.LoginHelper;
import app.device.storage.ResUtil;
import app.browser.web.CredentialsDialog;
import sdk.platform.api.SdkListener;
import sdk.platform.api.entity.URealNameInfo;
import sdk.platform.api.entity.UToken;

import org.json.JSONObject;

/**
 * 全局上下文
 */
public class SdkManager {
    public static boolean debugEnabled;

    private static final String AUTH_URL_KEY = "CWRH_AUTH_URL";

    private static final String GAME_APPLICATION_KEY = "CWRHSDK_Game_Application";

    private static final String CHANNEL_PROXY_KEY = "CW_APPLICATION_CHANNEL_PROXY_NAME";

    private static final String APPLICATION_PROXY_KEY = "CW_APPLICATION_PROXY_NAME";

    private static final String OVERSEAS_AUTH_URL_KEY = "CWRH_OVERSEAS_AUTH_URL";

    private static final String PACKAGE_NAME = "com.changwansk.rhsdk";

    private static SdkManager sInstance;

    private int channelId;

    private Application application;

    private List<ProxyComponent> proxies;

    private ConfigMap configReader;

    private ConfigMap secondConfigReader;

    private List<ActivityLifecycle> lifecycleListeners;

    private Activity currentActivity;

    private boolean pendingLogin = false;

    private boolean active = false;

    private String gameChannel = decrypt_string.decrypt(new int[] { 65186 });

    private static String sCustomId = "";

    private static final String CHANNEL_PREFIX = "cwskchannel_";

    private String gameId = decrypt_string.decrypt(new int[] { 47022, 157 });

    private boolean testMode = false;

    /**
     * When set, the auth requests go to this base address instead of the built-in ones.
     */
    private String authUrlBase;

    private List<LoginCallback> listeners;

    private LoginCallback gameListener;

    private String userId = decrypt_string.decrypt(new int[] { 65186 });

    private String sessionToken = decrypt_string.decrypt(new int[] { 65186 });

    private static String sAccountId = "";

    private UserInfo lastAuthResult = null;

    private Handler mainHandler;

    private int pollIntervalMs = 123;

    private int retryCount;

    private int retryLimit = 234;

    private boolean resumed = false;

    /**
     * The handler is bound to the main looper, so work posted through it runs on the UI thread
     * whichever thread created the instance.
     */
    private SdkManager() {
        mainHandler = new Handler(Looper.getMainLooper());
        listeners = new ArrayList();
        // Lifecycle listeners use a copy-on-write list, so one can register while a dispatch is
        // iterating. The login listeners use a plain ArrayList, so adding during a notify loop
        // would throw ConcurrentModificationException.
        lifecycleListeners = new CopyOnWriteArrayList();
        proxies = new ArrayList(2);
    }

    public static void triggerOverseasAuth(SdkManager sdkContext) {
        sdkContext.startOverseasAuth();
    }

    public static void triggerAuth(SdkManager sdkContext) {
        sdkContext.startAuth();
    }

    /**
     * Lazy singleton with double-checked locking. The instance is created on first use and never
     * replaced.
     */
    public static SdkManager getInstance() {
        if (sInstance == null) {
            synchronized (SdkManager.class) {
                if (sInstance == null) {
                    sInstance = new SdkManager();
                }
            }
        }
        return sInstance;
    }

    public class AutoLoginTask extends AsyncTask<String, Void, UserInfo> {

        public Context context;

        private static final int MAX_ATTEMPTS = 1;

        private volatile int attemptCount = 0;

        public AutoLoginTask() {
            attemptCount = 0;
        }

        @Override
        public UserInfo doInBackground(String... strings) {
            String token = strings[0];
            UserInfo userInfo = null;
            // MAX_ATTEMPTS is not used here. The literal 1 bounds the loop, so exactly one request
            // is made per task instance, whether or not it succeeds.
            while (attemptCount < 1) {
                attemptCount++;
                // An empty or null token selects the default request. Any other token is sent as
                // the request argument.
                if (TextUtils.isEmpty(token)) {
                    userInfo = RequestHelper.fetchDefault();
                } else {
                    userInfo = RequestHelper.sendRequest(token);
                }
                SdkLogger.getInstance().logDebug(decrypt_string.decrypt(new int[]{3901, 104, 105, 82, 86, 88, 83, 7}) + userInfo + decrypt_string.decrypt(new int[]{64945, 145, 208, 197, 197, 212, 220, 193, 197, 145}) + attemptCount);
                if (userInfo.isLoggedIn()) {
                    break;
                }
            }
            // A placeholder UserInfo carrying only a token message is returned instead of null, so
            // onPostExecute always gets an object.
            if (userInfo == null) {
                userInfo = new UserInfo().setToken(decrypt_string.decrypt(new int[]{24039, 149, 130, 150, 146, 130, 148, 147, 199, 149, 130, 148, 146, 139, 147, 199, 142, 148, 199, 169, 178, 171, 171 }));
            }
            return userInfo;
        }

        @Override
        public void onPostExecute(UserInfo userInfo) {
            // Runs on the main thread after doInBackground. A success is stored first through
            // saveAuthResult, so getUserId and getSessionToken are current before any listener is
            // notified.
            if (userInfo.isLoggedIn()) {
                SdkLogger.getInstance().logDebug(decrypt_string.decrypt(new int[] { 18274, 78105, 71735, 122350, 117923, 75122, 71165, 78, 72548, 78410, 75093, 67715, 75533, 70076, 117601, 80315, 33, 50 }));
                SdkManager.getInstance().saveAuthResult(userInfo);
                String featureKey = decrypt_string.decrypt(new int[] { 5399, 102, 98, 114, 101, 110, 86, 121, 99, 126, 86, 115, 115, 126, 116, 99, 126, 120, 121 });
                LoginManager loginManager = LoginManager.getInstance();
                boolean isSupported = loginManager.isSupported(featureKey);
                // The real-name result is worked out here only when LoginManager does not support
                // the given key. Otherwise listeners receive just the auth result.
                if (isSupported == false) {
                    int code = userInfo.getCode();
                    SdkLogger.getInstance().logDebug(decrypt_string.decrypt(new int[] { 26714, 79625, 80407, 78788, 80983, 123902, 123803, 72428, 67675, 69237, 96 }) + code);
                    // With auth flag 1, codes 2 and 3 report real-name as passed (true) and every
                    // other code reports it as failed. The auth result is notified in both cases.
                    if (userInfo.getAuthFlag() == 1) {
                        if (code != 2 && code != 3) {
                            SdkManager.getInstance().notifyAuthResult(userInfo);
                            SdkManager.getInstance().notifyRealNameResult(new AuthInfo(false, userInfo.getCode(), userInfo.getLoginType()));
                        } else {
                            SdkManager.getInstance().notifyAuthResult(userInfo);
                            SdkManager.getInstance().notifyRealNameResult(new AuthInfo(true, userInfo.getCode(), userInfo.getLoginType()));
                        }
                    } else {
                        // && binds tighter than ||. This reads as (flag 2 and code 1) or (flag 3
                        // and code 1), and only that case shows the dialog instead of notifying
                        // listeners.
                        if (userInfo.getAuthFlag() == 2 && userInfo.getCode() == 1 || userInfo.getAuthFlag() == 3 && userInfo.getCode() == 1) {
                            SdkLogger.getInstance().logDebug(decrypt_string.decrypt(new int[] { 49013, 77679, 78002, 125819, 126085, 122066, 126275, 122959, 126275, 122997, 125786, 124139, 125816, 79057, 79028, 116194, 126102 }));
                            SdkManager.getInstance().showErrorDialog(userInfo.getAuthFlag());
                        } else if (code == 2 || code == 3) {
                            SdkManager.getInstance().notifyAuthResult(userInfo);
                            SdkManager.getInstance().notifyRealNameResult(new AuthInfo(true, userInfo.getCode(), userInfo.getLoginType()));
                        } else {
                            SdkManager.getInstance().notifyAuthResult(userInfo);
                            SdkManager.getInstance().notifyRealNameResult(new AuthInfo(false, userInfo.getCode(), userInfo.getLoginType()));
                        }
                    }
                } else {
                    SdkManager.this.notifyAuthResult(userInfo);
                }
            } else {
                SdkLogger.getInstance().logError(decrypt_string.decrypt(new int[] { 4930, 103192, 83786, 91449, 85015, 100814, 104579, 84595, 106087 }));
                // A failed login advances the report sequence and sets the report level to 4
                // before the toast and the code 5 result.
                ReportConfig.sequence++;
                ReportConfig.defaultLevel = 4;
                ResUtil.showToast(SdkManager.getInstance().getCurrentActivity(), decrypt_string.decrypt(new int[] { 28064, 204, 207, 199, 201, 206, 128, 193, 213, 212, 200, 128, 198, 193, 201, 204, 197, 196, 140, 197, 210, 210, 207, 210, 237, 211, 199, 154 }) + userInfo.getToken());
                SdkManager.getInstance().notifyResult(5, decrypt_string.decrypt(new int[]{ 52301, 113206, 103192, 87745, 83852, 103804, 82280 }));
            }
        }
    }

    /**
     * Parses the auth response into a UserInfo. Null or empty input, and a non-zero status field,
     * both produce a UserInfo holding only a token message, so callers check isLoggedIn() rather
     * than catch. A malformed body or a missing status or data field makes JSONObject throw.
     */
    public static UserInfo parseAuthResult(String responseJson) throws Exception {
        UserInfo userInfo;
        if (responseJson != null && !TextUtils.isEmpty(responseJson)) {
            JSONObject json = new JSONObject(responseJson);
            int status = json.getInt(decrypt_string.decrypt(new int[]{ 37902, 122, 111, 124, 125, 81, 124, 107, 122 }));
            // A non-zero status is treated as failure. The status value is appended to the message
            // so it shows up in logs and toasts.
            if (status != 0) {
                String message = decrypt_string.decrypt(new int[]{ 7004, 48, 51, 59, 53, 50, 124, 61, 41, 40, 52, 124, 58, 61, 53, 48, 57, 56, 114, 124, 40, 52, 57, 124, 47, 40, 61, 40, 57, 124, 53, 47, 124 }) + status;
                SdkLogger.getInstance().logInfo(message);
                return new UserInfo().setToken(message);
            }
            JSONObject data = json.getJSONObject(decrypt_string.decrypt(new int[]{ 23797, 145, 148, 129, 148 }));
            // optString and optInt are used here, so missing fields become "" or 0 instead of
            // throwing. The raw data object is kept as its JSON string in the last argument.
            userInfo = new UserInfo(data.optString(decrypt_string.decrypt(new int[]{65519, 154, 156, 138, 157, 166, 139 })), data.optString(decrypt_string.decrypt(new int[]{ 1795, 118, 109, 106, 101, 106, 102, 103, 87, 108, 104, 102, 109 })), data.optInt(decrypt_string.decrypt(new int[]{ 13238, 223, 210, 211, 216, 194, 223, 194, 207, 229, 194, 215, 194, 195, 197 })), data.optInt(decrypt_string.decrypt(new int[]{ 19298, 16, 7, 3, 14, 35, 23, 22, 10, 7, 12, 22, 11, 1, 3, 22, 11, 13, 12, 54, 27, 18, 7 })), data.optInt(decrypt_string.decrypt(new int[]{ 62940, 189, 187, 185 })), data.optString(decrypt_string.decrypt(new int[]{ 24720, 245, 232, 228, 245, 254, 227, 249, 255, 254 })), data.optString(decrypt_string.decrypt(new int[]{ 11485, 169, 181, 180, 175, 185, 136, 174, 184, 175, 148, 185 })), data.optString(decrypt_string.decrypt(new int[]{ 60460, 88, 68, 69, 94, 72, 121, 95, 73, 94, 98, 77, 65, 73 })), data.optString(decrypt_string.decrypt(new int[]{ 24092, 126, 105, 111, 117, 89, 100, 104 })), data.toString());
        } else {
            userInfo = new UserInfo().setToken(decrypt_string.decrypt(new int[]{ 31454, 182, 170, 170, 174, 254, 172, 187, 173, 174, 177, 176, 173, 187, 254, 183, 173, 254, 176, 171, 178, 178, 254 }));
        }
        return userInfo;
    }

    /**
     * Reads a class name from the manifest meta-data under configKey and instantiates it. Any
     * missing, blank or unloadable name yields null, and callers skip null proxies.
     */
    private ProxyComponent instantiateProxy(Application app, String configKey) {
        SdkLogger.getInstance().logDebug(decrypt_string.decrypt(new int[] { 19526, 107, 107, 107, 107, 107, 107, 107, 107, 107, 107, 107, 107, 107, 107, 107, 107, 107, 107, 107, 107, 40, 35, 49, 7, 54, 54, 42, 47, 37, 39, 50, 47, 41, 40, 15, 40, 53, 50, 39, 40, 37, 35, 110, 111, 102, 43, 35, 50, 39, 8, 39, 43, 35, 124 }) + configKey);
        String appName = AppUtils.getMetaDataString(app, configKey);
        SdkLogger.getInstance().logDebug(decrypt_string.decrypt(new int[] { 30324, 89, 89, 89, 89, 89, 89, 89, 89, 89, 89, 89, 89, 89, 89, 89, 89, 89, 89, 89, 89, 26, 17, 3, 53, 4, 4, 24, 29, 23, 21, 0, 29, 27, 26, 61, 26, 7, 0, 21, 26, 23, 17, 92, 93, 84, 4, 6, 27, 12, 13, 53, 4, 4, 58, 21, 25, 17, 78 }) + appName);
        if (appName != null && !AppUtils.isBlank(appName)) {
            // Names beginning with this prefix are treated as relative, and the package prefix is
            // prepended before Class.forName.
            if (appName.startsWith(decrypt_string.decrypt(new int[] { 24388, 106 }))) {
                appName = decrypt_string.decrypt(new int[] { 6506, 9, 5, 7, 68, 9, 2, 11, 4, 13, 29, 11, 4, 25, 1, 68, 24, 2, 25, 14, 1 }) + appName;
            }
            try {
                // newInstance needs a public no-arg constructor. Only the three listed exceptions
                // are turned into null, so a class that is not a ProxyComponent still throws
                // ClassCastException.
                return (ProxyComponent) Class.forName(appName).newInstance();
            } catch (ClassNotFoundException classNotFoundException) {
                return null;
            } catch (InstantiationException e) {
                return null;
            } catch (IllegalAccessException e) {
                return null;
            }
        }
        return null;
    }

    public class AccountLoginTask extends AsyncTask<String, Void, UserInfo> {

        private static final int MAX_ATTEMPTS = 1;

        private volatile int attemptCount = 0;

        public String accountName = null;

        public AccountLoginTask(String accountName) {
            attemptCount = 0;
            this.accountName = accountName;
        }

        @Override
        public UserInfo doInBackground(String... strings) {
            String token = strings[0];
            UserInfo userInfo = null;
            // As in AutoLoginTask, a single attempt is made. An empty token sends a quick request
            // for accountName alone, and otherwise the token and accountName are posted together.
            while (attemptCount < 1) {
                attemptCount++;
                if (TextUtils.isEmpty(token)) {
                    userInfo = RequestHelper.sendQuickRequest(accountName);
                } else {
                    userInfo = RequestHelper.forwardPost(token, accountName);
                }
                SdkLogger.getInstance().logDebug(decrypt_string.decrypt(new int[]{56551, 178, 179, 136, 140, 130, 137, 221}) + userInfo + decrypt_string.decrypt(new int[]{23526, 198, 135, 146, 146, 131, 139, 150, 146, 198}) + attemptCount);
                if (userInfo.isLoggedIn()) {
                    break;
                }
            }
            // A placeholder replaces null, so onPostExecute always receives a UserInfo.
            if (userInfo == null) {
                userInfo = new UserInfo().setToken(decrypt_string.decrypt(new int[]{54978, 176, 167, 179, 183, 167, 177, 182, 226, 176, 167, 177, 183, 174, 182, 226, 171, 177, 226, 140, 151, 142, 142 }));
            }
            return userInfo;
        }

        @Override
        public void onPostExecute(UserInfo userInfo) {
            if (userInfo.isLoggedIn()) {
                SdkLogger.getInstance().logDebug(decrypt_string.decrypt(new int[] { 20472, 80259, 69805, 120180, 115769, 77288, 73063, 212, 70654, 80592, 77263, 65561, 77719, 71974, 115707, 78113, 187, 168 }));
                SdkManager.getInstance().saveAuthResult(userInfo);
                String featureKey = decrypt_string.decrypt(new int[] { 619, 26, 30, 14, 25, 18, 42, 5, 31, 2, 42, 15, 15, 2, 8, 31, 2, 4, 5 });
                LoginManager loginManager = LoginManager.getInstance();
                boolean isSupported = loginManager.isSupported(featureKey);
                // The branch rules mirror AutoLoginTask.onPostExecute. Auth flag 1 with code 2 or
                // 3 means passed. Flag 2 or 3 with code 1 shows the dialog. Any other flag uses
                // the same code test.
                if (isSupported == false) {
                    int code = userInfo.getCode();
                    SdkLogger.getInstance().logDebug(decrypt_string.decrypt(new int[] { 21222, 69045, 65707, 67960, 67307, 121154, 121127, 73808, 78567, 79049, 220 }) + code);
                    if (userInfo.getAuthFlag() == 1) {
                        if (code != 2 && code != 3) {
                            SdkManager.getInstance().notifyAuthResult(userInfo);
                            SdkManager.getInstance().notifyRealNameResult(new AuthInfo(false, userInfo.getCode(), userInfo.getLoginType()));
                        } else {
                            SdkManager.getInstance().notifyAuthResult(userInfo);
                            SdkManager.getInstance().notifyRealNameResult(new AuthInfo(true, userInfo.getCode(), userInfo.getLoginType()));
                        }
                    } else {
                        if (userInfo.getAuthFlag() == 2 && userInfo.getCode() == 1 || userInfo.getAuthFlag() == 3 && userInfo.getCode() == 1) {
                            SdkLogger.getInstance().logDebug(decrypt_string.decrypt(new int[] { 48310, 76972, 78705, 125112, 126790, 122641, 126592, 123788, 126592, 123830, 125081, 124712, 125115, 79634, 79735, 116257, 126805 }));
                            SdkManager.getInstance().showErrorDialog(userInfo.getAuthFlag());
                        } else if (code == 2 || code == 3) {
                            SdkManager.getInstance().notifyAuthResult(userInfo);
                            SdkManager.getInstance().notifyRealNameResult(new AuthInfo(true, userInfo.getCode(), userInfo.getLoginType()));
                        } else {
                            SdkManager.getInstance().notifyAuthResult(userInfo);
                            SdkManager.getInstance().notifyRealNameResult(new AuthInfo(false, userInfo.getCode(), userInfo.getLoginType()));
                        }
                    }
                } else {
                    SdkManager.this.notifyAuthResult(userInfo);
                }
            } else {
                SdkLogger.getInstance().logError(decrypt_string.decrypt(new int[] { 17954, 116344, 70186, 77913, 72055, 122030, 118243, 73491, 117511 }));
                ReportConfig.sequence++;
                ReportConfig.defaultLevel = 4;
                ResUtil.showToast(SdkManager.getInstance().getCurrentActivity(), decrypt_string.decrypt(new int[] { 53398, 250, 249, 241, 255, 248, 182, 247, 227, 226, 254, 182, 240, 247, 255, 250, 243, 242, 186, 243, 228, 228, 249, 228, 219, 229, 241, 172 }) + userInfo.getToken());
                SdkManager.getInstance().notifyResult(5, decrypt_string.decrypt(new int[] { 19694, 80533, 70587, 120418, 116527, 71135, 115147 }));
            }
        }
    }

    public class CollatorComparator implements Comparator {

        public Collator collator = Collator.getInstance();

        public CollatorComparator() {
        }

        @Override
        public int compare(Object o1, Object o2) {
            // Both values are lowercased before collation, which makes the ordering ignore case.
            // toString() on a null element throws.
            CollationKey oj1 = collator.getCollationKey(o1.toString().toLowerCase());
            CollationKey oj2 = collator.getCollationKey(o2.toString().toLowerCase());
            return oj1.compareTo(oj2);
        }
    }

    /**
     * Builds a signed header map, posts it to the fixed URL and turns the response into listener
     * callbacks. Any network failure or null response returns silently, without notifying
     * listeners.
     */
    private void startOverseasAuth() {
        String successMessage = decrypt_string.decrypt(new int[] { 55671, 111446, 113576, 110348, 99874, 113511, 101352 });
        String secret = decrypt_string.decrypt(new int[] { 3382, 84, 5, 1, 83, 85, 1, 1, 14, 15, 5, 84, 85, 2, 5, 5, 85, 84, 83, 82, 2, 0, 7, 6, 83, 80, 1, 7, 87, 6, 4, 7, 84 });
        String url = decrypt_string.decrypt(new int[] { 40595, 251, 231, 231, 227, 169, 188, 188, 162, 161, 167, 189, 164, 162, 189, 160, 167, 189, 167, 166, 169, 171, 163, 165, 165, 188, 249, 224, 252, 253, 188, 242, 230, 231, 251, 197, 161, 188, 255, 252, 244, 250, 253 });
        HashMap map = new HashMap();
        try {
            String par1 = decrypt_string.decrypt(new int[] { 39314, 230, 251, 241, 249, 247, 230 });

            String par2 = decrypt_string.decrypt(new int[] { 24845, 118, 112 });
            map.put(par1, par2);

            // The same timestamp goes into the signing source and into a header, so the receiver
            // can rebuild the source and check the hash.
            long currentTime = System.currentTimeMillis();

            // Signing source = fixed prefix + key path + current millis + separator + secret, in
            // that order. Changing the order or any part changes the hash the receiver expects.
            StringBuilder builder = new StringBuilder();

            builder.append(decrypt_string.decrypt(new int[] { 53869, 25, 4, 14, 6, 8, 25, 80, 22, 16 }));

            String keyPath = decrypt_string.decrypt(new int[] { 10823, 97, 51, 46, 42, 34, 52, 51, 38, 42, 55, 122 });

            builder.append(keyPath);

            builder.append(currentTime);

            builder.append(decrypt_string.decrypt(new int[] { 1100, 106 }));

            builder.append(secret);

            // the signing source holds the secret key, so only the prefix is logged
            SdkLogger.getInstance().logDebug(decrypt_string.decrypt(new int[] { 54338, 49, 32, 98, 120, 98 }));
            // The hex digest is lowercased before it is sent, so the receiver must compare it in
            // lowercase.
            String signature = HashUtil.hashString(builder.toString()).toLowerCase();
            SdkLogger.getInstance().logDebug(decrypt_string.decrypt(new int[] { 40952, 139, 145, 159, 150, 216, 194, 216 }) + signature);
            map.put(decrypt_string.decrypt(new int[] { 16212, 32, 61, 57, 49, 39, 32, 53, 57, 36 }), String.valueOf(currentTime));

            map.put(decrypt_string.decrypt(new int[] { 40220, 104, 116, 117, 110, 120, 95, 116, 125, 114, 114, 121, 112, 85, 120 }), String.valueOf(3));

            map.put(decrypt_string.decrypt(new int[] { 34343, 84, 78, 64, 73 }), signature);
            map.put(decrypt_string.decrypt(new int[] { 37537, 213, 196, 207, 196, 204, 196, 207, 213, 232, 197 }), String.valueOf(7606723));
            String result = null;
            // The request error is logged and result stays null, which leads to the early return
            // below.
            try {
                result = HttpClientHelper.postJsonWithHeaders(url, map);
            } catch (Exception e) {
                SdkLogger.getInstance().logError(decrypt_string.decrypt(new int[] { 37214, 129919, 127873, 124709, 118283, 116847, 72827, 114, 59, 44, 44, 49, 44, 19, 45, 57, 126, 100, 126 }) + e.getMessage());
            }
            if (result == null) {
                return;
            }
            try {
                SdkLogger.getInstance().printDebug(decrypt_string.decrypt(new int[] { 39520, 1, 21, 20, 8, 50, 5, 19, 21, 12, 20, 64, 90, 64 }) + result);
                UserInfo userInfo = parseAuthResult(result);
                // On success, notifyResult(4) runs before the auth result is saved. Real-name is
                // always reported as passed on this path.
                if (userInfo.isLoggedIn()) {
                    SdkManager.getInstance().notifyResult(4, successMessage);
                    SdkLogger.getInstance().printDebug(successMessage);
                    SdkManager.getInstance().saveAuthResult(userInfo);
                    SdkManager.getInstance().notifyAuthResult(userInfo);
                    SdkManager.getInstance().notifyRealNameResult(new AuthInfo(true, userInfo.getCode(), userInfo.getLoginType()));
                } else {
                    ResUtil.showToast(SdkManager.getInstance().getCurrentActivity(), decrypt_string.decrypt(new int[] { 43681, 114816, 116862, 122074, 128500, 77869, 74080, 127888, 75652, 141, 196, 211, 211, 206, 211, 236, 210, 198, 155 }) + userInfo.getToken());
                    SdkManager.getInstance().notifyResult(5, decrypt_string.decrypt(new int[] { 34245, 126948, 124698, 127934, 121488, 73545, 69124, 122100, 67808 }));
                }
            } catch (Exception e) {
                SdkLogger.getInstance().logError(decrypt_string.decrypt(new int[] { 43883, 70, 70, 70, 115018, 117172, 122128, 128062, 78311, 73898, 127578, 75342, 70, 70, 70, 89, 63, 3, 14, 75, 6, 14, 24, 24, 10, 12, 14, 75, 14, 19, 8, 14, 27, 31, 2, 4, 5, 81, 75 }) + e.getMessage());
            }
        } catch (Exception e) {
            SdkLogger.getInstance().logError(decrypt_string.decrypt(new int[] { 54675, 190, 190, 190, 114610, 112460, 107496, 101062, 85791, 89682, 101538, 88246, 190, 190, 190, 162, 199, 251, 246, 179, 254, 246, 224, 224, 242, 244, 246, 179, 246, 235, 240, 246, 227, 231, 250, 252, 253, 169, 179 }) + e.getMessage());
        }
    }

    /**
     * Same flow as startOverseasAuth, but with its own URL, signing secret and trailing header
     * value.
     */
    private void startAuth() {
        String successMessage = decrypt_string.decrypt(new int[] { 15721, 87880, 90038, 84754, 90684, 89977, 94198 });
        String secret = decrypt_string.decrypt(new int[] { 29082, 175, 236, 245, 243, 251, 172, 246, 168, 251, 247, 255, 255, 162, 171, 172, 243, 172, 224, 226, 245, 244, 246, 253, 241, 242, 247, 255, 232, 252, 254, 174, 245 });
        String url = decrypt_string.decrypt(new int[] { 38649, 145, 141, 141, 137, 195, 214, 214, 193, 215, 203, 200, 206, 215, 200, 201, 215, 192, 193, 195, 193, 201, 207, 207, 214, 147, 138, 150, 151, 214, 152, 140, 141, 145, 175, 203, 214, 149, 150, 158, 144, 151 });
        HashMap map = new HashMap();
        try {
            String orderCodeKey = decrypt_string.decrypt(new int[] { 13474, 214, 203, 193, 201, 199, 214 });

            String orderCodeVal = decrypt_string.decrypt(new int[] { 61172, 143, 137 });
            map.put(orderCodeKey, orderCodeVal);

            long currentTime = System.currentTimeMillis();

            StringBuilder builder = new StringBuilder();

            builder.append(decrypt_string.decrypt(new int[] { 27880, 156, 129, 139, 131, 141, 156, 213, 147, 149 }));

            String keyPath = decrypt_string.decrypt(new int[] { 37649, 55, 101, 120, 124, 116, 98, 101, 112, 124, 97, 44 });

            builder.append(keyPath);

            builder.append(currentTime);

            builder.append(decrypt_string.decrypt(new int[] { 56391, 97 }));

            builder.append(secret);

            // the signing source holds the secret key, so only the prefix is logged
            SdkLogger.getInstance().logDebug(decrypt_string.decrypt(new int[] { 63726, 157, 140, 206, 212, 206 }));
            // The lowercase hex digest of the signing source built above goes into the signature
            // header.
            String signature = HashUtil.hashString(builder.toString()).toLowerCase();
            SdkLogger.getInstance().logDebug(decrypt_string.decrypt(new int[] { 61422, 157, 135, 137, 128, 206, 212, 206 }) + signature);
            map.put(decrypt_string.decrypt(new int[] { 21642, 254, 227, 231, 239, 249, 254, 235, 231, 250 }), String.valueOf(currentTime));

            map.put(decrypt_string.decrypt(new int[] { 10937, 205, 209, 208, 203, 221, 250, 209, 216, 215, 215, 220, 213, 240, 221 }), String.valueOf(3));

            map.put(decrypt_string.decrypt(new int[] { 53155, 208, 202, 196, 205 }), signature);

            map.put(decrypt_string.decrypt(new int[] { 46874, 110, 127, 116, 127, 119, 127, 116, 110, 83, 126 }), String.valueOf(7606711));

            String successJson = null;
            try {
                successJson = HttpClientHelper.postJsonWithHeaders(url, map);

            } catch (Exception e) {
                SdkLogger.getInstance().logError(decrypt_string.decrypt(new int[] { 33657, 125272, 123302, 128258, 121900, 121416, 69212, 85, 28, 11, 11, 22, 11, 52, 10, 30, 89, 67, 89 }) + e.getMessage());
            }

            // A null response ends the call without any listener callback.
            if (successJson == null) return;
            try {
                SdkLogger.getInstance().printDebug(decrypt_string.decrypt(new int[] { 4279, 214, 194, 195, 223, 229, 210, 196, 194, 219, 195, 151, 141, 151 }) + successJson);
                UserInfo userInfo = parseAuthResult(successJson);
                if (userInfo.isLoggedIn()) {
                    SdkManager.getInstance().notifyResult(4, successMessage);
                    SdkLogger.getInstance().printDebug(successMessage);
                    SdkManager.getInstance().saveAuthResult(userInfo);
                    SdkManager.getInstance().notifyAuthResult(userInfo);
                    SdkManager.getInstance().notifyRealNameResult(new AuthInfo(true, userInfo
                            .getCode(), userInfo.getLoginType()));
                } else {
                    ResUtil.showToast(SdkManager.getInstance().getCurrentActivity(), decrypt_string.decrypt(new int[] { 18904, 74745, 76551, 81827, 71309, 119636, 115225, 69865, 115965, 244, 189, 170, 170, 183, 170, 149, 171, 191, 226 }) + userInfo.getToken());
                    SdkManager.getInstance().notifyResult(5, decrypt_string.decrypt(new int[] { 6375, 94918, 96824, 93852, 83890, 98923, 103206, 82390, 103874 }));
                }
            } catch (Exception e) {
                SdkLogger.getInstance().logError(decrypt_string.decrypt(new int[] { 54219, 230, 230, 230, 113130, 110868, 107952, 101534, 84295, 88074, 101114, 89838, 230, 230, 230, 249, 159, 163, 174, 235, 166, 174, 184, 184, 170, 172, 174, 235, 174, 179, 168, 174, 187, 191, 162, 164, 165, 241, 235 }) + e.getMessage());
            }
        } catch (Exception e) {
            SdkLogger.getInstance().logError(decrypt_string.decrypt(new int[] { 14944, 77, 77, 77, 86081, 88255, 85019, 91445, 106732, 111009, 90961, 112453, 77, 77, 77, 81, 52, 8, 5, 64, 13, 5, 19, 19, 1, 7, 5, 64, 5, 24, 3, 5, 16, 20, 9, 15, 14, 90, 64 }) + e.getMessage());
        }
    }

    public String getUserId() {
        return userId;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    /**
     * Lazily creates a placeholder result when none is stored, so this never returns null. A later
     * successful saveAuthResult replaces the placeholder.
     */
    public UserInfo getAuthResult() {
        if (lastAuthResult == null) {
            SdkLogger.getInstance().logError(decrypt_string.decrypt(new int[]{20092, 25, 14, 14, 19, 14, 92, 70, 92, 14, 25, 13, 9, 25, 15, 8, 92, 27, 25, 8, 41, 40, 19, 23, 25, 18, 92, 21, 15, 92, 50, 41, 48, 48}));
            lastAuthResult = new UserInfo();
            lastAuthResult.setUserId(decrypt_string.decrypt(new int[] { 56892, 9, 8 }));
            lastAuthResult.setToken(decrypt_string.decrypt(new int[] { 44234, 184, 175, 187, 191, 175, 185, 190, 234, 173, 175, 190, 159, 158, 165, 161, 175, 164, 234, 163, 185, 234, 132, 159, 134, 134 }));
        }
        return lastAuthResult;
    }

    /**
     * Only logged-in results replace the stored id, token and result, so a failed login keeps the
     * previous session.
     */
    public void saveAuthResult(UserInfo userInfo) {
        if (userInfo.isLoggedIn()) {
            userId = userInfo.getUserId();
            sessionToken = userInfo.getSessionToken();
            lastAuthResult = userInfo;
        }
    }

    /**
     * Duplicates and null are ignored, so each callback is notified once per event.
     */
    public void addListener(LoginCallback loginCallback) {
        if (!listeners.contains(loginCallback)) {
            if (loginCallback != null) {
                SdkLogger.getInstance().printDebug(decrypt_string.decrypt(new int[]{11883, 24, 14, 31, 56, 47, 32, 39, 2, 24, 31, 14, 5, 14, 25, 84946, 82622, 108224, 40, 59, 107112, 88899}));
                listeners.add(loginCallback);
            }
        }
    }

    /**
     * The event is reported once before the loop, and then every listener gets the same code and
     * message.
     */
    public void notifyResult(int code, String msg) {
        AppHelper.reportEvent(code, msg);
        for (LoginCallback loginCallback : listeners) {
            SdkLogger.getInstance().printDebug(decrypt_string.decrypt(new int[]{11734, 185, 184, 132, 179, 165, 163, 186, 162, 97032, 106965, 149, 134, 119514, 181, 185, 178, 179, 236}) + code + decrypt_string.decrypt(new int[]{1806, 34, 99, 125, 105, 52}) + msg);
            loginCallback.onResult(code, msg);
        }
    }

    public void notifyCancelQuit() {
        for (LoginCallback loginCallback : listeners) {
            loginCallback.onCancelQuitResult();
        }
    }

    public void notifyExitConfirmed() {
        for (LoginCallback loginCallback : listeners) {
            loginCallback.onSureQuitResult();
        }
    }

    public void notifyAuthResult(UserInfo userInfo) {
        // The report level is set to 6 before the listeners run. A listener may change it, and the
        // value logged afterwards reflects that.
        ReportConfig.defaultLevel = 6;
        for (LoginCallback loginCallback : listeners) {
            String userInfoMsg = decrypt_string.decrypt(new int[]{59147, 102768, 112734, 97671, 93386, 99611, 112020, 71687, 92383, 111061, 103586, 113853, 98939, 99429, 104914, 72, 91, 71687, 102400, 100659, 99588, 112270, 98596, 111405, 92150, 101480, 112947, 99778, 111837, 100659, 99588, 98310, 112042, 110947, 111900, 94051});
            SdkLogger.getInstance().printDebug(userInfoMsg);
            loginCallback.onAuthResult(userInfo);
            StringBuilder sb = new StringBuilder();
            String contextPath = decrypt_string.decrypt(new int[] { 17832, 199, 198, 233, 221, 220, 192, 250, 205, 219, 221, 196, 220, 136, 133, 133, 150, 136, 219, 220, 201, 220, 205, 136, 146, 136 });
            sb.append(contextPath);
            sb.append(ReportConfig.defaultLevel);
            SdkLogger.getInstance().logDebug(sb.toString());
        }
    }

    public void notifyRealNameResult(AuthInfo authInfo) {
        for (LoginCallback loginCallback : listeners) {
            loginCallback.onRealNameResult(authInfo);
        }
    }

    public void notifyAccountChanged() {
        for (LoginCallback loginCallback : listeners) {
            loginCallback.onSwitchAccount();
        }
    }

    public void notifyAccountSwitch(String switchInfo) {
        for (LoginCallback loginCallback : listeners) {
            loginCallback.onSwitchAccount(switchInfo);
        }
    }

    public void notifyLogout() {
        for (LoginCallback loginCallback : listeners) {
            loginCallback.onLogout();
        }
    }

    /**
     * 获取渠道号
     */
    public int getChannelId() {
        // A positive id is cached. A result of 0 is not cached, so the APK is re-read on each call
        // until a channel is found. A non-numeric channel string throws NumberFormatException.
        if (channelId > 0) {
            return channelId;
        }
        String channel = AppUtils.getChannelFromApk(application, decrypt_string.decrypt(new int[]{56826, 153, 141, 137, 145, 153, 146, 155, 148, 148, 159, 150, 165}));
        if (!TextUtils.isEmpty(channel)) {
            channelId = Integer.valueOf(channel);
        } else {
            channelId = 0;
        }
        SdkLogger.getInstance().logInfo(decrypt_string.decrypt(new int[]{27843, 227, 238, 183, 171, 170, 176, 237, 160, 171, 162, 173, 173, 166, 175, 227}) + channelId);
        return channelId;
    }

    public void setAccountId(String accountId) {
        SdkLogger.getInstance().logDebug(decrypt_string.decrypt(new int[] { 1517, 158, 136, 153, 168, 149, 153, 136, 131, 158, 132, 130, 131, 189, 140, 159, 140, 128, 158, 205, 192, 192, 211, 205, 136, 149, 153, 136, 131, 158, 132, 130, 131, 215 }) + accountId);
        sAccountId = accountId;
    }

    public String getAccountId() {
        return sAccountId;
    }

    public String getVersionName() {
        return decrypt_string.decrypt(new int[] { 48671, 46, 49, 47, 49, 40, 49, 46, 46 });
    }

    public String getGameId() {
        ConfigMap reader = configReader;
        if (reader != null) {
            String gameIdKey = decrypt_string.decrypt(new int[] { 7160, 187, 175, 170, 176, 167, 168, 177, 188 });
            if (reader.hasKey(gameIdKey)) {
                return configReader.getString(gameIdKey);
            }
        }
        return decrypt_string.decrypt(new int[] { 61343 });
    }

    public String getOperatorName() {
        ConfigMap reader = configReader;
        if (reader != null) {
            String operatorKey = decrypt_string.decrypt(new int[] { 44370, 17, 5, 0, 26, 13, 17, 58, 51, 60, 60, 55, 62 });
            if (reader.hasKey(operatorKey)) {
                return configReader.getString(operatorKey);
            }
        }
        return decrypt_string.decrypt(new int[] { 32137 });
    }

    public String getServiceName() {
        ConfigMap reader = configReader;
        if (reader != null) {
            String serviceKey = decrypt_string.decrypt(new int[] { 55971, 224, 244, 241, 235, 252, 241, 230, 243, 236, 241, 247, 232, 230, 250 });
            if (reader.hasKey(serviceKey)) {
                return configReader.getString(serviceKey);
            }
        }
        return decrypt_string.decrypt(new int[] { 9559 });
    }

    public String getAppId() {
        ConfigMap reader = configReader;
        if (reader != null) {
            String appIdKey = decrypt_string.decrypt(new int[] { 24033, 162, 182, 179, 169, 190, 177, 160, 184, 170, 164, 184 });
            if (reader.hasKey(appIdKey)) {
                return configReader.getString(appIdKey);
            }
        }
        return decrypt_string.decrypt(new int[] { 32336 });
    }

    public String getAppKey() {
        ConfigMap reader = configReader;
        if (reader != null) {
            String appKeyName = decrypt_string.decrypt(new int[] { 15625, 74, 94, 91, 65, 86, 75, 72, 90, 76, 86, 92, 91, 69 });
            if (reader.hasKey(appKeyName)) {
                return configReader.getString(appKeyName);
            }
        }
        return decrypt_string.decrypt(new int[] { 38304 });
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    /**
     * proxies is cleared first, so repeated calls rebuild the list rather than add to it. Config
     * readers are loaded before the proxies are created, so those proxies can read the config from
     * onProxyAttachBaseContext.
     */
    public void initProxies(Application app, Context baseContext) {
        proxies.clear();
        application = app;
        String proxyProviderLog = decrypt_string.decrypt(new int[] { 47205, 10, 11, 36, 21, 21, 36, 17, 17, 4, 6, 13, 39, 4, 22, 0, 38, 10, 11, 17, 0, 29, 17, 77, 76, 69, 72, 69 });
        SdkLogger.getInstance().logDebug(proxyProviderLog);
        // The channel config is loaded only when its asset exists. Otherwise configReader keeps
        // its previous value, possibly null, and every getter below falls back to its default.
        if (AppHelper.assetExists(decrypt_string.decrypt(new int[]{42234, 153, 141, 165, 158, 159, 140, 159, 150, 149, 138, 159, 136, 165, 153, 149, 148, 156, 147, 157, 137, 212, 138, 136, 149, 138, 159, 136, 142, 147, 159, 137}))) {
            configReader = ChannelManager.getInstance().loadChannelConfig(baseContext);
        }
        ChannelManager.getInstance().setupChannelMapping(baseContext);

        if (AppHelper.assetExists(decrypt_string.decrypt(new int[] { 6309, 198, 210, 250, 214, 192, 209, 209, 204, 203, 194, 214, 139, 209, 221, 209 }))) {
            secondConfigReader = ChannelManager.getInstance().loadPlatformConfig(baseContext);
        }
        // Proxies are added in this fixed order, so every later dispatch reaches them in this
        // order too.
        ProxyComponent instantiateProxy1 = instantiateProxy(app, decrypt_string.decrypt(new int[]{43985, 146, 134, 142, 144, 129, 129, 157, 152, 146, 144, 133, 152, 158, 159, 142, 129, 131, 158, 137, 136, 142, 159, 144, 156, 148}));
        ProxyComponent instantiateProxy2 = instantiateProxy(app, decrypt_string.decrypt(new int[]{30457, 186, 174, 171, 177, 170, 189, 178, 166, 190, 152, 148, 156, 166, 184, 137, 137, 149, 144, 154, 152, 141, 144, 150, 151}));
        ProxyComponent instantiateProxy3 = instantiateProxy(app, decrypt_string.decrypt(new int[]{37199, 12, 24, 16, 14, 31, 31, 3, 6, 12, 14, 27, 6, 0, 1, 16, 12, 7, 14, 1, 1, 10, 3, 16, 31, 29, 0, 23, 22, 16, 1, 14, 2, 10}));
        if (instantiateProxy1 != null) {
            proxies.add(instantiateProxy1);
        }
        if (instantiateProxy2 != null) {
            proxies.add(instantiateProxy2);
        }
        if (instantiateProxy3 != null) {
            proxies.add(instantiateProxy3);
        }
        for (ProxyComponent proxy : proxies) {
            proxy.onProxyAttachBaseContext(baseContext);
        }
    }

    /**
     * Same sequence as initProxies. Here the attach loop is wrapped, so an exception from one
     * proxy stops the remaining proxies from attaching but is only logged.
     */
    public void attachBaseContext(Application app, Context context) {
        proxies.clear();
        application = app;
        SdkLogger.getInstance().logInfo(decrypt_string.decrypt(new int[] { 14655, 94, 75, 75, 94, 92, 87, 125, 94, 76, 90, 124, 80, 81, 75, 90, 71, 75, 23, 124, 80, 81, 75, 90, 71, 75, 31, 93, 94, 76, 90, 22, 31, 86, 76, 31, 112, 116, 17 }));
        if (AppHelper.assetExists(decrypt_string.decrypt(new int[] { 42814, 93, 73, 97, 90, 91, 72, 91, 82, 81, 78, 91, 76, 97, 93, 81, 80, 88, 87, 89, 77, 16, 78, 76, 81, 78, 91, 76, 74, 87, 91, 77 }))) {
            configReader = ChannelManager.getInstance().loadChannelConfig(context);
        }
        ChannelManager.getInstance().setupChannelMapping(context);

        if (AppHelper.assetExists(decrypt_string.decrypt(new int[] { 51285, 54, 34, 10, 38, 48, 33, 33, 60, 59, 50, 38, 123, 33, 45, 33 }))) {
            secondConfigReader = ChannelManager.getInstance().loadPlatformConfig(context);
        }
        ProxyComponent instantiateProxy1 = instantiateProxy(app, decrypt_string.decrypt(new int[] { 60243, 16, 4, 12, 18, 3, 3, 31, 26, 16, 18, 7, 26, 28, 29, 12, 3, 1, 28, 11, 10, 12, 29, 18, 30, 22 }));
        ProxyComponent instantiateProxy2 = instantiateProxy(app, decrypt_string.decrypt(new int[] { 22473, 138, 158, 155, 129, 154, 141, 130, 150, 142, 168, 164, 172, 150, 136, 185, 185, 165, 160, 170, 168, 189, 160, 166, 167 }));
        ProxyComponent instantiateProxy3 = instantiateProxy(app, decrypt_string.decrypt(new int[] { 40908, 143, 155, 147, 141, 156, 156, 128, 133, 143, 141, 152, 133, 131, 130, 147, 143, 132, 141, 130, 130, 137, 128, 147, 156, 158, 131, 148, 149, 147, 130, 141, 129, 137 }));
        SdkLogger.getInstance().logInfo(decrypt_string.decrypt(new int[] { 49506, 49, 38, 41, 35, 18, 18, 35, 22, 22, 3, 1, 10, 32, 3, 17, 7, 33, 13, 12, 22, 7, 26, 22, 74, 75, 66, 79, 66, 92, 66, 71, 95 }));
        SdkLogger.getInstance().logInfo(decrypt_string.decrypt(new int[] { 64849, 53, 52, 39, 52, 61, 62, 33, 24, 63, 55, 62, 107 }) + configReader);
        SdkLogger.getInstance().logInfo(decrypt_string.decrypt(new int[] { 58019, 226, 243, 243, 252, 243, 241, 236, 251, 250, 252, 237, 226, 238, 230, 153, 224, 244, 252, 226, 243, 243, 239, 234, 224, 226, 247, 234, 236, 237, 252, 243, 241, 236, 251, 250, 252, 237, 226, 238, 230 }));
        SdkLogger.getInstance().logInfo(decrypt_string.decrypt(new int[] { 28897, 160, 177, 177, 190, 166, 160, 172, 164, 190, 175, 160, 172, 164, 219, 162, 182, 179, 169, 178, 165, 170, 190, 166, 128, 140, 132, 190, 160, 145, 145, 141, 136, 130, 128, 149, 136, 142, 143 }));
        SdkLogger.getInstance().logInfo(decrypt_string.decrypt(new int[] { 18493, 110, 121, 118, 124, 77, 77, 124, 73, 73, 92, 94, 85, 127, 92, 78, 88, 126, 82, 83, 73, 88, 69, 73, 21, 20, 29, 16, 29, 3, 29, 0, 24 }));
        // Only adding and attaching are guarded. Failures while loading config above propagate to
        // the caller.
        try {
            if (instantiateProxy1 != null) {
                proxies.add(instantiateProxy1);
            }
            if (instantiateProxy2 != null) {
                proxies.add(instantiateProxy2);
            }
            if (instantiateProxy3 != null) {
                proxies.add(instantiateProxy3);
            }
            for (ProxyComponent proxy : proxies) {
                proxy.onProxyAttachBaseContext(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
            String message = decrypt_string.decrypt(new int[] { 1348, 37, 48, 48, 37, 39, 44, 6, 37, 55, 33, 7, 43, 42, 48, 33, 60, 48, 108, 7, 43, 42, 48, 33, 60, 48, 100, 38, 37, 55, 33, 109, 100, 45, 55, 100, 10, 11, 106 })
                    + e.getMessage();
            Log.e(decrypt_string.decrypt(new int[] { 27634, 177, 165, 160, 186, 161, 182, 185 }), message);
        }
    }

    public void setGameChannel(String channel) {
        gameChannel = channel;
    }

    public String getGameChannel() {
        return gameChannel;
    }

    public boolean isOverseas() {
        return false;
    }

    /** Base address of the report server: the game server's. */
    public String getCompanyName() {
        return getServerUrl();
    }

    public String getServerUrl() {
        ConfigMap reader = configReader;
        if (reader != null) {
            String gameServerUrlKey = decrypt_string.decrypt(new int[] { 39522, 33, 53, 48, 42, 61, 50, 35, 59, 47, 39, 54, 42, 45, 38 });
            if (reader.hasKey(gameServerUrlKey)) {
                return configReader.getString(gameServerUrlKey);
            }
        }
        return decrypt_string.decrypt(new int[] { 57739 });
    }

    public int getConfigInt() {
        ConfigMap reader = configReader;
        if (reader != null) {
            String configKey = decrypt_string.decrypt(new int[] { 54893, 46, 58, 63, 37, 50, 44, 61, 61, 36, 41 });
            if (reader.hasKey(configKey)) {
                return configReader.getInt(configKey);
            }
        }
        return 0;
    }

    public boolean isConfigEnabled() {
        ConfigMap configReader = this.configReader;
        if (configReader != null) {
            String configKey = decrypt_string.decrypt(new int[] { 16162, 97, 117, 112, 106, 125, 109, 116, 103, 112, 113, 103, 99 });
            if (configReader.hasKey(configKey)) {
                return this.configReader.getBoolean(configKey);
            }
        }
        return false;
    }

    public String getPlatformId() {
        ConfigMap reader = configReader;
        if (reader != null) {
            String platformKey = decrypt_string.decrypt(new int[] { 45004, 143, 155, 158, 132, 147, 141, 156, 156, 135, 137, 149 });
            if (reader.hasKey(platformKey)) {
                return configReader.getString(platformKey);
            }
        }
        return decrypt_string.decrypt(new int[] { 30856 });
    }

    public ConfigMap getConfigReader() {
        return configReader;
    }

    public ConfigMap getSecondaryConfigReader() {
        return secondConfigReader;
    }

    public String getSecondaryAccountKey() {
        ConfigMap secondConfig = secondConfigReader;
        if (secondConfig != null) {
            String accountKeyName = decrypt_string.decrypt(new int[]{21543, 100, 112, 117, 111, 120, 102, 98, 116, 120, 116, 66, 68, 85, 66, 83, 108, 66, 94});
            if (secondConfig.hasKey(accountKeyName)) {
                return secondConfigReader.getString(accountKeyName);
            }
        }
        return decrypt_string.decrypt(new int[] { 42876 });
    }

    public boolean getActive() {
        return active;
    }

    /**
     * Duplicates and null are ignored, so each listener gets each lifecycle event once.
     */
    public void addLifecycleListener(ActivityLifecycle listener) {
        if (lifecycleListeners.contains(listener)) {
            return;
        }
        if (listener != null) {
            lifecycleListeners.add(listener);
        }
    }

    public void dispatchCreate() {
        SdkLogger.getInstance().logDebug(decrypt_string.decrypt(new int[] { 28049, 254, 255, 210, 227, 244, 240, 229, 244, 124218, 123282, 71865 }));
        if (lifecycleListeners != null) {
            SdkLogger.getInstance().printDebug(decrypt_string.decrypt(new int[] { 41957, 138, 139, 166, 151, 128, 132, 145, 128 }));
            for (ActivityLifecycle listener : lifecycleListeners) {
                listener.onCreate();
            }
        }
    }

    public void dispatchResume() {
        // resumed is set before the listeners run, so isResumed() already reads true inside
        // onResume.
        resumed = true;
        if (lifecycleListeners != null) {
            SdkLogger.getInstance().printDebug(decrypt_string.decrypt(new int[] { 25076, 155, 154, 166, 145, 135, 129, 153, 145 }));
            for (ActivityLifecycle listener : lifecycleListeners) {
                listener.onResume();
            }
        }
    }

    public void dispatchStart() {
        if (lifecycleListeners != null) {
            SdkLogger.getInstance().printDebug(decrypt_string.decrypt(new int[] { 9937, 190, 191, 130, 165, 176, 163, 165 }));
            for (ActivityLifecycle lifecycleListener : lifecycleListeners) {
                lifecycleListener.onStart();
            }
        }
    }

    public void dispatchRestart() {
        if (lifecycleListeners != null) {
            SdkLogger.getInstance().printDebug(decrypt_string.decrypt(new int[] { 20368, 255, 254, 194, 245, 227, 228, 241, 226, 228 }));
            for (ActivityLifecycle lifecycleListener : lifecycleListeners) {
                lifecycleListener.onRestart();
            }
        }
    }

    public void dispatchStop() {
        if (lifecycleListeners != null) {
            SdkLogger.getInstance().printDebug(decrypt_string.decrypt(new int[] { 3472, 255, 254, 195, 228, 255, 224 }));
            for (ActivityLifecycle lifecycleListener : lifecycleListeners) {
                lifecycleListener.onStop();
            }
        }
    }

    public void dispatchDestroy() {
        if (lifecycleListeners != null) {
            SdkLogger.getInstance().printDebug(decrypt_string.decrypt(new int[] { 35890, 93, 92, 118, 87, 65, 70, 64, 93, 75 }));
            for (ActivityLifecycle lifecycleListener : lifecycleListeners) {
                lifecycleListener.onDestroy();
            }
        }
    }

    public void dispatchIntent(Intent intent) {
        if (lifecycleListeners != null) {
            SdkLogger.getInstance().printDebug(decrypt_string.decrypt(new int[] { 19210, 101, 100, 68, 111, 125, 67, 100, 126, 111, 100, 126 }));
            for (ActivityLifecycle listener : lifecycleListeners) {
                listener.onNewIntent(intent);
            }
        }
    }

    public void dispatchActivityResult(int requestCode, int resultCode, Intent data) {
        if (lifecycleListeners != null) {
            for (ActivityLifecycle listener : lifecycleListeners) {
                SdkLogger.getInstance().printDebug(decrypt_string.decrypt(new int[] { 16722, 61, 60, 19, 49, 38, 59, 36, 59, 38, 43, 0, 55, 33, 39, 62, 38 }));
                listener.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * The permission manager handles the result before the lifecycle listeners, and only when it
     * is enabled.
     */
    public void onPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (PermissionManager2.getInstance().getEnabled()) {
            PermissionManager2.getInstance().onRequestPermissionsResult(currentActivity, requestCode, permissions, grantResults);
        }
        if (lifecycleListeners != null) {
            SdkLogger.getInstance().printDebug(decrypt_string.decrypt(new int[] { 50279, 8, 9, 53, 2, 22, 18, 2, 20, 19, 55, 2, 21, 10, 14, 20, 20, 14, 8, 9, 53, 2, 20, 18, 11, 19, 106974, 108722 }));
            for (ActivityLifecycle permissionListener : lifecycleListeners) {
                permissionListener.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    public void dispatchConfigurationChanged(Configuration newConfig) {
        if (lifecycleListeners != null) {
            SdkLogger.getInstance().printDebug(decrypt_string.decrypt(new int[] { 18591, 240, 241, 220, 240, 241, 249, 246, 248, 234, 237, 254, 235, 246, 240, 241, 220, 247, 254, 241, 248, 250, 251 }));
            Iterator listeners = lifecycleListeners.iterator();
            while (listeners.hasNext()) {
                ((ActivityLifecycle) listeners.next()).onConfigurationChanged(newConfig);
            }
        }
    }

    public void dispatchSaveInstanceState(Bundle outState) {
        if (lifecycleListeners != null) {
            SdkLogger.getInstance().printDebug(decrypt_string.decrypt(new int[] { 38148, 107, 106, 87, 101, 114, 97, 77, 106, 119, 112, 101, 106, 103, 97, 87, 112, 101, 112, 97 }));
            Iterator listeners = lifecycleListeners.iterator();
            while (listeners.hasNext()) {
                ((ActivityLifecycle) listeners.next()).onSaveInstanceState(outState);
            }
        }
    }

    public void dispatchPause() {
        // Cleared before dispatch, so isResumed() reads false inside onPause.
        resumed = false;
        if (lifecycleListeners != null) {
            SdkLogger.getInstance().printDebug(decrypt_string.decrypt(new int[] { 35434, 5, 4, 58, 11, 31, 25, 15 }));
            for (ActivityLifecycle lifecycleListener : lifecycleListeners) {
                lifecycleListener.onPause();
            }
        }
    }

    public void dispatchBackPressed() {
        SdkLogger.getInstance().logInfo(decrypt_string.decrypt(new int[] { 10212, 139, 138, 166, 133, 135, 143, 180, 150, 129, 151, 151, 129, 128, 204, 205 }));
        if (lifecycleListeners != null) {
            Iterator listeners = lifecycleListeners.iterator();
            while (listeners.hasNext()) {
                ActivityLifecycle callback = (ActivityLifecycle) listeners.next();
                SdkLogger.getInstance().printDebug(decrypt_string.decrypt(new int[] { 16523, 228, 229, 201, 234, 232, 224, 219, 249, 238, 248, 248, 238, 239 }));
                callback.onBackPressed();
            }
        }
    }

    public void dispatchConfigChanged(Application context, Configuration config) {
        SdkLogger.getInstance().logDebug(decrypt_string.decrypt(new int[]{6119, 136, 137, 164, 136, 137, 129, 142, 128, 146, 149, 134, 147, 142, 136, 137, 164, 143, 134, 137, 128, 130, 131, 207, 164, 136, 137, 129, 142, 128, 146, 149, 134, 147, 142, 136, 137, 199, 137, 130, 144, 164, 136, 137, 129, 142, 128, 206, 199, 142, 148, 199, 168, 172, 201}));
        try {
            for (ProxyComponent proxy : proxies) {
                proxy.onProxyConfigurationChanged(config);
            }
        } catch (Exception e) {
            SdkLogger.getInstance().logError(decrypt_string.decrypt(new int[]{20131, 131}) + e.getMessage());
        }
    }

    /**
     * One proxy that throws stops the rest of the proxies from receiving onProxyCreate. The error
     * is only logged.
     */
    public void dispatchProxyCreate(Application app) {
        SdkLogger.getInstance().logDebug(decrypt_string.decrypt(new int[]{63648, 243, 228, 235, 225, 208, 208, 227, 210, 197, 193, 212, 197}));
        application = app;
        try {
            for (ProxyComponent proxy : proxies) {
                SdkLogger.getInstance().logInfo(decrypt_string.decrypt(new int[]{35508, 219, 218, 228, 198, 219, 204, 205, 247, 198, 209, 213, 192, 209}));
                proxy.onProxyCreate();
            }
        } catch (Exception e) {
            SdkLogger.getInstance().logError(decrypt_string.decrypt(new int[]{23261, 253}) + e.getMessage() + decrypt_string.decrypt(new int[]{14255, 143, 130, 157}));
        }
    }

    /**
     * Not wrapped, unlike dispatchProxyCreate, so an exception from a proxy reaches the caller.
     */
    public void dispatchProxyTerminate() {
        for (ProxyComponent proxy : proxies) {
            proxy.onProxyTerminate();
        }
    }

    public void dispatchProxyConfigChanged(Application application, Configuration config) {
        for (ProxyComponent proxy : proxies) {
            proxy.onProxyConfigurationChanged(config);
        }
    }

    public int mapEventToCode(String event) {
        if (configReader != null && !configReader.equals(decrypt_string.decrypt(new int[] { 22118 }))) {
            event.hashCode();
            // 65535 is the "no match" sentinel; it lies outside the 0-11 cases below.
            char caseIndex = 65535;
            // The switch first matches on the string's hash code, then confirms with equals(), so
            // two strings that share a hash cannot select the wrong case. caseIndex stays 65535 when
            // nothing matches, which falls to the default and returns 0.
            switch (event.hashCode()) {
                case -1785648588:
                    if (event.equals(decrypt_string.decrypt(new int[] { 39518, 17, 9, 16, 1, 31, 29, 29, 17, 11, 16, 10 }))) {
                        caseIndex = 0;
                        break;
                    }
                    break;
                case -757643933:
                    if (event.equals(decrypt_string.decrypt(new int[] { 23040, 79, 87, 78, 95, 69, 77, 65, 73, 76 }))) {
                        caseIndex = 1;
                        break;
                    }
                    break;
                case -747620555:
                    if (event.equals(decrypt_string.decrypt(new int[] { 44405, 58, 34, 59, 42, 37, 61, 58, 59, 48 }))) {
                        caseIndex = 2;
                        break;
                    }
                    break;
                case -664172471:
                    if (event.equals(decrypt_string.decrypt(new int[] { 44738, 141, 149, 140, 157, 141, 142, 134, 157, 131, 129, 129, 141, 151, 140, 150, 157, 147, 151, 135, 145, 150, 139, 141, 140 }))) {
                        caseIndex = 3;
                        break;
                    }
                    break;
                case -519361366:
                    if (event.equals(decrypt_string.decrypt(new int[] { 56193, 206, 214, 207, 222, 206, 205, 197, 222, 192, 194, 194, 206, 212, 207, 213, 222, 209, 214 }))) {
                        caseIndex = 4;
                        break;
                    }
                    break;
                case -195661241:
                    if (event.equals(decrypt_string.decrypt(new int[] { 11484, 157, 144, 149, 131, 140, 157, 133 }))) {
                        caseIndex = 5;
                        break;
                    }
                    break;
                case 78694:
                    if (event.equals(decrypt_string.decrypt(new int[] { 11749, 170, 178, 171 }))) {
                        caseIndex = 6;
                        break;
                    }
                    break;
                case 62491450:
                    if (event.equals(decrypt_string.decrypt(new int[] { 36831, 158, 143, 143, 147, 154 }))) {
                        caseIndex = 7;
                        break;
                    }
                    break;
                case 865129783:
                    if (event.equals(decrypt_string.decrypt(new int[] { 57561, 150, 142, 151, 134, 136, 140, 144, 154, 146, 134, 139, 156, 158, 134, 152, 154, 154, 150, 140, 151, 141 }))) {
                        caseIndex = 8;
                        break;
                    }
                    break;
                case 1254807851:
                    if (event.equals(decrypt_string.decrypt(new int[] { 45853, 74, 88, 84, 69, 84, 83, 66, 77, 92, 68 }))) {
                        caseIndex = 9;
                        break;
                    }
                    break;
                case 1279756998:
                    if (event.equals(decrypt_string.decrypt(new int[] { 33208, 254, 249, 251, 253, 250, 247, 247, 243 }))) {
                        caseIndex = '\n';
                        break;
                    }
                    break;
                case 2108052025:
                    if (event.equals(decrypt_string.decrypt(new int[] { 7098, 253, 245, 245, 253, 246, 255 }))) {
                        caseIndex = 11;
                        break;
                    }
                    break;
            }
            // Several event names share the same config key (cases 0-4, 6 and 8). Each of the
            // others reads its own key.
            switch (caseIndex) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 6:
                case 8:
                    // getInt is called without a hasKey check, unlike the getters above.
                    return configReader.getInt(decrypt_string.decrypt(new int[]{49147, 184, 172, 169, 179, 164, 180, 172, 181, 164, 184, 147, 154, 149, 149, 158, 151}));
                case 5:
                    return configReader.getInt(decrypt_string.decrypt(new int[]{22072, 123, 111, 106, 112, 103, 121, 116, 113, 103, 104, 121, 97, 103, 123, 80, 89, 86, 86, 93, 84}));
                case 7:
                    return configReader.getInt(decrypt_string.decrypt(new int[]{64638, 61, 41, 44, 54, 33, 63, 46, 46, 50, 59, 33, 61, 22, 31, 16, 16, 27, 18}));
                case 9:
                    return configReader.getInt(decrypt_string.decrypt(new int[]{54740, 151, 131, 134, 156, 139, 131, 145, 157, 140, 157, 154, 139, 132, 149, 141, 139, 151, 188, 181, 186, 186, 177, 184}));
                case 10:
                    return configReader.getInt(decrypt_string.decrypt(new int[]{51758, 109, 121, 124, 102, 113, 104, 111, 109, 107, 108, 97, 97, 101, 113, 109, 70, 79, 64, 64, 75, 66}));
                case 11:
                    return configReader.getInt(decrypt_string.decrypt(new int[]{9044, 23, 3, 6, 28, 11, 19, 27, 27, 19, 24, 17, 11, 23, 60, 53, 58, 58, 49, 56}));
                default:
                    return 0;
            }
        }
        SdkLogger.getInstance().logError(decrypt_string.decrypt(new int[]{64200, 96639, 108830, 97058, 105921, 103656, 92827, 129, 140, 104557, 94161}));
        return 0;
    }

    /**
     * On the main thread the runnable runs inline and a null runnable is ignored. From other
     * threads it is posted and runs later.
     */
    public void runOnMainThread(Runnable runnable) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            if (runnable != null) {
                runnable.run();
                return;
            }
            return;
        }
        if (mainHandler != null) {
            mainHandler.post(runnable);
        } else if (currentActivity != null) {
            currentActivity.runOnUiThread(runnable);
        }
    }

    /**
     * Only the Activity fallback runs without the delay, because runOnUiThread takes no delay.
     */
    public void postDelayedOnMain(Runnable runnable, int delayMs) {
        if (mainHandler != null) {
            mainHandler.postDelayed(runnable, delayMs);
        } else if (currentActivity != null) {
            currentActivity.runOnUiThread(runnable);
        }
    }

    public Application getApplication() {
        if (application != null) {
            return application;
        }
        SdkLogger.getInstance().logError(decrypt_string.decrypt(new int[]{18910, 185, 187, 170, 159, 174, 174, 178, 183, 189, 191, 170, 183, 177, 176, 254, 144, 139, 146, 146}));
        return null;
    }

    public String getAuthUrlBase() {
        if (authUrlBase != null) {
            return authUrlBase;
        }
        return testMode
                ? decrypt_string.decrypt(new int[]{5095, 143, 147, 147, 151, 221, 200, 200, 159, 159, 159, 201, 159, 159, 201, 159, 159, 201, 159, 159, 221, 223, 215, 209, 209})
                : decrypt_string.decrypt(new int[]{52415, 215, 203, 203, 207, 133, 144, 144, 199, 199, 199, 145, 199, 199, 199, 199, 199, 145, 220, 209});
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    public void onAppCreate(Application app) {
        application = app;
        SdkLogger.getInstance().logDebug(decrypt_string.decrypt(new int[] { 57822, 177, 176, 159, 174, 174, 157, 172, 187, 191, 170, 187 }));
        for (ProxyComponent proxy : proxies) {
            proxy.onProxyCreate();
        }
    }

    /**
     * Stores the activity, registers the network exception classes and marks the SDK active before
     * checkUpdateAndInit runs, so the managers started there see an active context.
     */
    public void attachActivity(Activity activity) {
        currentActivity = activity;
        SdkLogger.getInstance().printDebug(decrypt_string.decrypt(new int[] { 49752, 49, 54, 49, 44, 108513, 110221, 84723, 27, 8, 85595, 112496, 81236, 59, 55, 54, 44, 61, 32, 44, 81218 }) + activity);
        BaseHttpClient.getExceptionWhitelist().addException(ProtocolException.class);
        BaseHttpClient.getExceptionWhitelist().addException(SocketException.class);
        BaseHttpClient.getExceptionWhitelist().addException(EOFException.class);
        this.setActive(true);
        checkUpdateAndInit();
    }

    public Activity getParentActivity() {
        return currentActivity.getParent();
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Returns null when there is no current activity or the package lookup fails. The exception is
     * only printed.
     */
    public String getApplicationClassName() {
        String name = null;

        try {
            name =
                    SdkManager.getInstance().getCurrentActivity().getPackageManager().getPackageInfo(SdkManager.getInstance().getCurrentActivity().getPackageName(), 0).applicationInfo.className;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return name;
    }

    /**
     * Empty or null ids are ignored, and the previous custom id is kept.
     */
    public void setCustomId(String customId) {
        if (!TextUtils.isEmpty(customId)) {
            sCustomId = customId;
        }
    }

    public String getCustomId() {
        return sCustomId;
    }

    public void cleanup() {
    }

    public void setAuthUrlBase(String authUrlBase) {
        this.authUrlBase = authUrlBase;
    }

    public void setTestMode(boolean testMode) {
        this.testMode = testMode;
    }

    public boolean isTestMode() {
        return testMode;
    }

    public String getAuthEndpoint() {
        return getAuthUrlBase() + decrypt_string.decrypt(new int[] { 58507, 164, 225, 248, 228, 229, 164, 234, 254, 255, 227, 221, 185, 164, 231, 228, 236, 226, 229 });
    }

    public boolean hasAuthEndpoint() {
        // The endpoint is a string concatenation and is never null, so this always returns true.
        return getAuthEndpoint() != null;
    }

    public void setResumed(boolean b) {
        this.resumed = b;
    }

    public boolean isResumed() {
        return resumed;
    }

    public boolean isUpdateSwitchOn(String key) {
        boolean enabled = UpdateChecker.getInstance().isSwitchOn(key);
        SdkLogger.getInstance().logInfo(decrypt_string.decrypt(new int[] { 43280, 61, 61, 61, 61, 61, 61, 61, 61, 61, 61, 61, 121, 99, 64, 113, 105, 67, 101, 96, 96, 127, 98, 100, 48, 118, 124, 113, 119, 56, 57, 61, 61, 61, 61, 61, 61, 61, 61, 61, 61, 61 }) + key + decrypt_string.decrypt(new int[] { 61509, 104, 104, 104, 123 }) + enabled);
        return enabled;
    }

    public boolean isAllowedPackage(String key) {
        boolean enabled = LoginManager.getInstance().isSupported(key);
        SdkLogger.getInstance().logInfo(decrypt_string.decrypt(new int[] { 35160, 117, 117, 117, 117, 117, 117, 117, 117, 117, 117, 117, 49, 43, 13, 43, 61, 42, 11, 45, 40, 40, 55, 42, 44, 120, 62, 52, 57, 63, 117, 117, 117, 117, 117, 117, 117, 117, 117, 117, 117 }) + key + decrypt_string.decrypt(new int[] { 13855, 50, 50, 50, 33 }) + enabled);
        return enabled;
    }

    /**
     * Validates the identity, builds a sorted and signed parameter map, then requests on the
     * executor. The callback is reached from the executor thread, not the main thread.
     */
    public void verifyIdentity(ReportInfo reportInfo, final ResultCallback<AuthInfo> callback) {
        // A TreeMap keeps the parameters in key order, so joinParams gives the same signing source
        // for the same values regardless of the order they were put in.
        final TreeMap params = new TreeMap<>();
        long currentTimeMillis = System.currentTimeMillis();
        String identity = reportInfo.getIdentity();
        String name = reportInfo.getName();
        // An invalid identity fails with code 28 before any parameter is built or any request is
        // made.
        if (!RegexValidator.isValid(identity)) {
            // callback is not null-checked here, unlike the checks further down.
            callback.onFailed(28, decrypt_string.decrypt(new int[] { 27126, 124765, 75531, 123447, 80385, 65994, 79609, 69375, 123417 }));
            return;
        }
        String accountId = reportInfo.getAccountId();
        params.put(decrypt_string.decrypt(new int[] { 33677, 236, 238, 238, 226, 248, 227, 249, 195, 248, 224 }), accountId);
        String encodedIdentity = AppHelper.encode(identity);
        params.put(decrypt_string.decrypt(new int[] { 10117, 236, 225, 198, 228, 247, 225 }), encodedIdentity);
        String encodedName = AppHelper.encode(name);
        params.put(decrypt_string.decrypt(new int[] { 21291, 69, 74, 70, 78 }), encodedName);
        String timestamp = String.valueOf(currentTimeMillis);
        params.put(decrypt_string.decrypt(new int[] { 36367, 123, 102, 98, 106, 124, 123, 110, 98, 127 }), timestamp);
        String signKey = decrypt_string.decrypt(new int[] { 1658, 47, 46, 60, 87, 66 });
        String signSource;
        try {
            signSource = AppHelper.joinParams(params, signKey);
        } catch (UnsupportedEncodingException e) {
            if (callback != null) {
                callback.onFailed(28, decrypt_string.decrypt(new int[] { 28729, 76711, 74804, 125621, 130040, 76040, 130332, 3 }) + e.getCause());
            }
            e.printStackTrace();
            return;
        }
        // The signature is added to the map only after the source is built, so it is not part of
        // its own input.
        String sign = HashUtil.hashString(signSource).toLowerCase();
        params.put(decrypt_string.decrypt(new int[] { 17020, 15, 21, 27, 18 }), sign);
        ThreadManager.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                AuthRequester.request(HttpClientHelper.buildUrl(SdkManager.getInstance().getAuthUrlBase()
                        + decrypt_string.decrypt(new int[] { 30354, 189, 234, 234, 234, 234, 189, 234, 234, 234, 234, 189, 234, 234, 234, 234 }), params),
                        new ResultCallback<AuthInfo>() {
                            @Override
                            public void onSuccess(AuthInfo authInfo) {
                                if (callback != null) {
                                    callback.onSuccess(authInfo);
                                }
                            }

                            @Override
                            public void onFailed(int code, String message) {
                                if (callback != null) {
                                    callback.onFailed(code, message);
                                }
                            }
                        });
            }
        });
    }

    /**
     * Listeners get the token first. With the "login" switch off, authentication runs on the
     * executor. The account task runs only when isOverseas() is true, and that currently always
     * returns false.
     */
    public void handleAccountLogin(String token, String accountName) {
        SdkLogger.getInstance().printDebug(decrypt_string.decrypt(new int[] { 62146, 110018, 109321, 106421, 109524, 99513, 91268, 92238, 96515, 236, 236, 236, 236 }));
        for (LoginCallback loginCallback : listeners) {
            loginCallback.onLoginResult(token);
        }
        if (!SdkManager.getInstance().isAllowedPackage(decrypt_string.decrypt(new int[] { 17032, 228, 231, 239, 225, 230 }))) {
            SdkLogger.getInstance().logInfo(decrypt_string.decrypt(new int[] { 17950, 76863, 74945, 77925, 72011, 120324, 117209, 122002, 118239 }));
            ThreadManager.getInstance().getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    SdkManager.triggerAuth(SdkManager.this);
                }
            });
        } else if (isOverseas()) {
            SdkLogger.getInstance().logInfo(decrypt_string.decrypt(new int[]{49658, 215, 215, 215, 215, 215, 215, 215, 215, 215, 215,
                    215, 215, 215, 215, 215, 215, 215, 149, 140, 159, 136, 137, 159, 155, 137, 218, 150, 149, 157, 147,
                    148, 218, 147, 137, 218, 149, 145, 215, 215, 215, 215, 215, 215, 215, 215, 215, 215, 215, 215, 215,
                    215}));
            new AccountLoginTask(accountName)
                    .executeOnExecutor(ThreadManager.getInstance().getExecutor(), new String[]{token});
        }
    }

    /**
     * Listener exceptions are caught and printed, and the report level is set to 4, so the auth
     * step below still runs.
     */
    public void handleLogin(String token) {
        SdkLogger.getInstance().printDebug(decrypt_string.decrypt(new int[] { 41583, 130415, 129956, 119828, 78889, 80099, 76206, 65, 65, 65, 65 }));
        try {
            for (LoginCallback loginCallback : listeners) {
                loginCallback.onLoginResult(token);
            }
        } catch (Exception e) {
            ReportConfig.defaultLevel = 4;
            e.printStackTrace();
        }
        // Overseas auth runs only when the switch is off and test mode is on. Otherwise the
        // endpoint check, which is always true, starts AutoLoginTask.
        if (!SdkManager.getInstance().isAllowedPackage(decrypt_string.decrypt(new int[] { 29398, 186, 185, 177, 191, 184 })) && isTestMode()) {
            SdkLogger.getInstance().logInfo(decrypt_string.decrypt(new int[] { 48625, 120784, 122670, 117642, 123556, 77291, 78390, 75645, 79408 }));
            ThreadManager.getInstance().getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    SdkManager.triggerOverseasAuth(SdkManager.this);
                }
            });
        } else if (hasAuthEndpoint()) {
            SdkLogger.getInstance().logInfo(decrypt_string.decrypt(new int[]{50130, 255, 255, 255, 255, 255, 255, 255, 255, 255, 255,
                    255, 255, 255, 255, 255, 255, 255, 190, 189, 181, 187, 188, 242, 187, 161, 242, 189, 185, 255, 255,
                    255, 255, 255, 255, 255, 255, 255, 255, 255, 255, 255, 255}));
            new AutoLoginTask()
                    .executeOnExecutor(ThreadManager.getInstance().getExecutor(), new String[]{token});
        }
    }

    public void startLoginHelper(Context context) {
        LoginHelper loginHelper = LoginHelper.getInstance(context);
        loginHelper.setListener(new LoginHelper.Listener() {
            @Override
            public void onSuccess(String s) {
                SdkLogger.getInstance().logDebug(decrypt_string.decrypt(new int[]{49482, 25, 41, 56, 47, 47, 36, 25, 34, 37, 62, 6, 35,
                        57, 62, 47, 36, 7, 43, 36, 43, 45, 47, 56, 102, 37, 36, 25, 34, 37, 62, 103, 103, 103, 116, 106,
                        35, 39, 43, 45, 47, 26, 43, 62, 34, 106, 119, 106}) + s);
                SdkManager.getInstance().notifyResult(76, s);
            }

            @Override
            public void onFailure() {
                SdkLogger.getInstance().logDebug(decrypt_string.decrypt(new int[]{38488, 11, 59, 42, 61, 61, 54, 11, 48, 55, 44, 20, 49,
                        43, 44, 61, 54, 21, 57, 54, 57, 63, 61, 42, 117, 117, 117, 102, 120, 55, 54, 11, 48, 55, 44, 29,
                        46, 61, 54, 44}));
                SdkManager.getInstance().notifyResult(78, decrypt_string.decrypt(new int[]{30330}));
            }
        });
        loginHelper.start(context);
    }

    /**
     * The dialog is bound to the current activity, so it needs one to be attached.
     */
    public void showErrorDialog(int authFlag) {
        new CredentialsDialog(SdkManager.getInstance().getCurrentActivity(), authFlag).show();
    }

    public void checkUpdateAndInit() {
        AdStrategyManager mgr = AdStrategyManager.getInstance();
        int bidType = mgr.getBidType();


        // A bid type of -1 stops here before any of the managers below are initialised, and only
        // the report level is raised to 6.
        if (bidType == -1) {
            SdkLogger.getInstance().logDebug(decrypt_string.decrypt(new int[]{37611, 128465, 117066, 122054, 93671, 122086, 114934, 117536, 115197, 70335, 73019, 184, 175, 160}));
            ReportConfig.defaultLevel = 6;
            return;
        }

        if (bidType == 0) {
            int showCount = mgr.getShowCount();
            int loadCount = mgr.getLoadCount();
            SdkLogger.getInstance().logDebug(decrypt_string.decrypt(new int[]{64405, 246, 249, 231, 175}) + showCount + decrypt_string.decrypt(new int[]{28726, 22, 69, 90, 68, 12}) + loadCount);

            int random = new Random().nextInt(100);
            SdkLogger.getInstance().logDebug(decrypt_string.decrypt(new int[]{40329, 251, 232, 231, 237, 230, 228, 169, 255, 232, 229, 252, 236, 169, 239, 230, 251, 169, 250, 229, 251, 179, 169}) + random);

            // Initialisation is skipped only when showCount is 0 and the random roll falls at or
            // under loadCount. nextInt(100) gives 0 to 99, so a loadCount of 30 skips on 31 of 100
            // rolls. A loadCount of 99 or more always skips, and a negative one never does.
            if (showCount == 0 && random <= loadCount) {
                SdkLogger.getInstance().logDebug(decrypt_string.decrypt(new int[]{14358, 95771, 92683, 90589, 92928, 112706, 112582, 69, 82, 93}));
                ReportConfig.defaultLevel = 6;
                return;
            }
        }

        // The managers are initialised in this order. An exception from any one of them is
        // printed, and the ones after it are not initialised.
        try {
            LoginManager.getInstance().init();
            UpdateChecker.getInstance().initProxy();
            DelegateManager.getInstance().loadDelegate();
            SecondaryReporter.getInstance().init();
            EventReporter.getInstance().init();
            EventDispatcher.getInstance().loadHandler();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The game's listener replaces the previous one among the login callbacks; auth and real-name
     * results reach it as UToken and URealNameInfo.
     */
    public void setListener(final SdkListener listener) {
        listeners.remove(gameListener);
        gameListener = new LoginCallback() {
            public void onResult(int code, String msg) {
                listener.onResult(code, msg);
            }

            public void onRealNameResult(AuthInfo authInfo) {
                listener.onRealNameResult(new URealNameInfo(authInfo.isPassed(), authInfo.getCode(), authInfo.getLoginType()));
            }

            public void onAuthResult(UserInfo userInfo) {
                listener.onAuthResult(new UToken(userInfo.getUserId(), userInfo.getSessionToken(), userInfo.getData()));
            }

            public void onLoginResult(String token) {
                listener.onLoginResult(token);
            }

            public void onLogout() {
                listener.onLogout();
            }

            public void onSwitchAccount() {
                listener.onSwitchAccount();
            }

            public void onSwitchAccount(String switchInfo) {
                listener.onSwitchAccount(switchInfo);
            }

            public void onSureQuitResult() {
                listener.onSureQuitResult();
            }

            public void onCancelQuitResult() {
                listener.onCancelQuitResult();
            }
        };
        addListener(gameListener);
    }

    /**
     * The back key: lifecycle listeners hear it first, then the exit action runs on the main
     * thread.
     */
    public void requestExit(Runnable exitAction) {
        dispatchBackPressed();
        runOnMainThread(exitAction);
    }

    /**
     * Parameters for the proxies, read from the channel config.
     */
    public SdkParams getSdkParams() {
        SdkParams params = new SdkParams();
        params.setGameId(getGameId());
        params.setAppKey(getAppKey());
        params.setServerUrl(getServerUrl());
        params.setPlatform(getPlatformId());
        params.setChannelId(String.valueOf(getChannelId()));
        params.setVersion(getVersionName());
        params.setUserId(userId);
        params.setSessionToken(sessionToken);
        params.setDebugMode(testMode);
        if (application != null) {
            params.setPackageName(application.getPackageName());
        }
        return params;
    }


    /**
     * A fixed test account replaces the logged-in session.
     */
    public void setTestAccount(String userId, String sessionToken) {
        this.userId = userId;
        this.sessionToken = sessionToken;
    }

    public void setTestUserId(String userId) {
        this.userId = userId;
    }

    public String getPrivacyUrl() {
        return PermissionManager2.getInstance().getCachedPath();
    }

}

/*
 * Routes the app's ad load and show requests to per-format managers, and blocks each request until
 * the ad SDK has finished initializing. The init state lives in the shared static
 * UniadConstants.sStatus. init reads the media id and debug flag, then initVivoSdk sets the status
 * to 0 and starts SDK init. It also registers a lifecycle hook that keeps weak references to the
 * SDK's ad activities in PlaqueViewUtils. The init callback sets the status to 2 on success, or on
 * error code 402133, and to 1 on other failures. Each public load or show method reports an event;
 * if the status is below 2, it fails the listener and calls retryInit.
 */
package sdk.config;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.decrypt_string;
import com.lee.live.xplugin.util.VivoUserManager;
import com.soldevel.rhsdk.util.PlaqueViewUtils;
import com.vivo.mobilead.database.SPUtil;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.interstitial.InterstitialActivity;
import com.vivo.mobilead.unified.interstitial.InterstitialVideoActivity;
import com.vivo.mobilead.unified.reward.RewardVideoActivity;
import com.vivo.mobilead.web.VivoADSDKWebView;

import java.lang.ref.WeakReference;

import ads.listener.AdConfig;
import ads.listener.AdEventListener;
import ads.listener.AdEventListener2;
import ads.listener.AdListener2;
import ads.listener.NativeAdListener2;
import app.analytics.talkingdata.AdStatReporter;
import app.ads.strategy.AdManager;
import app.ads.strategy.AdStrategyManager;
import app.ad.util.AdType;
import ad.loader.DebugLogger;
import ad.loader.EnvironmentChecker;
import ad.loader.UniadConstants;
import ad.floaticon.BannerAdManager;
import ad.floaticon.FloatIconAdManager;
import ad.floaticon.NativeExpressAdManager;
import ad.floaticon.RewardVideoAdManager;
import ad.floaticon.SplashAdManager;
import ad.floaticon.VivoInterstitialManager;
import app.login.sdk.AppUtils;
import app.login.sdk.ConfigMap;
import app.login.sdk.SdkManager;
import app.device.storage.AppHelper;

/**
 * Holds the SDK settings read by loadConfig and passes each request to a format manager; callers
 * reach it through getInstance.
 */
public class VivoAdHelper {
    /**
     * Created on the first getInstance call and reused afterwards, so mediaId and debugMode
     * persist between init and later retries.
     */
    private static VivoAdHelper instance;
    /**
     * Read from the ConfigMap in loadConfig and passed to the SDK config builder; it stays null
     * until init has run.
     */
    private String mediaId;
    private String appId;
    /**
     * Passed to VAdConfig.Builder.setDebug; it stays false unless the config value is exactly
     * Boolean.TRUE.
     */
    private boolean debugMode = false;

    private static int retryCount = 0;
    private static final int MAX_RETRY = 3;


    /**
     * 回调失败
     */
    private void notifyFailed(Object listener, int code, String msg) {
        // Callers pass the ad type as the code, so the listener receives values such as 9996
        // rather than a separate error code.
        if (listener instanceof AdEventListener2) {
            ((AdEventListener2) listener).onFailed(code, msg);
        } else if (listener instanceof AdEventListener) {
            ((AdEventListener) listener).onFailed(code, msg);
        } else if (listener instanceof NativeAdListener2) {
            ((NativeAdListener2) listener).onFailed(code, msg);
        }
    }

    /**
     * No locking is done here; the first call creates the instance and every later call returns
     * that same object.
     */
    public static VivoAdHelper getInstance() {
        if (instance == null) {
            instance = new VivoAdHelper();
        }
        return instance;
    }


    /**
     * Returns true only when the SDK status is at least 2 and the network rule passes. On false,
     * the listener has already had onFailed with adType as the code, so callers should just
     * return.
     */
    private boolean checkAdPrerequisites(Activity activity, int adType, AdConfig config, Object listener) {
        // 检查SDK初始化状态
        if (!isSdkInitialized()) {
            String errorMsg = decrypt_string.decrypt(new int[]{5652, 96308, 99911, 84075, 82526, 71, 80, 95, 84494, 94526,
                    82953, 85983, 83202});
            DebugLogger.getInstance().error(errorMsg);
            // The listener is told first, then retryInit may restart SDK init; the current request
            // is not replayed after init succeeds.
            notifyFailed(listener, adType, errorMsg);
            retryInit(activity);
            return false;
        }

        // config is dereferenced here for the placement name, so a null config throws before the
        // network check runs.
        DebugLogger.getInstance().debug(decrypt_string.decrypt(new int[]{680, 203, 199, 204, 205, 136, 146, 136})
                + adType + decrypt_string.decrypt(new int[]{41603, 175, 226, 231, 202, 237, 229, 236, 173, 228, 230, 247, 211,
                240, 250, 171, 170, 163, 185, 163}) + config.getPlacementName());

        // 网络检查
        String msg = decrypt_string.decrypt(new int[]{64898, 107217, 110543, 99027, 99166, 111503, 110189, 100522});
        // Any type other than 9996 needs a network; 9996 needs one only at priority 8. Example:
        // 9996 at priority 7 while offline returns true, while type 9994 offline fails.
        if (adType != 9996) {
            if (!AppUtils.isNetworkAvailable(activity)) {
                DebugLogger.getInstance().error(msg);
                notifyFailed(listener, adType, msg);
                return false;
            }
        } else if (config.getPriority() == 8 && !AppUtils.isNetworkAvailable(activity)) {
            // 9996 时只有优先级为8才需要网络检查
            DebugLogger.getInstance().error(msg);
            notifyFailed(listener, adType, msg);
            return false;
        }
        return true;
    }

    /**
     * retryCount is static, so it is shared by every caller and never resets on success. With
     * MAX_RETRY 3, the first three failed readiness checks made while no init is pending each
     * restart init (count 0→1, 1→2, 2→3). The fourth shows the non-cancelable dialog and resets
     * the count to 0, so the cycle can start again.
     */
    private void retryInit(Activity activity) {
        DebugLogger.getInstance().debug(decrypt_string.decrypt(new int[]{45077, 103, 112, 97, 103, 108, 92, 123, 124, 97, 124, 116,
                121, 124, 111, 112, 53, 56, 56, 43, 53, 124, 123, 124, 97, 86, 122, 96, 123, 97, 53, 47, 53}) + retryCount);
        // Status 0 is set by initVivoSdk before SDK init starts and stays until the init callback
        // runs. Returning here avoids starting a second init and leaves retryCount unchanged.
        if (UniadConstants.sStatus == 0) {
            return;
        }
        if (retryCount < MAX_RETRY) {
            retryCount++;
            // Reuses the stored mediaId and debugMode, so loadConfig must already have run through
            // init.
            initVivoSdk(activity);
        } else {
            AppHelper.showUpdateDialog(decrypt_string.decrypt(new int[]{44467, 127665, 127883, 80042, 75356}), decrypt_string.decrypt(new int[]{3347, 86892, 88409, 89870, 87256, 89605, 89321, 104458, 82837,
                    127519, 100068, 95613, 100023, 94786, 95183, 98213, 93458, 92988, 88373, 91760, 86827, 81169}), decrypt_string.decrypt(new int[]{49067, 116814, 77816, 127277}), false);
            retryCount = 0;
        }
    }

    /**
     * Static so callers can check readiness without the instance; 0 (init pending) and 1 (init
     * failed) both count as not ready.
     */
    public static boolean isSdkInitialized() {
        // 检查SDK初始化状态
        return UniadConstants.sStatus >= 2;
    }

    /**
     * Boolean.TRUE.equals covers a null from a missing key, so debug mode falls back to false
     * instead of throwing on unboxing; a missing media id key leaves mediaId null.
     */
    private void loadConfig(ConfigMap config) {
        debugMode = Boolean.TRUE.equals(config.getBoolean(decrypt_string.decrypt(new int[]{26684, 127, 107, 110, 116, 99, 120, 121, 126, 105, 123, 99,
                113, 115, 120, 121, 111})));
        mediaId = config.getString(decrypt_string.decrypt(new int[]{24938, 60, 35, 60, 37, 53, 43, 46, 53, 43, 58, 58, 35, 46}));
        DebugLogger.getInstance().debug(decrypt_string.decrypt(new int[]{37327, 174, 191, 191, 134, 171, 93908}) + mediaId
                + decrypt_string.decrypt(new int[]{62076, 80, 29, 12, 12, 50, 29, 17, 25, 70}) + appId);
    }


    /**
     * 加载激励视频广告
     *
     * @param activity 上下文
     * @param config   广告配置
     * @param listener 加载监听
     */
    public void loadRewardVideoAd(Activity activity, AdConfig config, AdListener2 listener) {
        // This overload is chosen when the listener's static type is AdListener2, and its
        // readiness failure code is 9994, unlike the AdEventListener overload's 9996.
        DebugLogger.getInstance().debug(decrypt_string.decrypt(new int[]{26532, 200, 203, 197, 192, 246, 193, 211, 197, 214, 192, 242,
                205, 192, 193, 203, 229, 192, 132, 137, 137, 154, 132, 229, 224, 251, 247, 240, 229, 240, 241, 247, 132,
                158, 132}) + UniadConstants.sStatus);

        // 策略管理器事件上报
        AdStrategyManager.getInstance().reportEvent(config, decrypt_string.decrypt(new int[]{45519, 254, 144, 80440, 122253, 123422, 81080, 144}) + config.getPlacementKey(), decrypt_string.decrypt(new int[]{47966}), decrypt_string.decrypt(new int[]{44879, 127280, 129797, 16, 114831, 130558}));

        // 检查SDK初始化状态
        if (!isSdkInitialized()) {
            String errorMsg = decrypt_string.decrypt(new int[]{61198, 98606, 98141, 110961, 113476, 93, 74, 69, 111380,
                    100388, 113939, 112325, 113688});
            // Logs the message, reports it to the strategy manager with the same tag as the start
            // event, and only then calls the listener.
            DebugLogger.getInstance().error(errorMsg);
            // 事件上报
            AdStrategyManager.getInstance().reportEvent(config, decrypt_string.decrypt(new int[]{48639, 204, 160, 79368, 119229, 124110, 78042, 160}) + config.getPlacementKey(), errorMsg, decrypt_string.decrypt(new int[]{44879, 127280, 129797, 16, 114831, 130558}));
            // Returning after retryInit means this request is dropped; the caller has to load
            // again once init has finished.
            listener.onFailed(9994, errorMsg);
            retryInit(activity);
            return;
        }
        // Called only when the SDK status is 2 or higher; that manager then owns the listener
        // callbacks.
        RewardVideoAdManager.getInstance().loadAd(activity, config, listener);
    }

    /**
     * Reports both a placement event and a typed ad event before the readiness check, so a request
     * that fails still appears as started.
     */
    public void loadBannerAd(Activity activity, AdConfig config, ViewGroup adContainer, AdEventListener2 listener) {
        DebugLogger.getInstance().debug(decrypt_string.decrypt(new int[]{36574, 173, 182, 177, 169, 156, 191, 176, 176, 187, 172, 159,
                186, 254, 243, 243, 224, 254, 159, 154, 129, 141, 138, 159, 138, 139, 141, 254, 228, 254}) + UniadConstants.sStatus);

        // 策略管理器事件上报
        AdStrategyManager.getInstance().reportEvent(config, decrypt_string.decrypt(new int[]{61794, 86, 61, 109879, 100440, 96388, 107187, 61}) + config.getPlacementKey(), decrypt_string.decrypt(new int[]{61286}), decrypt_string.decrypt(new int[]{5124, 84603, 81998, 91, 102, 101, 106, 106, 97, 118}));
        // 广告事件上报
        AdStrategyManager.getInstance().reportAdEvent(AdManager.getInstance().parseAdType(config.getAdUnitId()), decrypt_string.decrypt(new int[]{64973, 146, 95275, 110108}), decrypt_string.decrypt(new int[]{61286}));

        // 检查SDK初始化状态
        if (!isSdkInitialized()) {
            String errorMsg = decrypt_string.decrypt(new int[]{26922, 67338, 129401, 79701, 81248, 121, 110, 97, 79152, 69120,
                    80695, 78049, 80444});
            DebugLogger.getInstance().error(errorMsg);
            // 事件上报
            AdStrategyManager.getInstance().reportEvent(config, decrypt_string.decrypt(new int[]{16699, 13, 100, 73070, 79873, 71690, 117790, 100}) + config.getPlacementKey(), errorMsg, decrypt_string.decrypt(new int[]{5124, 84603, 81998, 91, 102, 101, 106, 106, 97, 118}));
            // 失败事件上报
            AdStrategyManager.getInstance().reportAdEvent(AdManager.getInstance().parseAdType(config.getAdUnitId()),
                    decrypt_string.decrypt(new int[]{44530, 173, 127399, 120008, 128195, 73943}), decrypt_string.decrypt(new int[]{27450, 2}));
            // Banner readiness failures use code 9996.
            listener.onFailed(9996, errorMsg);
            retryInit(activity);
            return;
        }
        // Note the argument order: the container comes before config, unlike the other managers'
        // loadAd calls.
        BannerAdManager.getInstance().loadAd(activity, adContainer, config, listener);
    }

    /**
     * Reports through AdStatReporter.reportAdEvent rather than the strategy manager, and fails
     * with code 9994 when the SDK is not ready.
     */
    public void loadInterstitialAd(Activity activity, AdConfig config, AdEventListener2 listener) {
        DebugLogger.getInstance().debug(decrypt_string.decrypt(new int[]{31117, 225, 226, 236, 233, 196, 227, 249, 232, 255, 254, 249,
                228, 249, 228, 236, 225, 204, 233, 173, 160, 160, 179, 173, 204, 201, 210, 222, 217, 204, 217, 216, 222,
                173, 183, 173}) + UniadConstants.sStatus);

        // 事件上报
        AdStatReporter.reportAdEvent(config, decrypt_string.decrypt(new int[]{57943, 102, 8, 92576, 101909, 110982, 93984, 8}) + config.getPlacementKey(), decrypt_string.decrypt(new int[]{12498}));

        // 检查SDK初始化状态
        if (!isSdkInitialized()) {
            String errorMsg = decrypt_string.decrypt(new int[]{47238, 120486, 75989, 124665, 126156, 213, 194, 205, 124060,
                    122796, 125595, 123213, 125840});
            DebugLogger.getInstance().error(errorMsg);
            // 事件上报
            AdStatReporter.reportAdEvent(config, decrypt_string.decrypt(new int[]{35611, 40, 68, 65772, 124761, 119338, 67134, 68}) + config.getPlacementKey(), errorMsg);
            listener.onFailed(9994, errorMsg);
            retryInit(activity);
            return;
        }
        // Only loads the interstitial; showInterstitialAd must be called afterwards to display it.
        VivoInterstitialManager.getInstance().loadAd(activity, config, listener);
    }

    /**
     * Order matters: loadConfig must fill mediaId and debugMode before initVivoSdk reads them into
     * the SDK config builder.
     */
    public void init(Activity activity, ConfigMap config) {
        loadConfig(config);
        initVivoSdk(activity);
    }

    /**
     * Java picks this overload when the listener's static type is AdEventListener. It delegates to
     * loadRewardAd, with config before activity, instead of loadAd.
     */
    public void loadRewardVideoAd(Activity activity, AdConfig config, AdEventListener listener) {
        DebugLogger.getInstance().debug(decrypt_string.decrypt(new int[]{22664, 251, 224, 231, 255, 218, 237, 255, 233, 250, 236, 222,
                225, 236, 237, 231, 201, 236, 168, 165, 165, 182, 168, 201, 204, 215, 219, 220, 201, 220, 221, 219, 168,
                178, 168}) + UniadConstants.sStatus);

        // 策略管理器事件上报
        AdStrategyManager.getInstance().reportEvent(config, decrypt_string.decrypt(new int[]{26015, 171, 192, 80330, 72869, 126073, 79438, 192}) + config.getPlacementKey(), decrypt_string.decrypt(new int[]{10028}), decrypt_string.decrypt(new int[]{60975, 110672, 113253, 112, 98799, 113822}));
        // 广告事件上报
        AdStrategyManager.getInstance().reportAdEvent(AdManager.getInstance().parseAdType(config.getAdUnitId()), decrypt_string.decrypt(new int[]{62764, 115, 97482, 108285}), decrypt_string.decrypt(new int[]{10028}));

        // 检查SDK初始化状态
        if (!isSdkInitialized()) {
            String errorMsg = decrypt_string.decrypt(new int[]{59313, 100753, 96226, 113102, 111611, 226, 245, 250, 113579,
                    98459, 112044, 114298, 111783});
            DebugLogger.getInstance().error(errorMsg);
            // 事件上报
            AdStrategyManager.getInstance().reportEvent(config, decrypt_string.decrypt(new int[]{34544, 198, 175, 121509, 131018, 122817, 68565, 175}) + config.getPlacementKey(), errorMsg, decrypt_string.decrypt(new int[]{60975, 110672, 113253, 112, 98799, 113822}));
            // 失败事件上报
            AdStrategyManager.getInstance().reportAdEvent(AdManager.getInstance().parseAdType(config.getAdUnitId()), decrypt_string.decrypt(new int[]{1491, 140, 88454, 97513, 89314, 100598}), decrypt_string.decrypt(new int[]{17791, 71}));
            // Uses 9996 here, while the AdListener2 overload uses 9994 for the same condition.
            listener.onFailed(9996, errorMsg);
            retryInit(activity);
            return;
        }

        RewardVideoAdManager.getInstance().loadRewardAd(config, activity, listener);
    }

    /**
     * Can be called again through retryInit. Each run resets the status, rebuilds the config from
     * the stored fields, restarts SDK init and registers another lifecycle callback.
     */
    public void initVivoSdk(Activity activity) {
        DebugLogger.getInstance().warn(decrypt_string.decrypt(new int[]{24518, 144, 143, 144, 137, 78310, 118677, 65977, 68492, 149,
                130, 141, 77198, 80106, 230, 252, 230, 240, 232, 244, 232, 242, 232, 242, 232, 241, 232, 254}));
        DebugLogger.getInstance().debug(decrypt_string.decrypt(new int[]{33058, 75, 76, 75, 86, 113, 102, 105, 2, 15, 15, 28, 2, 65,
                77, 76, 86, 71, 90, 86, 24}) + activity);
        // Setting 0 before init begins makes load requests fail fast while init is pending. It
        // also makes retryInit return without starting another init.
        UniadConstants.sStatus = 0;
        DebugLogger.getInstance().debug(decrypt_string.decrypt(new int[]{62685, 180, 179, 180, 169, 253, 240, 240, 227, 253, 188, 173,
                173, 148, 185, 231}) + mediaId);
        // The custom controller answers the SDK's data-access questions: location is permitted but
        // getLocation supplies null, IMEI is null, IMSI and MAC are refused, and the remaining
        // checks return true.
        VAdConfig vAdConfig = new VAdConfig.Builder().setMediaId(mediaId).setDebug(debugMode)
                .setCustomController(new VCustomController() {
                    @Override
                    public boolean isCanUseLocation() {
                        return true;
                    }

                    @Override
                    public VLocation getLocation() {
                        return null;
                    }

                    @Override
                    public boolean isCanPersonalRecommend() {
                        // 返回是否允许个性化推荐
                        return true;
                    }

                    @Override
                    public boolean isCanUseAndroidId() {
                        // 是否允许使用Android ID
                        return true;
                    }

                    @Override
                    public String getImei() {
                        return null;
                    }

                    @Override
                    public boolean isCanUsePhoneState() {
                        // 是否允许使用电话状态
                        return true;
                    }

                    @Override
                    public boolean isCanUseImsi() {
                        // 是否允许使用IMSI
                        return false;
                    }

                    @Override
                    public boolean isCanUseWriteExternal() {
                        // 是否允许写入外部存储
                        return true;

                    }

                    @Override
                    public boolean isCanUseMac() {
                        // 是否允许使用MAC地址
                        return false;

                    }

                    @Override
                    public boolean isCanUseIp() {
                        // 是否允许使用IP地址
                        return true;

                    }

                    @Override
                    public boolean isCanUseApplist() {
                        return true;
                    }


                }).build();

        // Privacy agreement is set before init is called on the same manager.
        VivoAdManager.getInstance().setAgreePrivacyStrategy(true);
        // The Application rather than the Activity is handed to the SDK. The activity captured by
        // the callbacks is still used for screen measurements.
        VivoAdManager.getInstance().init(activity.getApplication(), vAdConfig, new VInitCallback() {
            public void suceess() {
                // Set first, so the ready state is recorded before the screen-size and
                // user-manager steps that follow.
                UniadConstants.sStatus = 2;
                DebugLogger.getInstance().debug(decrypt_string.decrypt(new int[]{42825, 117097, 79642, 129334, 127747, 26, 13, 2,
                        128340, 130690, 128095, 116057, 128470}));
                // 记录屏幕宽高
                int screenWidth = PlaqueViewUtils.getScreenWidth(activity);
                // Width and height are stored through SPUtil under the same preference name with
                // two different keys.
                String prefName = decrypt_string.decrypt(new int[]{36576});
                SPUtil.setInt(prefName, decrypt_string.decrypt(new int[]{23647, 40, 54, 43, 55}), screenWidth);

                int screenHeight = PlaqueViewUtils.getScreenHeight(activity);
                SPUtil.setInt(prefName, decrypt_string.decrypt(new int[]{40677, 141, 128, 140, 130, 141, 145}), screenHeight);

                // initialize runs before refresh on the success path only; the 402133 path skips
                // both and also skips the screen-size writes.
                VivoUserManager.initialize();
                VivoUserManager.refresh();
                // AdManager receives 2 here, the same value it receives on the 402133 path, so it
                // cannot tell the two outcomes apart by code.
                AdManager.getInstance().onInitResult(2, decrypt_string.decrypt(new int[]{47591, 120775, 76212, 180, 163, 172, 125946, 122924, 125681,
                        121847, 125816}));
            }

            public void failed(VivoAdError vivoAdError) {
                // Error code 402133 is handled exactly like success for status and reporting. Any
                // other code falls through to the failure path below.
                if (vivoAdError.getCode() == 402133) {
                    UniadConstants.sStatus = 2;
                    DebugLogger.getInstance().debug(decrypt_string.decrypt(new int[]{37024, 130688, 65779, 118495, 115946, 243, 228,
                            235, 115389, 117099, 115638, 127664, 115263}));
                    AdManager.getInstance().onInitResult(2, decrypt_string.decrypt(new int[]{15471, 86607, 109628, 60, 43, 36, 93810, 91556, 94073,
                            89727, 93936}));
                    return;
                }
                // The same message is decoded twice, once for this log line and once as the prefix
                // of the text sent to AdManager.
                DebugLogger.getInstance().error(decrypt_string.decrypt(new int[]{36433, 122993, 73218, 118830, 121371, 2, 21, 26, 121932,
                        120730, 122183, 120672, 66420, 125, 52, 35, 35, 62, 35, 18, 62, 53, 52, 107}) + vivoAdError.toString());

                // 初始化失败
                String sp = decrypt_string.decrypt(new int[]{36433, 122993, 73218, 118830, 121371, 2, 21, 26, 121932,
                        120730, 122183, 120672, 66420, 125, 52, 35, 35, 62, 35, 18, 62, 53, 52, 107});
                // Status 1 keeps isSdkInitialized false. Because it is not 0, the next failed
                // request lets retryInit start another init attempt.
                UniadConstants.sStatus = 1;
                AdManager.getInstance().onInitResult(1, sp + vivoAdError.toString());
            }
        });

        // runOnUiThread runs the task at once if already on the main thread, and otherwise queues
        // it, so SPUtil.init may run after this method returns.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                SPUtil.init(activity);
            }
        });

        // The callback is registered on the Application from SdkManager, so it sees every activity
        // in the process, not only the one passed in.
        SdkManager.getInstance().getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {

            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                // Each resume overwrites the matching static weak reference. The WebView branch
                // deliberately leaves all three references unchanged, and only the first matching
                // branch assigns.
                if (activity instanceof InterstitialVideoActivity) {
                    PlaqueViewUtils.plaqueActivity = new WeakReference<>(activity);
                } else if (activity instanceof RewardVideoActivity) {
                    PlaqueViewUtils.rewardActivity = new WeakReference<>(activity);
                } else if (activity instanceof VivoADSDKWebView) {
                    // 如果当前界面是广告界面 不作处理
                } else if (activity instanceof InterstitialActivity) {
                    PlaqueViewUtils.halfInsActivity = new WeakReference<>(activity);
                }
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {

            }
        });
    }

    /**
     * Dispatches on config priority: 7 goes to the native express manager and 8 to the float icon
     * manager. Any other priority does nothing and the listener gets no callback.
     */
    public void loadNativeAdByType(AdType adType, Activity activity, AdConfig config, NativeAdListener2 listener) {
        DebugLogger.getInstance().debug(decrypt_string.decrypt(new int[]{17500, 47, 52, 51, 43, 18, 61, 40, 53, 42, 57, 29, 56, 124,
                113, 113, 98, 124, 29, 24, 3, 15, 8, 29, 8, 9, 15, 124, 102, 124}) + UniadConstants.sStatus);
        // 上报实时状态
        AdStatReporter.reportAdResult(config, decrypt_string.decrypt(new int[]{18468, 16, 123, 70769, 78110, 115138, 72693, 123}) + config.getPlacementKey(), decrypt_string.decrypt(new int[]{32940}));
        // 广告事件上报
        AdStrategyManager.getInstance().reportAdEvent(AdManager.getInstance().parseAdType(config.getAdUnitId()), decrypt_string.decrypt(new int[]{15668, 107, 111826, 93925}), decrypt_string.decrypt(new int[]{32940}));

        // 检查SDK初始化状态
        if (!isSdkInitialized()) {
            String errorMsg = decrypt_string.decrypt(new int[]{41867, 118187, 78808, 130548, 128961, 216, 207, 192, 130961,
                    115873, 127382, 129600, 127133});
            DebugLogger.getInstance().error(errorMsg);
            // 上报
            AdStatReporter.reportAdResult(config, decrypt_string.decrypt(new int[]{47361, 55, 94, 124244, 114747, 122928, 78884, 94}) + config.getPlacementKey(), errorMsg);
            // 失败事件上报
            AdStrategyManager.getInstance().reportAdEvent(AdManager.getInstance().parseAdType(config.getAdUnitId()), decrypt_string.decrypt(new int[]{31347, 44, 75302, 66377, 74562, 128854}), decrypt_string.decrypt(new int[]{36423, 127}));
            // Native-by-type readiness failures use 9996, while loadNativeAd uses 9994.
            listener.onFailed(9996, errorMsg);
            retryInit(activity);
            return;
        }

        // A switch with no default: priorities other than 7 and 8 end here silently after the
        // start events have been reported.
        switch (config.getPriority()) {
            case 7:
                NativeExpressAdManager.getInstance().loadAdByType(adType, activity, config, listener);
                break;
            case 8:
                FloatIconAdManager.getInstance().showAd(activity, config, listener);
                break;
        }
    }

    /**
     * Shows an interstitial that loadInterstitialAd fetched earlier. It is gated on SDK readiness
     * the same way, and fails with 9996.
     */
    public void showInterstitialAd(Activity activity, AdConfig config, AdEventListener2 listener) {
        DebugLogger.getInstance().debug(decrypt_string.decrypt(new int[]{501, 134, 157, 154, 130, 188, 155, 129, 144, 135, 134, 129,
                156, 129, 156, 148, 153, 180, 145, 213, 216, 216, 203, 213, 180, 177, 170, 166, 161, 180, 161, 160, 166,
                213, 207, 213}) + UniadConstants.sStatus);
        // 上报实时状态
        AdStatReporter.reportAdEvent(config, decrypt_string.decrypt(new int[]{8444, 200, 163, 97449, 88518, 108826, 95021, 163}) + config.getPlacementKey(), decrypt_string.decrypt(new int[]{48743}));
        // 广告事件上报
        AdStrategyManager.getInstance().reportAdEvent(AdManager.getInstance().parseAdType(config.getAdUnitId()), decrypt_string.decrypt(new int[]{11053, 114, 107211, 96508}), decrypt_string.decrypt(new int[]{48743}));

        if (!isSdkInitialized()) {
            String errorMsg = decrypt_string.decrypt(new int[]{25356, 68908, 127839, 81267, 79686, 95, 72, 71, 81686, 66598,
                    78097, 80583, 77850});
            DebugLogger.getInstance().error(errorMsg);
            // 上报
            AdStatReporter.reportAdEvent(config, decrypt_string.decrypt(new int[]{60603, 141, 228, 110830, 103809, 112010, 90526, 228})
                    + config.getPlacementKey(), errorMsg);
            // 失败事件上报
            AdStrategyManager.getInstance().reportAdEvent(AdManager.getInstance().parseAdType(config.getAdUnitId()), decrypt_string.decrypt(new int[]{56905, 22, 98844, 108403, 100216, 86892}), decrypt_string.decrypt(new int[]{32716, 244}));
            listener.onFailed(9996, errorMsg);
            retryInit(activity);
            return;
        }
        VivoInterstitialManager.getInstance().showAd(activity, config, listener);
    }


    /**
     * Unlike loadNativeAdByType, this sends every priority other than 8 to NativeExpressAdManager.
     * It therefore always calls some manager once the SDK is ready.
     */
    public void loadNativeAd(Activity activity, AdConfig config, NativeAdListener2 listener) {
        DebugLogger.getInstance().debug(decrypt_string.decrypt(new int[]{16055, 219, 216, 214, 211, 249, 214, 195, 222, 193, 210, 246,
                211, 151, 154, 154, 137, 151, 246, 243, 232, 228, 227, 246, 227, 226, 228, 151, 141, 151}) + UniadConstants.sStatus);
        // 上报实时状态
        AdStatReporter.reportAdResult(config, decrypt_string.decrypt(new int[]{41884, 173, 195, 75883, 118750, 127053, 77547, 195}) + config.getPlacementKey(), decrypt_string.decrypt(new int[]{8118}));

        // 检查 SDK 初始化状态
        if (!isSdkInitialized()) {
            String errorMsg = decrypt_string.decrypt(new int[]{63187, 104691, 91776, 108716, 107161, 128, 151, 152, 109257,
                    102905, 107726, 110360, 107973});
            DebugLogger.getInstance().error(errorMsg);
            // 上报
            AdStatReporter.reportAdResult(config, decrypt_string.decrypt(new int[]{60848, 131, 239, 91719, 98802, 111745, 90261, 239})
                    + config.getPlacementKey(), errorMsg);
            // Uses code 9994 and reports only through AdStatReporter, with no typed
            // strategy-manager event.
            listener.onFailed(9994, errorMsg);
            retryInit(activity);
            return;
        }

        // 检查配置优先级
        if (config.getPriority() == 8) {
            // 使用 FloatIconAdManager 加载原生广告
            FloatIconAdManager.getInstance().loadAd(activity, config, listener);
        } else {
            // 默认使用 NativeExpressAdManager 加载原生广告
            NativeExpressAdManager.getInstance().loadNativeAd(activity, config, listener);
        }
    }


    /**
     * Reports a placement event and a typed ad event, checks readiness, then loads and shows the
     * splash through SplashAdManager.loadAd2.
     */
    public void showSplashAd(Activity activity, AdConfig config, AdEventListener2 listener) {
        DebugLogger.getInstance().debug(decrypt_string.decrypt(new int[]{39578, 233, 242, 245, 237, 201, 234, 246, 251, 233, 242, 219,
                254, 186, 183, 183, 164, 186, 219, 222, 197, 201, 206, 219, 206, 207, 201, 186, 160, 186}) + UniadConstants.sStatus);
        // 策略管理器事件上报
        AdStrategyManager.getInstance().reportEvent(config, decrypt_string.decrypt(new int[]{40332, 184, 211, 115161, 124086, 70762, 118365, 211}) + config.getPlacementKey(), decrypt_string.decrypt(new int[]{20414}), decrypt_string.decrypt(new int[]{36980, 124252, 127555, 43, 71, 43, 118283, 115774, 43, 118644,
                117819}));
        // 广告事件上报
        AdStrategyManager.getInstance().reportAdEvent(AdManager.getInstance().parseAdType(config.getAdUnitId()), decrypt_string.decrypt(new int[]{31150, 241, 127048, 76415}), decrypt_string.decrypt(new int[]{20414}));

        // 检查SDK初始化状态
        if (!isSdkInitialized()) {
            String errorMsg = decrypt_string.decrypt(new int[]{17252, 77124, 119607, 72987, 71470, 55, 32, 47, 73598, 74830,
                    70009, 72367, 69746});
            DebugLogger.getInstance().error(errorMsg);
            // 事件上报
            AdStrategyManager.getInstance().reportEvent(config, decrypt_string.decrypt(new int[]{15133, 43, 66, 91976, 82471, 90668, 112184, 66}) + config.getPlacementKey(), errorMsg, decrypt_string.decrypt(new int[]{36980, 124252, 127555, 43, 71, 43, 118283, 115774, 43, 118644,
                    117819}));
            // 失败事件上报
            AdStrategyManager.getInstance().reportAdEvent(AdManager.getInstance().parseAdType(config.getAdUnitId()), decrypt_string.decrypt(new int[]{60700, 67, 110921, 103462, 111661, 90169}), decrypt_string.decrypt(new int[]{50544, 72}));
            // Splash readiness failures use 9996, matching the banner and native-by-type paths.
            listener.onFailed(9996, errorMsg);
            retryInit(activity);
            return;
        }

        // A new full-screen layout is built from the activity on every call and passed as the
        // splash container.
        SplashAdManager.getInstance().loadAd2(activity, EnvironmentChecker.createFullLayout(activity), config, listener);
    }

}

/*
 * Wraps the TalkingData SDK. initSdk configures and starts the SDK, sets the shared initialized
 * flag, and sends a one-time install event guarded by a stored marker. trackEvent, setGlobalValue
 * and removeGlobalValue do nothing until that flag is set. trackEvent reports through recordEvent
 * using the current activity from AdManager, and recordEvent buffers PendingEvent objects for
 * calls made before initialization, then replays them in arrival order.
 */
package app.analytics.talkingdata;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.tendcloud.tenddata.TalkingDataProfile;
import com.tendcloud.tenddata.TalkingDataProfileType;
import com.tendcloud.tenddata.TalkingDataSDK;
import com.tendcloud.tenddata.TalkingDataSDKConfig;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import ad.loader.DebugLogger;
import app.ads.strategy.AdManager;
import app.device.storage.InstallMarker;
import app.login.sdk.storage.device.DeviceInfo2;
import app.login.sdk.SdkManager;

/**
 * TalkingData统计管理器
 */
public class TalkingDataManager {

    private static TalkingDataManager instance;
    /**
     * This field is static, so every instance shares it, and it is set only in initSdk after the
     * SDK has started.
     */
    private static boolean initialized;
    private static Vector<PendingEvent> pendingEvents = new Vector<>();
    /**
     * Read from config in initSdk and handed to the SDK; a missing config value counts as false.
     */
    private boolean reportUncaughtExceptions = false;

    private TalkingDataManager() {
    }

    /**
     * 获取单例实例
     */
    public static TalkingDataManager getInstance() {
        if (instance == null) {
            instance = new TalkingDataManager();
        }
        return instance;
    }

    private synchronized void recordEvent(@NonNull Context context, @NonNull String eventId, Map<String, Object> params) {
        // An event with no parameter map is dropped, neither sent nor buffered.
        if (params == null) return;

        if (initialized) {
            if (!pendingEvents.isEmpty()) {
                Iterator<PendingEvent> iterator = pendingEvents.iterator();
                while (iterator.hasNext()) {
                    PendingEvent event = iterator.next();
                    // Replays buffered events oldest first and removes each one through the
                    // iterator, which avoids a ConcurrentModificationException.
                    TalkingDataSDK.onEvent(context, event.name, event.params);
                    iterator.remove();
                }
            } else {
                TalkingDataSDK.onEvent(context, eventId, params);
            }
        } else {
            pendingEvents.add(new PendingEvent(eventId, params));
        }
    }

    /**
     * 设置全局键值
     */
    public void setGlobalValue(String key, Object value) {
        if (!initialized) return;
        TalkingDataSDK.setGlobalKV(key, value);
    }

    /**
     * 移除全局键值
     */
    public void removeGlobalValue(String key) {
        if (!initialized) return;
        TalkingDataSDK.removeGlobalKV(key);
    }

    public void trackEvent(String eventName, Map<String, Object> params) {
        // Once the flag is set, params must not be null, because it is logged through toString.
        if (!initialized) return;

        DebugLogger.getInstance().debug(decrypt_string.decrypt(new int[]{59502, 1, 0, 45, 27, 29, 26, 1, 3, 43, 24, 11, 0, 90309, 91245, 105798, 66, 11, 24, 11, 0, 26, 39, 10, 84}) + eventName +
                decrypt_string.decrypt(new int[]{34927, 67, 31, 14, 29, 14, 2, 10, 27, 10, 29, 28, 85}) + params.toString());

        recordEvent(AdManager.getInstance().getCurrentActivity(), eventName, params);
    }

    /**
     * 初始化统计
     */
    public void initSdk(Activity activity) {
        Application application = SdkManager.getInstance().getApplication();

        // Boolean.TRUE.equals treats a null from the reader as false.
        reportUncaughtExceptions = Boolean.TRUE.equals(SdkManager.getInstance().getConfigReader().getBoolean(decrypt_string.decrypt(new int[]{13378, 22, 6, 29, 11, 17, 29, 16, 7, 18, 13, 16, 22, 29, 7, 16, 16, 13, 16})));

        TalkingDataSDKConfig config = new TalkingDataSDKConfig();
        // Enables IMEI/MEID and MAC collection and disables app-list and location collection
        // before the SDK is initialized.
        config.setIMEIAndMEIDEnabled(true).setMACEnabled(true).setAppListEnabled(false).setLocationEnabled(false);
        TalkingDataSDK.setConfig(config);

        TalkingDataSDK.initSDK(application, AdManager.getInstance().getGameKey(), AdManager.getInstance().getChannelId(), decrypt_string.decrypt(new int[]{26756}));

        // When the SDK manager is not active, the method stops here: the SDK is initialized but
        // not started, initialized stays false, and every tracking call keeps returning early.
        if (!SdkManager.getInstance().getActive()) {
            return;
        }

        // 首次安装上报
        String markerKey = decrypt_string.decrypt(new int[]{6168, 123, 111, 71, 109, 107, 125, 106, 71, 106, 125, 127, 113, 107, 108, 125, 106});
        // False is the default when nothing is stored, so a fresh install reads as not yet marked.
        boolean installed = InstallMarker.hasMarked(application, markerKey, false);

        TalkingDataSDK.startA(activity);
        TalkingDataSDK.setReportUncaughtExceptions(reportUncaughtExceptions);

        if (!AdManager.getInstance().isConfigFlagSet()) {
            TalkingDataSDK.setVerboseLogDisable();
        }

        // Initialized before the install event so trackEvent below does not drop it.
        initialized = true;

        if (!installed) {
            String userId = TalkingDataSDK.getDeviceId(activity);
            // Falls back to the OAID when the device id is empty or null.
            if (TextUtils.isEmpty(userId)) {
                userId = TalkingDataSDK.getOAID(activity);
            }

            TalkingDataProfile profile = TalkingDataProfile.createProfile();
            profile.setType(TalkingDataProfileType.ANONYMOUS);
            TalkingDataSDK.onRegister(userId, profile, decrypt_string.decrypt(new int[]{64723, 227, 227, 226}));

            Map<String, Object> params = new HashMap<>();
            // The value joins the channel id, a decoded string and the device info into one
            // string.
            String value = (SdkManager.getInstance().getChannelId()) + decrypt_string.decrypt(new int[]{63718, 185}) + DeviceInfo2.getDeviceInfo(activity);
            params.put(decrypt_string.decrypt(new int[]{51931, 107803, 108512, 108747, 104516}), value);

            trackEvent(decrypt_string.decrypt(new int[]{2390, 97406, 93025, 91798, 91245}), params);
            // The marker is written only after the event is tracked, so a crash between the two
            // makes the next start send the event again.
            InstallMarker.markInstalled(application, markerKey, true);
        }
    }
}

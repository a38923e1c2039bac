/*
 * Gathers device, app and location data for ad reporting and sets up crash reporting that only
 * claims crashes whose stack traces match a set of encoded package markers. The put helpers each
 * write into a JSONObject the caller supplies and print or swallow their own errors. init reads
 * report flags from the SDK settings, registers an interceptor whose two checks both go through
 * checkStackAndReport, passes a ReportConfig that builds metadata and extras on demand, and starts
 * the crash library. checkStackAndReport also writes tags into CrashTagStore and pushes them to
 * the crash library. Five seconds after init, an environment check runs and its outcome is sent as
 * counts through TaskExecutor.
 */
package com.bytedance.sdk.openadsdk.diagnostics;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.sdk.component.thread.NamedTask;
import com.bytedance.sdk.component.thread.TaskRunner;
import com.bytedance.sdk.component.thread.pool.PoolSettings;
import com.bytedance.sdk.component.net.helper.NetworkUtils;
import com.bytedance.sdk.component.utils.FileUtils2;
import com.bytedance.sdk.component.utils.HandlerUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.cache.AdIdUtils;
import com.bytedance.sdk.openadsdk.core.cache.CachedLocation;
import com.bytedance.sdk.openadsdk.core.cache.CrashReporter;
import com.bytedance.sdk.openadsdk.core.cache.DeviceInfo2;
import com.bytedance.sdk.openadsdk.core.cache.DisplayUtils;
import com.bytedance.sdk.openadsdk.core.cache.LocationHelper;
import com.bytedance.sdk.openadsdk.core.cache.SyncHelper;
import com.bytedance.sdk.openadsdk.core.AdConfigHolder;
import com.bytedance.sdk.openadsdk.core.AdConfigManager;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.CrashTagStore;
import com.bytedance.sdk.openadsdk.core.DeviceIds;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.env.EnvChecker;
import com.bytedance.sdk.openadsdk.core.live.LiveEntry;
import com.bytedance.sdk.openadsdk.core.pool.SdkPoolSettings;
import com.bytedance.sdk.openadsdk.core.request.TaskExecutor;
import com.bytedance.sdk.openadsdk.core.upload.PendingQueue;
import com.common.decrypt_string;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.crash.CrashInit;
import app.crash.CrashInterceptor;
import app.crash.ReportConfig;
import app.report.device.ResultCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers only; the sole state is the lazily filled cachedHash.
 */
public class DiagnosticsUtils {

    /**
     * The context argument is unused. If DeviceIds returns null, org.json's put removes the key
     * rather than storing null.
     */
    public static void putDeviceId(Context context, JSONObject jsonObject) {
        try {
            jsonObject.put(decrypt_string.decrypt(new int[]{58263, 254, 250, 242, 254}), DeviceIds.getDeviceId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void putJsonArray(Context context, JSONObject jsonObject) {
        try {
            JSONArray cacheArray = SyncHelper.request(context);
            // SyncHelper may return null, in which case the object is left untouched and no key is
            // added.
            if (cacheArray == null) {
                return;
            }
            jsonObject.put(decrypt_string.decrypt(new int[]{15951, 46, 63, 63, 16, 35, 38, 60, 59}), cacheArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * This is not a pure check: on a match, checkStackAndReport also rewrites crash tags and
     * pushes them to CrashInit.
     */
    public static boolean isAdStack(StackTraceElement[] stackTraceElementArr) {
        return checkStackAndReport(stackTraceElementArr);
    }

    /**
     * Hashes the device ID once and reuses the result. While the device ID is empty nothing is
     * cached, so later calls try again and return the still-empty value until an ID appears.
     */
    private static String getHashedDeviceId() {
        if (TextUtils.isEmpty(cachedHash)) {
            String deviceId = DeviceIds.getDeviceId();
            if (!TextUtils.isEmpty(deviceId)) {
                cachedHash = FileUtils2.hash(deviceId);
            }
        }
        return cachedHash;
    }

    /**
     * Null until the first non-empty device ID has been hashed.
     */
    private static String cachedHash;

    /**
     * Writes the default location's coordinates under two encoded keys. With no location, both are
     * written as 0.0 instead of being left out.
     */
    public static void putRatings(Context context, JSONObject jsonObject) {
        try {
            float longitude = 0.0f;
            float latitude = LocationHelper.getLocationDefault(context) == null ? 0.0f : LocationHelper.getLocationDefault(context).latitude;
            if (LocationHelper.getLocationDefault(context) != null) {
                longitude = LocationHelper.getLocationDefault(context).longitude;
            }
            jsonObject.put(decrypt_string.decrypt(new int[]{34565, 105, 100, 113, 108, 113, 112, 97, 96}), latitude);
            jsonObject.put(decrypt_string.decrypt(new int[]{6850, 174, 173, 172, 165, 171, 182, 183, 166, 167}), longitude);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null for any arguments.
     */
    public static Uri buildUri(String str, String str2) {
        return null;
    }

    public static void flushPending() {
        PendingQueue.getInstance().flush();
    }

    public static void init(Context context) {
        // Flag bit 8 turns crash monitoring off
        if ((AdSdkContext.getSettings().getReportFlags() & 8) != 0) {
            // Reports counts and returns before the interceptor is registered, so no other crash
            // setup happens. Example: flags 10 (8 | 2) give 10 & 8 = 8, which takes this path.
            TaskExecutor.getInstance().reportCounts(decrypt_string.decrypt(new int[]{565, 84, 69, 88}), 2, 2, 2);
            return;
        }
        // handleCrash claims a crash, returning true, only when its trace matches the SDK markers.
        // Reporting is handed to a named background task. Any throwable raised during the check
        // makes it return false, so the crash is left to other handlers.
        CrashInterceptor crashInterceptor = new CrashInterceptor() {
            @Override
            public boolean handleCrash(final Throwable throwable, final Thread thread) {
                try {
                    // Applies the SDK's current pool settings before the reporting task is
                    // scheduled on TaskRunner.
                    PoolSettings.apply(SdkPoolSettings.current);
                    if (DiagnosticsUtils.isAdStack(throwable.getStackTrace())) {
                        TaskRunner.execute(new NamedTask(decrypt_string.decrypt(new int[]{59429, 81, 81, 122, 70, 87, 68, 86, 77, 122, 77, 68, 75, 65, 73, 64})) {
                            @Override
                            public void run() {
                                // The crashing thread and throwable are captured as finals so that
                                // the task can pass them on later.
                                CrashReporter.getInstance().uncaughtException(thread, throwable);
                            }
                        });
                        return true;
                    }
                    return false;
                } catch (Throwable e) {
                    return false;
                }
            }

            @Override
            public boolean isCaptureEnabled() {
                try {
                    // Looks at the main thread's current stack, not at a crashing thread, so
                    // capture depends on what the UI thread is running at the moment of the query.
                    return DiagnosticsUtils.isAdStack(Looper.getMainLooper().getThread().getStackTrace());
                } catch (Throwable e) {
                    return false;
                }
            }
        };
        CrashInit.setCrashInterceptor(crashInterceptor);
        // One-in-ten sampling
        boolean sampled = new SecureRandom().nextInt(10) == 0;
        // Supplies identity and device data to the crash library. The install ID, log lines and
        // counter map are all returned as null.
        ReportConfig reportConfig = new ReportConfig() {
            @Override
            public String getBuildId() {
                return AdConfigManager.getInstance().getBuildId();
            }

            @Override
            public String getFlavor() {
                String appKey = DeviceIds.getAppKey();
                // When the app key is empty, an encoded constant is used as the flavor.
                if (TextUtils.isEmpty(appKey)) {
                    appKey = decrypt_string.decrypt(new int[]{16593, 225});
                }
                return appKey;
            }

            @Override
            public String getInstallId() {
                return null;
            }

            @Override
            public Map<String, Object> getMetadata() {
                HashMap hashMap = new HashMap();
                String configuredAppId = AdConfigHolder.getInstance().getConfiguredAppId();
                if (TextUtils.isEmpty(configuredAppId)) {
                    // String.valueOf turns a null app ID into the text "null" rather than leaving
                    // the value empty.
                    configuredAppId = String.valueOf(AdConfigManager.getInstance().getAppId());
                }
                hashMap.put(decrypt_string.decrypt(new int[]{63703, 191, 184, 164, 163, 136, 182, 167, 167, 190, 179}), configuredAppId);
                // These two keys get the same encoded constant as their value.
                hashMap.put(decrypt_string.decrypt(new int[]{49482, 57, 46, 33, 21, 60, 47, 56, 57, 35, 37, 36}), decrypt_string.decrypt(new int[]{55674, 76, 84, 78, 84, 76, 84, 76}));
                hashMap.put(decrypt_string.decrypt(new int[]{36966, 22, 10, 19, 1, 15, 8, 57, 16, 3, 20, 21, 15, 9, 8}), decrypt_string.decrypt(new int[]{55674, 76, 84, 78, 84, 76, 84, 76}));
                hashMap.put(decrypt_string.decrypt(new int[]{63508, 119, 124, 117, 122, 122, 113, 120}), SdkConstants.getChannel());
                hashMap.put(decrypt_string.decrypt(new int[]{47816, 187, 172, 163, 151, 169, 184, 161, 151, 190, 173, 186, 187, 161, 167, 166}), SdkConstants.VERSION);
                return hashMap;
            }

            @Override
            public Map<String, Object> getExtras() {
                // The key is kept in a local because both branches below use it.
                String key = decrypt_string.decrypt(new int[]{49997, 56, 61, 41, 44, 57, 40, 18, 59, 40, 63, 62, 36, 34, 35, 18, 46, 34, 41, 40});
                HashMap hashMap = new HashMap();
                String userId = AdConfigManager.getInstance().getUserId();
                // Falls back to the app key. The entry is omitted only when both values are empty.
                if (TextUtils.isEmpty(userId)) {
                    userId = DeviceIds.getAppKey();
                }
                if (!TextUtils.isEmpty(userId)) {
                    hashMap.put(decrypt_string.decrypt(new int[]{21816, 92, 93, 78, 81, 91, 93, 103, 81, 92}), userId);
                }
                String networkTypeName = NetworkUtils.getNetworkTypeName(context);
                // HashMap accepts null, so the network type and app fields are stored even when
                // absent.
                hashMap.put(decrypt_string.decrypt(new int[]{48227, 2, 0}), networkTypeName);
                String appId = AdConfigManager.getInstance().getAppId();
                hashMap.put(decrypt_string.decrypt(new int[]{29969, 112, 120, 117}), appId);
                String appName = AdConfigManager.getInstance().getAppName();
                hashMap.put(decrypt_string.decrypt(new int[]{28014, 15, 30, 30, 49, 0, 15, 3, 11}), appName);
                String primaryId = AdIdUtils.getPrimaryId();
                if (!TextUtils.isEmpty(primaryId)) {
                    hashMap.put(decrypt_string.decrypt(new int[]{22965, 212, 197, 197, 234, 195, 208, 199, 198, 220, 218, 219}), primaryId);
                }
                String numericId = AdIdUtils.getNumericId();
                if (!TextUtils.isEmpty(numericId)) {
                    hashMap.put(decrypt_string.decrypt(new int[]{6275, 245, 230, 241, 240, 234, 236, 237, 220, 224, 236, 231, 230}), numericId);
                    try {
                        // The numeric ID is stored twice: as text above, and here as an Integer.
                        // Text that does not parse, such as non-digits or "3000000000", which is
                        // beyond the int range, stores 0 and logs the message.
                        hashMap.put(key, Integer.valueOf(numericId));
                    } catch (Exception e) {
                        hashMap.put(key, 0);
                        LogUtils.log(decrypt_string.decrypt(new int[]{2588, 82, 76, 72, 84, 73, 104, 117, 112, 111}), e.getMessage());
                    }
                }
                hashMap.put(decrypt_string.decrypt(new int[]{58227, 5, 22, 1, 0, 26, 28, 29, 44, 29, 18, 30, 22}), decrypt_string.decrypt(new int[]{57446, 80, 72, 82, 72, 80, 72, 80}));
                hashMap.put(decrypt_string.decrypt(new int[]{34550, 133, 146, 157, 169, 151, 134, 159, 169, 128, 147, 132, 133, 159, 153, 152}), SdkConstants.VERSION);
                hashMap.put(decrypt_string.decrypt(new int[]{16706, 38, 39, 52, 43, 33, 39, 29, 50, 46, 35, 54, 36, 45, 48, 47}), decrypt_string.decrypt(new int[]{21681, 208, 223, 213, 195, 222, 216, 213}));
                hashMap.put(decrypt_string.decrypt(new int[]{10123, 228, 248}), decrypt_string.decrypt(new int[]{18997, 116, 91, 81, 71, 90, 92, 81}));
                String versionName = DeviceIds.getVersionName();
                // The same version name goes under two different keys.
                hashMap.put(decrypt_string.decrypt(new int[]{28256, 4, 5, 22, 9, 3, 5, 63, 20, 25, 16, 5}), versionName);
                hashMap.put(decrypt_string.decrypt(new int[]{10247, 99, 98, 113, 110, 100, 98, 88, 106, 104, 99, 98}), versionName);
                String romVersion = DeviceInfo2.getRomVersion();
                hashMap.put(decrypt_string.decrypt(new int[]{18896, 162, 191, 189}), romVersion);
                String cpuAbi = Build.CPU_ABI;
                hashMap.put(decrypt_string.decrypt(new int[]{47305, 170, 185, 188, 150, 168, 171, 160}), cpuAbi);
                String brand = Build.BRAND;
                hashMap.put(decrypt_string.decrypt(new int[]{16815, 203, 202, 217, 198, 204, 202, 240, 205, 221, 206, 193, 203}), brand);
                String channel = SdkConstants.getChannel();
                hashMap.put(decrypt_string.decrypt(new int[]{58791, 196, 207, 198, 201, 201, 194, 203}), channel);
                String language = Locale.getDefault().getLanguage();
                hashMap.put(decrypt_string.decrypt(new int[]{1909, 25, 20, 27, 18, 0, 20, 18, 16}), language);
                String sdkInt = String.valueOf(Build.VERSION.SDK_INT);
                hashMap.put(decrypt_string.decrypt(new int[]{24204, 227, 255, 211, 237, 252, 229}), sdkInt);
                try {
                    String release = Build.VERSION.RELEASE;
                    // Keeps at most the first 10 characters. For example, "13.0.0-beta1" (12
                    // characters) becomes "13.0.0-bet".
                    if (release != null && release.length() > 10) {
                        release = release.substring(0, 10);
                    }
                    hashMap.put(decrypt_string.decrypt(new int[]{41812, 59, 39, 11, 34, 49, 38, 39, 61, 59, 58}), release);
                } catch (Exception ignored) {
                }
                String model = DeviceIds.getModel();
                hashMap.put(decrypt_string.decrypt(new int[]{22600, 39, 56, 45, 38, 61, 44, 33, 44}), model);
                String densityDpi = String.valueOf(DisplayUtils.getDensityDpi(context));
                hashMap.put(decrypt_string.decrypt(new int[]{7079, 195, 215, 206}), densityDpi);
                // Joins width, an encoded separator and height into one string. For example, 1080
                // and 2400 give "1080", the separator, then "2400".
                String resolution = DisplayUtils.getScreenWidth(context) + decrypt_string.decrypt(new int[]{47913, 3}) + DisplayUtils.getScreenHeight(context);
                hashMap.put(decrypt_string.decrypt(new int[]{25916, 78, 89, 79, 83, 80, 73, 72, 85, 83, 82}), resolution);
                return hashMap;
            }

            @Override
            public List<String> getLogLines() {
                return null;
            }

            @Override
            public Map<String, Integer> getCounterMap() {
                return null;
            }
        };
        // Uses the application context. The third argument is true when flag bit 2 is clear. The
        // fourth needs the one-in-ten sample and flag bit 1 clear. Example: flags 1 make the
        // fourth argument false whatever the sample gives.
        CrashInit.init(context.getApplicationContext(), reportConfig, (AdSdkContext.getSettings().getReportFlags() & 2) == 0, sampled && (AdSdkContext.getSettings().getReportFlags() & 1) == 0);
        // Runs 5000 ms later on the HandlerUtils handler, so the check does not hold up init.
        HandlerUtils.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Three outcomes report different counts. A detected environment reports (2, 0,
                // 4). Otherwise, if the status check is enabled, an asynchronous query reports 8
                // or 16 from its callback. Otherwise (1, 1, 32) is reported.
                boolean detected = EnvChecker.check();
                LogUtils.log(decrypt_string.decrypt(new int[]{6409, 71, 89, 93, 65, 92, 125, 96, 101, 122}), decrypt_string.decrypt(new int[]{3750, 196, 213, 207, 156}) + detected);
                if (detected) {
                    TaskExecutor.getInstance().reportCounts(decrypt_string.decrypt(new int[]{54080, 33, 48, 45}), 2, 0, 4);
                } else if (AdSdkContext.getSettings().isStatusCheckEnabled()) {
                    CrashInit.queryStatus(new ResultCallback() {
                        @Override
                        public void onResult(boolean result) {
                            LogUtils.log(decrypt_string.decrypt(new int[]{28202, 100, 122, 126, 98, 127, 94, 67, 70, 89}), decrypt_string.decrypt(new int[]{47351, 133, 146, 132, 130, 155, 131, 205}) + result);
                            TaskExecutor.getInstance().reportCounts(decrypt_string.decrypt(new int[]{26793, 200, 217, 196}), 0, 1, result ? 8 : 16);
                        }
                    });
                } else {
                    TaskExecutor.getInstance().reportCounts(decrypt_string.decrypt(new int[]{54080, 33, 48, 45}), 1, 1, 32);
                }
            }
        }, 5000L);
    }

    /**
     * If storing the device ID fails, the method returns early and the secondary ID is not
     * written. Any Exception is caught here, not only JSONException.
     */
    public static void putDeviceIds(Context context, JSONObject jsonObject) {
        try {
            jsonObject.put(decrypt_string.decrypt(new int[]{49201, 68, 85, 88, 85}), DeviceIds.getDeviceId());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            jsonObject.put(decrypt_string.decrypt(new int[]{6125, 128, 142}), DeviceIds.getSecondaryId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds two encoded entries when the feature is enabled. featureConfig must be non-null and the
     * list mutable; both are used without checks.
     */
    public static void addReasons(com.bytedance.sdk.openadsdk.module.feature.settings.FeatureConfig featureConfig, List<String> list) {
        if (featureConfig.isEnabled()) {
            list.add(decrypt_string.decrypt(new int[]{19169, 128, 143, 133, 147, 142, 136, 133, 207, 145, 132, 147, 140, 136, 146, 146, 136, 142, 143, 207, 160, 162, 162, 164, 178, 178, 190, 162, 174, 160, 179, 178, 164, 190, 173, 174, 162, 160, 181, 168, 174, 175}));
            list.add(decrypt_string.decrypt(new int[]{65322, 75, 68, 78, 88, 69, 67, 78, 4, 90, 79, 88, 71, 67, 89, 89, 67, 69, 68, 4, 107, 105, 105, 111, 121, 121, 117, 108, 99, 100, 111, 117, 102, 101, 105, 107, 126, 99, 101, 100}));
        }
    }

    /**
     * Nests the coordinates of the location picked by mode i under an encoded key. A null location
     * leaves jsonObject unchanged.
     */
    public static void putStyleInfo(JSONObject jsonObject, int i) {
        JSONObject infoObject;
        CachedLocation locationByMode = LocationHelper.getLocationByMode(AdSdkContext.getContext(), i);
        if (locationByMode != null) {
            try {
                infoObject = new JSONObject();
            } catch (Exception e) {
                infoObject = null;
            }
            try {
                infoObject.put(decrypt_string.decrypt(new int[]{33153, 237, 224, 245, 232, 245, 244, 229, 228}), locationByMode.latitude);
                infoObject.put(decrypt_string.decrypt(new int[]{4387, 79, 76, 77, 68, 74, 87, 86, 71, 70}), locationByMode.longitude);
                // The outer object changes only after both coordinates are stored. A NaN or
                // infinite coordinate makes org.json throw, and the error is swallowed.
                jsonObject.put(decrypt_string.decrypt(new int[]{34777, 190, 188, 182}), infoObject);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Flattens the whole stack into one string with Arrays.toString and tests it for nine encoded
     * substrings. With the check disabled, or no match, it returns false and leaves the tags
     * unchanged. On a match it returns true even when the tag map is null.
     */
    private static boolean checkStackAndReport(StackTraceElement[] stackTraceElementArr) {
        if (AdConfigHolder.getInstance().isStackCheckDisabled()) {
            return false;
        }
        String arrays = Arrays.toString(stackTraceElementArr);
        boolean contains = arrays.contains(decrypt_string.decrypt(new int[]{51842, 225, 237, 239, 172, 224, 251, 246, 231, 230, 227, 236, 225, 231, 172, 241, 230, 233, 172, 237, 242, 231, 236, 227, 230, 241, 230, 233}));
        // These four markers are held in variables because both the match test and the final tag
        // choice use them.
        String decrypt = decrypt_string.decrypt(new int[]{62992, 114, 105, 123, 102, 125});
        String decrypt2 = decrypt_string.decrypt(new int[]{8915, 176, 188, 190, 253, 177, 170, 167, 182, 183, 178, 189, 176, 182, 253, 160, 183, 184, 253, 188, 163, 182, 189, 178, 183, 160, 183, 184, 253, 190, 182, 183, 186, 178, 167, 186, 188, 189});
        String decrypt3 = decrypt_string.decrypt(new int[]{60033, 226, 238, 236, 175, 227, 248, 245, 228, 229, 224, 239, 226, 228, 175, 242, 229, 234, 175, 230, 243, 238, 236, 238, 243, 228});
        String decrypt4 = decrypt_string.decrypt(new int[]{797, 126, 114, 112, 51, 127, 100, 105, 120, 121, 124, 115, 126, 120, 51, 112, 110, 121, 118});
        boolean matched;
        if (contains || arrays.contains(decrypt_string.decrypt(new int[]{26752, 227, 239, 237, 174, 226, 249, 244, 229, 228, 225, 238, 227, 229, 174, 243, 228, 235, 174, 227, 239, 237, 240, 239, 238, 229, 238, 244})) || arrays.contains(decrypt_string.decrypt(new int[]{7892, 183, 187, 185, 250, 182, 173, 191, 162, 250, 162, 191})) || arrays.contains(decrypt_string.decrypt(new int[]{2667, 8, 4, 6, 69, 9, 18, 31, 14, 15, 69, 8, 24, 1, 69, 14, 19, 31, 52, 2, 6, 27, 7})) || arrays.contains(decrypt_string.decrypt(new int[]{8125, 222, 210, 208, 147, 223, 196, 201, 216, 217, 220, 211, 222, 216, 147, 220, 217, 206, 217, 214})) || arrays.contains(decrypt4) || arrays.contains(decrypt3) || arrays.contains(decrypt2) || arrays.contains(decrypt)) {
            matched = true;
        } else {
            matched = false;
        }
        if (!matched) {
            return false;
        }
        // The store's map is changed in place, then handed to CrashInit below, so earlier tags
        // persist between crashes.
        Map<String, String> tags = CrashTagStore.getInstance().getTags();
        if (tags != null) {
            if (arrays.contains(decrypt_string.decrypt(new int[]{19342, 237, 225, 227, 160, 236, 247, 250, 235, 234, 239, 224, 237, 235, 160, 253, 234, 229, 160, 225, 254, 235, 224, 239, 234, 253, 234, 229, 160, 237, 225, 252, 235, 160, 224, 239, 250, 231, 248, 235, 235, 246, 254, 252, 235, 253, 253}))) {
                tags.put(decrypt_string.decrypt(new int[]{31655, 194, 223, 215, 213, 194, 212, 212}), decrypt_string.decrypt(new int[]{56560, 132, 130, 133, 149}));
            }
            // Reads LiveEntry's package name at runtime and combines it with two encoded markers,
            // so any frame from that package sets this tag.
            if (arrays.contains(LiveEntry.class.getPackage().getName()) || arrays.contains(decrypt_string.decrypt(new int[]{566, 85, 89, 91, 24, 84, 79, 66, 83, 82, 87, 88, 85, 83, 24, 69, 82, 93, 24, 89, 70, 83, 88, 87, 82, 69, 82, 93, 24, 90, 95, 64, 83})) || arrays.contains(decrypt_string.decrypt(new int[]{2433, 226, 238, 236, 175, 227, 248, 234, 247, 175, 247, 234, 175, 238, 241, 228, 239, 247, 234, 175, 237, 232, 247, 228}))) {
                tags.put(decrypt_string.decrypt(new int[]{54250, 134, 131, 156, 143, 181, 153, 142, 129}), decrypt_string.decrypt(new int[]{56560, 132, 130, 133, 149}));
            }
            // This tag is set on every match: one encoded value when any of the four reused
            // markers appear, the other value when none do.
            if (arrays.contains(decrypt4) || arrays.contains(decrypt3) || arrays.contains(decrypt2) || arrays.contains(decrypt)) {
                tags.put(decrypt_string.decrypt(new int[]{54981, 168, 160, 161, 172, 164, 177, 172, 170, 171}), decrypt_string.decrypt(new int[]{56560, 132, 130, 133, 149}));
            } else {
                tags.put(decrypt_string.decrypt(new int[]{54981, 168, 160, 161, 172, 164, 177, 172, 170, 171}), decrypt_string.decrypt(new int[]{4662, 80, 87, 90, 69, 83}));
            }
            CrashInit.updateTags(CrashTagStore.getInstance().getTags());
        }
        return true;
    }

    public static String getPrivateId() {
        if (!AdConfigHolder.getInstance().getPrivacySettings().isDeviceIdAllowed()) {
            // Returns null, rather than an ID, when the privacy settings disallow device IDs.
            return null;
        }
        return DeviceIds.getPrivateId();
    }

    public static void refreshSettings(Context context) {
        // Called only for the call's own effect; the returned location is discarded.
        LocationHelper.getLocationDefault(context);
    }

    public static boolean isAllowedPackage(String str) {
        // Returns whatever SyncHelper.updateConfig reports for the given package string.
        return SyncHelper.updateConfig(str);
    }
}

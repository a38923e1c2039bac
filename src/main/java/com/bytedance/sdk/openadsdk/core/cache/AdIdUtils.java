/*
 * Static helpers for reading fields from an ad's extra JSON, picking landing and display URLs,
 * building intents and checking whether an activity resolves them, passing an ad between screens,
 * building request URLs, and reading app, device and storage facts. Many getters are lazy caches
 * over static volatile fields, loading from SettingsCache or PackageManager only while the field
 * holds its unset value. Intent checks go through the checkStoragePermission gate and record each
 * result in BooleanCache, keyed by the data URI. An ad handed to another screen travels as a JSON
 * extra or as a key into AdRequestCache or a KeyValueStore, and parseAdInfo tries those in that
 * order.
 */
package com.bytedance.sdk.openadsdk.core.cache;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.bykv.vk.openvk.component.video.api.VideoCacheInfo;
import com.bykv.vk.openvk.component.video.api.model.VideoSource;
import com.bytedance.component.sdk.annotation.HungeonFlag;
import com.bytedance.sdk.component.executor.registry.Executor2;
import com.bytedance.sdk.component.store.KeyValueStore;
import com.bytedance.sdk.component.task.NamedTask;
import com.bytedance.sdk.component.task.TaskRunner;
import com.bytedance.sdk.component.utils.ActivityUtils;
import com.bytedance.sdk.component.utils.EncodeUtils;
import com.bytedance.sdk.component.utils.HandlerUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.NetworkUtils;
import com.bytedance.sdk.component.utils.ProcessUtils;
import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.bridge.model.slot.AdSlot;
import com.bytedance.sdk.openadsdk.core.AdConfigHolder;
import com.bytedance.sdk.openadsdk.core.AdModelParser;
import com.bytedance.sdk.openadsdk.core.AdRequestCache;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.DeepLinkOpener;
import com.bytedance.sdk.openadsdk.core.activity.base.TTNativePageActivity;
import com.bytedance.sdk.openadsdk.core.activity.base.TTPlayableWebPageActivity;
import com.bytedance.sdk.openadsdk.core.activity.base.TTVideoScrollWebPageActivity;
import com.bytedance.sdk.openadsdk.core.activity.base.TTVideoWebPageActivity;
import com.bytedance.sdk.openadsdk.core.activity.base.TTWebPageActivity;
import com.bytedance.sdk.openadsdk.core.adconfig.AdEndCardUtils;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.adconfig.AdSettings3;
import com.bytedance.sdk.openadsdk.core.adconfig.AdVideoInfo;
import com.bytedance.sdk.openadsdk.core.adconfig.InteractionInfo;
import com.bytedance.sdk.openadsdk.core.adconfig.MetaInfo;
import com.bytedance.sdk.openadsdk.core.adconfig.NativeAdInfo;
import com.bytedance.sdk.openadsdk.core.interact.check.action.AppOpenManager;
import com.bytedance.sdk.openadsdk.core.policy.AdPolicyConfig;
import com.bytedance.sdk.openadsdk.core.log.AdLogger;
import com.bytedance.sdk.openadsdk.core.settings.SettingsCache;
import com.bytedance.sdk.openadsdk.core.web.bridge.method.WebBridgeAction;
import com.bytedance.sdk.openadsdk.core.web.bridge.method.WebBridgeCall;
import com.bytedance.sdk.openadsdk.core.web.bridge.method.WebBridgeCallback;
import com.bytedance.sdk.openadsdk.core.web.bridge.method.WebBridgeCommand;
import com.bytedance.sdk.openadsdk.core.web.bridge.method.WebBridgeEvent;
import com.bytedance.sdk.openadsdk.core.web.bridge.method.WebBridgeHandler;
import com.bytedance.sdk.openadsdk.core.web.bridge.method.WebBridgeInvoker;
import com.bytedance.sdk.openadsdk.core.web.bridge.method.WebBridgeJob;
import com.bytedance.sdk.openadsdk.core.web.bridge.method.WebBridgeMessage;
import com.bytedance.sdk.openadsdk.core.web.bridge.method.WebBridgeOperation;
import com.bytedance.sdk.openadsdk.core.web.bridge.method.WebBridgeProcessor;
import com.bytedance.sdk.openadsdk.core.web.bridge.method.WebBridgeQuery;
import com.bytedance.sdk.openadsdk.core.web.bridge.method.WebBridgeReceiver;
import com.bytedance.sdk.openadsdk.core.web.bridge.method.WebBridgeRequest;
import com.bytedance.sdk.openadsdk.core.web.bridge.method.WebBridgeSignal;
import com.bytedance.sdk.openadsdk.core.web.bridge.method.WebBridgeStep;
import com.bytedance.sdk.openadsdk.core.web.bridge.method.WebBridgeTask;
import com.bytedance.sdk.openadsdk.helper.DeviceUtil;
import com.bytedance.sdk.openadsdk.storage.CacheDirHelper2;
import com.bytedance.sdk.openadsdk.utils.codec.UrlCodec;
import com.common.decrypt_string;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers for ad data, intents, URLs, cached settings and device information.
 */
public class AdIdUtils {

    /**
     * Set to true by the first registerServices call before any handler is registered, so every
     * later call returns at once without registering again.
     */
    private static volatile boolean servicesRegistered = false;

    /**
     * Lazily loaded by getCachedMarkup. It is read from SettingsCache again on each call while it
     * is empty or still equals the default constant that getCachedMarkup passes to the lookup.
     */
    public static volatile String cachedMarkup;

    /**
     * Filled by getCachedLong1. Any value of zero or below counts as not yet loaded, so a stored
     * zero is read from SettingsCache again on every call.
     */
    public static volatile long cachedLong1 = 0L;

    /**
     * Filled together with cachedVersionCode by one PackageManager lookup in either getVersionCode
     * or getVersionName.
     */
    private static volatile String cachedVersionName;

    /**
     * Written by resolveHost on every call: a fixed constant when the input is empty, the input
     * itself when it lacks the required substring, and null when the input is accepted and
     * returned.
     */
    public static String lastHost;

    /**
     * Filled together with cachedVersionName. It holds the numeric version code as a string.
     */
    private static volatile String cachedVersionCode;

    /**
     * Written by resolveSource on every call, on the same rules resolveHost uses for lastHost: a
     * constant for empty input, the rejected input, or null when the input is accepted.
     */
    public static String lastSource;

    /**
     * Filled by getCachedLong3. A value of zero or below means not loaded.
     */
    public static volatile long cachedLong3 = 0L;

    private static String uploadInitTag = "upload_init";

    /**
     * Filled by getPackageName from the SDK context. Null until a context is available.
     */
    private static volatile String cachedPackageName;

    /**
     * Filled by getCachedIntB. A value of zero or below means not loaded.
     */
    public static volatile int cachedIntB = 0;

    private static int counter = 0;

    private static int pendingCount = 0;

    /**
     * Filled by getCachedIntC. A value of zero or below means not loaded.
     */
    public static volatile int cachedIntC = 0;

    /**
     * Set by reportPermissionState before its task is submitted. The report is therefore attempted
     * at most once per process, even when the task fails or exits early.
     */
    private static boolean bootstrapped = false;

    private static long initTime = -1;

    private static volatile String cachedAppLabel = "";

    /**
     * Filled by getCachedLong2. A value of zero or below means not loaded.
     */
    public static volatile long cachedLong2 = 0L;

    /**
     * The user-agent string, escaped to printable ASCII by escapeUnicode. It is empty until
     * fetchUserAgent, setUserAgent or getCachedUserAgent writes it.
     */
    private static volatile String userAgent = "";

    /**
     * Filled by getCachedIntD. Unlike the other cached ints, -1 marks "not loaded", so a stored 0
     * is kept and not re-read.
     */
    public static volatile int cachedIntD = -1;

    /**
     * Filled by getCachedIntA. A value of zero or below means not loaded.
     */
    public static volatile int cachedIntA = 0;

    /**
     * Resolves the policy's deep links against PackageManager and discards the booleans. The
     * useful effect is that each link's result lands in BooleanCache through hasActivityForIntent,
     * ready for later checks.
     */
    private static void processPendingLinks() {
        final AdPolicyConfig policy = AdSdkContext.getPolicy();
        final boolean skipGate = AdConfigHolder.getInstance().isPendingFlag();
        // A set pending flag cancels exactly one run: the flag is cleared and nothing is checked,
        // so the next call goes through the policy checks.
        if (skipGate) {
            AdConfigHolder.getInstance().setPendingFlag(false);
            return;
        }
        if (policy.isDisabled()) {
            return;
        }
        // A null list ends the run; an empty list just skips the loop.
        final List<String> links = policy.getDeepLinks();
        if (links == null) {
            return;
        }
        final int limit = policy.getMaxDeepLinks();
        // Both bounds apply. With a limit of 3 and five links, only the first three are checked;
        // with a limit of 10 and two links, both are checked.
        for (int i = 0; i < limit && i < links.size(); i++) {
            final Uri uri = Uri.parse(links.get(i));
            // Each link gets a new intent with a fixed action and the link as data. The data URI
            // string is the key under which the result is stored.
            final Intent intent = new Intent(
                    decrypt_string.decrypt(new int[]{54364, 61, 50, 56, 46, 51, 53, 56, 114, 53, 50, 40, 57, 50, 40, 114, 61, 63, 40, 53, 51, 50, 114, 10, 21, 25, 11})
            );
            intent.setData(uri);
            // Passing true lets a stored result from the last day (86400000 ms) answer without a
            // PackageManager query. If checkStoragePermission fails, nothing is queried or stored.
            hasActivityForIntentIfAllowed(AdSdkContext.getContext(), intent, true);
        }
    }

    /**
     * Free heap of this Java runtime, not of the device, in whole megabytes. For example 5,767,168
     * bytes is 5.5 MB and truncates to 5. It returns -1 only if the runtime call throws.
     */
    public static int getFreeMemoryMb() {
        int value = -1;
        try {
            value = (int) ((Runtime.getRuntime().freeMemory() * 1.0) / (1024 * 1024));
        } catch (Exception e) {
        }
        return value;
    }

    /**
     * The ad must be non-null. Candidates are tried in order: the report info's landing URL, then
     * the ad's source, then its app name, and finally a fixed constant. The first non-empty one
     * wins.
     */
    public static String resolveLandingUrl(AdInfo2 ad) {
        if (ad.getReportInfo() != null && !TextUtils.isEmpty(ad.getReportInfo().getLandingUrl())) {
            return ad.getReportInfo().getLandingUrl();
        } else if (!TextUtils.isEmpty(ad.getSource())) {
            return ad.getSource();
        } else if (!TextUtils.isEmpty(ad.getAppName())) {
            return ad.getAppName();
        } else {
            return decrypt_string.decrypt(new int[]{44116});
        }
    }

    /**
     * The report info's display URL is preferred. When it is missing or empty, the ad's own
     * display URL is returned as is, so the result can still be null or empty. A null ad gives a
     * fixed constant.
     */
    public static String resolveDisplayUrl(AdInfo2 ad) {
        if (ad == null) {
            return decrypt_string.decrypt(new int[]{43095});
        }

        String videoUrl = null;

        final AdVideoInfo videoInfo = ad.getReportInfo();
        if (videoInfo != null) {
            videoUrl = videoInfo.getDisplayUrl();
        }

        if (TextUtils.isEmpty(videoUrl)) {
            videoUrl = ad.getDisplayUrl();
        }

        return videoUrl;
    }

    /**
     * True for ad type codes 5, 1 and 2 as read by getAdTypeCode. A null ad gives false.
     */
    public static boolean isSpecialAdKind(AdInfo2 info) {
        if (info != null) {
            final int typeCode = getAdTypeCode(info);
            if (typeCode == 5 || typeCode == 1 || typeCode == 2) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads one int from the ad's extra JSON, with 0 when the JSON or the key is missing. The ad
     * itself must be non-null. canShowAd passes this value to the policy to pick its network
     * strategy.
     */
    public static int getExtraIntA(AdInfo2 ad) {
        JSONObject json = ad.getExtraJson();
        return json != null ? json.optInt(decrypt_string.decrypt(new int[]{24799, 173, 182, 171}), 0) : 0;
    }

    /**
     * Chooses between two constant labels. The first is used when hasAdBlockInfo is true; a null
     * ad or an ad without a deep-link id gets the second.
     */
    public static String getTypeLabel(AdInfo2 ad) {
        if (hasAdBlockInfo(ad)) {
            return decrypt_string.decrypt(new int[]{35211, 239, 238, 238, 251, 231, 226, 229, 224, 212, 237, 234, 226, 231});
        } else {
            return decrypt_string.decrypt(new int[]{5165, 68, 67, 94, 89, 76, 65, 65, 72, 73});
        }
    }

    /**
     * Registers named handlers with the shared Executor2, each name with its own new instance.
     */
    public static void registerServices() {
        if (servicesRegistered) {
            return;
        }
        // The flag is set before registering, so a second call made while this one is still
        // running also returns at once.
        servicesRegistered = true;
        final Executor2 executor = Executor2.getInstance();
        executor.register(decrypt_string.decrypt(new int[]{14890, 69, 90, 79, 68, 117, 89, 75, 89, 89, 117, 70, 67, 92, 79}), new WebBridgeCommand());
        executor.register(decrypt_string.decrypt(new int[]{44155, 20, 11, 30, 21, 36, 22, 18, 21, 18, 26, 11, 11}), new WebBridgeAction());
        executor.register(decrypt_string.decrypt(new int[]{16242, 29, 2, 23, 28, 45, 30, 19, 28, 22, 27, 28, 21, 45, 2, 19, 21, 23}), new WebBridgeTask());
        executor.register(decrypt_string.decrypt(new int[]{35109, 65, 74, 82, 75, 73, 74, 68, 65}), new WebBridgeRequest());
        executor.register(decrypt_string.decrypt(new int[]{63195, 180, 171, 190, 181, 132, 168, 184, 179, 190, 182, 190}), new WebBridgeQuery());
        executor.register(decrypt_string.decrypt(new int[]{55957, 250, 229, 240, 251, 202, 229, 250, 249, 252, 246, 236}), new WebBridgeEvent());
        executor.register(decrypt_string.decrypt(new int[]{48727, 37, 50, 39, 56, 37, 35, 8, 50, 33, 50, 57, 35, 8, 34, 52, 63, 54, 62, 57}), new WebBridgeMessage());
        executor.register(decrypt_string.decrypt(new int[]{26206, 44, 59, 46, 49, 44, 42, 1, 45, 42, 63, 42, 45, 1, 43, 61, 54, 63, 55, 48}), new WebBridgeSignal());
        executor.register(decrypt_string.decrypt(new int[]{37979, 62, 53, 63, 4, 56, 58, 41, 63}), new WebBridgeHandler());
        executor.register(decrypt_string.decrypt(new int[]{1929, 234, 230, 228, 228, 230, 231, 214, 249, 230, 249, 252, 249}), new WebBridgeCallback());
        executor.register(decrypt_string.decrypt(new int[]{17453, 73, 72, 94, 78, 114, 93, 66, 93, 88, 93}), new WebBridgeJob());
        executor.register(decrypt_string.decrypt(new int[]{19748, 84, 65, 86, 73, 77, 87, 87, 77, 75, 74, 123, 84, 75, 84, 81, 84}), new WebBridgeOperation());
        executor.register(decrypt_string.decrypt(new int[]{14853, 117, 119, 108, 115, 100, 102, 124, 90, 117, 106, 117, 112, 117}), new WebBridgeStep());
        executor.register(decrypt_string.decrypt(new int[]{35121, 85, 88, 66, 93, 88, 90, 84, 110, 65, 94, 65, 68, 65}), new WebBridgeCall());
        executor.register(decrypt_string.decrypt(new int[]{60146, 150, 157, 133, 156, 158, 157, 147, 150, 173, 130, 157, 130, 135, 130}), new WebBridgeInvoker());
        // This name and the next each get their own separate WebBridgeProcessor instance.
        executor.register(decrypt_string.decrypt(new int[]{13657, 43, 60, 46, 56, 43, 61, 6, 56, 62, 56, 48, 55}), new WebBridgeProcessor());
        executor.register(decrypt_string.decrypt(new int[]{43050, 88, 79, 93, 75, 88, 78, 117, 73, 69, 68, 94, 67, 68, 95, 79}), new WebBridgeProcessor());
        executor.register(decrypt_string.decrypt(new int[]{9973, 150, 153, 154, 134, 144, 170, 135, 144, 130, 148, 135, 145}), new WebBridgeReceiver());
    }

    /**
     * Returns null when the package has no launchable activity, so callers must check the result
     * before starting it.
     */
    public static Intent createLaunchIntent(Context context, String pkg) {
        final PackageManager pm = context.getPackageManager();
        final Intent intent = pm.getLaunchIntentForPackage(pkg);
        if (intent == null) {
            return null;
        }
        // Below API 33 a fixed category is added if the intent lacks it; from API 33 on the intent
        // keeps only what PackageManager gave it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            final String category = decrypt_string.decrypt(new int[]{7836, 253, 242, 248, 238, 243, 245, 248, 178, 245, 242, 232, 249, 242, 232, 178, 255, 253, 232, 249, 251, 243, 238, 229, 178, 208, 221, 201, 210, 223, 212, 217, 206});
            if (!intent.hasCategory(category)) {
                intent.addCategory(category);
            }
        }
        // Clears the package field. The component that PackageManager set still selects the target
        // activity.
        intent.setPackage(null);
        intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        // NEW_TASK is required when the intent is started from a non-Activity context.
        // RESET_TASK_IF_NEEDED lets an existing task of the target app be brought forward and
        // reset.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Loads the system user agent and stores its escaped form in userAgent. Any failure is
     * swallowed and leaves the previous value in place.
     */
    private static void fetchUserAgent() {
        try {
            // Below API 17 the string can only be had from a web view instance, and a web view
            // must be created on the main thread.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                final Looper looper = Looper.myLooper();
                if (looper == Looper.getMainLooper()) {
                    // On the main thread the field is set at once, but no timestamped copy is
                    // written to SettingsCache on this path.
                    userAgent = escapeUnicode(new SSWebView(AdSdkContext.getContext()).getUserAgentString());
                } else {
                    // Off the main thread the work is posted, so this call returns before
                    // userAgent changes and the caller still sees the old value.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                setUserAgent(escapeUnicode(new SSWebView(AdSdkContext.getContext()).getUserAgentString()));

                                SettingsCache.getInstance().cacheWithTimestamp(
                                        decrypt_string.decrypt(new int[]{6871, 164, 179, 188, 136, 187, 184, 180, 182, 187, 136, 160, 178, 181, 136, 162, 182}), getUserAgent());
                            } catch (Exception e) {
                            }
                        }
                    });
                }
            } else {
                // From API 17 on, WebSettings.getDefaultUserAgent needs no web view and runs on
                // the calling thread. The result is also cached with a timestamp, which
                // getCachedUserAgent later reads to judge its age.
                userAgent = escapeUnicode(WebSettings.getDefaultUserAgent(AdSdkContext.getContext()));
                SettingsCache.getInstance().cacheWithTimestamp(decrypt_string.decrypt(new int[]{5455, 60, 43, 36, 16, 35, 32, 44, 46, 35, 16, 56, 42, 45, 16, 58, 46}), userAgent);
            }
        } catch (Throwable e) {

        }
    }

    /**
     * Reads another int from the ad's extra JSON, with 0 when the JSON or the key is missing. The
     * ad must be non-null.
     */
    public static int getExtraIntB(AdInfo2 ad) {
        JSONObject json = ad.getExtraJson();
        return json != null ? json.optInt(decrypt_string.decrypt(new int[]{1855, 79, 77, 86, 92, 86, 81, 88}), 0) : 0;
    }

    /**
     * True only when an AdConfigHolder instance exists and it is not disabled.
     */
    public static boolean isPolicyActive() {
        return AdConfigHolder.getInstance() != null && !AdConfigHolder.getInstance().isDisabled();
    }

    /**
     * Compares the external storage state with a fixed expected constant. Calling equals on the
     * constant means a null state simply gives false, and any thrown error also gives false.
     */
    private static boolean isExternalStorageMounted() {
        final String expected = decrypt_string.decrypt(new int[]{20242, 127, 125, 103, 124, 102, 119, 118});
        boolean result = false;
        try {
            result = expected.equals(CacheDirHelper2.getExternalStorageState());
        } catch (Throwable e) {
        }
        return result;
    }

    /**
     * Public entry to fetchUserAgent. getCachedUserAgent runs it on a background task once the
     * stored value is older than three days.
     */
    public static void refreshUserAgent() {
        fetchUserAgent();
    }

    /**
     * True only when the ad, its deep-link info and that info's id are all present, and the id is
     * non-empty.
     */
    public static boolean hasAdBlockInfo(AdInfo2 ad) {
        return ad != null && ad.getDeepLinkInfo() != null && !TextUtils.isEmpty(ad.getDeepLinkInfo().getId());
    }

    /**
     * True for ad type codes 3 and 4; a null ad gives false.
     */
    public static boolean isWebAdType(AdInfo2 ad) {
        if (ad != null) {
            final int adTypeCode = getAdTypeCode(ad);
            if (adTypeCode == 3 || adTypeCode == 4) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads a third int from the ad's extra JSON, with 0 when the JSON or the key is missing.
     */
    public static int getExtraIntC(AdInfo2 ad) {
        JSONObject json = ad.getExtraJson();
        return json != null ? json.optInt(decrypt_string.decrypt(new int[]{61756, 76, 78, 85, 95, 89}), 0) : 0;
    }

    /**
     * Appends a fixed suffix to the package name. If getPackageName returns null, Java string
     * concatenation produces the text "null" followed by the suffix.
     */
    public static String getPackageKey() {
        return getPackageName() + decrypt_string.decrypt(new int[]{46471, 169, 232, 247, 226, 233, 230, 227, 244, 227, 236, 169, 247, 226, 245, 234, 238, 244, 244, 238, 232, 233, 169, 211, 211, 216, 215, 198, 201, 192, 200, 203, 206, 201});
    }

    /**
     * Heap the runtime currently holds, in whole megabytes, truncated. It returns -1 only on an
     * exception.
     */
    public static int getTotalMemoryMb() {
        int value = -1;
        try {
            value = (int) ((Runtime.getRuntime().totalMemory() * 1.0) / (1024 * 1024));
        } catch (Exception e) {
        }
        return value;
    }

    /**
     * Returns the value just assigned, so a caller can set the field and use the value in one
     * expression.
     */
    public static String setUserAgent(String userAgent) {
        return AdIdUtils.userAgent = userAgent;
    }

    /**
     * The ad type code that most of the type checks here branch on. It is 0 when the extra JSON or
     * its key is missing. A null ad throws.
     */
    public static int getAdTypeCode(AdInfo2 ad) {
        final JSONObject json = ad.getExtraJson();
        return json != null ? json.optInt(decrypt_string.decrypt(new int[]{27503, 14, 11, 48, 28, 3, 0, 27, 48, 27, 22, 31, 10}), 0) : 0;
    }

    /**
     * True when either of two fixed paths exists. It returns false when neither exists or when the
     * file check throws.
     */
    public static boolean checkSdkFilesExist() {
        boolean exists = false;
        try {
            if (!new File(decrypt_string.decrypt(new int[]{5371, 212, 136, 130, 136, 143, 158, 150, 212, 153, 146, 149, 212, 136, 142})).exists()
                    && !new File(decrypt_string.decrypt(new int[]{47035, 148, 200, 194, 200, 207, 222, 214, 148, 195, 217, 210, 213, 148, 200, 206})).exists()) {
                exists = false;
            } else {
                exists = true;
            }
        } catch (Throwable t) {
        }
        return exists;
    }

    /**
     * Checks two candidate files built by buildCacheFile with different prefixes. The second is
     * only checked when the first is absent.
     */
    private static boolean hasLocalFile(String pkg) {
        boolean exists = buildCacheFile(decrypt_string.decrypt(new int[]{51286, 50, 55, 34, 55}), pkg).exists();
        if (!exists) {
            exists = buildCacheFile(decrypt_string.decrypt(new int[]{56520, 165, 173, 172, 161, 169}), pkg).exists();
        }
        return exists;
    }

    /**
     * Collects capture group 1 of a fixed pattern from the policy's host whitelist into the shared
     * InteractionInfo.pendingUrls set. The set is added to and never cleared here, so repeated
     * calls accumulate entries.
     */
    public static void loadBlockedHosts() {
        final String whitelist = AdSdkContext.getPolicy().getHostWhitelist();

        final String regex = decrypt_string.decrypt(new int[]{1265, 173, 141, 173, 141, 217, 170, 144, 220, 139, 176, 220, 171, 193, 220, 200, 223, 220, 172, 218, 216, 173, 175});

        try {
            // A null whitelist makes matcher throw. That is caught, and because isEmpty(null) is
            // true, the fallback below is skipped as well.
            final Matcher m = Pattern.compile(regex).matcher(whitelist);
            while (m.find()) {
                final String found = m.group(1);
                // Empty captures are dropped, so a match with an empty group 1 adds nothing.
                if (!TextUtils.isEmpty(found)) {
                    InteractionInfo.pendingUrls.add(found);
                }
            }
        } catch (Throwable e) {
        }

        // Fallback: when the configured value yielded no entries, add a default one
        if (!TextUtils.isEmpty(whitelist) && InteractionInfo.pendingUrls.isEmpty()) {
            // The isEmpty test looks at the whole shared set, not only at this call's matches.
            // Earlier entries therefore suppress the fallback.
            InteractionInfo.pendingUrls.add(decrypt_string.decrypt(new int[]{12887, 50, 58, 39, 35, 46}));
        }
    }

    /**
     * Returns the field as it stands without fetching. Before any fetch, it is the empty string.
     */
    public static String getUserAgent() {
        return userAgent;
    }

    /**
     * Largest heap this runtime may grow to, in whole megabytes. It returns -1 only on an
     * exception.
     */
    public static int getMaxMemoryMb() {
        int value = -1;
        try {
            value = (int) ((Runtime.getRuntime().maxMemory() * 1.0) / (1024 * 1024));
        } catch (Exception e) {
        }
        return value;
    }

    /**
     * The ad must be non-null. It prefers the app name, then the title, then a fixed constant.
     */
    public static String getAppDisplayName(AdInfo2 ad) {
        if (!TextUtils.isEmpty(ad.getAppName())) {
            return ad.getAppName();
        } else if (!TextUtils.isEmpty(ad.getTitle())) {
            return ad.getTitle();
        }
        return decrypt_string.decrypt(new int[]{62529});
    }

    /**
     * Starts the package's launch activity and reports whether a start call was made. Null
     * context, empty package, no launch intent, or any thrown error give false.
     */
    public static boolean openApp(Context context, String pkg) {
        if (context == null || TextUtils.isEmpty(pkg)) {
            return false;
        }
        try {
            final boolean permitted = checkStoragePermission(context);
            // Both branches mark the intent with the same boolean extra set to true before
            // starting it.
            final String flagKey = decrypt_string.decrypt(new int[]{7452, 79, 72, 93, 78, 72, 67, 83, 82, 80, 69, 67, 90, 83, 78, 67, 93, 82, 88, 78, 83, 85, 88});
            // When checkStoragePermission returns false, the launch intent is started straight
            // through the context without an installed-package check. A missing activity then
            // throws, and the catch turns that into false.
            if (!permitted) {
                Intent intent = createLaunchIntent(context, pkg);
                if (intent == null) {
                    return false;
                }
                intent.putExtra(flagKey, true);
                context.startActivity(intent);
                return true;
            } else if (isPackageAvailable(context, pkg)) {
                Intent intent = createLaunchIntent(context, pkg);
                if (intent == null) {
                    return false;
                }
                intent.putExtra(flagKey, true);
                ActivityUtils.startActivity(context, intent, null);
                return true;
            }
        } catch (Throwable t) {
        }
        return false;
    }

    /**
     * Public entry to processPendingLinks; dispatchPendingLinks uses it for its deferred
     * main-thread run.
     */
    public static void openPendingLinks() {
        processPendingLinks();
    }

    /**
     * Decides from the policy strategy and the current network whether the ad may be shown. A null
     * ad is allowed.
     */
    public static boolean canShowAd(AdInfo2 ad) {
        if (ad == null) {
            return true;
        }
        // The strategy comes from the policy, keyed by the ad's getExtraIntA value.
        final int strategy = AdSdkContext.getPolicy().getCheckStrategy(getExtraIntA(ad));
        switch (strategy) {
            // 1 allows Wi-Fi only. 2 allows 4G, Wi-Fi or 5G. 3 never allows. 5 allows Wi-Fi or 5G.
            // Any other value, such as 0 or 4, falls through to true.
            case 1:
                return NetworkUtils.isWifi(AdSdkContext.getContext());
            case 2:
                return NetworkUtils.is4G(AdSdkContext.getContext())
                        || NetworkUtils.isWifi(AdSdkContext.getContext())
                        || NetworkUtils.is5G(AdSdkContext.getContext());
            case 3:
                return false;
            case 5:
                return NetworkUtils.isWifi(AdSdkContext.getContext()) || NetworkUtils.is5G(AdSdkContext.getContext());
            default:
                break;
        }
        return true;
    }

    /**
     * Fills a fixed URL template with a fixed argument and passes the result through
     * UrlParamUtils.encodeUrl. Nothing in the result depends on the caller.
     */
    public static String buildEncodedUrl() {
        final String url = String.format(decrypt_string.decrypt(new int[]{54845, 85, 73, 73, 77, 78, 7, 18, 18, 24, 78}), decrypt_string.decrypt(new int[]{32740, 133, 148, 148, 136, 139, 131, 202, 134, 157, 144, 129, 128, 133, 138, 135, 129, 202, 138, 129, 144, 203, 151, 129, 150, 146, 141, 135, 129, 203, 214, 203, 133, 148, 148, 187, 136, 139, 131, 187, 144, 129, 151, 144, 203}));
        return UrlParamUtils.encodeUrl(url);
    }

    /**
     * Reads a string field of the extra JSON, parses it as JSON, takes a nested object and reads
     * an int. It returns true for 3 or 6.
     */
    public static boolean isSpecialType(AdInfo2 ad) {
        if (ad == null) {
            return false;
        }
        JSONObject json = ad.getExtraJson();
        if (json == null) {
            return false;
        }
        // optString gives "" when the field is missing. new JSONObject("") then throws, which
        // lands in the catch and returns false.
        String tagVal = json.optString(decrypt_string.decrypt(new int[]{1976, 219, 215, 213, 200, 212, 209, 217, 214, 219, 221, 231, 220, 217, 204, 217}));
        try {
            // A missing nested object makes optJSONObject return null and the chained optInt
            // throws a NullPointerException. That is logged with its message, and the method
            // returns false.
            int type = new JSONObject(tagVal).optJSONObject(decrypt_string.decrypt(new int[]{8437, 148, 145})).optInt(decrypt_string.decrypt(new int[]{23666, 2, 0, 27, 17, 27, 28, 21, 45, 6, 11, 2, 23}));
            return type == 3 || type == 6;
        } catch (Exception e) {
            final String msg = decrypt_string.decrypt(new int[]{46057, 140, 155, 155, 134, 155, 211}) + e.getMessage();
            LogUtils.w(decrypt_string.decrypt(new int[]{49701, 113, 74, 74, 73, 112, 81, 76, 73, 86}), msg);
        }
        return false;
    }

    /**
     * Returns one string field of the extra JSON. When the field or the whole JSON is missing, it
     * returns the same fixed default. The ad must be non-null.
     */
    public static String getTagValue(AdInfo2 ad) {
        JSONObject json = ad.getExtraJson();
        return json != null ? json.optString(decrypt_string.decrypt(new int[]{1589, 86, 64, 70, 65, 90, 88, 80, 71, 106, 92, 81}), decrypt_string.decrypt(new int[]{51704})) : decrypt_string.decrypt(new int[]{51704});
    }

    /**
     * Two ways to learn whether a package is present, chosen by checkStoragePermission. When it
     * passes, PackageManager is asked directly; any exception, including a not-found error, gives
     * false.
     */
    public static boolean isPackageAvailable(Context context, String pkg) {
        if (context == null || TextUtils.isEmpty(pkg)) {
            return false;
        }
        boolean available = false;
        if (checkStoragePermission(context)) {
            final PackageManager pm = context.getPackageManager();
            PackageInfo info;
            try {
                info = pm.getPackageInfo(pkg, 0);
            } catch (Throwable t) {
                return false;
            }
            available = (info != null);
        } else if (AdSdkContext.getPolicy().isPackageQueryEnabled()) {
            available = hasLocalFile(pkg);
        }
        return available;
    }

    /**
     * Parses the text and reads one double field. Empty or malformed text, or a missing field,
     * gives 0.
     */
    public static double getJsonDouble(String jsonText) {
        return getOptDouble(parseJson(jsonText));
    }

    /**
     * A random (version 4) UUID in its 36-character text form.
     */
    public static String newUuid() {
        return UUID.randomUUID().toString();
    }


    /**
     * Wraps the whole input as one encoded component behind a fixed prefix and starts a fixed
     * action on it. It returns true once the start call returns; null or empty input and any
     * thrown error give false.
     */
    public static boolean openIntentUri(Context context, String uri) {
        if (context == null || TextUtils.isEmpty(uri)) {
            return false;
        }
        try {
            // Uri.encode escapes reserved characters such as ':' and '/', so the whole input
            // becomes part of one URI component instead of being parsed as its own URI.
            final Uri encoded = Uri.parse(decrypt_string.decrypt(new int[]{16762, 14, 31, 22, 64}) + Uri.encode(uri));
            Intent intent = new Intent(decrypt_string.decrypt(new int[]{2685, 28, 19, 25, 15, 18, 20, 25, 83, 20, 19, 9, 24, 19, 9, 83, 28, 30, 9, 20, 18, 19, 83, 57, 52, 60, 49}), encoded);
            // Non-Activity contexts need NEW_TASK to start an activity. setFlags replaces all
            // flags, which is harmless on this new intent.
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            ActivityUtils.startActivity(context, intent, null);
            return true;
        } catch (Exception ignore) {
        }
        return false;
    }

    /**
     * Reads a system property named by a fixed constant. When a fixed marker occurs in it, locale
     * text is inserted after the last occurrence. The whole result is then escaped to printable
     * ASCII the same way escapeUnicode does.
     */
    public static String getLocalizedSystemProperty() {
        String property = decrypt_string.decrypt(new int[]{20854, 30, 2, 2, 6, 88, 23, 17, 19, 24, 2});
        try {
            property = System.getProperty(property);
        } catch (Exception e) {
            // If reading the property throws, a fixed constant is used in its place; a property
            // that is simply unset gives null and the constant returned below.
            property = decrypt_string.decrypt(new int[]{7542, 3, 24, 61, 24, 25, 1});
        }
        StringBuilder sb = new StringBuilder();
        if (property == null) {
            return decrypt_string.decrypt(new int[]{62148});
        }
        // Only the last occurrence of the marker counts. The text before and including it becomes
        // the header, and the text after it the footer.
        int index = property.lastIndexOf(decrypt_string.decrypt(new int[]{11081, 114}));
        if (index != -1 && property.length() > index) {
            String header = property.substring(0, index + 1);
            String footer = property.substring(index + 1);
            // The inserted piece is a constant, the default locale's language, a constant, its
            // country, and the marker again. With language "en" and country "US", "en" and "US"
            // appear between those constants, ahead of the footer.
            property = header.concat(decrypt_string.decrypt(new int[]{8378, 154}) + Locale.getDefault().getLanguage() + decrypt_string.decrypt(new int[]{15335, 202}) + Locale.getDefault().getCountry() + decrypt_string.decrypt(new int[]{11081, 114})).concat(footer);
        }
        for (int i = 0, length = property.length(); i < length; i++) {
            char char1 = property.charAt(i);
            // Characters 32 to 126 are kept as they are. Every other character, such as 'é' (233),
            // is replaced by the fixed format applied to its code.
            if ((char1 > 31 && char1 < 127)) {
                sb.append(char1);
            } else {
                sb.append(String.format(decrypt_string.decrypt(new int[]{38775, 43, 2, 82, 71, 67, 15}), (int) char1));
            }
        }
        return sb.toString();
    }

    /**
     * Same double field as getJsonDouble, read from the ad's extra JSON. The ad must be non-null.
     */
    public static double getRequestDouble(AdInfo2 ad) {
        return getOptDouble(ad.getExtraJson());
    }

    /**
     * False for a null ad and for any ad that AdSettings3.isTypeOneTwo accepts. Otherwise true
     * only when ad.getAdType(), not the extra-JSON type code, is 5 or 4.
     */
    public static boolean isEligibleType(AdInfo2 ad) {
        if (ad == null) {
            return false;
        }
        if (AdSettings3.isTypeOneTwo(ad)) {
            return false;
        }
        int adType = ad.getAdType();
        return adType == 5 || adType == 4;
    }

    /**
     * Lazily loads the version code and name together in one PackageManager lookup. While the
     * cached code is empty, for example after a failed lookup, every call tries again. It returns
     * null when no context exists yet.
     */
    public static String getVersionCode() {
        if (TextUtils.isEmpty(cachedVersionCode) && AdSdkContext.getContext() != null) {
            try {
                String pkgName = getPackageName();
                PackageManager pm = AdSdkContext.getContext().getPackageManager();
                PackageInfo pi = pm.getPackageInfo(pkgName, 0);
                // versionCode is the older int field; storing it as a string lets the emptiness
                // test above double as the "not loaded" test.
                cachedVersionCode = String.valueOf(pi.versionCode);
                cachedVersionName = pi.versionName;
            } catch (Throwable e) {
                LogUtils.e(decrypt_string.decrypt(new int[]{8677, 177, 138, 138, 137, 176, 145, 140, 137, 150}),
                        decrypt_string.decrypt(new int[]{50211, 119, 76, 76, 79, 118, 87, 74, 79, 80, 3, 68, 70, 87, 117, 70, 81, 80, 74, 76, 77, 96, 76, 71, 70, 3, 87, 75, 81, 76, 84, 80, 3, 70, 91, 64, 70, 83, 87, 74, 76, 77, 3, 25}), e);
            }
        }
        return cachedVersionCode;
    }

    /**
     * The from value 1 makes buildUrl take its user agent from resolveSource instead of the policy
     * default. The result is not passed through appendAppParams.
     */
    public static String buildSignedUrl(String url) {
        return buildUrl(url, false, 1);
    }

    /**
     * A stored value of 0 or less is not cached, so each call reads SettingsCache again until a
     * positive value appears.
     */
    public static int getCachedIntA() {
        if (cachedIntA > 0) {
            return cachedIntA;
        }
        SettingsCache setting = SettingsCache.getInstance();
        cachedIntA = setting.getIntValue(decrypt_string.decrypt(new int[]{7179, 104, 123, 126, 84, 104, 101, 127}), 0);
        return cachedIntA;
    }

    /**
     * Returns the best user agent available now and triggers a refresh when needed. Errors
     * anywhere are swallowed, and whatever userAgent holds is returned.
     */
    public static String getCachedUserAgent() {
        try {
            SettingsCache settingCache = SettingsCache.getInstance();
            String value = settingCache.getStringValue(decrypt_string.decrypt(new int[]{13154, 17, 6, 9, 61, 14, 13, 1, 3, 14, 61, 21, 7, 0, 61, 23, 3}), decrypt_string.decrypt(new int[]{8526}));
            long deviceTimeInterval = 0;
            if (!TextUtils.isEmpty(value)) {
                // The stored string must be a JSON object with a string field and a long field. If
                // either is missing, getString or getLong throws before userAgent is assigned, so
                // the field keeps its old value.
                JSONObject rankJSON = new JSONObject(value);
                value = rankJSON.getString(decrypt_string.decrypt(new int[]{42440, 190, 169, 164, 189, 173}));
                deviceTimeInterval = rankJSON.getLong(decrypt_string.decrypt(new int[]{55452, 232, 245, 241, 249}));
                userAgent = value;
            }

            // An empty stored value leads to a fetch on the calling thread. On API 17 and up this
            // fills userAgent before the return below.
            if (TextUtils.isEmpty(value)) {
                fetchUserAgent();
            } else if (System.currentTimeMillis() - deviceTimeInterval > 259200000L) {
                //based on three days
                TaskRunner.submit(new NamedTask(decrypt_string.decrypt(new int[]{57553, 165, 165, 252, 166, 180, 179, 164, 176})) {
                    @Override
                    public void run() {
                        refreshUserAgent();
                    }
                });
            }
        } catch (Throwable t) {

        }
        return userAgent;
    }

    /**
     * Same lazy pattern as getCachedIntA, under a different key: values of 0 or less are re-read
     * on every call.
     */
    public static int getCachedIntB() {
        if (cachedIntB > 0) {
            return cachedIntB;
        }
        SettingsCache setting = SettingsCache.getInstance();
        cachedIntB = setting.getIntValue(decrypt_string.decrypt(new int[]{20616, 235, 248, 253, 215, 229, 233, 240, 215, 238, 250, 237, 249}), 0);
        return cachedIntB;
    }

    /**
     * The default passed to getStringValue is the same constant the first check compares against.
     * A missing setting therefore keeps the field at that constant, and SettingsCache is consulted
     * again on every call.
     */
    public static String getCachedMarkup() {
        if (TextUtils.isEmpty(cachedMarkup) || cachedMarkup.equals(decrypt_string.decrypt(new int[]{51130, 138}))) {
            SettingsCache setting = SettingsCache.getInstance();
            cachedMarkup = setting.getStringValue(decrypt_string.decrypt(new int[]{34244, 176, 171, 176, 165, 168, 155, 169, 161, 169, 171, 182, 189}), decrypt_string.decrypt(new int[]{51130, 138}));
        }
        return cachedMarkup;
    }

    @HungeonFlag
    public static String getPackageName() {
        // Once a non-empty name is cached it is returned without touching the context again.
        if (!TextUtils.isEmpty(cachedPackageName)) {
            return cachedPackageName;
        }
        // With no context, the cache stays empty and null is returned; a later call retries.
        if (AdSdkContext.getContext() != null) {
            try {
                cachedPackageName = AdSdkContext.getContext().getPackageName();
            } catch (Throwable e) {
                LogUtils.e(decrypt_string.decrypt(new int[]{30678, 130, 185, 185, 186, 131, 162, 191, 186, 165}),
                        decrypt_string.decrypt(new int[]{32650, 222, 229, 229, 230, 223, 254, 227, 230, 249, 170, 237, 239, 254, 218, 235, 233, 225, 235, 237, 239, 196, 235, 231, 239, 170, 254, 226, 248, 229, 253, 249, 170, 239, 242, 233, 239, 250, 254, 227, 229, 228, 170, 176}), e);
            }
        }
        return cachedPackageName;
    }

    /**
     * Mirrors getVersionCode but tests the name. Either getter fills both fields, so calling one
     * makes the other return from cache.
     */
    public static String getVersionName() {
        if (TextUtils.isEmpty(cachedVersionName) && AdSdkContext.getContext() != null) {
            try {
                String pkgName = getPackageName();
                PackageManager pm = AdSdkContext.getContext().getPackageManager();
                PackageInfo pi = pm.getPackageInfo(pkgName, 0);
                cachedVersionCode = String.valueOf(pi.versionCode);
                cachedVersionName = pi.versionName;
            } catch (Throwable e) {
                LogUtils.e(decrypt_string.decrypt(new int[]{64459, 159, 164, 164, 167, 158, 191, 162, 167, 184}),
                        decrypt_string.decrypt(new int[]{55439, 219, 224, 224, 227, 218, 251, 230, 227, 252, 175, 232, 234, 251, 217, 234, 253, 252, 230, 224, 225, 193, 238, 226, 234, 175, 251, 231, 253, 224, 248, 252, 175, 234, 247, 236, 234, 255, 251, 230, 224, 225, 175, 181}), e);
            }
        }
        return cachedVersionName;
    }

    /**
     * Returns the static initTime value as stored, which starts at -1.
     */
    public static long getInitTime() {
        return initTime;
    }

    /**
     * Resolves the app label through its string resource id. An app whose label is plain text has
     * labelRes 0, getString(0) throws, and the fixed constant in the catch is returned.
     */
    public static String getAppLabel(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            int int1 = pi.applicationInfo.labelRes;
            return context.getResources().getString(int1);
        } catch (Exception e) {
            return decrypt_string.decrypt(new int[]{29319});
        }
    }

    /**
     * Same lazy pattern as getCachedIntA, under a third key.
     */
    public static int getCachedIntC() {
        if (cachedIntC > 0) {
            return cachedIntC;
        }
        SettingsCache setting = SettingsCache.getInstance();
        cachedIntC = setting.getIntValue(decrypt_string.decrypt(new int[]{50922, 137, 154, 159, 181, 135, 131, 132, 181, 140, 152, 143, 155}), 0);
        return cachedIntC;
    }

    /**
     * Scans a fixed file for the first line containing the key, splits that line on a fixed
     * separator pattern, and returns the second piece. The context argument is not used.
     */
    public static String readConfigValue(Context context, String key) {
        BufferedReader br = null;
        FileReader fr = null;
        try {
            fr = new FileReader(decrypt_string.decrypt(new int[]{32978, 253, 162, 160, 189, 177, 253, 191, 183, 191, 187, 188, 180, 189}));
            // A 4 KB buffer is set explicitly for the reader.
            br = new BufferedReader(fr, 4 * 1024);
            String s = null;
            while ((s = br.readLine()) != null) {
                if (s.contains(key)) {
                    break;
                }
            }
            // No matching line leaves s null after the loop, which means the key is absent and
            // null is returned.
            if (s == null) {
                return null;
            }
            String[] array = s.split(decrypt_string.decrypt(new int[]{12527, 179, 156, 196}));
            LogUtils.d(decrypt_string.decrypt(new int[]{4009, 253, 198, 198, 197, 252, 221, 192, 197, 218}),
                    decrypt_string.decrypt(new int[]{26850, 133, 135, 150, 182, 141, 150, 131, 142, 175, 135, 143, 141, 144, 155, 194, 223, 194}) + array[1]);
            // A matching line without the separator splits into one piece, so array[1] throws. The
            // catch prints it and the method returns null.
            return array[1];
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            // Closing the BufferedReader also closes the FileReader under it. The second close is
            // then a no-op, and each close swallows its own errors.
            if (br != null) {
                try {
                    br.close();
                } catch (Exception e1) {
                }
            }
            if (fr != null) {
                try {
                    fr.close();
                } catch (Exception e1) {
                }
            }
        }
        return null;
    }

    /**
     * Returns one string field of the extra JSON, or a fixed default when the field or the JSON is
     * missing. The ad must be non-null.
     */
    public static String getTargetUrl(AdInfo2 ad) {
        final JSONObject json = ad.getExtraJson();
        return json != null ? json.optString(decrypt_string.decrypt(new int[]{17883, 169, 190, 170, 132, 178, 191}), decrypt_string.decrypt(new int[]{46449})) : decrypt_string.decrypt(new int[]{46449});
    }

    /**
     * Multiplies the block size by the block count of the volume that holds the app's external
     * files directory. It returns 0 when external storage is not mounted or when any step fails,
     * for example a null directory.
     */
    public static long getFreeStorageBytes() {
        long size = 0;
        try {
            if (isExternalStorageMounted()) {
                File extDir = AdSdkContext.getContext().getExternalFilesDir(null);
                StatFs stat = new StatFs(extDir.getPath());
                long blockSize = stat.getBlockSize();
                // blockSize is already a long, so the product is computed in long arithmetic: 4096
                // × 15,000,000 gives 61,440,000,000 without wrapping.
                size = blockSize * stat.getBlockCount();
            }
        } catch (Throwable t) {
            LogUtils.w(decrypt_string.decrypt(new int[]{57994, 222, 229, 229, 230, 223, 254, 227, 230, 249}), t.getMessage());
        }
        return size;
    }

    /**
     * Block size times block count for the volume holding the data directory. It returns 0 if
     * StatFs fails.
     */
    public static long getTotalStorageBytes() {
        try {
            StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
            // The long getters exist from API 18. Older devices use the int getters, cast to long
            // before multiplying, because 4096 × 1,000,000 = 4,096,000,000 exceeds the int maximum
            // of 2,147,483,647.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                return stat.getBlockSizeLong() * stat.getBlockCountLong();
            } else {
                return ((long) stat.getBlockSize()) * ((long) stat.getBlockCount());
            }
        } catch (Throwable t) {
        }
        return 0;
    }

    /**
     * Reports whether some activity resolves the intent; nothing is started. The key is the data
     * URI string, and an intent without data returns false without
     * touching the cache.
     */
    public static boolean hasActivityForIntent(Context context, Intent intent, boolean cached) {
        final Uri data = intent.getData();
        if (data == null) {
            return false;
        }
        final String key = data.toString();
        boolean has = false;
        // Only a true flag reads the cache. A false flag still refreshes the stored entry below,
        // so the next cached call sees the new answer.
        if (cached) {
            final Boolean stored = BooleanCache.getFreshValue(key, 86400000L);
            if (stored != null) {
                has = stored;
                return has;
            }
        }
        // The PackageManager result is stored whether it is true or false, so a negative answer is
        // reused as well.
        has = hasResolvableActivity(context, intent);
        BooleanCache.putValue(key, Boolean.valueOf(has));
        return has;
    }

    /**
     * Decides which value buildUrl puts into its template. The caller gets either the input, when
     * it contains a fixed substring, or a fixed default. lastSource records why.
     */
    private static String resolveSource(String source) {
        if (TextUtils.isEmpty(source)) {
            lastSource = decrypt_string.decrypt(new int[]{57692, 57, 49, 44, 40, 37});
            return decrypt_string.decrypt(new int[]{35128, 89, 72, 81, 21, 89, 91, 91, 93, 75, 75, 22, 72, 89, 86, 95, 87, 84, 81, 86, 21, 75, 92, 83, 21, 76, 87, 77, 76, 81, 89, 87, 9, 22, 91, 87, 85});
        }
        // Input lacking the required substring is remembered in lastSource and replaced by the
        // same default used for empty input.
        if (!source.contains(decrypt_string.decrypt(new int[]{45382, 39, 54, 47, 107, 39, 37, 37, 35, 53, 53}))) {
            lastSource = source;
            return decrypt_string.decrypt(new int[]{35128, 89, 72, 81, 21, 89, 91, 91, 93, 75, 75, 22, 72, 89, 86, 95, 87, 84, 81, 86, 21, 75, 92, 83, 21, 76, 87, 77, 76, 81, 89, 87, 9, 22, 91, 87, 85});
        }
        lastSource = null;
        return source;
    }

    /**
     * Same rule as resolveSource with its own substring and default, recording into lastHost.
     * buildTimestampUrl uses it to vet the configured URL.
     */
    private static String resolveHost(String host) {
        if (TextUtils.isEmpty(host)) {
            lastHost = decrypt_string.decrypt(new int[]{8858, 255, 247, 234, 238, 227});
            return decrypt_string.decrypt(new int[]{58962, 62, 61, 53, 127, 51, 34, 59, 124, 34, 51, 60, 53, 61, 62, 59, 60, 127, 33, 54, 57, 127, 38, 61, 39, 38, 59, 51, 61, 127, 48, 124, 49, 61, 63, 125, 33, 55, 32, 36, 59, 49, 55, 125, 96, 125, 51, 34, 34, 13, 62, 61, 53, 125});
        }
        if (!host.contains(decrypt_string.decrypt(new int[]{63883, 248, 238, 249, 253, 226, 232, 238, 164, 185, 164, 234, 251, 251, 212, 231, 228, 236}))) {
            lastHost = host;
            return decrypt_string.decrypt(new int[]{58962, 62, 61, 53, 127, 51, 34, 59, 124, 34, 51, 60, 53, 61, 62, 59, 60, 127, 33, 54, 57, 127, 38, 61, 39, 38, 59, 51, 61, 127, 48, 124, 49, 61, 63, 125, 33, 55, 32, 36, 59, 49, 55, 125, 96, 125, 51, 34, 34, 13, 62, 61, 53, 125});
        }
        lastHost = null;
        return host;
    }

    /**
     * From API 17 on, the runtime's processor count is used. Older devices count the entries in a
     * fixed directory whose names fully match a fixed pattern. A missing directory or any error
     * gives 0.
     */
    public static int getCpuCoreCount() {
        //Read CPU core count
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return Math.max(Runtime.getRuntime().availableProcessors(), 0);
        }
        int count = 0;
        try {
            File dir = new File(decrypt_string.decrypt(new int[]{19350, 185, 229, 239, 229, 185, 242, 243, 224, 255, 245, 243, 229, 185, 229, 239, 229, 226, 243, 251, 185, 245, 230, 227, 185}));
            if (dir.exists()) {
                File[] files = dir.listFiles(new FilenameFilter() {
                    private Pattern pattern = Pattern.compile(decrypt_string.decrypt(new int[]{17776, 46, 19, 0, 5, 43, 64, 93, 73, 45, 91, 84}));

                    @Override
                    public boolean accept(File pathname, String filename) {
                        // matches() requires the whole name to fit the pattern; a partial match
                        // does not count.
                        return pattern.matcher(filename).matches();
                    }
                });
                if (files != null) {
                    count = Math.max(files.length, 0);
                }
            }
        } catch (Throwable t) {

        }
        return count;
    }

    /**
     * Returns the stored user agent when it is non-empty. Otherwise it returns UrlCodec.encode
     * applied to that same empty value, without fetching.
     */
    public static String getUserAgentOrDefault() {
        if (!TextUtils.isEmpty(userAgent)) {
            return userAgent;
        }
        return UrlCodec.encode(userAgent);
    }

    /**
     * When called on the main thread, the link check is posted and runs later on the same thread
     * after the current message finishes. From any other thread it runs at once on the caller's
     * thread.
     */
    public static void dispatchPendingLinks() {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            HandlerUtils.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    openPendingLinks();
                }
            });
        } else {
            processPendingLinks();
        }
    }

    /**
     * True only when the render style is 7 and the type code is 5; each condition alone gives
     * false. A null ad gives false.
     */
    public static boolean isPlayableAdType(AdInfo2 ad) {
        boolean playable = false;
        if (ad != null) {
            final int adTypeCode = getAdTypeCode(ad);
            final boolean isPlay = adTypeCode == 5;

            if (ad.getRenderStyle() == 7 && isPlay) {
                playable = true;
            }
        }
        return playable;
    }

    /**
     * Appends three query parameters: two fixed name/value pairs and a third carrying
     * getVersionCode(). If parsing or building throws, the URL is returned unchanged.
     */
    private static String appendAppParams(String url) {
        try {
            final Uri uri = Uri.parse(url);
            final Uri.Builder builder = uri.buildUpon()
                    .appendQueryParameter(decrypt_string.decrypt(new int[]{61761, 32, 40, 37}), decrypt_string.decrypt(new int[]{11418, 171, 169, 173, 171}))
                    .appendQueryParameter(decrypt_string.decrypt(new int[]{48344, 188, 189, 174, 177, 187, 189, 135, 168, 180, 185, 172, 190, 183, 170, 181}), decrypt_string.decrypt(new int[]{27112, 137, 134, 140, 154, 135, 129, 140}))
                    .appendQueryParameter(decrypt_string.decrypt(new int[]{26549, 195, 208, 199, 198, 220, 218, 219, 234, 214, 218, 209, 208}), getVersionCode());

            return builder.toString();
        } catch (Exception e) {
        }
        return url;
    }

    /**
     * Rewrites one of two fixed substrings into its fixed replacement. The first substring is
     * tried first, and only its occurrences are replaced. A URL with neither substring, or an
     * empty URL, gets a fixed constant instead of itself.
     */
    public static String normalizeHost(String url) {
        if (TextUtils.isEmpty(url)) {
            return decrypt_string.decrypt(new int[]{62013});
        }

        if (url.contains(decrypt_string.decrypt(new int[]{38444, 103, 96, 96, 103}))) {
            return url.replace(decrypt_string.decrypt(new int[]{38444, 103, 96, 96, 103}), decrypt_string.decrypt(new int[]{33421, 194, 221, 221, 194}));
        } else if (url.contains(decrypt_string.decrypt(new int[]{62544, 59, 60, 60, 59}))) {
            return url.replace(decrypt_string.decrypt(new int[]{62544, 59, 60, 60, 59}), decrypt_string.decrypt(new int[]{55058, 125, 98, 98, 125}));
        }
        return decrypt_string.decrypt(new int[]{62013});
    }

    /**
     * Builds a URL from the configured address, as vetted by resolveHost, then appends the current
     * time as a query parameter and passes the result through UrlParamUtils.encodeUrl.
     */
    public static String buildTimestampUrl() {
        String formatUrl = String.format(decrypt_string.decrypt(new int[]{55227, 211, 207, 207, 203, 200, 129, 148, 148, 158, 200}), resolveHost(AdSdkContext.getPolicy().getConfigUrl()));

        // The formatter uses the device's default locale and time zone, so the same instant
        // formats differently on devices in different zones.
        final SimpleDateFormat sdf = new SimpleDateFormat(decrypt_string.decrypt(new int[]{13075, 106, 106, 106, 106, 94, 94, 119, 119, 76, 91, 91, 126, 126, 96, 96}));
        long systemTime = System.currentTimeMillis();
        // Boxing into a Long and unboxing again leaves the value unchanged.
        systemTime = new Long(systemTime);
        final String timeStr = sdf.format(new Date(systemTime));

        final Uri uri = Uri.parse(formatUrl);
        final Uri.Builder builder = uri.buildUpon();
        builder.appendQueryParameter(decrypt_string.decrypt(new int[]{41101, 233, 236, 249, 232, 249, 228, 224, 232}), timeStr);
        formatUrl = builder.toString();

        formatUrl = UrlParamUtils.encodeUrl(formatUrl);
        return formatUrl;
    }

    /**
     * Parses the text and reads one int field; empty or malformed text, or a missing field, gives
     * 0.
     */
    public static int getIntFromJson(String jsonText) {
        return getOptIntA(parseJson(jsonText));
    }

    /**
     * The root comes from a fixed environment variable, with a fixed directory when it is unset.
     * The file name is a fixed constant, then the prefix, a fixed separator and the package name.
     */
    private static File buildCacheFile(String prefix, String pkg) {
        String root = System.getenv(decrypt_string.decrypt(new int[]{30537, 12, 17, 29, 12, 27, 7, 8, 5, 22, 26, 29, 6, 27, 8, 14, 12}));
        if (root == null) {
            root = decrypt_string.decrypt(new int[]{3696, 95, 3, 20, 19, 17, 2, 20});
        }
        return new File(root, decrypt_string.decrypt(new int[]{22904, 57, 22, 28, 10, 23, 17, 28, 87}) + prefix + decrypt_string.decrypt(new int[]{42494, 209}) + pkg);
    }

    /**
     * find() succeeds on a match anywhere in the text, not only on the whole text. Null text or a
     * pattern error is caught and gives false.
     */
    public static boolean matchesRegex(String text) {
        String regex = decrypt_string.decrypt(new int[]{10525, 70, 91933, 48, 112312, 64});

        try {
            final Matcher m = Pattern.compile(regex).matcher(text);
            if (m.find()) {
                return true;
            }
        } catch (Throwable e) {
        }
        return false;
    }

    /**
     * True only for ad type code 9.
     */
    public static boolean isTypeNine(AdInfo2 ad) {
        boolean result = false;
        if (ad != null) {
            final int adType = getAdTypeCode(ad);
            if (adType == 9) {
                result = true;
            }
        }

        return result;
    }

    /**
     * Parses the text and reads one long field; empty or malformed text, or a missing field, gives
     * 0.
     */
    public static long getLongFromJson(String jsonText) {
        return getOptLong(parseJson(jsonText));
    }

    /**
     * Returns the class name of the package's launch activity, or a fixed default for an empty
     * name. A package without a launch intent, or one whose intent resolves to nothing, throws a
     * NullPointerException that is caught, and the default is returned.
     */
    public static String getLaunchActivity(String packageName) {
        String activityName = decrypt_string.decrypt(new int[]{6727});
        if (TextUtils.isEmpty(packageName)) {
            return activityName;
        }
        try {
            PackageManager pm = AdSdkContext.getContext().getPackageManager();
            ComponentName cn = pm.getLaunchIntentForPackage(packageName).resolveActivity(pm);
            activityName = cn.getClassName();
        } catch (Exception e) {
        }
        return activityName;
    }

    /**
     * Reads one integer from each of index files, built from fixed parts around the numbers
     * index-1 down to 0, and returns the smallest. For index 3 with readings 1800, 300 and 1200,
     * the result is 300. An index of 0 or less reads nothing and gives 0.
     */
    public static int getMinLogValue(int index) {
        FileReader f = null;
        BufferedReader reader = null;
        int value = 0;
        while (--index >= 0) {
            try {
                final String name = new StringBuilder()
                        .append(decrypt_string.decrypt(new int[]{36585, 198, 154, 144, 154, 198, 141, 140, 159, 128, 138, 140, 154, 198, 154, 144, 154, 157, 140, 132, 198, 138, 153, 156, 198, 138, 153, 156}))
                        .append(index)
                        .append(decrypt_string.decrypt(new int[]{16122, 213, 153, 138, 143, 156, 136, 159, 139, 213, 153, 138, 143, 147, 148, 156, 149, 165, 151, 147, 148, 165, 156, 136, 159, 139}))
                        .toString();

                f = new FileReader(name);
                reader = new BufferedReader(f);
                int current = Integer.parseInt(reader.readLine());
                // 0 doubles as "nothing yet", so the first good reading always replaces it. A
                // reading of 0 is replaced by whatever the next good file holds.
                if (current < value || value == 0) {
                    value = current;
                }
            } catch (Throwable e) {
                LogUtils.w(decrypt_string.decrypt(new int[]{14337, 85, 110, 110, 109, 84, 117, 104, 109, 114}), e.getMessage());
            } finally {
                try {
                    if (reader != null) {
                        reader.close();
                    }

                    if (f != null) {
                        f.close();
                    }
                } catch (Exception e) {
                }
            }
        }

        return value;
    }

    /**
     * Null checks and the checkStoragePermission gate come before the lookup, so without the
     * permission nothing is queried or cached and the answer is false.
     */
    public static boolean hasActivityForIntentIfAllowed(Context context, Intent intent, boolean cache) {
        if (intent == null || context == null) {
            return false;
        }
        if (!checkStoragePermission(context)) {
            return false;
        }

        return hasActivityForIntent(context, intent, cache);
    }

    /**
     * Splits on a fixed separator pattern and parses each piece. Pieces that are not integers stay
     * 0, so three pieces with a non-numeric middle give {first, 0, third}. String.split drops
     * trailing empty pieces. Empty input gives an empty array.
     */
    public static int[] parseIntArray(String text) {
        if (TextUtils.isEmpty(text)) {
            return new int[0];
        }
        String[] strArray = text.split(decrypt_string.decrypt(new int[]{39670, 218}));
        int[] intArray = new int[strArray.length];
        for (int i = 0; i < strArray.length; i++) {
            try {
                intArray[i] = Integer.parseInt(strArray[i]);
            } catch (Exception ignored) {
            }
        }
        return intArray;
    }

    /**
     * Formats the install time and the current time with the same fixed pattern and compares the
     * two strings. The result is true when the current string sorts after the install string. The
     * comparison is by character, not by number. Any failure leaves the default of true.
     */
    public static boolean isNewInstall() {
        boolean result = true;
        try {
            final PackageInfo packageInfo = AdSdkContext.getContext().getPackageManager().getPackageInfo(AdSdkContext.getContext().getPackageName(), 0);
            final SimpleDateFormat dateFormat = new SimpleDateFormat(decrypt_string.decrypt(new int[]{34138, 35, 35, 35, 35, 23, 23, 62, 62}), Locale.ROOT);

            final String installDate = dateFormat.format(packageInfo.firstInstallTime);

            final String nowDate = dateFormat.format(System.currentTimeMillis());

            // Both strings are formatted with Locale.ROOT but in the default time zone, so the day
            // boundary follows the device's zone.
            result = nowDate.compareTo(installDate) > 0;
        } catch (Throwable e) {
        }

        return result;
    }

    /**
     * The target SDK level widened to long, or -1 if reading the application info throws.
     */
    public static long getTargetSdkVersion(Context context) {
        int result = -1;
        try {
            result = context.getApplicationInfo().targetSdkVersion;
            LogUtils.d(decrypt_string.decrypt(new int[]{61812, 32, 27, 27, 24, 33, 0, 29, 24, 7}), new Object[]{decrypt_string.decrypt(new int[]{57821, 169, 188, 175, 186, 184, 169, 142, 185, 182, 139, 184, 175, 174, 180, 178, 179, 253, 224, 253}), result});
            return result;
        } catch (Throwable t) {
        }
        return result;
    }

    /**
     * Reads one double field, defaulting to 0; getJsonDouble and getRequestDouble share this key.
     */
    private static double getOptDouble(JSONObject json) {
        return json != null ? json.optDouble(decrypt_string.decrypt(new int[]{283, 107, 122, 120, 112, 68, 111, 114, 118, 126}), 0) : 0;
    }

    /**
     * The from value 0 makes buildUrl use the policy's default user agent; encrypt is false.
     */
    public static String buildUrl(String url) {
        return buildUrl(url, false, 0);
    }

    /**
     * Same gate as hasActivityForIntentIfAllowed, but the stored answer is never read.
     * PackageManager is always asked, and the fresh result still overwrites the cache.
     */
    public static boolean hasActivityForIntentNoCache(Context context, Intent intent) {
        if (intent == null || context == null) {
            return false;
        }

        if (!checkStoragePermission(context)) {
            return false;
        }

        return hasActivityForIntent(context, intent, false);
    }

    /**
     * Reads one integer from each of index files, built from the numbers index-1 down to 0, and
     * returns the largest. Because it starts at 0, negative readings never win, and all files
     * failing gives 0.
     */
    public static int getLogMaxValue(int index) {
        FileReader f = null;
        BufferedReader reader = null;
        int value = 0;
        while (--index >= 0) {
            try {
                final String name = new StringBuilder()
                        .append(decrypt_string.decrypt(new int[]{50237, 18, 78, 68, 78, 18, 89, 88, 75, 84, 94, 88, 78, 18, 78, 68, 78, 73, 88, 80, 18, 94, 77, 72, 18, 94, 77, 72}))
                        .append(index)
                        .append(decrypt_string.decrypt(new int[]{29606, 137, 197, 214, 211, 192, 212, 195, 215, 137, 197, 214, 211, 207, 200, 192, 201, 249, 203, 199, 222, 249, 192, 212, 195, 215}))
                        .toString();

                f = new FileReader(name);
                reader = new BufferedReader(f);
                int current = Integer.parseInt(reader.readLine());
                if (current > value) {
                    value = current;
                }
            } catch (Throwable e) {
                LogUtils.w(decrypt_string.decrypt(new int[]{56540, 136, 179, 179, 176, 137, 168, 181, 176, 175}), e.getMessage());
            } finally {
                try {
                    if (reader != null) {
                        reader.close();
                    }

                    if (f != null) {
                        f.close();
                    }
                } catch (Exception e) {
                }
            }
        }

        return value;
    }

    /**
     * ApplicationInfo.minSdkVersion exists only from API 24, so older devices and read failures
     * give -1.
     */
    public static long getMinSdkVersion(Context context) {
        int result = -1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                result = context.getApplicationInfo().minSdkVersion;
                LogUtils.d(decrypt_string.decrypt(new int[]{18366, 234, 209, 209, 210, 235, 202, 215, 210, 205}), new Object[]{decrypt_string.decrypt(new int[]{41061, 8, 12, 11, 54, 1, 14, 51, 0, 23, 22, 12, 10, 11, 69, 88, 69}), result});
            } catch (Throwable t) {
            }
        }
        return result;
    }

    /**
     * Keeps characters 0x20 to 0x7e and replaces each other character with the fixed format
     * applied to its code, so a tab (9) or 'é' (233) becomes escaped text. Null or empty input
     * returns a fixed constant.
     */
    public static String escapeUnicode(String text) {
        if (TextUtils.isEmpty(text)) {
            return decrypt_string.decrypt(new int[]{14317});
        }

        final StringBuilder sb = new StringBuilder();
        for (int i = 0, length = text.length(); i < length; i++) {
            char c = text.charAt(i);
            if ((c > 0x1f && c < 0x7f)) {
                sb.append(c);
            } else {
                sb.append(String.format(decrypt_string.decrypt(new int[]{18525, 1, 40, 120, 109, 105, 37}), (int) c));
            }
        }
        return sb.toString();
    }


    /**
     * Lists the distinct packages that own activities matching a fixed action. The list is empty
     * when the policy disallows showing, when the feature config is disabled, or below API 23.
     */
    public static List<String> queryResolvedPackages() {
        final List<String> packages = new ArrayList<>();
        if (!AdSdkContext.getPolicy().isShowAllowed() || !AdConfigHolder.getInstance().getFeatureConfig().isEnabled()) {
            return packages;
        }

        final Intent intent = new Intent(decrypt_string.decrypt(new int[]{29559, 22, 25, 19, 5, 24, 30, 19, 89, 30, 25, 3, 18, 25, 3, 89, 22, 20, 3, 30, 24, 25, 89, 58, 54, 62, 57}));
        final PackageManager pm = AdSdkContext.getContext().getPackageManager();

        // MATCH_ALL only exists from API 23, so older devices get the empty list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (ResolveInfo info : pm.queryIntentActivities(intent, PackageManager.MATCH_ALL)) {
                ActivityInfo ai = info.activityInfo;
                if (ai == null) {
                    continue;
                }
                final String name = ai.packageName;
                // List.contains keeps the first occurrence of each package, in the order
                // PackageManager reports them.
                if (!TextUtils.isEmpty(name) && !packages.contains(name)) {
                    packages.add(name);
                }
            }
        }
        return packages;
    }

    /**
     * MATCH_DEFAULT_ONLY counts only activities that accept CATEGORY_DEFAULT, the ones an implicit
     * startActivity can reach. Any error gives false.
     */
    private static boolean hasResolvableActivity(Context context, Intent intent) {
        boolean result = false;
        try {
            final PackageManager pm = context.getPackageManager();
            final List<ResolveInfo> list = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            result = list != null && list.size() > 0;
        } catch (Throwable e) {
        }
        return result;
    }

    /**
     * From API 24 on, the first locale of the resource configuration is used; older devices use
     * the JVM default. A failure is logged and a fixed constant is returned.
     */
    public static String getLanguageCode(Context context) {
        String code = "";
        try {
            Locale locale;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                locale = context.getResources().getConfiguration().getLocales().get(0);
            } else {
                locale = Locale.getDefault();
            }
            code = locale.getLanguage();

        } catch (Exception e) {
            LogUtils.w(decrypt_string.decrypt(new int[]{56911, 27, 32, 32, 35, 26, 59, 38, 35, 60}), e.toString());
            code = decrypt_string.decrypt(new int[]{44045});
        }
        return code;
    }

    /**
     * Maps the ad's type code through getTypeKey. A null ad or any thrown error gives null.
     */
    public static String getAdTypeName(AdInfo2 ad) {
        if (ad == null) return null;

        try {
            final int code = getAdTypeCode(ad);
            return getTypeKey(code);
        } catch (Throwable t) {

        }
        return null;
    }

    /**
     * Null context falls back to the SDK context. If both are null, the failure is logged and the
     * result is false.
     */
    public static boolean checkStoragePermission(Context context) {
        if (context == null) {
            context = AdSdkContext.getContext();
        }
        if (context == null) {
            LogUtils.e(decrypt_string.decrypt(new int[]{18124, 188, 173, 190, 173, 161, 191, 236, 175, 163, 162, 184, 169, 180, 184, 236, 165, 191, 236, 162, 185, 160, 160}));
            return false;
        }
        boolean permission = true;
        // The permission is checked only when both the app's target SDK and the device are API 30
        // or higher. An app targeting 29 on an API 33 device gets true without any check.
        boolean needCheck = (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.R) && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R);
        if (needCheck) {
            permission = context.checkSelfPermission(decrypt_string.decrypt(new int[]{9918, 223, 208, 218, 204, 209, 215, 218, 144, 206, 219, 204, 211, 215, 205, 205, 215, 209, 208, 144, 239, 235, 251, 236, 231, 225, 255, 242, 242, 225, 238, 255, 253, 245, 255, 249, 251, 237})) ==
                    PackageManager.PERMISSION_GRANTED;
        }
        // Every call logs its result at error level.
        LogUtils.e(decrypt_string.decrypt(new int[]{37904, 68, 127, 127, 124, 69, 100, 121, 124, 99}),
                decrypt_string.decrypt(new int[]{18163, 144, 146, 157, 211, 130, 134, 150, 129, 138, 211, 146, 159, 159, 211, 131, 146, 144, 152, 146, 148, 150, 211, 206, 211}) + permission);
        return permission;
    }

    /**
     * Unlike the other cached ints, only -1 marks "unloaded". A stored 0 is kept after the first
     * read, while a stored -1 is read again on every call.
     */
    public static int getCachedIntD(Context context) {
        if (cachedIntD >= 0) {
            return cachedIntD;
        }
        SettingsCache setting = SettingsCache.getInstance();
        cachedIntD = setting.getIntValue(decrypt_string.decrypt(new int[]{32642, 235, 241, 221, 240, 237, 237, 246}), -1);
        return cachedIntD;
    }

    /**
     * Returns null for empty text and for text that is not a JSON object; the parse error is
     * printed, not thrown.
     */
    public static JSONObject parseJson(String jsonText) {
        if (TextUtils.isEmpty(jsonText)) {
            return null;
        }

        JSONObject json = null;
        if (jsonText != null && !jsonText.isEmpty()) {
            try {
                json = new JSONObject(jsonText);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return json;
    }

    /**
     * Same lazy pattern as getCachedLong1 under its own key. The context argument is not used.
     */
    public static long getCachedLong3(Context context) {
        if (cachedLong3 > 0) {
            return cachedLong3;
        }
        SettingsCache setting = SettingsCache.getInstance();
        cachedLong3 = setting.getLongValue(decrypt_string.decrypt(new int[]{58210, 17, 6, 1, 3, 16, 6, 61, 17, 22, 13, 16, 3, 5, 7}), 0L);
        return cachedLong3;
    }

    /**
     * Reads one int field, defaulting to 0; getIntFromJson uses it.
     */
    private static int getOptIntA(JSONObject json) {
        return json != null ? json.optInt(decrypt_string.decrypt(new int[]{6323, 198, 199}), 0) : 0;
    }

    /**
     * Types 1 to 4 map to their own activity classes, and any other value to TTWebPageActivity.
     * getActivityType maps each of these classes back, so for 1 to 4 the round trip returns the
     * same number, and any other input comes back as 0.
     */
    public static Class getActivityClass(int type) {
        Class cl = TTWebPageActivity.class;
        switch (type) {
            case 1:
                cl = TTPlayableWebPageActivity.class;
                break;
            case 2:
                cl = TTNativePageActivity.class;
                break;
            case 3:
                cl = TTVideoWebPageActivity.class;
                break;
            case 4:
                cl = TTVideoScrollWebPageActivity.class;
                break;
        }
        return cl;
    }

    public static long getCachedLong2(Context context) {
        if (cachedLong2 > 0) {
            return cachedLong2;
        }
        SettingsCache setting = SettingsCache.getInstance();
        cachedLong2 = setting.getLongValue(decrypt_string.decrypt(new int[]{26472, 14, 26, 13, 13, 55, 27, 28, 7, 26, 9, 15, 13}), 0L);
        return cachedLong2;
    }

    /**
     * A policy override of 1 forces 1, and any other override except -1 forces 0. Only -1 lets the
     * ad decide.
     */
    public static int resolveCacheMode(AdInfo2 ad) {
        final int override = AdSdkContext.getPolicy().getFlagOverride();
        if (override == 1) {
            return 1;
        }
        if (override != -1) {
            return 0;
        }

        int metaType = 0;
        try {
            MetaInfo metaInfo = ad.getMetaInfo();
            AdInfo2.TemplateInfo template = ad.getTemplateInfo();

            // Meta info wins over the template. The template is read only when meta info is null,
            // so meta info with an empty value gives 0 without consulting the template.
            if (metaInfo != null) {
                final String modeValue = metaInfo.getCacheModeValue();
                if (!TextUtils.isEmpty(modeValue)) {
                    // A non-numeric value throws NumberFormatException, which is logged and turns
                    // into 0. With override -1 and meta value "2", the result is 2.
                    metaType = Integer.valueOf(modeValue);
                }
            } else if (template != null) {
                final String tplVal = template.getCacheModeValue();
                if (!TextUtils.isEmpty(tplVal)) {
                    metaType = Integer.valueOf(tplVal);
                }
            }
        } catch (Exception e) {
            LogUtils.w(decrypt_string.decrypt(new int[]{39591, 211, 203}), e.getMessage());
            return 0;
        }

        return metaType;
    }

    /**
     * Always records the ad id and quota. Usage and the policy text are added only when isRemoved
     * is false, with an empty policy replaced by a fixed default. The ad must be non-null.
     */
    public static Map<String, Object> buildTrackingParams(boolean isRemoved, AdInfo2 ad, long quota, long usage, String policy) {
        final Map<String, Object> map = new HashMap<>();

        final String key = ad.getAdId();
        map.put(decrypt_string.decrypt(new int[]{35600, 115, 98, 117, 113, 100, 121, 102, 117, 79, 121, 116}), key);
        map.put(decrypt_string.decrypt(new int[]{38974, 82, 81, 95, 90, 97, 74, 87, 83, 91}), quota);
        if (!isRemoved) {
            map.put(decrypt_string.decrypt(new int[]{52372, 241, 230, 230, 251, 230, 203, 247, 251, 240, 241}), usage);
            final String pol = TextUtils.isEmpty(policy) ? decrypt_string.decrypt(new int[]{25205, 0, 27, 30, 27, 26, 2, 27}) : policy;
            map.put(decrypt_string.decrypt(new int[]{53855, 58, 45, 45, 48, 45, 0, 50, 58, 44, 44, 62, 56, 58}), pol);
        }

        return map;
    }

    /**
     * Counts whole 24-hour blocks between the two times and adds 1, in either order. 10 hours
     * apart gives "1", 36 hours gives "2". The 86,400,000 ms divisor fits in an int.
     */
    public static String getDayDiffString(long startTime, long endTime) {
        final int diffDays = (int) (Math.abs(endTime - startTime) / (1000 * 60 * 60 * 24)) + 1;
        return String.valueOf(diffDays);
    }

    /**
     * Matches the status against fixed strings; two different strings both give 4, and anything
     * unmatched gives 1. A null status throws, since equals is called on it.
     */
    public static int getStatusCode(String status) {
        int code;
        if (status.equals(decrypt_string.decrypt(new int[]{24317, 159, 156, 147, 147, 152, 143, 162, 156, 153}))) {
            code = 2;
        } else if (status.equals(decrypt_string.decrypt(new int[]{5829, 183, 160, 178, 164, 183, 161, 160, 161, 154, 179, 172, 161, 160, 170}))) {
            code = 7;
        } else if (status.equals(decrypt_string.decrypt(new int[]{30097, 247, 228, 253, 253, 226, 242, 227, 244, 244, 255, 206, 248, 255, 229, 244, 227, 226, 229, 248, 229, 248, 240, 253, 206, 240, 245}))) {
            code = 5;
        } else if (status.equals(decrypt_string.decrypt(new int[]{53988, 151, 148, 136, 133, 151, 140, 187, 133, 128}))) {
            code = 4;
        } else if (status.equals(decrypt_string.decrypt(new int[]{46574, 141, 143, 141, 134, 139, 177, 157, 158, 130, 143, 157, 134, 177, 143, 138}))) {
            code = 4;
        } else if (status.equals(decrypt_string.decrypt(new int[]{32425, 192, 199, 221, 204, 219, 200, 202, 221, 192, 198, 199}))) {
            code = 3;
        } else if (status.equals(decrypt_string.decrypt(new int[]{5416, 76, 90, 73, 95, 119, 73, 76}))) {
            code = 6;
        } else {
            code = 1;
        }
        return code;
    }

    /*
     * Appends the native ad marker and mode value to the given text when the ad's mode is 1
     * */
    public static String appendAdSuffix(AdInfo2 adInfo, String title) {
        // The title is returned unchanged for a null ad, a missing native ad info, a mode other
        // than 1, or an empty title.
        if (adInfo == null) {
            return title;
        }
        NativeAdInfo nativeAdInfo = adInfo.getNativeAdInfo();
        if (nativeAdInfo == null) {
            return title;
        }

        final int mode = nativeAdInfo.getMode();
        if (mode != 1) {
            return title;
        }

        if (TextUtils.isEmpty(title)) {
            return title;
        }

        StringBuilder sb = new StringBuilder(title);
        final String suffix = decrypt_string.decrypt(new int[]{50954, 53});
        final int index = title.indexOf(suffix);
        // If the title already contains the marker, a different constant is appended instead of a
        // second copy of the marker.
        if (index != -1) {
            sb.append(decrypt_string.decrypt(new int[]{32672, 134}));
        } else {
            sb.append(suffix);
        }
        sb.append(decrypt_string.decrypt(new int[]{30606, 225, 254, 235, 224, 209, 227, 235, 250, 230, 225, 234, 179}));

        // The final value is the literal 2 unless AppOpenManager reports a low version, in which
        // case the native ad info's version is used.
        if (!AppOpenManager.getInstance().isVersionLow()) {
            sb.append(2);
        } else {
            sb.append(nativeAdInfo.getVersion());
        }

        return sb.toString();
    }

    /**
     * Reads one long field, defaulting to 0; getLongFromJson uses it.
     */
    private static long getOptLong(JSONObject json) {
        return json != null ? json.optLong(decrypt_string.decrypt(new int[]{50782, 43, 55, 58}), 0) : 0;
    }

    /**
     * The lookup key is fixed. The second argument is only the fallback, returned when the field
     * or the JSON is missing.
     */
    public static String getOptStringFromExtra(AdInfo2 ad, String key) {
        final JSONObject json = ad.getExtraJson();

        return json != null ? json.optString(decrypt_string.decrypt(new int[]{14594, 112, 107, 118}), key) : key;
    }

    /**
     * Same lazy pattern as the other cached longs. The context argument is not used.
     */
    public static long getCachedLong1(Context context) {
        if (cachedLong1 > 0) {
            return cachedLong1;
        }
        SettingsCache setting = SettingsCache.getInstance();
        cachedLong1 = setting.getLongValue(decrypt_string.decrypt(new int[]{23270, 143, 136, 146, 131, 148, 136, 135, 138, 185, 149, 146, 137, 148, 135, 129, 131}), 0L);
        return cachedLong1;
    }

    /**
     * The first parameter is always recorded. A null ad is allowed and only skips the id and video
     * entries. The ad id goes in only when non-empty. The primary video source adds its play URL
     * and size.
     */
    public static Map<String, Object> buildTrackingParamsA(long pkt, AdInfo2 ad, VideoCacheInfo info) {
        final Map<String, Object> map = new HashMap<>();
        map.put(decrypt_string.decrypt(new int[]{24830, 136, 151, 154, 155, 145, 161, 141, 138, 159, 140, 138, 161, 154, 139, 140, 159, 138, 151, 145, 144}), pkt);

        if (ad != null) {
            if (!TextUtils.isEmpty(ad.getAdId())) {
                final String key = ad.getAdId();
                map.put(decrypt_string.decrypt(new int[]{11596, 47, 62, 41, 45, 56, 37, 58, 41, 19, 37, 40}), key);
            }

            final VideoSource src = AdEndCardUtils.getOrCreatePrimary(ad);
            if (src != null) {
                final String url = src.getPlayUrl();
                map.put(decrypt_string.decrypt(new int[]{62264, 78, 81, 92, 93, 87, 103, 74, 93, 75, 87, 84, 77, 76, 81, 87, 86}), url);
                final long size = src.getSize();
                map.put(decrypt_string.decrypt(new int[]{35239, 209, 206, 195, 194, 200, 248, 212, 206, 221, 194}), size);
            }
        }

        // When info is given, the video's width and height are added unless the map already holds
        // that key.
        addLocaleParam(map, info);

        return map;
    }

    /**
     * Adds NEW_TASK to every non-null intent. addFlags combines with flags already set.
     */
    public static void addLaunchFlags(Intent intent) {
        if (intent == null) {
            return;
        }
        final Uri data = intent.getData();
        if (data == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return;
        }
        // For schemes the policy selects, SINGLE_TOP and CLEAR_TASK are added too, so the target
        // task is cleared before the activity starts.
        if (AdSdkContext.getPolicy().shouldClearTaskForScheme(data.getScheme())) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
    }

    /**
     * Like buildTrackingParams, plus the primary video source's size, play URL and a byte limit.
     * The ad must be non-null.
     */
    public static Map<String, Object> buildTrackingParamsB(boolean isRemoved, AdInfo2 ad, long quota, long usage, String reason) {
        final Map<String, Object> map = new HashMap<>();
        map.put(decrypt_string.decrypt(new int[]{24422, 5, 20, 3, 7, 18, 15, 16, 3, 57, 15, 2}), ad.getAdId());
        map.put(decrypt_string.decrypt(new int[]{10290, 94, 93, 83, 86, 109, 70, 91, 95, 87}), quota);

        final VideoSource src = AdEndCardUtils.getOrCreatePrimary(ad);
        if (src != null) {
            map.put(decrypt_string.decrypt(new int[]{7786, 28, 3, 14, 15, 5, 53, 25, 3, 16, 15}), src.getSize());
            map.put(decrypt_string.decrypt(new int[]{15959, 33, 62, 51, 50, 56, 8, 37, 50, 36, 56, 59, 34, 35, 62, 56, 57}), src.getPlayUrl());
            // From API 23 the source's max cache bytes are reported; on older devices the size is
            // reported in that slot.
            final long maxBytes = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) ? src.getMaxCacheBytes() : src.getSize();
            map.put(decrypt_string.decrypt(new int[]{51722, 124, 99, 110, 111, 101, 85, 122, 120, 111, 102, 101, 107, 110, 85, 121, 99, 112, 111}), maxBytes);
        }

        if (!isRemoved) {
            map.put(decrypt_string.decrypt(new int[]{54626, 7, 16, 16, 13, 16, 61, 1, 13, 6, 7}), usage);
            final String policy = TextUtils.isEmpty(reason) ? decrypt_string.decrypt(new int[]{48298, 223, 196, 193, 196, 197, 221, 196}) : reason;
            map.put(decrypt_string.decrypt(new int[]{41444, 129, 150, 150, 139, 150, 187, 137, 129, 151, 151, 133, 131, 129}), policy);
        }

        return map;
    }

    /**
     * Records the ad id and quota, the primary video's size and play URL when a source exists, and
     * the video dimensions from info. The ad must be non-null.
     */
    public static Map<String, Object> buildTrackingParamsC(AdInfo2 ad, long quota, VideoCacheInfo info) {
        final Map<String, Object> map = new HashMap<>();

        final String adId = ad.getAdId();
        map.put(decrypt_string.decrypt(new int[]{58703, 44, 61, 42, 46, 59, 38, 57, 42, 16, 38, 43}), adId);
        map.put(decrypt_string.decrypt(new int[]{20017, 83, 68, 87, 87, 84, 67, 66, 110, 69, 88, 92, 84}), quota);

        final VideoSource src = AdEndCardUtils.getOrCreatePrimary(ad);
        if (src != null) {
            map.put(decrypt_string.decrypt(new int[]{3360, 86, 73, 68, 69, 79, 127, 83, 73, 90, 69}), src.getSize());
            map.put(decrypt_string.decrypt(new int[]{25145, 79, 80, 93, 92, 86, 102, 75, 92, 74, 86, 85, 76, 77, 80, 86, 87}), src.getPlayUrl());
        }

        addLocaleParam(map, info);

        return map;
    }

    /**
     * Adds the video's width and height as one string, formatted in the default locale with a
     * fixed pattern. It does nothing if the key is present or info is null; errors while reading
     * the size are ignored.
     */
    private static void addLocaleParam(Map<String, Object> map, VideoCacheInfo info) {
        final String key = decrypt_string.decrypt(new int[]{38692, 82, 77, 64, 65, 75, 123, 86, 65, 87, 75, 72, 81, 80, 77, 75, 74});
        if (!map.containsKey(key)) {
            if (info != null) {
                try {
                    final int w = info.getWidth();
                    final int h = info.getHeight();
                    map.put(key, String.format(Locale.getDefault(), decrypt_string.decrypt(new int[]{48419, 6, 71, 244, 6, 71}), w, h));
                } catch (Throwable e) {
                }
            }
        }
    }

    /**
     * Opens the ad's deep link and returns true once DeepLinkOpener.open has been called, whatever
     * that call does. Null ad, a disabled deep link, cancelled or hasJump set, or no URL give
     * false.
     */
    public static boolean tryOpenDeepLink(boolean cancelled, boolean hasJump, AdInfo2 ad, String source) {
        if (ad == null) return false;
        try {
            if (!ad.isDeepLinkEnabled()) return false;
            if (cancelled) return false;
            if (hasJump) return false;
            String deep = ad.getDeepLinkUrl();
            // The ad's own deep-link URL is preferred. The deep-link info's URL is used only when
            // the ad's is empty and the info is in mode 1.
            if (TextUtils.isEmpty(deep) && ad.getDeepLinkInfo() != null
                    && ad.getDeepLinkInfo().getMode() == 1 && !TextUtils.isEmpty(ad.getDeepLinkInfo().getUrl())) {
                deep = ad.getDeepLinkInfo().getUrl();
            }
            if (!TextUtils.isEmpty(deep)) {
                Context ctx = AdSdkContext.getContext();
                // getStatusCode calls equals on source, so a null source throws. The catch turns
                // that into false, and nothing is opened.
                int statusCode = getStatusCode(source);
                DeepLinkOpener.open(ctx, deep, ad, statusCode, source, null);
                return true;
            }
        } catch (Throwable t) {
        }
        return false;
    }

    /**
     * Uses the policy's default user agent; a true encrypt skips URL encoding and adds the app
     * parameters.
     */
    public static String buildUrl(String url, boolean encrypt) {
        return buildUrl(url, encrypt, 0);
    }

    /**
     * from 0 takes the policy's default user agent, and any other value takes the custom one,
     * vetted by resolveSource. Both it and the URL fill a fixed two-slot template.
     */
    private static String buildUrl(String url, boolean encrypt, int from) {
        final String userAgent;
        if (from == 0) {
            userAgent = AdSdkContext.getPolicy().getDefaultUserAgent();
        } else {
            userAgent = resolveSource(AdSdkContext.getPolicy().getCustomUserAgent());
        }
        String formatUrl = String.format(decrypt_string.decrypt(new int[]{5205, 61, 33, 33, 37, 38, 111, 122, 122, 112, 38, 112, 38}), userAgent, url);

        // When UrlParamUtils is disabled, neither the encoding nor the extra parameter is applied.
        if (UrlParamUtils.isEnabled()) {
            // Encoding applies only on the non-encrypt path; the encrypt path instead gets
            // appendAppParams at the end.
            if (!encrypt) {
                formatUrl = UrlParamUtils.encodeUrl(formatUrl);
            }
            final String extra = UrlParamUtils.getParam(decrypt_string.decrypt(new int[]{42403, 215, 198, 208, 215, 234, 211, 141, 215, 219, 215}));
            if (extra != null) {
                formatUrl = UrlParamUtils.appendParam(formatUrl, extra);
            }
        }

        return encrypt ? appendAppParams(formatUrl) : formatUrl;
    }

    /**
     * Times 24 hours or more apart are rejected at once. Closer times are compared by local day
     * index, so 23:00 and 01:00 the next day, two hours apart, still give false.
     */
    public static boolean isSameDay(long a, long b) {
        long diffMs = b - a;

        if (diffMs >= 86400000L || diffMs <= -86400000L) {
            return false;
        }

        return getDayIndex(a) == getDayIndex(b);
    }

    /**
     * Adds the zone offset in force at that instant, including daylight saving, then divides by
     * 86,400,000. With a +8 h offset, 57,600,000 ms becomes 86,400,000, which is index 1. Before
     * 1970 the division truncates toward zero instead of rounding down.
     */
    public static long getDayIndex(long timeMs) {
        final TimeZone tz = TimeZone.getDefault();
        final long offsetMs = tz.getOffset(timeMs);

        return (timeMs + offsetMs) / (24L * 3600L * 1000L);
    }

    /**
     * The slot id parsed as an int. A null slot, a missing id or a non-numeric id gives 0.
     */
    public static int parseIntField(AdSlot slot) {
        if (slot == null) {
            return 0;
        }
        int value = 0;
        try {
            value = Integer.parseInt(slot.getId());
        } catch (Exception e) {
        }
        return value;
    }

    /**
     * Copies seven values from the incoming bundle under one set of keys into a new bundle under
     * another. Missing keys give the Bundle defaults: 0, null, 0f or false.
     */
    public static Bundle buildBundle(int from, Bundle bundle) {
        int orientation = bundle.getInt(decrypt_string.decrypt(new int[]{9405, 222, 220, 209, 209, 223, 220, 222, 214, 226, 216, 197, 201, 207, 220, 226, 214, 216, 196, 226, 207, 216, 202, 220, 207, 217, 226, 220, 208, 210, 200, 211, 201}));
        final String posId = bundle.getString(decrypt_string.decrypt(new int[]{11818, 73, 75, 70, 70, 72, 75, 73, 65, 117, 79, 82, 94, 88, 75, 117, 65, 79, 83, 117, 88, 79, 93, 75, 88, 78, 117, 68, 75, 71, 79}));
        final int sessionId = bundle.getInt(decrypt_string.decrypt(new int[]{57859, 96, 98, 111, 111, 97, 98, 96, 104, 92, 102, 123, 119, 113, 98, 92, 104, 102, 122, 92, 102, 113, 113, 108, 113, 92, 96, 108, 103, 102}));
        final String req = bundle.getString(decrypt_string.decrypt(new int[]{9189, 134, 132, 137, 137, 135, 132, 134, 142, 186, 128, 157, 145, 151, 132, 186, 142, 128, 156, 186, 128, 151, 151, 138, 151, 186, 136, 150, 130}));
        final float density = bundle.getFloat(decrypt_string.decrypt(new int[]{40958, 157, 159, 146, 146, 156, 159, 157, 149, 161, 155, 134, 138, 140, 159, 161, 149, 155, 135, 161, 140, 155, 137, 159, 140, 154, 161, 142, 140, 145, 142, 145, 141, 155}));
        final boolean muted = bundle.getBoolean(decrypt_string.decrypt(new int[]{14638, 77, 79, 66, 66, 76, 79, 77, 69, 113, 75, 86, 90, 92, 79, 113, 69, 75, 87, 113, 88, 71, 74, 75, 65, 113, 77, 65, 67, 94, 66, 75, 90, 75, 113, 92, 75, 89, 79, 92, 74}));
        final boolean startMuted = bundle.getBoolean(decrypt_string.decrypt(new int[]{38280, 235, 233, 228, 228, 234, 233, 235, 227, 215, 237, 240, 252, 250, 233, 215, 227, 237, 241, 215, 225, 251, 215, 251, 237, 250, 254, 237, 250, 215, 254, 237, 250, 225, 238, 241}));

        final Bundle result = new Bundle();
        result.putInt(decrypt_string.decrypt(new int[]{3817, 155, 140, 158, 136, 155, 141, 182, 140, 145, 157, 155, 136, 182, 130, 140, 144, 182, 140, 155, 155, 134, 155, 182, 138, 134, 141, 140}), sessionId);
        result.putString(decrypt_string.decrypt(new int[]{55947, 249, 238, 252, 234, 249, 239, 212, 238, 243, 255, 249, 234, 212, 224, 238, 242, 212, 238, 249, 249, 228, 249, 212, 230, 248, 236}), req);
        result.putString(decrypt_string.decrypt(new int[]{11135, 13, 26, 8, 30, 13, 27, 32, 26, 7, 11, 13, 30, 32, 20, 26, 6, 32, 13, 26, 8, 30, 13, 27, 32, 17, 30, 18, 26}), posId);
        result.putInt(decrypt_string.decrypt(new int[]{23281, 131, 148, 134, 144, 131, 149, 174, 148, 137, 133, 131, 144, 174, 154, 148, 136, 174, 131, 148, 134, 144, 131, 149, 174, 144, 156, 158, 132, 159, 133}), orientation);
        result.putFloat(decrypt_string.decrypt(new int[]{37257, 251, 236, 254, 232, 251, 237, 214, 236, 241, 253, 251, 232, 214, 226, 236, 240, 214, 251, 236, 254, 232, 251, 237, 214, 249, 251, 230, 249, 230, 250, 236}), density);
        result.putBoolean(decrypt_string.decrypt(new int[]{14876, 110, 121, 107, 125, 110, 120, 67, 121, 100, 104, 110, 125, 67, 119, 121, 101, 67, 117, 111, 67, 111, 121, 110, 106, 121, 110, 67, 106, 121, 110, 117, 122, 101}), startMuted);
        // The first boolean is copied only when from is 0; the other six values are always copied.
        if (from == 0) {
            result.putBoolean(decrypt_string.decrypt(new int[]{54445, 223, 200, 218, 204, 223, 201, 242, 200, 213, 217, 223, 204, 242, 198, 200, 212, 242, 197, 204, 222, 242, 219, 196, 201, 200, 194, 242, 206, 194, 192, 221, 193, 200, 217, 200, 242, 223, 200, 218, 204, 223, 201}), muted);
        }
        return result;
    }

    /**
     * Puts a fixed separator between elements but not after the last, so {1, 2, 3} gives three
     * numbers with two separators. An empty array gives "", and null gives a fixed constant.
     */
    public static String joinInts(int[] arr) {
        if (arr == null) {
            return decrypt_string.decrypt(new int[]{59664});
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < arr.length; i++) {
            if (i < arr.length - 1) {
                sb.append(arr[i] + decrypt_string.decrypt(new int[]{44765, 241}));
            } else {
                sb.append(arr[i]);
            }
        }

        return sb.toString();
    }

    /*
     * Reports, once per process, which device features are present and which of them are permitted
     * */
    public static void reportPermissionState(final Context context, final AdInfo2 adInfo) {
        // The flag is set before the task is queued, so a failed or skipped run is never retried
        // in this process.
        if (bootstrapped) {
            return;
        }
        bootstrapped = true;

        TaskRunner.submit(new NamedTask(decrypt_string.decrypt(new int[]{55788, 143, 132, 137, 143, 135, 179, 132, 141, 158, 136, 155, 141, 158, 137, 179, 156, 137, 158, 129, 133, 159, 159, 133, 131, 130, 179, 133, 130, 138, 131})) {
            @Override
            public void run() {
                try {
                    // Below API 23 the task exits without reporting, and the flag stays set.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        return;
                    }
                    // Three parallel strings. presentNames names only the features that are
                    // present. presentFlags and permittedFlags each get exactly one token per
                    // feature, in the order of the six checks below, so positions in them line up.
                    StringBuilder presentNames = new StringBuilder();
                    StringBuilder presentFlags = new StringBuilder();
                    StringBuilder permittedFlags = new StringBuilder();

                    boolean nfc = DeviceUtil.checkFeatureFlag(context, DeviceUtil.flagNfc);
                    if (nfc) {
                        presentNames.append(decrypt_string.decrypt(new int[]{7281, 60, 24, 18, 3, 30, 1, 25, 30, 31, 20, 46}));
                        presentFlags.append(decrypt_string.decrypt(new int[]{61094, 151}));
                        // Presence and permission differ only for the checks that call
                        // hasPermission or hasStoragePermissions; an absent feature gets the "no"
                        // token in both strings.
                        permittedFlags.append(DeviceUtil.hasPermission(context, decrypt_string.decrypt(new int[]{35872, 65, 78, 68, 82, 79, 73, 68, 14, 80, 69, 82, 77, 73, 83, 83, 73, 79, 78, 14, 114, 101, 99, 111, 114, 100, 127, 97, 117, 100, 105, 111}))
                                ? decrypt_string.decrypt(new int[]{61094, 151}) : decrypt_string.decrypt(new int[]{52330, 90}));
                    } else {
                        presentFlags.append(decrypt_string.decrypt(new int[]{52330, 90}));
                        permittedFlags.append(decrypt_string.decrypt(new int[]{52330, 90}));
                    }

                    // For this feature and the next two, the permitted token copies the presence
                    // token; no permission is checked.
                    if (DeviceUtil.checkFeatureFlag(context, DeviceUtil.flagLocation)) {
                        presentNames.append(decrypt_string.decrypt(new int[]{30539, 6, 42, 44, 46, 63, 36, 38, 46, 63, 46, 57, 20}));
                        presentFlags.append(decrypt_string.decrypt(new int[]{61094, 151}));
                        permittedFlags.append(decrypt_string.decrypt(new int[]{61094, 151}));
                    } else {
                        presentFlags.append(decrypt_string.decrypt(new int[]{52330, 90}));
                        permittedFlags.append(decrypt_string.decrypt(new int[]{52330, 90}));
                    }

                    if (DeviceUtil.checkFeatureFlag(context, DeviceUtil.flagBluetooth)) {
                        presentNames.append(decrypt_string.decrypt(new int[]{44515, 162, 128, 128, 134, 143, 134, 145, 140, 142, 134, 151, 134, 145, 188}));
                        presentFlags.append(decrypt_string.decrypt(new int[]{61094, 151}));
                        permittedFlags.append(decrypt_string.decrypt(new int[]{61094, 151}));
                    } else {
                        presentFlags.append(decrypt_string.decrypt(new int[]{52330, 90}));
                        permittedFlags.append(decrypt_string.decrypt(new int[]{52330, 90}));
                    }

                    if (DeviceUtil.checkFeatureFlag(context, DeviceUtil.flagCamera)) {
                        presentNames.append(decrypt_string.decrypt(new int[]{17775, 40, 22, 29, 0, 48}));
                        presentFlags.append(decrypt_string.decrypt(new int[]{61094, 151}));
                        permittedFlags.append(decrypt_string.decrypt(new int[]{61094, 151}));
                    } else {
                        presentFlags.append(decrypt_string.decrypt(new int[]{52330, 90}));
                        permittedFlags.append(decrypt_string.decrypt(new int[]{52330, 90}));
                    }

                    if (DeviceUtil.checkFeatureFlag(context, DeviceUtil.flagTelephony)) {
                        presentNames.append(decrypt_string.decrypt(new int[]{53933, 238, 204, 192, 200, 223, 204, 242}));
                        presentFlags.append(decrypt_string.decrypt(new int[]{61094, 151}));
                        permittedFlags.append(DeviceUtil.hasPermission(context, decrypt_string.decrypt(new int[]{36758, 247, 248, 242, 228, 249, 255, 242, 184, 230, 243, 228, 251, 255, 229, 229, 255, 249, 248, 184, 213, 215, 219, 211, 196, 215}))
                                ? decrypt_string.decrypt(new int[]{61094, 151}) : decrypt_string.decrypt(new int[]{52330, 90}));
                    } else {
                        presentFlags.append(decrypt_string.decrypt(new int[]{52330, 90}));
                        permittedFlags.append(decrypt_string.decrypt(new int[]{52330, 90}));
                    }

                    if (DeviceUtil.checkFeatureFlag(context, DeviceUtil.flagStorage)) {
                        presentNames.append(decrypt_string.decrypt(new int[]{31455, 143, 183, 176, 171, 176}));
                        presentFlags.append(decrypt_string.decrypt(new int[]{61094, 151}));
                        permittedFlags.append(DeviceUtil.hasStoragePermissions(context) ?
                                decrypt_string.decrypt(new int[]{61094, 151}) : decrypt_string.decrypt(new int[]{52330, 90}));
                    } else {
                        presentFlags.append(decrypt_string.decrypt(new int[]{52330, 90}));
                        permittedFlags.append(decrypt_string.decrypt(new int[]{52330, 90}));
                    }

                    // The three strings and a fixed constant field go into one JSON object,
                    // reported through AdLogger with fixed tags. Any error in the task is
                    // swallowed.
                    JSONObject json = new JSONObject();
                    json.put(decrypt_string.decrypt(new int[]{39173, 117, 105, 100, 124, 100, 103, 105, 96, 90, 100, 115, 100, 108, 105, 100, 103, 105, 96, 90, 109, 100, 119, 97, 114, 100, 119, 96, 90, 107, 100, 104, 96}), presentNames.toString());
                    json.put(decrypt_string.decrypt(new int[]{22873, 41, 53, 56, 32, 56, 59, 53, 60, 6, 56, 47, 56, 48, 53, 56, 59, 53, 60, 6, 49, 56, 43, 61, 46, 56, 43, 60, 6, 58, 54, 61, 60}), presentFlags.toString());
                    json.put(decrypt_string.decrypt(new int[]{5998, 30, 2, 15, 23, 15, 12, 2, 11, 49, 15, 24, 15, 7, 2, 15, 12, 2, 11, 49, 6, 15, 28, 10, 25, 15, 28, 11, 49, 15, 27, 26, 6, 49, 13, 1, 10, 11}), permittedFlags.toString());
                    json.put(decrypt_string.decrypt(new int[]{4186, 42, 54, 59, 35, 59, 56, 54, 63, 5, 63, 44, 63, 52, 46}), decrypt_string.decrypt(new int[]{55596, 124, 96, 115, 95, 72, 71, 115, 68, 77, 94, 72, 91, 77, 94, 73, 115, 72, 73, 88, 73, 79, 88}));
                    AdLogger.report(adInfo, decrypt_string.decrypt(new int[]{27224, 61, 53, 58, 61, 60, 61, 60, 7, 57, 60}), decrypt_string.decrypt(new int[]{7977, 89, 69, 72, 80, 72, 75, 69, 76, 118, 93, 91, 72, 74, 66}), json);
                } catch (Throwable t) {
                }
            }
        });
    }

    /*
     * Attaches the ad data to the intent, either as JSON or as a cache key
     * */
    public static void attachAdInfo(Intent intent, AdInfo2 ad) {
        if (ad == null) {
            return;
        }

        // Outside unified mode the full ad is serialized into an extra, and no cache is touched.
        if (!AdSdkContext.getPolicy().isUnifiedMode()) {
            String adData = ad.toJson().toString();
            intent.putExtra(decrypt_string.decrypt(new int[]{48835, 174, 182, 175, 183, 170, 156, 179, 177, 172, 160, 166, 176, 176, 156, 174, 162, 183, 166, 177, 170, 162, 175, 174, 166, 183, 162}), adData);
            return;
        }

        // An int plus a String concatenates, so hash 12345 and request id "r1" give "12345r1"; a
        // null request id gives "12345null".
        final String fingerprint = ad.hashCode() + ad.getRequestId();
        intent.putExtra(decrypt_string.decrypt(new int[]{63209, 132, 156, 133, 157, 128, 182, 153, 155, 134, 138, 140, 154, 154, 182, 132, 136, 157, 140, 155, 128, 136, 133, 132, 140, 157, 136, 182, 130, 140, 144}), fingerprint);
        // In the main process the ad is kept in the in-memory AdRequestCache. Other processes do
        // not share that memory, so the encoded JSON is written to a named KeyValueStore instead.
        if (ProcessUtils.isMainProcess(AdSdkContext.getContext())) {
            AdRequestCache.store(fingerprint, ad);
        } else {
            final KeyValueStore cache = CacheFactory.get(decrypt_string.decrypt(new int[]{15578, 169, 170, 133, 183, 191, 174, 187}));
            cache.put(fingerprint, EncodeUtils.encode(ad.toJson().toString()));
        }
    }

    /*
     * Maps a web page activity class to its type code
     * */
    public static int getActivityType(Class cls) {
        // The inverse of getActivityClass; any class not listed, including null, gives 0.
        int activityType = 0;
        if (TTWebPageActivity.class.equals(cls))
            activityType = 0;
        else if (TTNativePageActivity.class.equals(cls))
            activityType = 2;
        else if (TTVideoWebPageActivity.class.equals(cls))
            activityType = 3;
        else if (TTVideoScrollWebPageActivity.class.equals(cls))
            activityType = 4;
        else if (TTPlayableWebPageActivity.class.equals(cls))
            activityType = 1;
        return activityType;
    }

    /*
     * Attaches the ad data to the map, either as JSON or as a cache key
     * */
    public static void attachAdInfo(Map<String, Object> map, AdInfo2 ad) {
        // Same scheme as the intent version, writing into the map. A null map or null ad does
        // nothing.
        if (ad != null && map != null) {
            if (!AdSdkContext.getPolicy().isUnifiedMode()) {
                String adData = ad.toJson().toString();
                map.put(decrypt_string.decrypt(new int[]{13338, 119, 111, 118, 110, 115, 69, 106, 104, 117, 121, 127, 105, 105, 69, 119, 123, 110, 127, 104, 115, 123, 118, 119, 127, 110, 123}), adData);
                return;
            }

            final String fingerprint = ad.hashCode() + ad.getRequestId();
            map.put(decrypt_string.decrypt(new int[]{61472, 77, 85, 76, 84, 73, 127, 80, 82, 79, 67, 69, 83, 83, 127, 77, 65, 84, 69, 82, 73, 65, 76, 77, 69, 84, 65, 127, 75, 69, 89}), fingerprint);
            if (ProcessUtils.isMainProcess(AdSdkContext.getContext())) {
                AdRequestCache.store(fingerprint, ad);
            } else {
                final KeyValueStore cache = CacheFactory.get(decrypt_string.decrypt(new int[]{9512, 91, 88, 119, 69, 77, 92, 73}));
                cache.put(fingerprint, EncodeUtils.encode(ad.toJson().toString()));
            }
        }
    }

    /*
     * Reads the ad back from the intent: first from the JSON extra, then from the caches
     * */
    public static AdInfo2 parseAdInfo(Intent intent) {
        String str = decrypt_string.decrypt(new int[]{25385, 125, 70, 70, 69, 124, 93, 64, 69, 90});
        if (intent == null) {
            return null;
        }

        try {
            String adData = intent.getStringExtra(decrypt_string.decrypt(new int[]{22494, 179, 171, 178, 170, 183, 129, 174, 172, 177, 189, 187, 173, 173, 129, 179, 191, 170, 187, 172, 183, 191, 178, 179, 187, 170, 191}));
            // An empty extra, or a parse that returns null, falls through to the cache lookups. A
            // parse error is logged and also falls through.
            if (!TextUtils.isEmpty(adData)) {
                AdInfo2 json = AdModelParser.parse(new JSONObject(adData));
                if (json != null) {
                    return json;
                }
            }
        } catch (Exception e) {
            LogUtils.e(str, decrypt_string.decrypt(new int[]{9611, 236, 238, 255, 198, 234, 255, 238, 249, 226, 234, 231, 198, 238, 255, 234, 171, 237, 249, 228, 230, 171, 226, 229, 255, 238, 229, 255, 171, 237, 234, 226, 231, 238, 239}), e);
        }

        final String fingerprint = intent.getStringExtra(decrypt_string.decrypt(new int[]{56133, 40, 48, 41, 49, 44, 26, 53, 55, 42, 38, 32, 54, 54, 26, 40, 36, 49, 32, 55, 44, 36, 41, 40, 32, 49, 36, 26, 46, 32, 60}));
        // The in-memory cache comes first. The key store below is read only when it has nothing
        // for this key.
        AdInfo2 cached = AdRequestCache.load(fingerprint, AdInfo2.class);
        if (cached != null) {
            return cached;
        }
        final KeyValueStore cache = CacheFactory.get(decrypt_string.decrypt(new int[]{11427, 208, 211, 252, 206, 198, 215, 194}));

        String adData = cache.get(fingerprint, decrypt_string.decrypt(new int[]{8497}));
        // The stored string is decoded with EncodeUtils. An empty result means nothing was stored
        // for this key, which is logged with the key, and null is returned.
        adData = EncodeUtils.decode(adData);
        try {
            if (TextUtils.isEmpty(adData)) {
                LogUtils.w(str, decrypt_string.decrypt(new int[]{14554, 189, 191, 174, 151, 187, 174, 191, 168, 179, 187, 182, 151, 191, 174, 187, 250, 188, 168, 181, 183, 250, 177, 191, 172, 187, 250, 188, 187, 179, 182, 191, 190, 250, 246, 250, 183, 190, 239}) + fingerprint);
                return null;
            }

            return AdModelParser.parse(new JSONObject(adData));
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(str, decrypt_string.decrypt(new int[]{61461, 114, 112, 97, 88, 116, 97, 112, 103, 124, 116, 121, 88, 112, 97, 116, 53, 115, 103, 122, 120, 53, 126, 112, 99, 116, 53, 115, 116, 124, 121, 112, 113}), e);
        } finally {
            // Once the stored string has been read and decoded, release is called for the key
            // whether parsing succeeds or fails.
            cache.release(fingerprint);
        }
        return null;
    }

    /*
     * Returns false only for links of the checked schemes whose host matches none of the configured entries
     * */
    public static boolean shouldSkipUrl(String url, AtomicInteger flag) {
        if (TextUtils.isEmpty(url)) {
            return true;
        }

        // Null or empty input and a null flag all return true without further checks.
        if (flag == null) {
            return true;
        }

        // A flag holding 1 returns false at once for any non-empty URL, before any prefix, scheme
        // or host check.
        if (flag.get() == 1) {
            return false;
        }

        final boolean isExemptPrefix = url.startsWith(decrypt_string.decrypt(new int[]{27386, 152, 131, 142, 159, 158, 155, 148, 153, 159}))
                || url.startsWith(decrypt_string.decrypt(new int[]{36748, 226, 237, 248, 229, 250, 233, 237, 252, 252}));
        if (isExemptPrefix) {
            return true;
        }

        // Only URLs starting with one of two fixed prefixes go on to the host check; all others
        // return true.
        boolean matchesScheme = (url.startsWith(decrypt_string.decrypt(new int[]{56397, 37, 57, 57, 61, 62, 119}))
                || url.startsWith(decrypt_string.decrypt(new int[]{44918, 30, 2, 2, 6, 76}))) ? true : false;
        if (!matchesScheme) {
            return true;
        }

        final Set<String> allowedHosts = InteractionInfo.pendingUrls;
        // An empty host set is filled once from the policy through loadBlockedHosts before the
        // host is read.
        if (allowedHosts.isEmpty()) {
            loadBlockedHosts();
        }

        final Uri uri = Uri.parse(url);
        final String host = uri.getHost();
        if (TextUtils.isEmpty(host)) {
            return true;
        }

        // If the set is still empty after loading, the URL returns true.
        if (allowedHosts.isEmpty()) {
            return true;
        }

        for (String t : allowedHosts) {
            // Matching is by substring, so an entry "example.com" matches both "cdn.example.com"
            // and "myexample.com".
            if (!TextUtils.isEmpty(t) && host.contains(t)) {
                return true;
            }
        }

        return false;
    }

    /**
     * 1 maps to 2, 2 to 4, and 3, 4, 7 and 8 to 5. Every other value, including 0, 5, 6 and 9,
     * maps to 3.
     */
    public static int mapTypeCode(int dt) {
        int code = 0;
        switch (dt) {
            case 1:
                code = 2;
                break;
            case 2:
                code = 4;
                break;
            case 3:
            case 4:
            case 7:
            case 8:
                code = 5;
                break;
            default:
                code = 3;
                break;
        }
        return code;
    }

    /*
     * Resolve advertisement type mapping key
     * */
    public static String getTypeKey(int type) {
        // Types 3 and 4 share one key. Type 5, and any value outside 1 to 9 without its own case,
        // gets the default key.
        switch (type) {
            case 1:
                return decrypt_string.decrypt(new int[]{61584, 242, 241, 254, 254, 245, 226, 207, 241, 244});
            case 2:
                return decrypt_string.decrypt(new int[]{46621, 116, 115, 105, 120, 111, 124, 126, 105, 116, 114, 115});
            case 3:
            case 4:
                return decrypt_string.decrypt(new int[]{43026, 97, 98, 126, 115, 97, 122, 77, 115, 118});
            case 6:
                return decrypt_string.decrypt(new int[]{56936, 27, 28, 26, 13, 9, 5});
            case 7:
                return decrypt_string.decrypt(new int[]{18800, 2, 21, 7, 17, 2, 20, 21, 20, 47, 6, 25, 20, 21, 31});
            case 8:
                return decrypt_string.decrypt(new int[]{43933, 251, 232, 241, 241, 238, 254, 239, 248, 248, 243, 194, 244, 243, 233, 248, 239, 238, 233, 244, 233, 244, 252, 241, 194, 252, 249});
            case 9:
                return decrypt_string.decrypt(new int[]{56954, 30, 8, 27, 13, 37, 27, 30});
            default:
                return decrypt_string.decrypt(new int[]{37487, 10, 2, 13, 10, 11, 10, 11, 48, 14, 11});
        }
    }

    // The slot type's mapping key, as getTypeKey.
    public static String resolveType(int slotType) {
        return getTypeKey(slotType);
    }

    /*
     * Resolve advertisement type name
     * */
    public static String getTypeName(int type) {
        // Types 1 to 7 each have their own name; any other value gives null, with no default
        // unlike getTypeKey.
        switch (type) {
            case 1:
                return decrypt_string.decrypt(new int[]{20447, 186, 178, 189, 186, 187, 186, 187, 128, 190, 187, 128, 179, 190, 177, 187, 182, 177, 184, 175, 190, 184, 186});
            case 2:
                return decrypt_string.decrypt(new int[]{31620, 230, 229, 234, 234, 225, 246, 219, 229, 224, 219, 232, 229, 234, 224, 237, 234, 227, 244, 229, 227, 225});
            case 3:
                return decrypt_string.decrypt(new int[]{57760, 201, 206, 212, 197, 210, 193, 195, 212, 201, 207, 206, 255, 204, 193, 206, 196, 201, 206, 199, 208, 193, 199, 197});
            case 4:
                return decrypt_string.decrypt(new int[]{49551, 252, 255, 227, 238, 252, 231, 208, 238, 235, 208, 227, 238, 225, 235, 230, 225, 232, 255, 238, 232, 234});
            case 5:
                return decrypt_string.decrypt(new int[]{58845, 187, 168, 177, 177, 174, 190, 175, 184, 184, 179, 130, 180, 179, 169, 184, 175, 174, 169, 180, 169, 180, 188, 177, 130, 188, 185, 130, 177, 188, 179, 185, 180, 179, 186, 173, 188, 186, 184});
            case 6:
                return decrypt_string.decrypt(new int[]{26012, 248, 238, 253, 235, 195, 253, 248, 195, 240, 253, 242, 248, 245, 242, 251, 236, 253, 251, 249});
            case 7:
                return decrypt_string.decrypt(new int[]{40061, 15, 24, 10, 28, 15, 25, 24, 25, 34, 11, 20, 25, 24, 18, 34, 17, 28, 19, 25, 20, 19, 26, 13, 28, 26, 24});
            default:
                return null;
        }
    }

    // Members called from the ad, event and device code, written from those calls.
    public static int primaryFlag;
    public static int derivedFlag;
    public static int secondaryFlag;
    public static String idString;
    public static long timestamp;
    public static long lastUptime;
    public static long longStat;
    public static int flagState;

    /**
     * The device's API level from Build.VERSION.SDK_INT.
     */
    public static int readPrimaryFlag() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Keeps the low 8 bits: 0x1234 (4660) gives 0x34 (52).
     */
    public static int deriveFlag(int flag) {
        return flag & 0xff;
    }

    /**
     * An arithmetic shift by 8: 0x1234 gives 0x12 (18), and negative input stays negative.
     */
    public static int deriveSecondary(int flag) {
        return flag >> 8;
    }

    /**
     * Reads the named Settings.Secure value; a null context gives null.
     */
    public static String readIdString(Context context, String name) {
        return context == null ? null : android.provider.Settings.Secure.getString(context.getContentResolver(), name);
    }

    /**
     * Wall-clock milliseconds, which change if the user adjusts the clock.
     */
    public static long readTimestamp() {
        return System.currentTimeMillis();
    }

    /**
     * Milliseconds since boot, including deep sleep and unaffected by clock changes.
     */
    public static long readLongStat() {
        return android.os.SystemClock.elapsedRealtime();
    }

    /**
     * Any nonzero flagState counts as set.
     */
    public static boolean isFlagSet() {
        return flagState != 0;
    }

    public static String readAdIdA() {
        return Build.MODEL;
    }

    public static String readAdIdB() {
        return Build.VERSION.RELEASE;
    }

    public static String readAdIdC() {
        return Build.MANUFACTURER;
    }

    /**
     * True when the URL is empty, the counter is null, or the counter holds zero or less.
     */
    public static boolean shouldSkipRedirect(String url, java.util.concurrent.atomic.AtomicInteger count) {
        return TextUtils.isEmpty(url) || count == null || count.get() <= 0;
    }

    public static String getAdId(AdInfo2 ad) {
        return ad == null ? null : ad.getAdId();
    }

    public static String getAdId() {
        return idString;
    }

    /**
     * 1 when idString is non-empty, otherwise 0.
     */
    public static int getAdIdState() {
        return TextUtils.isEmpty(idString) ? 0 : 1;
    }

    public static boolean isAdIdEnabled() {
        return !TextUtils.isEmpty(idString);
    }

    /**
     * The String hash of the ad id, or 0 for a null ad or id; the id "abc" gives 96354.
     */
    public static int getTrackingId(AdInfo2 ad) {
        return ad == null || ad.getAdId() == null ? 0 : ad.getAdId().hashCode();
    }

    /**
     * primaryFlag as decimal text.
     */
    public static String getTrackingId() {
        return String.valueOf(primaryFlag);
    }

    public static String getKey(AdInfo2 ad) {
        return ad == null ? null : ad.getReqId();
    }

    public static String getDefaultEventType() {
        return "";
    }

    /**
     * String.valueOf calls the object's toString; a null source gives null instead of the text
     * "null".
     */
    public static String getIdentity(Object source) {
        return source == null ? null : String.valueOf(source);
    }

    public static String generateId() {
        return java.util.UUID.randomUUID().toString();
    }

    /**
     * Base64 of the string's bytes in the platform default charset, with no line breaks; "hi"
     * gives "aGk=".
     */
    public static String encode(String value) {
        return value == null ? null : android.util.Base64.encodeToString(value.getBytes(), android.util.Base64.NO_WRAP);
    }

    public static int getEntryType(AdInfo2 ad) {
        return ad == null ? 0 : 1;
    }

    /**
     * Reads the package name from the context on every call, without the caching that
     * getPackageName uses.
     */
    public static String getAppKey() {
        Context context = AdSdkContext.getContext();
        return context == null ? null : context.getPackageName();
    }

    /**
     * " Foo " gives "foo"; null gives "". Locale.ROOT keeps lower-casing the same on every device
     * language.
     */
    public static String normalize(String value) {
        return value == null ? "" : value.trim().toLowerCase(Locale.ROOT);
    }

    public static String getPrimaryId() {
        return idString;
    }

    public static String getNumericId() {
        return String.valueOf(longStat);
    }

    public static String tagForSource(Object source) {
        return getIdentity(source);
    }

    public static int getClickMode(AdInfo2 ad) {
        return 0;
    }

    // The ad's unit (code) id as a number; 0 when it is missing or not numeric.
    public static int getSlotId(AdInfo2 ad) {
        // A null ad throws inside the try and also returns 0.
        try {
            return Integer.parseInt(ad.getAdUnitId());
        } catch (Exception e) {
            return 0;
        }
    }

    public static int getAdScene(AdInfo2 ad) {
        return ad == null ? 0 : ad.getAdSlotType();
    }

    public static int getAdType(com.bytedance.sdk.openadsdk.core.adconfig.Config config) {
        return config == null ? 0 : config.getAdSlotType();
    }

    // The slot type whose key (getTypeKey) is the tag; null when none has it.
    public static Integer getTagType(String tag) {
        // The first type in 1 to 9 whose key equals the tag wins. The shared key of 3 and 4 yields
        // 3, and the default key yields 5, the first type without its own case.
        for (int type = 1; type <= 9; type++) {
            if (getTypeKey(type).equals(tag)) {
                return type;
            }
        }
        return null;
    }

    public static long getCacheExpireOffset(AdInfo2 ad) {
        return 0;
    }

    public static long lastNativeActionTime;

    /**
     * Records the wall-clock time of the latest call in lastNativeActionTime.
     */
    public static void onNativeAction() {
        lastNativeActionTime = System.currentTimeMillis();
    }
    /**
     * A VIEW intent for the URL, with NEW_TASK added for non-Activity contexts. Null context or
     * empty URL gives null.
     */
    public static Intent resolveIntent(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return null;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static boolean isIntentAllowed(Context context) {
        return com.bytedance.sdk.openadsdk.core.tools.DeepLinkHelper.isDeepLinkAllowed(context);
    }

    public static boolean canResolveIntent(Context context, Intent intent) {
        return com.bytedance.sdk.openadsdk.core.tools.DeepLinkHelper.canHandleIntent(context, intent);
    }

    /**
     * resolveIntent's null result for a null context or empty URL is passed on to canResolveIntent
     * as is.
     */
    public static boolean canHandleUrl(Context context, String url) {
        return canResolveIntent(context, resolveIntent(context, url));
    }

    public static Map<String, Object> buildDownloadMetrics(boolean success, AdInfo2 ad, long duration, long downloadTime, String errorMsg) {
        // No file gives the keys of these metrics, so none are filled in.
        return new HashMap<>();
    }

    /**
     * A null ad sends nothing. The success flag is sent as a string and the fallback flag as a
     * boxed Boolean.
     */
    public static void reportDeepLinkOpen(boolean success, boolean fallback, AdInfo2 ad, String source) {
        if (ad == null) {
            return;
        }
        com.bytedance.sdk.openadsdk.core.log.AdLogger.logEvent(ad, source, String.valueOf(success), (Object) fallback);
    }

    public static void trackDeepLink(boolean success, boolean fallback, AdInfo2 ad, String source) {
        reportDeepLinkOpen(success, fallback, ad, source);
    }

    public static String getVendorId() {
        return Build.MANUFACTURER;
    }

    public static String getDeviceHash() {
        try {
            java.security.MessageDigest digest = java.security.MessageDigest.getInstance("MD5");
            // MD5 over brand, model and build fingerprint joined without separators.
            byte[] hash = digest.digest((Build.BRAND + Build.MODEL + Build.FINGERPRINT).getBytes());
            StringBuilder builder = new StringBuilder();
            for (byte b : hash) {
                // Each of the 16 digest bytes becomes two hex digits, 32 characters in all; a
                // negative byte such as -1 is formatted as its unsigned value, "ff".
                builder.append(String.format(Locale.ROOT, "%02x", b));
            }
            return builder.toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean hasEndCard(AdInfo2 ad) {
        return ad != null && ad.hasEndCard();
    }
}

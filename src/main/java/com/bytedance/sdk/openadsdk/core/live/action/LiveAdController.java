/*
 * Manages a live-streaming plugin through a volatile state integer and a plugin Caller taken from
 * AdConfigHolder. The constructor runs init, which pulls remote config, reads an app id from
 * manifest metadata, registers the plugin, installs a LiveBridgeHandler on the caller and moves
 * state to 1 when the remote bridge answers true. onStateChanged later stores whatever state the
 * plugin reports, and at state 2 it reloads config and extra info. queryBridge, getStatus,
 * sendEvent and notifyStarted act on the plugin only at state 2, while startLive runs once and
 * only from state 1, 3 or higher. handleCallback checks a target against a lazily built host set
 * before logging a launch, and reportResult logs the outcome, reloads extra info on the UI thread
 * and notifies a cached RenderBridge.
 */
package com.bytedance.sdk.openadsdk.core.live.action;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.Caller;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.component.executor.NamedTask;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.AdConfigHolder;
import com.bytedance.sdk.openadsdk.core.AdRequestCache;
import com.bytedance.sdk.openadsdk.core.adconfig.ResourceRecord;
import com.bytedance.sdk.openadsdk.core.adconfig.ApiResponse;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.settings.AdPolicyConfig;
import com.bytedance.sdk.openadsdk.core.settings.LiveSettings;
import com.bytedance.sdk.openadsdk.core.live.bridge.LiveBridgeHandler;
import com.bytedance.sdk.openadsdk.core.live.bridge.LiveEvent;
import com.bytedance.sdk.openadsdk.core.live.helper.EventCounter;
import com.bytedance.sdk.openadsdk.core.log.AdLogger;
import com.bytedance.sdk.openadsdk.core.log.request.AdLogRequest;
import com.bytedance.sdk.openadsdk.model.remote.config.AdConfig;
import com.bytedance.sdk.openadsdk.model.live.render.RenderBridge;
import com.bytedance.sdk.openadsdk.ln.envelope.JsonResultCallback;
import com.bytedance.sdk.openadsdk.thread.TaskExecutor;
import com.bytedance.sdk.openadsdk.tools.Logger2;
import com.common.decrypt_string;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import app.value.set.ValueSetBuilder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播广告控制器，负责状态管理、启动直播与回调处理
 */
public class LiveAdController extends LiveBaseController {

    /**
     * Set to true only by startLive after every check passes, and never cleared here, so each
     * controller launches the live room at most once.
     */
    private final AtomicBoolean launched = new AtomicBoolean(false);
    /**
     * Starts at 0 and init may raise it to 1. onStateChanged overwrites it with the plugin's value
     * (for example -3, 1 or 2), and startLive writes 4. The value 2 is what isReady and
     * queryBridge treat as ready.
     */
    private volatile int state = 0;

    /**
     * Stays null until the first isAllowedHost call whose host lacks the accepted prefix, then is
     * filled once and reused.
     */
    private volatile Set<String> whitelist;

    /**
     * Filled by init from readAppId and passed to registerPlugin; it is null when the manifest
     * metadata is missing or cannot be parsed.
     */
    public String appId;

    /**
     * Construction runs the whole init sequence at once, so AdSdkContext and AdConfigHolder must
     * already be set up when a controller is created.
     */
    public LiveAdController() {
        init();
    }

    /**
     * 构建启动直播所需的参数
     */
    private Map buildReportParams() {
        // The raw map built here becomes the single argument of caller method 5 in startLive;
        // every key is produced at runtime by decrypt_string.
        Map params = new HashMap();
        String packageName = AdSdkContext.getContext().getPackageName();
        params.put(decrypt_string.decrypt(new int[]{62864, 241, 224, 224, 207, 254, 241, 253, 245}), packageName);

        // The three response-derived entries are added only when the policy config holds a
        // response; otherwise those keys are simply absent from the map.
        ApiResponse apiResponse = AdSdkContext.getPolicyConfig().getApiResponse();
        if (apiResponse != null) {
            String appRealId = apiResponse.getData();
            params.put(decrypt_string.decrypt(new int[]{32812, 92, 77, 94, 88, 66, 73, 94}), appRealId);
            String apiMsg = apiResponse.getMessage();
            params.put(decrypt_string.decrypt(new int[]{61990, 86, 121, 85, 67, 69, 84, 67, 82}), apiMsg);
            // The numeric code is stored as its String form, e.g. 0 becomes "0".
            String code = String.valueOf(apiResponse.getCode());
            params.put(decrypt_string.decrypt(new int[]{21515, 108, 84, 106, 123, 123, 98, 111}), code);
        }
        params.put(decrypt_string.decrypt(new int[]{38774, 21, 30, 23, 24, 24, 19, 26}), decrypt_string
                .decrypt(new int[]{64208, 179, 163, 186, 143, 179, 184, 177, 190, 190, 181, 188}));
        // Debug state is stored as a Boolean object, not as text.
        Boolean isDebug = LogUtils.isDebug();
        params.put(decrypt_string.decrypt(new int[]{14602, 110, 111, 104, 127, 109}), isDebug);
        params.put(decrypt_string.decrypt(new int[]{14914, 39, 33, 29, 42, 45, 49, 54, 29, 35, 50, 50, 43, 38}),
                decrypt_string.decrypt(new int[]{16421, 20, 22, 18, 20}));

        // The auto-jump flag is added and logged only when live settings exist.
        LiveSettings liveSettings = AdSdkContext.getPolicyConfig().getLiveSettings();
        if (liveSettings != null) {
            Boolean isLiveAutoJumpApp = liveSettings.isLiveAutoJumpApp();
            LogUtils.debug(decrypt_string.decrypt(new int[]{35311, 187, 187, 163, 134, 153, 138, 188, 171, 132, 173, 157, 134, 139, 136, 138}), decrypt_string.decrypt(new int[]{12186, 211, 212, 211, 206, 197, 201, 207, 216, 197, 202, 200, 213, 217, 223, 201, 201, 167}), isLiveAutoJumpApp);
            params.put(decrypt_string.decrypt(new int[]{62864, 227, 229, 242, 207, 224, 226, 255, 243, 245, 227, 227}), isLiveAutoJumpApp);
        }

        // The AdConfig object is put into the map as it is, even when it is null.
        AdConfig adConfig = AdConfigHolder.getInstance().getAdConfig();
        params.put(decrypt_string.decrypt(new int[]{49386, 137, 181, 137, 133, 132, 158, 152, 133, 134}), adConfig);
        return params;
    }

    /**
     * 拉取直播相关的配置数据
     */
    private void loadRemoteConfig() {
        // Without a remote bridge nothing is loaded. Otherwise bridge method 8 is called through
        // callBridge with a String result type, and that result goes to applyRemoteConfig.
        Bridge remoteCaller = AdConfigHolder.getInstance().getRemoteBridge();
        if (remoteCaller == null) {
            return;
        }
        this.applyRemoteConfig(callBridge(remoteCaller, 8, String.class));
    }

    /**
     * 标记列表中标记当前 Item 已处理
     */
    private void markItemHandled() {
        // Acts only when the referenced AdInfo2 carries the same unique id as this controller, so
        // results for another ad leave its record unchanged.
        if (adInfoRef != null && adInfoRef.get() != null) {
            AdInfo2 adInfo = adInfoRef.get();
            int i;
            if (!TextUtils.equals(adInfo.getUniqueId(), uniqueId)) {
                return;
            }

            ResourceRecord resourceRecord = adInfo.getResourceRecord();
            if (resourceRecord == null) {
                return;
            }

            JSONArray resources = resourceRecord.getJsonArray();
            if (resources == null || resources.length() == 0) {
                return;
            }
            // Only the first resource whose int field equals 10002 gets its flag set to 1, and the
            // loop then returns, so later matches stay untouched. A JSONException from putOpt is
            // swallowed.
            try {
                int length = resources.length();
                for (i = 0; i < length; i++) {
                    JSONObject resource = resources.optJSONObject(i);
                    if (resource.optInt(decrypt_string.decrypt(new int[]{58155, 95, 82, 91, 78})) == 10002) {
                        resource.putOpt(decrypt_string.decrypt(new int[]{7791, 28, 27, 14, 27, 26, 28}), 1);
                        return;
                    }
                }
            } catch (JSONException e) {
            }
        }
    }

    /**
     * 判断直播 SDK 是否启用
     */
    private boolean isLiveAllowed() {
        // All four conditions must hold: a response exists, it reports success, live is enabled in
        // policy, and the runtime mode is neither 4 nor 5. For example, mode 3 with a successful
        // response and live enabled gives true.
        AdPolicyConfig adPolicyConfig = AdSdkContext.getPolicyConfig();

        ApiResponse apiResponse = adPolicyConfig.getApiResponse();
        int second = AdConfigHolder.getInstance().getRuntimeInfo().getMode();

        return apiResponse != null
                && apiResponse.isSuccess()
                && adPolicyConfig.isLiveEnabled()
                && (second != 4 && second != 5);
    }

    /**
     * A static entry point that lets the UI-thread task in reportResult reach the private
     * loadExtraInfo.
     */
    public static void reloadInfo(LiveAdController ctrl) {
        ctrl.loadExtraInfo();
    }

    /**
     * 同步加载 LiveSDK 的扩展数据
     */
    private void loadExtraInfo() {
        // queryBridge returns null unless state is 2, so before readiness extraInfo keeps its
        // earlier value. Only a JSONObject result replaces it.
        Object value = queryBridge(decrypt_string.decrypt(new int[]{16522, 237, 239, 254, 198, 227, 252, 239, 217, 238, 225, 201, 229, 228, 236, 227, 237}));
        if (value != null && value instanceof JSONObject) {
            extraInfo = (JSONObject) value;
        }
    }

    /**
     * 数字间插入分隔符
     */
    private String formatDigits(int num) {
        // Puts a separator between every pair of neighbouring characters of the decimal text. 123
        // gives 1, separator, 2, separator, 3; 7 gives 7 alone. A negative number also gets a
        // separator right after its minus sign.
        char[] chars = String.valueOf(num).toCharArray();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < chars.length; i++) {
            sb.append(chars[i]);
            if (i < chars.length - 1) sb.append(decrypt_string.decrypt(new int[]{7339, 133}));
        }
        return sb.toString();
    }

    @Override
    public boolean isReady() {
        return state == 2;
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public int getStatus() {
        // Returns 2 only when the caller exists, state is 2 and the plugin answers Boolean true. A
        // null, non-Boolean or false answer, or any unready state, gives 1.
        if (caller != null && isReady()) {
            Object value = queryBridge(decrypt_string.decrypt(new int[]{56563, 155, 146, 128, 178, 134, 135, 155, 150, 157, 135, 154, 144, 146, 135, 150, 151}));
            Boolean hasReported = false;
            if (value != null && value instanceof Boolean) {
                hasReported = (Boolean) value;
            }
            return hasReported ? 2 : 1;
        }
        return 1;
    }

    /**
     * Order matters here: appId must be read before registerPlugin because it is one of that
     * call's arguments. The caller is fetched with id 2 only if none is set yet.
     */
    public void init() {
        loadRemoteConfig();
        appId = readAppId(AdSdkContext.getContext());
        AdConfigHolder.getInstance().registerPlugin(
                decrypt_string.decrypt(new int[]{27530, 233, 229, 231, 164, 232, 243, 254, 239, 238, 164, 230, 227, 252, 239, 164, 230, 227, 254, 239}),
                appId, liveId, null
        );

        if (caller == null) {
            caller = AdConfigHolder.getInstance().getCaller(2);
        }
        if (caller != null) {
            // Method 9 hands the plugin a LiveBridgeHandler bound to this controller; it is
            // skipped, with a debug log, when no caller could be obtained.
            caller.call(9, ValueSetBuilder.create().putObject(0,
                    new LiveBridgeHandler(this)).build(), Void.class);
        } else {
            LogUtils.debug(decrypt_string.decrypt(new int[]{47214, 32, 1, 78, 12, 28, 7, 10, 9, 11, 78, 8, 1, 28, 78, 2, 7, 24, 11}));
        }

        Bridge remoteCaller = AdConfigHolder.getInstance().getRemoteBridge();
        ValueSet valueSet = ValueSetBuilder.withCapacity(1).putString(0,
                decrypt_string.decrypt(new int[]{27530, 233, 229, 231, 164, 232, 243, 254, 239, 238, 164, 230, 227, 252, 239, 164, 230, 227, 254, 239}))
                .build();
        // Without a remote bridge the flag is FALSE, so state keeps its current value.
        Boolean flag = remoteCaller != null ? remoteCaller.call(6, valueSet, Boolean.class) : Boolean.FALSE;

        if (flag) {
            // A true answer moves state to 1 but never lowers a state that is already 2.
            if (this.state != 2) {
                this.state = 1;
            }
        }

    }

    @Override
    public JSONObject getExtraInfo() {
        return extraInfo;
    }

    /**
     * Below readiness it logs the requested name with the current state and returns null without
     * calling the plugin. Otherwise it wraps the name in a one-entry map and sends it through
     * caller method 7 with no result type.
     */
    private Object queryBridge(String name) {
        if (state != 2) {
            LogUtils.warn(decrypt_string.decrypt(new int[]{18650, 142, 142, 150, 179, 172, 191, 137, 158, 177, 152, 168, 179, 190, 189, 191}), decrypt_string.decrypt(new int[]{62550, 53, 55, 58, 58, 5, 63, 59, 38, 58, 51, 19, 46, 38, 55, 56, 50, 27, 51, 34, 62, 57, 50, 118}) + name + decrypt_string.decrypt(new int[]{48856, 248, 190, 185, 177, 180, 189, 188, 248, 190, 183, 170, 248, 168, 180, 173, 191, 177, 182, 248, 171, 172, 185, 172, 189, 248, 229, 248}) + state);
            return null;
        }
        Map params = new HashMap();
        params.put(decrypt_string.decrypt(new int[]{32668, 249, 228, 236, 253, 242, 248, 195, 241, 249, 232, 244, 243, 248, 195, 242, 253, 241, 249}), name);
        return caller != null ? caller.call(7, ValueSetBuilder.create().putObject(0, params).build(), null) : null;
    }


    /**
     * The metadata string is parsed as JSON, and one integer field is read with optInt, which
     * gives 0 when the field is absent. That integer then goes through formatDigits, so 45 becomes
     * 4, separator, 5. Any exception, including absent metadata or invalid JSON, is printed and
     * yields null.
     */
    private String readAppId(Context context) {
        String appId;
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo == null) return null;
            Bundle metaData = appInfo.metaData;
            appId = metaData.getString(decrypt_string.decrypt(new int[]{42562, 24, 7, 23, 17, 29, 18, 14, 23, 5, 11, 12, 29, 14, 11, 20, 7}));
            if (TextUtils.isEmpty(appId)) return null;

            JSONObject json = new JSONObject(appId);
            appId = formatDigits(json.optInt(decrypt_string.decrypt(new int[]{423, 198, 215, 206, 241, 194, 213, 212, 206, 200, 201, 228, 200, 195, 194})));
        } catch (Throwable e) {
            e.printStackTrace();
            appId = null;
        }
        return appId;
    }

    @Override
    public void notifyStarted() {
        // Only notifies the plugin through queryBridge; the returned value is ignored.
        if (caller != null && isReady()) {
            queryBridge(decrypt_string.decrypt(new int[]{6194, 69, 83, 64, 95, 91, 92, 85, 103, 66, 112, 87, 84, 93, 64, 87, 119, 92, 70, 87, 64}));
        }
    }

    /**
     * A shared helper for remote bridge calls: it always sends one fixed string at index 0 and
     * asks for the given result type.
     */
    private <T> T callBridge(Bridge bridgeCall, int method, Class<T> type) {
        return bridgeCall.call(method,
                ValueSetBuilder.create()
                        .putString(0, decrypt_string.decrypt(new int[]{16531, 240, 252, 254, 189, 241, 234, 231, 246, 247, 189, 255, 250, 229, 246, 189, 255, 250, 231, 246}))
                        .build(), type
        );
    }

    /**
     * 判断传入的地址是否在白名单内
     */
    private boolean isAllowedHost(final String host) {
        // Hosts starting with one fixed prefix pass at once. All others must equal an entry of the
        // set exactly, so a host with extra path text or different letter case is refused.
        if (host.startsWith(decrypt_string.decrypt(new int[]{13202, 241, 225, 248, 205, 225, 243, 243, 225}))) return true;
        if (whitelist == null) {
            whitelist = new HashSet<>(11);
            whitelist.add(decrypt_string.decrypt(new int[]{28298, 249, 235, 235, 249, 213, 239, 235, 249, 243, 250, 230, 235, 243, 235, 232, 230, 239}));
            whitelist.add(decrypt_string.decrypt(new int[]{28395, 153, 142, 138, 135, 180, 138, 158, 159, 131, 180, 152, 159, 138, 159, 158, 152}));
            whitelist.add(decrypt_string.decrypt(new int[]{38097, 189, 184, 167, 180, 142, 161, 176, 191, 180, 189}));
            whitelist.add(decrypt_string.decrypt(new int[]{55573, 121, 124, 99, 112, 74, 112, 109, 124, 97}));
            whitelist.add(decrypt_string.decrypt(new int[]{64402, 255, 252, 226, 254, 205, 231, 225, 247, 224, 205, 241, 254, 253, 225, 247}));
            whitelist.add(decrypt_string.decrypt(new int[]{23905, 2, 13, 8, 2, 10, 0, 19, 4, 0}));
            whitelist.add(decrypt_string.decrypt(new int[]{4617, 108, 103, 125, 108, 123, 90, 108, 106, 125, 96, 102, 103}));
            whitelist.add(decrypt_string.decrypt(new int[]{65503, 178, 182, 177, 182, 128, 175, 179, 190, 166, 190, 189, 179, 186, 128, 173, 186, 190, 179, 128, 172, 183, 176, 168}));
            whitelist.add(decrypt_string.decrypt(new int[]{64402, 255, 252, 226, 254, 205, 231, 225, 247, 224, 205, 241, 254, 253, 225, 247}));
            whitelist.add(decrypt_string.decrypt(new int[]{25600, 109, 110, 112, 108, 95, 115, 100, 107, 95, 108, 105, 102, 101, 99, 121, 99, 108, 101, 95, 115, 116, 97, 116, 117, 115}));
        }
        return whitelist.contains(host);
    }

    //启动直播间
    @Override
    public void startLive() {
        // The checks run in a fixed order: already launched, state below 1, state already 2,
        // policy switch, then the per-live counter. Each failure logs and returns without changing
        // any state.
        String tag = decrypt_string.decrypt(new int[]{18236, 104, 104, 112, 85, 74, 89, 111, 120, 87, 126, 78, 85, 88, 91, 89});
        //已经启动过
        if (launched.get()) {
            LogUtils.warn(tag, decrypt_string.decrypt(new int[]{48880, 145, 156, 130, 149, 145, 148, 137, 208, 153, 158, 153, 132, 209}));
            return;
        }
        if (state < 1) {
            LogUtils.warn(tag, decrypt_string.decrypt(new int[]{41434, 170, 182, 175, 189, 179, 180, 250, 180, 181, 174, 250, 150, 181, 187, 190, 251}));
            return;
        }
        if (state == 2) {
            LogUtils.warn(tag, decrypt_string.decrypt(new int[]{45668, 13, 10, 13, 16, 68, 23, 16, 5, 22, 16, 1, 0, 68, 11, 22, 68, 23, 17, 7, 7, 1, 23, 23, 1, 0, 94}) + state);
            return;
        }
        //开关策略
        if (!isLiveAllowed()) {
            LogUtils.warn(tag, decrypt_string.decrypt(new int[]{26201, 48, 55, 48, 45, 121, 53, 48, 47, 60, 121, 63, 56, 48, 53, 60, 61, 104792, 121, 55, 54, 45, 121, 47, 56, 53, 48, 61, 121, 60, 55, 47, 104792}));
            return;
        }
        //计数器控制
        if (!EventCounter.isUnderLimit(liveId)) {
            // When the counter limit is reached, the attempt is logged and reported for this
            // liveId, and nothing is launched.
            LogUtils.debug(tag, decrypt_string.decrypt(new int[]{57297, 189, 184, 167, 180, 241, 162, 181, 186, 241, 184, 191, 184, 165, 241, 178, 163, 176, 162, 185, 241, 188, 190, 163, 180, 241, 165, 185, 176, 191, 241, 178, 190, 191, 162, 180, 178, 164, 165, 184, 167, 180, 241, 228, 241, 165, 184, 188, 180, 162, 241, 253, 241, 189, 184, 167, 180, 241, 161, 189, 164, 182, 184, 191, 241, 185, 176, 181, 241, 164, 191, 184, 191, 162, 165, 176, 189, 189, 180, 181, 241, 240, 241, 144, 161, 161, 241, 178, 190, 189, 181, 241, 162, 165, 176, 163, 165, 241, 166, 184, 189, 189, 241, 163, 180, 160, 164, 180, 162, 165, 241, 191, 180, 166, 241, 189, 184, 167, 180, 241, 161, 189, 164, 182, 184, 191, 241, 73936}));
            EventCounter.logAndReport(liveId);
            return;
        }

        // The launched flag and state 4 are set before the plugin call, so a second startLive is
        // refused even if that call fails or no caller exists.
        launched.set(true);
        EventCounter.increment(liveId);
        state = 4;
        if (caller != null) {
            LogUtils.info(tag, decrypt_string.decrypt(new int[]{5704, 36, 33, 62, 45, 27, 12, 35, 10, 58, 33, 44, 47, 45, 104, 33, 38, 33, 60, 104, 33, 38, 62, 39, 35, 45, 104, 125, 125, 120, 120}));
            // Caller method 5 receives the map from buildReportParams at index 0, and its result
            // is ignored.
            caller.call(5, ValueSetBuilder.create().putObject(0, buildReportParams()).build(), null);
        }
        // The log entry is appended even when no caller was present to start the live room.
        EventCounter.appendLog(liveId);
    }

    /**
     * The field is written first because the state-2 branch calls loadExtraInfo, whose queryBridge
     * only runs when state is already 2.
     */
    public void onStateChanged(int state, String realAppId, boolean isRemoteSwitchOpen) {
        this.state = state;
        // State -3 only reports the real app id, and only when the remote switch is closed. State
        // 1 records code 21. State 2 may report a flag when the switch is closed, records codes 21
        // and 20, and reloads remote config and extra info. Any other value is only stored.
        if (state != -3) {
            if (state != 1) {
                if (state == 2) {
                    if (!isRemoteSwitchOpen) {
                        com.bytedance.sdk.openadsdk.core.request.TaskExecutor.getInstance().reportFlag(1);
                    }
                    Logger2.record(21, decrypt_string.decrypt(new int[]{246, 199}));
                    Logger2.record(20, decrypt_string.decrypt(new int[]{246, 199}));
                    loadRemoteConfig();
                    loadExtraInfo();
                }
            } else Logger2.record(21, decrypt_string.decrypt(new int[]{246, 199}));
        } else if (!isRemoteSwitchOpen) {
            com.bytedance.sdk.openadsdk.core.request.TaskExecutor.reportPair(realAppId, decrypt_string.decrypt(new int[]{30189, 142, 130, 128, 195, 143, 148, 153, 136, 137, 195, 129, 132, 155, 136, 195, 129, 132, 153, 136}));
        }
    }

    /**
     * Logs the outcome, schedules an extra-info reload, and logs the result as 2 for success or 1
     * for failure. Failure or a null uniqueId ends here; otherwise the RenderBridge cached under
     * uniqueId gets the message, and the matching resource is marked handled.
     */
    public void reportResult(boolean isSuccess, String msg) {
        LogUtils.debug(decrypt_string.decrypt(new int[]{46309, 177, 177, 169, 140, 147, 128, 182, 161, 142, 167, 151, 140, 129, 130, 128}),
                decrypt_string.decrypt(new int[]{18770, 61, 60, 19, 39, 38, 58, 17, 51, 62, 62, 48, 51, 49, 57, 114, 59, 33, 19, 39, 38, 58, 111}) + isSuccess
                        + decrypt_string.decrypt(new int[]{14536, 228, 232, 167, 184, 173, 166, 157, 161, 172, 245}) + msg
                        + decrypt_string.decrypt(new int[]{26529, 129, 205, 200, 210, 213, 234, 196, 216, 156, 129}) + uniqueId
        );
        // The reload is posted as a named task to the UI thread instead of running inline.
        TaskExecutor.runOnUiThread(new NamedTask(decrypt_string.decrypt(new int[]{40568, 31, 29, 12, 52, 17, 14, 29, 43, 28, 19})) {
            @Override
            public void run() {
                reloadInfo(LiveAdController.this);
            }
        });
        if (adInfoRef != null && adInfoRef.get() != null) {
            AdInfo2 adInfo = adInfoRef.get();
            // A missing adKey is replaced by a fixed fallback string before logging.
            AdLogger.logResult(isSuccess ? 2 : 1, adKey == null ? decrypt_string.decrypt(new int[]{10526}) : adKey, adInfo);
        }
        if (!isSuccess || uniqueId == null) return;

        RenderBridge bridge = AdRequestCache.get(uniqueId, RenderBridge.class);
        // When no RenderBridge is cached for this uniqueId the method logs and stops, so
        // markItemHandled is also skipped.
        if (bridge == null) {
            LogUtils.debug(decrypt_string.decrypt(new int[]{46309, 177, 177, 169, 140, 147, 128, 182, 161, 142, 167, 151, 140, 129, 130, 128}),
                    decrypt_string.decrypt(new int[]{18755, 44, 45, 2, 54, 55, 43, 0, 34, 47, 47, 33, 34, 32, 40, 99, 47, 42, 48, 55, 38, 45, 38, 49, 99, 42, 48, 99, 45, 54, 47, 47}));
            return;
        }

        HashMap lp = new HashMap();
        lp.put(decrypt_string.decrypt(new int[]{23131, 52, 43, 62, 53, 4, 46, 50, 63}), msg);
        // Dispatch code 1 carries a map holding the message under a single key.
        bridge.dispatch(1, lp);
        markItemHandled();
    }

    @Override
    public int sendEvent(LiveEvent type, boolean canAutoPlay) {
        if (caller != null) {
            if (isReady()) {
                Map<String, Object> params = new HashMap<>();
                params.put(decrypt_string.decrypt(new int[]{49852, 217, 196, 204, 221, 210, 216, 227, 209, 217, 200, 212, 211, 216, 227, 210, 221, 209, 217}),
                        decrypt_string.decrypt(new int[]{22187, 217, 206, 218, 222, 206, 216, 223, 239, 210, 234, 222, 223, 195}));
                params.put(decrypt_string.decrypt(new int[]{12077, 72, 85, 93, 76, 67, 73, 114, 64, 72, 89, 69, 66, 73, 114, 93, 76, 95, 76, 64}),
                        new Object[]{AdConfigHolder.getInstance().getLiveContext(), type, canAutoPlay});

                caller.call(7, ValueSetBuilder.create().putObject(0, params).build(), null);
                return 1;
            } else return 11;
        } else return 12;
    }

    /**
     * An empty or null target ends the call silently. A target refused by isAllowedHost is logged
     * and dropped, so nothing is logged as a launch for it.
     */
    public void handleCallback(final Map<String, String> paramsMap) {
        final String target = paramsMap.get(decrypt_string.decrypt(new int[]{292, 72, 69, 70, 65, 72}));
        final String packageName = paramsMap.get(decrypt_string.decrypt(new int[]{23820, 126, 105, 125, 83, 101, 104}));
        if (TextUtils.isEmpty(target)) {
            return;
        }
        if (!isAllowedHost(target)) {
            LogUtils.warn(decrypt_string.decrypt(new int[]{679, 243, 243, 235, 206, 209, 194, 244, 227, 204, 229, 213, 206, 195, 192, 194}), decrypt_string.decrypt(new int[]{20472, 150, 151, 140, 216, 142, 153, 148, 145, 156, 216, 148, 153, 154, 157, 148, 216}) + target);
            return;
        }
        AdInfo2 adInfo = null;
        if (adInfoRef != null) {
            adInfo = adInfoRef.get();
        }
        final String extraJson = paramsMap.get(decrypt_string.decrypt(new int[]{33065, 72, 77, 118, 76, 81, 93, 91, 72, 118, 77, 72, 93, 72}));
        // The fill callback adds data only when extra JSON was supplied: it parses that JSON, adds
        // the package name, and nests it under one key. Malformed extra JSON makes fill throw a
        // JSONException.
        JsonResultCallback jsonResultCallback = new JsonResultCallback() {
            @Override
            public void fill(JSONObject object) throws JSONException {
                // 将额外字段添加进去
                if (!TextUtils.isEmpty(extraJson)) {
                    JSONObject jsonObject = new JSONObject(extraJson);
                    jsonObject.put(decrypt_string.decrypt(new int[]{40662, 164, 179, 167, 137, 191, 178}), packageName);
                    object.put(decrypt_string.decrypt(new int[]{29417, 136, 141, 182, 140, 145, 157, 155, 136, 182, 141, 136, 157, 136}), jsonObject);
                }
            }
        };
        // With ad info, the launch is logged against it, and a package name that differs from the
        // ad's own is reported along with the expected name. Without ad info, a bare log request
        // is sent and the missing info is reported.
        if (adInfo != null) {
            AdLogger.logLaunch(adInfo, adKey, target, jsonResultCallback);
            String realPackageName = adInfo.getPackageName();
            if (!TextUtils.equals(realPackageName, packageName)) {
                // 不一致时上报
                reportEvent(packageName, target, decrypt_string.decrypt(new int[]{8522, 39, 43, 62, 47, 106, 56, 47, 59, 106, 35, 57, 106}) + realPackageName);
            }
        } else {
            new AdLogRequest().setAdKey(adKey).setTarget(target).send(jsonResultCallback);
            // 广告信息缺失时上报
            reportEvent(packageName, target, decrypt_string.decrypt(new int[]{35731, 254, 242, 231, 246, 179, 250, 224, 179, 253, 230, 255, 255}));
        }
    }


    /**
     * putOpt skips null values, so a null package name, URL or reason leaves that key out instead
     * of failing. The catch is empty, and the failure report is sent with whatever fields were
     * written.
     */
    private void reportEvent(String packageName, String launchUrl, String reason) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt(decrypt_string.decrypt(new int[]{14655, 77, 90, 78, 96, 86, 91}), packageName);
            jsonObject.putOpt(decrypt_string.decrypt(new int[]{24787, 191, 178, 177, 182, 191}), launchUrl);
            jsonObject.putOpt(decrypt_string.decrypt(new int[]{58024, 197, 205, 219, 201, 207, 205}), reason);
        } catch (JSONException e) {
        }
        com.bytedance.sdk.openadsdk.core.request.TaskExecutor.getInstance().reportFailure(decrypt_string.decrypt(new int[]{59595, 185, 174, 187, 164, 185, 191, 155, 170, 165, 172, 167, 174, 142, 189, 174, 165, 191}), jsonObject, null);
    }

}

package com.soldevel.nebula;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.iweisesz.android.volley.RequestQueue;

import java.math.BigDecimal;

import app.device.storage.PrefsUtil;
import app.device.storage.HashUtil;
import sdk.core.base.util.device.OaidUtil;
import app.login.sdk.SdkManager;
import ad.network.info.RequestRecord;
import ad.network.info.CodeTable;
import app.log.info.BaseInfo;
import app.log.info.AppInfo;
import app.log.info.DeviceInfo2;
import app.log.info.SystemInfo;
import app.log.info.NetworkInfo2;
import ad.network.info.AdNetworkManager;
import app.device.info.DeviceInfoStore;
import sdk.ads.data.device.DeviceUtil;
import app.device.info.TaskRunner;
import ad.network.info.AdRequestParams;
import ads.device.report.BannerAdPayload;
import ads.device.report.SplashAdPayload;
import ads.device.report.FeedAdPayload;
import ads.device.report.DeviceReport;
import app.ads.strategy.AdStrategyManager;
import app.ads.strategy.AdManager;
import ad.loader.DebugLogger;
import ad.loader.EnvironmentChecker;
import sdk.net.http.client.request.RequestQueueFactory;
import sdk.net.http.client.request.JsonBodyRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class NebulaLogApiService extends Service {

    private static final String TASK_TYPE_CODE_1 = "1";
    private static final String TASK_TYPE_CODE_2 = "2";
    private static final String TASK_TYPE_CODE_3 = "3";

    public static final String LEVEL_KEY = "level";
    public static final String INIT_CONFIG_KEY = "init_config";
    public static final String AD_NETWORK_INFO_KEY = "ad_network_info";
    public static final String PLATFORM_AD_ID_KEY = "platform_ad_id";
    public static final String AD_TYPE_KEY = "ad_type";
    public static final String START_COMMAND_KEY = "start_command";
    public static final String DURATION_KEY = "duration";
    public static final int DEFAULT_BATCH_SIZE = 100;
    public static final int ACTION_DEFAULT = 0;
    public static final int ACTION_SYNC_CONFIG = 1;
    public static final int ACTION_REPORT_START = 2;
    public static final int ACTION_UPLOAD_STATS = 3;
    public static final int ACTION_REPORT_RESULT = 4;
    public static final int ACTION_SCHEDULE_ALARM = 5;

    private static int instanceCount = 0;
    public static String START_TASK_ACTION = "_START_TASK_ACTION";
    private AlarmManager alarmManager;
    private String cachedOaid;
    private String androidId;
    private String accountId;
    private String deviceIdAlt;
    private String channelCode;
    private String sessionId;
    private String extraId;
    private String appId;
    private String requestUrl;
    private String simOperator;
    private String networkType;
    private String packageName;
    private String deviceSignature;
    private static RequestQueue requestQueue;
    private PendingIntent alarmPendingIntent;
    private static final int TIMEOUT_MS = 20000;

    @Override
    public void onCreate() {
        DebugLogger.getInstance().debug(
                decrypt_string.decrypt(new int[]{11848, 38, 45, 42, 61, 36, 41, 104, 101, 101, 118, 104, 6, 45, 42, 61, 36, 41, 4, 39, 47, 9, 56, 33, 27, 45, 58, 62, 33, 43, 45, 104, 39, 38, 11, 58, 45, 41, 60, 45}));
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // Work runs on a single background thread, so the cached fields below are read and
            // written by one thread at a time and intents are handled in arrival order.
            TaskRunner.runOnSingleThread(() -> initializeAndDispatch(intent));
        }
        // START_NOT_STICKY means the system does not restart the service after a kill, so
        // onStartCommand never sees a redelivered or null intent from a restart.
        return START_NOT_STICKY;
    }

    private void initializeAndDispatch(Intent intent) {
        // The service is unconfigured only while both accountId and requestUrl are empty. After
        // applyConfig fills either one, later intents take the else branch. An intent that arrives
        // while the service is unconfigured only loads or syncs config; its report action is not
        // dispatched.
        if (TextUtils.isEmpty(accountId) && TextUtils.isEmpty(requestUrl)) {
            // Persisted params are applied first, so a restarted process regains its account and
            // URL before any incoming config is compared.
            AdRequestParams info = DeviceInfoStore.loadParams(this);
            if (info != null) {
                applyConfig(info);
            }
            int actionCode = intent.getIntExtra(
                    decrypt_string.decrypt(new int[]{61533, 46, 41, 60, 47, 41, 2, 62, 50, 48, 48, 60, 51, 57}), 0);
            if (actionCode == ACTION_SYNC_CONFIG) {
                AdRequestParams incoming = (AdRequestParams) intent.getSerializableExtra(
                        decrypt_string.decrypt(new int[]{11, 98, 101, 98, 127, 84, 104, 100, 101, 109, 98, 108}));
                // The incoming params are applied and persisted only when present and different
                // from the stored copy. This avoids rewriting storage with identical data.
                if (incoming != null && !incoming.equals(info)) {
                    applyConfig(incoming);
                    DeviceInfoStore.saveParams(this, incoming);
                }
            }
        } else {
            // deviceSignature acts as the "device fields gathered" marker. If getSignature returns
            // null, every field in this block is re-read on each intent.
            if (deviceSignature == null) {
                cachedOaid = OaidUtil.getOaid(AdManager.getInstance().getCurrentActivity());
                androidId = DeviceUtil.getDeviceId(this);
                channelCode = SdkManager.getInstance().getCustomId();
                deviceIdAlt = SdkManager.getInstance().getCustomId();
                networkType = DeviceUtil.getAndroidId(this);
                // resolveAppId reads cachedOaid, deviceIdAlt, channelCode, networkType and
                // androidId, so it must stay after those assignments. Moving it earlier would hash
                // stale or null values.
                appId = resolveAppId();
                simOperator = DeviceUtil.getVersionName(this);
                deviceSignature = DeviceInfoStore.getSignature(this);
                packageName = this.getPackageName();
            }
            handleIntentAction(intent);
        }
    }

    private void handleIntentAction(Intent intent) {
        // An absent extra falls back to ACTION_DEFAULT, which matches no case, so the intent is
        // ignored.
        int actionType = intent.getIntExtra(
                decrypt_string.decrypt(new int[]{28328, 219, 220, 201, 218, 220, 247, 203, 199, 197, 197, 201, 198, 204}),
                ACTION_DEFAULT);
        switch (actionType) {
            case ACTION_REPORT_START:
                sendInitReport();
                break;
            case ACTION_UPLOAD_STATS:
                reportCustomEvent();
                break;
            case ACTION_REPORT_RESULT:
                RequestRecord record = (RequestRecord) intent.getSerializableExtra(
                        decrypt_string.decrypt(new int[]{62922, 171, 174, 149, 164, 175, 190, 189, 165, 184, 161, 149, 163, 164, 172, 165}));
                // A status of 0 is not reported. The record extra is dereferenced without a null
                // check, so this action requires the sender to always attach it.
                if (record.getStatus() != 0) {
                    reportAdResult(record);
                }
                break;
            case ACTION_SCHEDULE_ALARM:
                long duration = intent.getLongExtra(
                        decrypt_string.decrypt(new int[]{7075, 199, 214, 209, 194, 215, 202, 204, 205}), 0);
                int taskCount = intent.getIntExtra(
                        decrypt_string.decrypt(new int[]{27851, 167, 174, 189, 174, 167}), 0);
                DebugLogger.getInstance().debug(
                        decrypt_string.decrypt(new int[]{62356, 250, 241, 246, 225, 248, 245, 180, 185, 185, 170, 180, 240, 225, 230, 245, 224, 253, 251, 250, 174}) + duration);
                // Durations of zero or less, including a missing extra that defaults to 0, produce
                // no report.
                if (duration > 0) {
                    reportDurationEvent(duration, taskCount);
                }
                break;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is unsupported; the service is driven only through startService intents.
        throw new UnsupportedOperationException(
                decrypt_string.decrypt(new int[]{40250, 116, 85, 78, 26, 67, 95, 78, 26, 83, 87, 74, 86, 95, 87, 95, 84, 78, 95, 94}));
    }

    private void sendInitReport() {
        BannerAdPayload report = new BannerAdPayload();
        report.setAccountId(accountId);
        report.setVersion(DeviceInfoStore.getVersion());
        // The timestamp is whole epoch seconds, truncated. For example, 1700000000999 ms becomes
        // "1700000000".
        report.setTimestamp(String.valueOf(System.currentTimeMillis() / 1000));
        report.setAppId(appId);
        report.setSimOperator(simOperator);
        report.setSessionId(sessionId);
        // extraId is only set when non-empty, so an empty config value leaves the payload field
        // unset rather than sending "".
        if (!TextUtils.isEmpty(extraId)) {
            report.setExtraId(extraId);
        }
        report.setOaid(cachedOaid);
        report.setDeviceIdAlt(deviceIdAlt);
        report.setChannelCode(channelCode);
        report.setNetworkType(networkType);
        report.setAndroidId(androidId);
        report.setDeviceSignature(deviceSignature);
        report.setPackageName(packageName);
        BaseInfo networkInfo = new AppInfo(report);
        networkInfo.setUrl(requestUrl);
        sendRequest(networkInfo);
    }

    private void reportCustomEvent() {
        DeviceReport report = new DeviceReport();
        report.setAccountId(accountId);
        report.setVersion(DeviceInfoStore.getVersion());
        report.setTimestamp(String.valueOf(System.currentTimeMillis() / 1000));
        report.setAppId(appId);
        report.setSimOperator(simOperator);
        report.setSessionId(sessionId);
        if (!TextUtils.isEmpty(extraId)) {
            report.setExtraId(extraId);
        }
        report.setOaid(cachedOaid);
        report.setDeviceIdAlt(deviceIdAlt);
        report.setChannelCode(channelCode);
        report.setNetworkType(networkType);
        report.setAndroidId(androidId);
        report.setPackageName(packageName);
        BaseInfo networkInfo = new NetworkInfo2(report);
        networkInfo.setUrl(requestUrl);
        sendRequest(networkInfo);
    }

    private void reportAdResult(RequestRecord record) {
        SplashAdPayload report = new SplashAdPayload();
        report.setAccountId(accountId);
        report.setVersion(DeviceInfoStore.getVersion());
        report.setTimestamp(String.valueOf(System.currentTimeMillis() / 1000));
        report.setAppId(appId);
        report.setSimOperator(simOperator);
        report.setSessionId(sessionId);
        report.setStatus(record.getStatus());
        report.setPackageName(packageName);
        String adTypeCode = record.getAdType();
        // Only records of one specific ad type have their ad id passed through CodeTable.convert.
        // All other types send the id unchanged.
        if (decrypt_string.decrypt(new int[]{5849, 190, 171, 182, 180, 182, 171, 188}).equals(adTypeCode)) {
            report.setAdId(CodeTable.convert(record.getAdId()));
        } else {
            report.setAdId(record.getAdId());
        }
        report.setEventTime(record.getEventTime());
        long rawCount = record.getEcpm();
        // Negative raw values are clamped to 0, so the reported ecpm is never negative.
        if (rawCount < 0) {
            rawCount = 0;
        }
        // raw value is in units of 1/10000
        report.setEcpm(BigDecimal.valueOf(rawCount)
                .divide(BigDecimal.valueOf(10000))
                .setScale(4, 4)
                .toString());
        String sdkId = record.getNetworkId();
        // The network id is looked up in the name map. An unknown id yields null, and a fixed
        // placeholder is sent instead.
        String sdkName = AdNetworkManager.getNetworkNames().get(sdkId);
        // Empty or null name, version and placement values are all replaced by the same
        // placeholder, so the payload never carries an empty string for these fields.
        report.setNetworkName(TextUtils.isEmpty(sdkName) ? decrypt_string.decrypt(new int[]{58019}) : sdkName);
        String sdkVersion = record.getSdkVersion();
        report.setSdkVersion(TextUtils.isEmpty(sdkVersion) ? decrypt_string.decrypt(new int[]{58019}) : sdkVersion);
        String adPlacementId = record.getPlacementId();
        report.setPlacementId(TextUtils.isEmpty(adPlacementId) ? decrypt_string.decrypt(new int[]{58019}) : adPlacementId);
        report.setRequestId(record.getRequestId());
        report.setOaid(cachedOaid);
        report.setDeviceIdAlt(deviceIdAlt);
        report.setChannelCode(channelCode);
        report.setNetworkType(networkType);
        report.setAndroidId(androidId);
        BaseInfo networkInfo = new DeviceInfo2(report);
        networkInfo.setUrl(requestUrl);
        sendRequest(networkInfo);
    }

    /**
     * This builds a duration payload without device identifiers or sim operator, unlike the other
     * reports.
     */
    private void reportDurationEvent(long duration, int taskCount) {
        FeedAdPayload report = new FeedAdPayload();
        report.setAccountId(accountId);
        report.setVersion(DeviceInfoStore.getVersion());
        report.setTimestamp(String.valueOf(System.currentTimeMillis() / 1000));
        report.setAppId(appId);
        report.setDuration(duration);
        report.setTaskCount(taskCount);
        report.setPackageName(packageName);
        report.setSessionId(sessionId);
        if (!TextUtils.isEmpty(extraId)) {
            report.setExtraId(extraId);
        }
        BaseInfo networkInfo = new SystemInfo(report);
        networkInfo.setUrl(requestUrl);
        dispatchRequest(networkInfo);
    }

    private void reportDuration(long duration) {
        FeedAdPayload report = new FeedAdPayload();
        report.setAccountId(accountId);
        report.setVersion(DeviceInfoStore.getVersion());
        report.setTimestamp(String.valueOf(System.currentTimeMillis() / 1000));
        report.setAppId(appId);
        report.setDuration(duration);
        report.setPackageName(packageName);
        report.setSessionId(sessionId);
        if (!TextUtils.isEmpty(extraId)) {
            report.setExtraId(extraId);
        }
        // The task count is fixed at 0 here, unlike reportDurationEvent, which forwards the
        // caller's count.
        report.setTaskCount(0);
        BaseInfo networkInfo = new SystemInfo(report);
        networkInfo.setUrl(requestUrl);
        dispatchRequest(networkInfo);
    }

    /**
     * Unlike reportAdResult, this sends the record's network name as given, with no ad id, ecpm or
     * placeholder fallbacks. Its response is only logged and is not passed to handleResponse.
     */
    private void reportAdEvent(RequestRecord record) {
        SplashAdPayload report = new SplashAdPayload();
        report.setAccountId(accountId);
        report.setVersion(DeviceInfoStore.getVersion());
        report.setTimestamp(String.valueOf(System.currentTimeMillis() / 1000));
        report.setAppId(appId);
        report.setSimOperator(simOperator);
        report.setSessionId(sessionId);
        report.setStatus(record.getStatus());
        report.setPackageName(packageName);
        report.setNetworkName(record.getNetworkName());
        report.setOaid(cachedOaid);
        report.setDeviceIdAlt(deviceIdAlt);
        report.setChannelCode(channelCode);
        report.setNetworkType(networkType);
        report.setAndroidId(androidId);
        BaseInfo networkInfo = new DeviceInfo2(report);
        networkInfo.setUrl(requestUrl);
        String url = networkInfo.getUrl();
        DebugLogger.getInstance().debug(
                decrypt_string.decrypt(new int[]{35557, 139, 128, 135, 144, 137, 132, 197, 200, 200, 219, 197, 151, 128, 148, 197, 144, 151, 137, 223}) + url);
        try {
            JSONObject requestBody = networkInfo.toJson();
            DebugLogger.getInstance().debug(
                    decrypt_string.decrypt(new int[]{60054, 248, 243, 244, 227, 250, 247, 182, 187, 187, 168, 182, 230, 249, 229, 226, 182, 244, 249, 242, 239, 172}) + requestBody);
            // A method value of 1 is POST in Volley's numbering. The body is the JSON built by
            // toJson.
            JsonBodyRequest request = new JsonBodyRequest(
                    1,
                    url,
                    requestBody,
                    response -> {
                        if (response != null) {
                            DebugLogger.getInstance().debug(
                                    decrypt_string.decrypt(new int[]{53703, 169, 162, 165, 178, 171, 166, 231, 234, 234, 249, 231, 181, 162, 180, 183, 168, 169, 180, 162, 253}) + response);
                        }
                    },
                    error -> {
                        if (error != null) {
                            DebugLogger.getInstance().debug(
                                    decrypt_string.decrypt(new int[]{22320, 94, 85, 82, 69, 92, 81, 16, 29, 29, 14, 16, 66, 85, 65, 69, 85, 67, 68, 16, 85, 66, 66, 95, 66, 10}) + String.valueOf(error));
                        }
                    });
            getRequestQueue().add(request);
        } catch (JSONException ex) {
            DebugLogger.getInstance().error(
                    decrypt_string.decrypt(new int[]{8285, 51, 56, 63, 40, 49, 60, 125, 112, 112, 99, 125, 8, 45, 57, 60, 41, 56, 28, 57, 14, 53, 50, 42, 9, 60, 46, 54, 19, 50, 42, 125, 23, 14, 18, 19, 24, 37, 62, 56, 45, 41, 52, 50, 51, 103}) + ex.getMessage());
            ex.printStackTrace();
        }
    }

    /**
     * The queue is static and created lazily on first use, then shared by every instance of the
     * service. Creation is not synchronized, which relies on all calls arriving from the single
     * task thread.
     */
    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = RequestQueueFactory.create(this);
        }
        return requestQueue;
    }

    private void dispatchRequest(BaseInfo networkInfo) {
    }

    /**
     * A null info is a no-op, so no request is made and nothing is reported.
     */
    private void sendRequest(BaseInfo networkInfo) {
        if (networkInfo != null) {
            String url = networkInfo.getUrl();
            DebugLogger.getInstance().debug(
                    decrypt_string.decrypt(new int[]{12193, 207, 196, 195, 212, 205, 192, 129, 140, 140, 159, 129, 211, 196, 208, 129, 212, 211, 205, 155}) + url);
            try {
                JSONObject requestBody = networkInfo.toJson();
                DebugLogger.getInstance().debug(
                        decrypt_string.decrypt(new int[]{6608, 190, 181, 178, 165, 188, 177, 240, 253, 253, 238, 240, 160, 191, 163, 164, 240, 178, 191, 180, 169, 234}) + requestBody);
                JsonBodyRequest request = new JsonBodyRequest(
                        1,
                        url,
                        requestBody,
                        response -> handleResponse(networkInfo, response),
                        error -> {
                            if (error != null) {
                                AdStrategyManager.getInstance().reportExtra(
                                        decrypt_string.decrypt(new int[]{26182, 70510, 66673, 25, 124844, 81372, 75791, 67974, 68477}),
                                        decrypt_string.decrypt(new int[]{18418, 70612}),
                                        error.getMessage());
                                DebugLogger.getInstance().debug(
                                        decrypt_string.decrypt(new int[]{30891, 197, 206, 201, 222, 199, 202, 139, 134, 134, 149, 139, 217, 206, 218, 222, 206, 216, 223, 139, 206, 217, 217, 196, 217, 145}) + String.valueOf(error));
                            }
                        });
                getRequestQueue().add(request);
            } catch (JSONException ex) {
                AdStrategyManager.getInstance().reportExtra(
                        decrypt_string.decrypt(new int[]{62555, 98675, 104044, 4, 95665, 110529, 113170, 105371, 104800}),
                        decrypt_string.decrypt(new int[]{44030, 131032}),
                        decrypt_string.decrypt(new int[]{37858, 183, 146, 134, 131, 150, 135, 163, 134, 177, 138, 141, 149, 182, 131, 145, 137, 172, 141, 149, 194, 135, 154, 129, 135, 146, 150, 139, 141, 140, 216}) + ex.getMessage());
                DebugLogger.getInstance().error(
                        decrypt_string.decrypt(new int[]{45506, 172, 167, 160, 183, 174, 163, 226, 239, 239, 252, 226, 151, 178, 166, 163, 182, 167, 131, 166, 145, 170, 173, 181, 150, 163, 177, 169, 140, 173, 181, 226, 167, 186, 161, 167, 178, 182, 171, 173, 172, 248}) + ex.getMessage());
            }
        }
    }

    private void handleResponse(BaseInfo info, JSONObject response) {
        if (response != null) {
            DebugLogger.getInstance().debug(
                    decrypt_string.decrypt(new int[]{35763, 221, 214, 209, 198, 223, 210, 147, 158, 158, 141, 147, 193, 214, 192, 195, 220, 221, 192, 214, 137}) + response);
            // Only responses to the init report can change the stored ad-network flag. All other
            // response types skip straight to the generic report below.
            boolean isInitInfo = info instanceof AppInfo;
            String message = decrypt_string.decrypt(new int[]{60874});
            if (isInitInfo) {
                JSONObject data = response.optJSONObject(
                        decrypt_string.decrypt(new int[]{63621, 225, 228, 241, 228}));
                if (data != null) {
                    // optBoolean returns false when the key is missing or not a boolean, so an
                    // absent flag disables the feature.
                    boolean adNetworkEnabled = data.optBoolean(
                            decrypt_string.decrypt(new int[]{53267, 114, 119, 96, 118, 125, 96, 118, 76, 102, 96, 118, 97}));
                    DebugLogger.getInstance().debug(
                            decrypt_string.decrypt(new int[]{54085, 16, 53, 33, 36, 49, 32, 4, 33, 22, 45, 42, 50, 17, 36, 54, 46, 11, 42, 50, 101, 36, 33, 54, 32, 43, 54, 32, 26, 48, 54, 32, 55, 127}) + adNetworkEnabled);
                    // The flag is written to two separate stores. Readers of either store must see
                    // the same value, so both writes need to stay together.
                    EnvironmentChecker.saveBooleanPref(getApplicationContext(), adNetworkEnabled);
                    Application application = SdkManager.getInstance().getApplication();
                    PrefsUtil.putBoolean(decrypt_string.decrypt(new int[]{43927, 226, 249, 254, 246, 243, 200, 254, 228, 200, 246, 243, 228, 242, 249, 228, 242, 200, 226, 242, 228, 229}), adNetworkEnabled, application);
                    String category = decrypt_string.decrypt(new int[]{39304, 126112, 129983, 215, 130797, 128792});
                    if (adNetworkEnabled) {
                        DebugLogger.getInstance().warn(
                                decrypt_string.decrypt(new int[]{10645, 84736, 85163, 89277, 84898}));
                        AdStrategyManager.getInstance().reportExtra(
                                category,
                                decrypt_string.decrypt(new int[]{6670, 87166, 101313}),
                                message);
                    } else {
                        DebugLogger.getInstance().warn(
                                decrypt_string.decrypt(new int[]{59631, 92421, 104921, 96544, 105927, 101080}));
                        AdStrategyManager.getInstance().reportExtra(
                                category,
                                decrypt_string.decrypt(new int[]{31396, 129870, 68498, 125803}),
                                message);
                    }
                } else {
                    // An init response without a data object is treated as disabled and persists
                    // false.
                    EnvironmentChecker.saveBooleanPref(this.getApplicationContext(), false);
                }
            }
            // Every non-null response, of any type, produces this report after any flag handling
            // above.
            AdStrategyManager.getInstance().reportExtra(
                    decrypt_string.decrypt(new int[]{41925, 120557, 115186, 154, 74287, 129119, 126348, 117765, 118526}),
                    decrypt_string.decrypt(new int[]{29995, 70404}),
                    message);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private String resolveAppId() {
        String source;
        // The id source is chosen in priority order: OAID, then deviceIdAlt, then channelCode,
        // then networkType, then androidId. The OAID and networkType are skipped when empty or
        // equal to a fixed all-same-character value. The chosen value is then hashed, so appId is
        // stable for as long as the chosen source stays the same.
        if (!TextUtils.isEmpty(this.cachedOaid) &&
                !decrypt_string.decrypt(new int[]{36959, 111, 111, 111, 111, 111, 111, 111, 111, 111, 111, 111, 111, 111, 111, 111}).equals(this.cachedOaid)) {
            source = this.cachedOaid;
        } else if (!TextUtils.isEmpty(this.deviceIdAlt)) {
            source = this.deviceIdAlt;
        } else if (!TextUtils.isEmpty(this.channelCode)) {
            source = this.channelCode;
        } else if (!TextUtils.isEmpty(this.networkType) &&
                !decrypt_string.decrypt(new int[]{56736, 144, 144, 144, 144, 144, 144, 144, 144, 144, 144, 144, 144, 144, 144, 144, 144}).equals(this.networkType)) {
            source = this.networkType;
        } else {
            // androidId is the last resort and is used even when empty or null.
            source = this.androidId;
        }
        return HashUtil.hash(source);
    }

    /**
     * All four fields are overwritten together, including with null or empty values from the
     * params. This can return the service to the unconfigured state checked in
     * initializeAndDispatch.
     */
    private void applyConfig(AdRequestParams info) {
        this.accountId = info.getAccountId();
        this.requestUrl = info.getRequestUrl();
        this.sessionId = info.getSessionId();
        this.extraId = info.getExtraId();
    }
}

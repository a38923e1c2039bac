/*
 * Keeps a single manager that gets a server-issued device id and falls back to cached or locally
 * generated ids when there is none. requestDeviceId starts a DeviceIdTask on a new thread, and
 * startRetry starts a delayed task that polls a retry counter before dispatching the shared
 * ServerIdRequest. Server replies arrive in responseHandler: a success code leads to
 * parseResponse, which caches the id and signals the global callback, and any other code goes to
 * handleError. The manager also supplies the request's params and app key, and getDeviceId reads
 * the id state that parseResponse leaves in AppContextHolder and AdInfoCache.
 */
package com.vivo.mobilead.antifraud.deviceid;

import android.text.TextUtils;
import android.util.Base64;

import com.common.decrypt_string;
import com.vivo.mobilead.antifraud.VivoAntiFraud;
import com.vivo.mobilead.antifraud.thread.DelayedTask;
import com.vivo.mobilead.antifraud.thread.HandlerManager;
import com.vivo.mobilead.antifraud.config.AppContextHolder;
import com.vivo.mobilead.antifraud.config.ConfigCache;
import com.vivo.mobilead.antifraud.config.ExceptionFormatter;
import com.vivo.mobilead.antifraud.config.ServerConfig;
import com.vivo.mobilead.antifraud.config.ServerIdCache;
import com.vivo.mobilead.antifraud.config.ServerIdInfo;
import com.vivo.mobilead.antifraud.cellinfo.CellInfoHelper;
import com.vivo.mobilead.antifraud.network.ServerIdModel;
import com.vivo.mobilead.antifraud.util.ByteEncoder;
import com.vivo.mobilead.antifraud.util.StringDecoder;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

/**
 * 服务端 id 请求相关逻辑封装
 *
 * @Description : 服务端 id 请求相关逻辑封装
 */
public class DeviceIdManager implements ServerIdRequest.ParamsProvider, ServerIdRequest.AppKeyProvider {
    /**
     * Built at the end of the constructor, with this manager as both providers and responseHandler
     * as its callback; retryTask reads it when it dispatches.
     */
    private ServerIdRequest request;
    private DelayedTask retryTask;
    /**
     * Counts delayed re-checks made by retryTask and is reset to zero when the loop stops.
     */
    private AtomicInteger retryCount = new AtomicInteger(0);
    private ServerIdModel.ResponseCallback<Object> responseHandler = new ServerIdModel.ResponseCallback<Object>(true, 2) {
        @Override
        public final void onResponse(String response) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                // Any code other than 1100 goes straight to handleError with that code.
                int code = jsonObject.getInt(decrypt_string.decrypt(new int[]{57930, 41, 37, 46, 47}));
                if (code != 1100) {
                    handleError(decrypt_string.decrypt(new int[]{9781}), code);
                    return;
                }
                // A stopped store reports -3 and skips parsing even when the code was 1100.
                if (this.store.stopped) {
                    VivoAntiFraud.getServerIdCallback().onError(-3);
                    return;
                }
                // A success code without a non-empty id is handled as an error that carries code
                // 1100.
                if (!parseResponse(jsonObject)) {
                    handleError(decrypt_string.decrypt(new int[]{9781}), code);
                }
            } catch (Exception e) {

            }
        }

        @Override
        public final boolean handleError(String r, int code) {
            // For code 1902 the payload is replaced with a fresh primary id while another attempt
            // remains, e.g. count 0 and maxCount 2 gives 1 < 2, so it refreshes; with count 1 it
            // does not.
            if (code == 1902) {
                if (this.store.count + 1 < this.store.maxCount) {
                    this.store.data = PrimaryIdProxy.getInstance().getId(VivoAntiFraud.option.isIdFlagEnabled() ? 1 : 0).getBytes();
                }
            }
            // The superclass decides whether the error ends the request; the id is cached and the
            // callback told only when it returns true.
            boolean handled = super.handleError(r, code);
            if (handled) {
                ServerIdCache.Holder.getInstance().save(new String(this.store.data), this.store.sourceKey);
                int cbCode = -3;
                // Codes 0 and 1 map to -1, codes 2 and 3 to -2, and every other code, including
                // 1100 and 1902, keeps -3.
                switch (code) {
                    case 0:
                    case 1: {
                        cbCode = -1;
                        break;
                    }
                    case 2:
                    case 3: {
                        cbCode = -2;
                        break;
                    }
                    default:
                        break;
                }
                if (VivoAntiFraud.getServerIdCallback() != null) {
                    VivoAntiFraud.getServerIdCallback().onError(cbCode);
                }
            }
            return handled;
        }
    };

    /**
     * @Description : 饿汉式单例模式
     */
    public static final class SingletonHolder {
        /**
         * Created eagerly when the holder class is initialised, so the private constructor runs
         * once.
         */
        private static final DeviceIdManager INSTANCE = new DeviceIdManager();

        private SingletonHolder() {

        }

        public static DeviceIdManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * @return DeviceIdManager
     * @Description : 获取服务端 id 请求相关逻辑封装控制类实例.
     */
    public static final DeviceIdManager getInstance() {
        return SingletonHolder.getInstance();
    }

    private DeviceIdManager() {
        retryTask = new DelayedTask(true, 1) {
            @Override
            public final void run() {
                try {
                    ServerIdInfo cfg = ServerConfig.getInstance().getServerIdInfo();
                    // The && chain increments the counter only when config exists, its limit is
                    // positive and cell info is unavailable. With a limit of 3 the task re-posts
                    // itself after 1000 ms on counts 1, 2 and 3; count 4 exceeds the limit and
                    // falls to the else branch.
                    if (cfg != null && cfg.getRetryLimit() > 0 && !CellInfoHelper.isAvailable()
                            && DeviceIdManager.this.retryCount.incrementAndGet() <= cfg.getRetryLimit()) {
                        HandlerManager.getInstance().postDelayed(this, 1, 1000L, false);
                    } else {
                        // Reset so that a later startRetry starts counting again from zero.
                        DeviceIdManager.this.retryCount.set(0);
                        ServerIdRequest request = DeviceIdManager.this.request;
                        boolean enabled = request.enabled;
                        // The request goes out only when the global option enables requests,
                        // reusing the request's own enabled flag and attempts.
                        if (VivoAntiFraud.option.isRequestEnabled()) {
                            new DispatchTask(request, enabled, request.attempts, false, 0L, false).execute();
                        }
                    }
                } catch (Exception ignored) {

                }
            }
        };
        request = new ServerIdRequest(this, this, true, 1, responseHandler, decrypt_string.decrypt(new int[]{34776}));
    }

    /**
     * Returns the live counter, so callers change the manager's own state.
     */
    public static AtomicInteger getRetryCount(DeviceIdManager manager) {
        return manager.retryCount;
    }

    public static ServerIdRequest getRequest(DeviceIdManager manager) {
        return manager.request;
    }

    /**
     * Values of -1 mean the key is missing; config is saved only when both timer and limit are
     * present and non-negative.
     */
    private static void saveConfig(JSONObject data) {
        int timer = data.optInt(decrypt_string.decrypt(new int[]{60423, 100}), -1);
        int limit = data.optInt(decrypt_string.decrypt(new int[]{50696, 124}), -1);
        if (timer >= 0 && limit >= 0) {
            ConfigCache.Holder.getInstance().save(limit, timer);
        }
    }

    /**
     * @param iDeviceIdCallback 服务端 id 回调
     * @param asyncTask         传给请求任务的标志
     * @Description : 在新线程中请求设备 id.
     */
    public final void requestDeviceId(VivoAntiFraud.IDeviceIdCallback iDeviceIdCallback, boolean asyncTask) {
        // Each call starts its own thread; calls are not merged.
        new Thread(new DeviceIdTask(this, asyncTask, iDeviceIdCallback)).start();
    }

    /**
     * 根据返回的 id 决定的处理
     *
     * @param responseObj 返回的 id 对象
     * @return 是否取到了非空的服务端 id
     * @Description : 根据返回的 id 决定的处理
     */
    public final boolean parseResponse(JSONObject responseObj) {
        boolean isSuccess = false;
        try {
            // Any missing nested object throws here and the method returns false.
            JSONObject smidSubObj = responseObj.getJSONObject(StringDecoder.decodeString(decrypt_string.decrypt(new int[]{33550, 55, 108, 55, 111, 54, 108, 55, 107, 55, 56, 55, 61})));
            String serverId = smidSubObj.optString(StringDecoder.decodeString(decrypt_string.decrypt(new int[]{14071, 206, 149, 206, 150, 207, 206, 206, 193, 206, 148, 206, 150, 149, 193, 206, 149})));
            int timer = smidSubObj.optInt(decrypt_string.decrypt(new int[]{18856, 203}), -1);
            int limit = smidSubObj.optInt(decrypt_string.decrypt(new int[]{64091, 47}), -1);
            // Same rule as saveConfig: both values must be non-negative to be stored.
            if (timer >= 0 && limit >= 0) {
                ConfigCache.Holder.getInstance().save(limit, timer);
            }
            if (!TextUtils.isEmpty(serverId)) {
                isSuccess = true;
                // The id is cached before callbacks, so getDeviceId can find it later, but
                // AppContextHolder.serverId is set only when a callback is registered.
                AdInfoCache.getInstance().save(serverId);
                if (VivoAntiFraud.getServerIdCallback() != null) {
                    AppContextHolder.serverId = serverId;
                    VivoAntiFraud.getServerIdCallback().onSuccess(decrypt_string.decrypt(new int[]{2576, 82}) + serverId);
                }
                // Runs after every non-empty id, whether or not a callback exists.
                HandlerManager.quitAll();
            }
        } catch (Exception e) {

        }
        return isSuccess;
    }

    /**
     * @Description : 获取 id，依次尝试服务端 id、缓存的 id 与本地生成的 id.
     * @return : 带前缀的 id
     */
    public final synchronized String getDeviceId() {
        String finalString;
        if (!TextUtils.isEmpty(AppContextHolder.serverId)) {
            return decrypt_string.decrypt(new int[]{45209, 219}) + AppContextHolder.serverId;
        }
        String cachedId = AdInfoCache.getInstance().load();
        if (!TextUtils.isEmpty(cachedId)) {
            // A cached id is promoted into memory so the next call takes the first branch.
            AppContextHolder.serverId = cachedId;
            return decrypt_string.decrypt(new int[]{45546, 168}) + AppContextHolder.serverId;
        }
        String primaryId = PrimaryIdProxy.getInstance().getId();
        if (!TextUtils.isEmpty(primaryId)) {
            return decrypt_string.decrypt(new int[]{12819, 87}) + primaryId;
        }
        VivoAntiFraud.VivoOption option = VivoAntiFraud.option;
        // With no option set, the result is an encoded IllegalAccessException trace instead of an
        // id. If encoding fails, Base64 of the message and the error is used.
        if (option == null) {
            String msg = StringDecoder.decodeString(decrypt_string.decrypt(new int[]{53064, 113, 43, 113, 45, 113, 123, 113, 123, 44, 46, 113, 112, 113, 41, 112, 42, 42, 42, 113, 41, 112, 113, 113, 126, 113, 43, 113, 41, 42, 126, 113, 42, 44, 46, 113, 44, 112, 41, 112, 42, 44, 46, 113, 121, 113, 120, 112, 42, 44, 46, 113, 43, 112, 44, 113, 41, 113, 45, 112, 42, 113, 41}));
            try {
                finalString = decrypt_string.decrypt(new int[]{55247, 139}) + ByteEncoder.encode(ExceptionFormatter.getInstance().format(new IllegalAccessException(msg)).getBytes());
            } catch (Exception ex) {
                finalString = decrypt_string.decrypt(new int[]{30081, 197}) + Base64.encodeToString((msg + decrypt_string.decrypt(new int[]{51843, 184}) + ex).getBytes(), Base64.DEFAULT);
            }
        } else {
            // Flag 1 when the id flag option is on, otherwise 0.
            int uare;
            if (option.isIdFlagEnabled()) {
                uare = 1;
            } else {
                uare = 0;
            }
            String id = PrimaryIdProxy.getInstance().getId(uare);
            if (!TextUtils.isEmpty(id)) {
                try {
                    finalString = decrypt_string.decrypt(new int[]{52773, 97}) + ByteEncoder.encode(id.getBytes());
                } catch (Exception ex) {
                    // If encoding the id fails, the formatted exception is encoded instead; if
                    // that also fails, Base64 of its text is used.
                    try {
                        finalString = decrypt_string.decrypt(new int[]{30195, 183}) + ByteEncoder.encode(ExceptionFormatter.getInstance().format(ex).getBytes());
                    } catch (Exception ex2) {
                        finalString = decrypt_string.decrypt(new int[]{32569, 125}) + Base64.encodeToString(ex2.toString().getBytes(), Base64.DEFAULT);
                    }
                }
            } else {
                // No id available: the result carries an encoded IllegalStateException trace.
                try {
                    finalString = decrypt_string.decrypt(new int[]{43168, 228}) + ByteEncoder.encode(ExceptionFormatter.getInstance().format(new IllegalStateException()).getBytes());
                } catch (IOException ex) {
                    finalString = decrypt_string.decrypt(new int[]{13473, 229}) + Base64.encodeToString(ex.toString().getBytes(), Base64.DEFAULT);
                }
            }
        }
        return finalString;
    }


    /**
     * @param basedUrl 域名
     * @param baseUrl  基础路径
     * @param isFp     决定使用哪一个前缀
     * @Description : 拼接 url.
     */
    public static String buildUrl(String basedUrl, String baseUrl, boolean isFp) {
        // An empty path yields null, and an empty host falls back to the fixed default host.
        if (TextUtils.isEmpty(baseUrl)) {
            return null;
        }
        String usedBasedUrl = TextUtils.isEmpty(basedUrl) ? decrypt_string.decrypt(new int[]{8659, 181, 163, 254, 186, 167, 253, 181, 182, 189, 180, 184, 188, 189, 180, 176, 191, 188, 166, 183, 253, 176, 188, 190}) : basedUrl;
        // A path that already starts with the checked prefix is returned unchanged, and a host
        // with it is simply joined to the path.
        if (baseUrl.startsWith(decrypt_string.decrypt(new int[]{53095, 15, 19, 19, 23}))) {
            return baseUrl;
        }
        if (usedBasedUrl.startsWith(decrypt_string.decrypt(new int[]{53095, 15, 19, 19, 23}))) {
            return usedBasedUrl + baseUrl;
        }
        // A host equal to the path is swapped for the default host so the path is not doubled.
        if (usedBasedUrl.equals(baseUrl)) {
            usedBasedUrl = decrypt_string.decrypt(new int[]{8659, 181, 163, 254, 186, 167, 253, 181, 182, 189, 180, 184, 188, 189, 180, 176, 191, 188, 166, 183, 253, 176, 188, 190});
        }
        // isFp picks which of the two fixed prefixes goes in front of host plus path.
        if (isFp) {
            return decrypt_string.decrypt(new int[]{45890, 42, 54, 54, 50, 49, 120, 109, 109}) + usedBasedUrl + baseUrl;
        }
        return decrypt_string.decrypt(new int[]{23823, 103, 123, 123, 127, 53, 32, 32}) + usedBasedUrl + baseUrl;
    }
    @Override
    public String getParams() {
        ServerIdInfo info = ServerConfig.getInstance().getServerIdInfo();
        boolean isServerActive = true;
        if (info != null) {
            isServerActive = info.isActive();
        }
        // Builds a bit mask: bit 1 from the id flag option and bit 2 when the server config is
        // active or absent, e.g. flag on and active gives 1 | 2 = 3.
        return PrimaryIdProxy.getInstance().getId((VivoAntiFraud.option.isIdFlagEnabled() ? 1 : 0) | (isServerActive ? 2 : 0));
    }

    public final void startRetry() {
        // Starts the polling loop defined in the constructor.
        retryTask.start();
    }

    @Override
    public String getAppKey() {
        // Requires VivoAntiFraud.option to be set before the request asks for the key.
        return VivoAntiFraud.option.getAppKey();
    }
}

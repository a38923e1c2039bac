/*
 * A process-wide singleton that holds SDK state while the dynamic client loads and routes calls
 * once it is ready. Until the client is loaded, callers get a java.lang.reflect.Proxy of
 * ISdkClient that records each call as a MethodInvoker in an SdkInitQueue. For a fixed set of
 * method names it can drop repeated calls, and for a wider set it fetches device identifiers
 * first. init runs at most once, guarded by appContext: it sets up the cache, stability reporting,
 * activity tracking, config and a default HTTPS hostname verifier, then starts ClientLoader with a
 * ClientLoadTask that later writes sdkClient and loadedClient back here.
 */
package com.vivo.unionsdk.client.loader;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.common.decrypt_string;
import com.vivo.unionsdk.auth.ShortcutManager;
import com.vivo.unionsdk.activity.tracker.ActivityTracker;
import com.vivo.unionsdk.cache.CacheManager;
import com.vivo.unionsdk.invoke.MethodInvoker;
import com.vivo.unionsdk.invoke.SdkInitQueue;
import com.vivo.unionsdk.component.SdkBootstrap;
import com.vivo.unionsdk.dynamic.stability.StabilityReporter;
import com.vivo.unionsdk.dynamic.stability.StabilityReporter2;
import com.vivo.unionsdk.open.MiitIds;
import com.vivo.unionsdk.open.SdkInitCallback;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.shared.ActivityInfo;
import com.vivo.unionsdk.open.shared.ISdkClient;
import com.vivo.unionsdk.report.EventReporter;
import com.vivo.unionsdk.security.CertHostnameVerifier;
import com.vivo.unionsdk.utils.DoubleCallInterceptor;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class ClientRegistry {
    /**
     * Tried first by the default hostname verifier that installHostnameVerifier installs.
     */
    private final HostnameVerifier hostnameVerifier = new CertHostnameVerifier(false);
    /**
     * Filled by configInfo.appendToMap in init and loadSdkClient and by putProperty; a later put
     * with the same key replaces the earlier value.
     */
    private final Map<String, String> configMap = new HashMap<String, String>();
    /**
     * Despite the name this is the queue that proxy calls are added to, and loadSdkClient
     * initialises it with loadedClient.
     */
    private final SdkInitQueue clientLoader = new SdkInitQueue();
    /**
     * getActivities sets this to null, so every use checks for null first.
     */
    private ActivityTracker activityCache = new ActivityTracker();

    private Context appContext;
    private ISdkClient proxyClient;
    private ISdkClient sdkClient;
    private ISdkClient loadedClient;
    private SdkInitCallback initCallback;
    /**
     * Stays 1 until init copies configInfo.getAppType(); the proxy passes it to ShortcutManager.
     */
    private int appType = 1;

    // 需要做重复调用拦截的方法
    private static final Set<String> basicMethodNames = new HashSet<String>();
    // 调用前先获取一次设备标识的方法
    private static final Set<String> deviceIdMethodNames = new HashSet<String>();

    static {
        basicMethodNames.add(decrypt_string.decrypt(new int[]{19446, 134, 151, 143, 160, 196}));
        basicMethodNames.add(decrypt_string.decrypt(new int[]{39449, 105, 120, 96, 79, 43, 87, 118, 110}));
        basicMethodNames.add(decrypt_string.decrypt(new int[]{21602, 14, 13, 5, 11, 12}));
        basicMethodNames.add(decrypt_string.decrypt(new int[]{30073, 29, 22, 58, 24, 21, 21}));

        // Every basic name is also a device-id name, so calls that are checked for repeats also
        // fetch device identifiers first.
        deviceIdMethodNames.addAll(basicMethodNames);
        deviceIdMethodNames.add(decrypt_string.decrypt(new int[]{16872, 154, 141, 139, 128, 137, 154, 143, 141}));
        deviceIdMethodNames.add(decrypt_string.decrypt(new int[]{5115, 139, 154, 130, 168, 146, 156, 149}));
        deviceIdMethodNames.add(decrypt_string.decrypt(new int[]{62545, 33, 48, 40, 6, 56, 37, 57, 57, 62, 61, 53}));
    }

    /**
     * The only instance is the one InstanceHolder creates.
     */
    private ClientRegistry() {
    }

    /**
     * The holder is initialised on the first getInstance call, and the JVM's class initialisation
     * creates INSTANCE lazily and once.
     */
    private static class InstanceHolder {
        private static final ClientRegistry INSTANCE = new ClientRegistry();

        public static ClientRegistry getInstance() {
            return INSTANCE;
        }
    }

    public static ClientRegistry getInstance() {
        return ClientRegistry.InstanceHolder.getInstance();
    }

    public ISdkClient getProxyClient() {
        // Created on first use and reused afterwards, so every caller shares the same proxy and
        // queue.
        if (proxyClient == null) {
            proxyClient = createProxyClient();
        }
        return proxyClient;
    }

    private ISdkClient createProxyClient() {
        InvocationHandler handler = new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) {
                String name = method.getName();
                String tag = decrypt_string.decrypt(new int[]{10672, 227, 212, 219, 249, 222, 217, 196, 253, 209, 222,
                        209, 215, 213, 194});
                // The intercept check runs only for basic names; when it returns true the call is
                // dropped and returns null, without being queued or forwarded.
                if (basicMethodNames.contains(name) && DoubleCallInterceptor.intercept(method.toGenericString())) {
                    LOG.e(tag, decrypt_string.decrypt(new int[]{45228, 247, 239, 192, 197, 201, 194, 216, 241, 229, 203,
                            194, 195, 222, 201, 200, 141, 140, 197, 194, 218, 195, 199, 201, 140, 223, 200, 199, 140,
                            205, 220, 197, 140, 193, 195, 222, 201, 140, 216, 196, 205, 194, 140, 195, 194, 207, 201,
                            140, 197, 194, 140, 157, 255, 140, 150, 140}) + method.toGenericString());
                    return null;
                }
                LOG.d(tag, decrypt_string.decrypt(new int[]{44073, 114, 106, 69, 64, 76, 71, 93, 116, 76, 71, 88, 92, 76,
                        92, 76, 9, 90, 77, 66, 9, 72, 89, 64, 9, 19, 9}) + method.toGenericString()
                        + decrypt_string.decrypt(new int[]{61424, 220, 208, 153, 131, 208, 148, 137, 158, 145, 157, 153,
                        147, 208, 205, 208}) + Helpers.isDynamicEnv());
                if (TextUtils.equals(decrypt_string.decrypt(new int[]{55931, 20, 21, 43, 9, 18, 13, 26, 24, 2, 58, 28,
                        9, 30, 30, 31}), name)) {
                    // For this one method name the shortcut manager is reconfigured with true and
                    // the current appType before the call is queued.
                    ShortcutManager.getInstance().configure(true, getAppType(ClientRegistry.this));
                }
                if (getDeviceIdMethodNames().contains(method.getName())) {
                    // Any Throwable from the device-id lookup is logged and swallowed, so the call
                    // is still queued.
                    try {
                        // 提前获取一次设备标识
                        Context context = getAppContext(ClientRegistry.this);
                        MiitIds.getDeviceAvalidIds(context);
                    } catch (Throwable e) {
                        LOG.e(tag, decrypt_string.decrypt(new int[]{16117, 146, 144, 129, 177, 144, 131, 156, 150, 144,
                                180, 131, 148, 153, 156, 145, 188, 145, 134}), e);
                    }

                }
                // Every call that is not intercepted is queued, whether or not sdkClient is set
                // yet; a null sdkClient only adds a warning.
                MethodInvoker invoker = new MethodInvoker(method, args);
                // 记录调用，等SDK客户端加载后再执行
                getClientLoader(ClientRegistry.this).enqueue(invoker);
                if (getSdkClient(ClientRegistry.this) == null) {
                    LOG.w(tag, decrypt_string.decrypt(new int[]{21560, 99, 123, 84, 81, 93, 86, 76, 101, 124, 93, 84, 89,
                            65, 24, 81, 86, 78, 87, 83, 93, 24, 75, 92, 83, 24, 89, 72, 81, 24, 90, 93, 91, 89, 77, 75,
                            93, 24, 75, 92, 83, 24, 81, 75, 24, 90, 93, 81, 86, 95, 24, 81, 86, 81, 76, 24, 2, 24})
                            + method.toGenericString());
                }
                // Every path returns null, so callers get no return value through the proxy; for a
                // primitive return type the Proxy machinery throws NullPointerException when
                // unboxing.
                return null;
            }
        };
        ClientRegistry registry = this;
        // The proxy uses this class's loader and implements only ISdkClient.
        return (ISdkClient) Proxy.newProxyInstance(registry.getClass().getClassLoader(),
                new Class[]{ISdkClient.class}, handler);
    }

    public ClassLoader getSdkClassLoader() {
        // Before loading finishes this falls back to the loader of this class; afterwards it is
        // the loader that defined the delivered client.
        if (sdkClient == null) {
            return ClientRegistry.class.getClassLoader();
        } else {
            return sdkClient.getClass().getClassLoader();
        }
    }

    /**
     * Installs a process-wide default verifier only when the cached flag differs from the marker
     * and the cached package list contains this app's package name. Both checks use substring
     * matching, so a package name that is part of a longer listed entry also passes.
     */
    private void installHostnameVerifier(Context context) {
        String fallback = decrypt_string.decrypt(new int[]{42382});
        String marker = decrypt_string.decrypt(new int[]{36881, 119, 112, 125, 98, 116});
        try {
            String flag = CacheManager.getInstance().getValue(decrypt_string.decrypt(new int[]{26678, 94, 89, 69, 66,
                    116, 90, 89, 85, 93, 101, 65, 95, 66, 85, 94}), marker);
            if (TextUtils.equals(flag, marker)) {
                return;
            }
            String packageList = CacheManager.getInstance().getValue(decrypt_string.decrypt(new int[]{62792, 32, 39,
                    59, 60, 10, 36, 39, 43, 35, 24, 41, 43, 35, 41, 47, 45, 59}), fallback);
            if (!packageList.contains(context.getPackageName())) { //不包含当前包名则不启用
                return;
            }
            String blockedHosts = CacheManager.getInstance().getValue(decrypt_string.decrypt(new int[]{39593, 193, 198,
                    218, 221, 235, 197, 200, 202, 194, 229, 192, 218, 221}), fallback);
            // The earlier default is captured before it is replaced, so it can serve as the second
            // fallback.
            final HostnameVerifier platformVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
            HttpsURLConnection.setDefaultHostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String host, SSLSession session) {
                    // 列表中的host直接校验失败
                    if (!TextUtils.isEmpty(blockedHosts) && blockedHosts.contains(host)) {
                        LOG.e(decrypt_string.decrypt(new int[]{43915, 216, 239, 224, 194, 229, 226, 255, 198, 234,
                                229, 234, 236, 238, 249}),
                                decrypt_string.decrypt(new int[]{21626, 12, 31, 8, 19, 28, 3, 86, 90, 19, 9, 90, 19,
                                20, 90, 14, 18, 31, 90, 24, 22, 27, 25, 17, 22, 19, 9, 14}));
                        return false;
                    }
                    // The own verifier's answer, true or false, is returned directly; the platform
                    // verifier is only consulted if the own verifier throws, and false is returned
                    // if both throw or no earlier default exists.
                    try {
                        return getHostnameVerifier(ClientRegistry.this).verify(host, session);
                    } catch (Exception e) {
                    }
                    if (platformVerifier != null) {
                        try {
                            return platformVerifier.verify(host, session);
                        } catch (Exception e) {
                        }
                    }
                    return false;
                }
            });
        } catch (Exception e) {
            // Any exception here, such as a null package list, leaves the previous default
            // verifier in place.
            LOG.e(decrypt_string.decrypt(new int[]{44766, 141, 186, 181, 151, 176, 183, 170, 147, 191, 176, 191, 185,
                    187, 172}),
                    decrypt_string.decrypt(new int[]{46166, 5, 33, 63, 34, 53, 62, 6, 57, 58, 63, 53, 47, 27, 55, 56,
                    55, 49, 51, 36}), e);
        }
    }

    public void init(Context context, final String appId, final VivoConfigInfo configInfo) {
        // appContext is assigned only in this method, so a second call returns at once; context
        // must be non-null.
        if (appContext != null) {
            return;
        }
        SdkBootstrap.verifyClientInterfaces();
        // 初始化缓存
        CacheManager.getInstance().init(context);
        final StabilityReporter2.StabilityRecord record = new StabilityReporter2.StabilityRecord();
        final long startTime = System.currentTimeMillis();
        // 初始化AppContext
        appContext = context.getApplicationContext();
        StabilityReporter.getInstance().init(context);
        // Skipped once getActivities has cleared the tracker.
        if (activityCache != null) {
            activityCache.register(context);
        }
        configInfo.appendToMap(configMap);
        appType = configInfo.getAppType();
        ShortcutManager.getInstance().configure(configInfo.isPassPrivacy(), configInfo.getAppType());
        // 代理对象仅记录调用参数，在动态加载完成后使用
        getProxyClient();
        // 放到动态loader前面
        installHostnameVerifier(context);
        final ClientLoader loader = new ClientLoader();
        // The task gets both this registry and the loader so that it can store loader.getClient()
        // later.
        loader.load(context, new ClientLoadTask(this, loader, record, startTime, context, appId, configInfo),
                configInfo.getAppType());
        // 记录总耗时
        record.totalCostMillis = System.currentTimeMillis() - startTime;
    }

    public void setInitCallback(SdkInitCallback initCallback) {
        this.initCallback = initCallback;
    }

    public void putProperty(String key, String value) {
        // Values put before loadSdkClient reach the queue, but appendToMap there may replace
        // entries with the same key.
        configMap.put(key, value);
    }

    public void loadSdkClient(Context context, final String appId, VivoConfigInfo configInfo) {
        configInfo.appendToMap(configMap);
        // Passes loadedClient as it is now, which is null if ClientLoadTask has not set it yet;
        // the inline callback only logs, and the app's own callback is passed as a separate
        // argument.
        clientLoader.init(loadedClient, context, appId, configMap, new SdkInitCallback() {
            @Override
            public void onInitFinished() {
                LOG.i(decrypt_string.decrypt(new int[]{23035, 168, 159, 144, 178, 149, 146, 143, 182, 154, 149, 154,
                        156, 158, 137}),
                        decrypt_string.decrypt(new int[]{14806, 178, 185, 146, 179, 177, 164, 183, 178, 179, 250, 246,
                        178, 179, 177, 164, 183, 178, 179, 246, 181, 186, 191, 179, 184, 162, 246, 191, 184, 191, 162,
                        246, 185, 189, 247}));
            }
        }, configInfo.getInitCallback());
    }

    public void reportLaunchInfo(Context context, String appId, String callbackPath) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put(decrypt_string.decrypt(new int[]{47553, 170, 164, 184}),
                decrypt_string.decrypt(new int[]{15979, 88, 83, 91}));
        params.put(decrypt_string.decrypt(new int[]{46359, 116, 120, 115, 114}), appId);
        params.put(decrypt_string.decrypt(new int[]{19202, 112, 103, 99, 113, 109, 108}), callbackPath);
        String expected = decrypt_string.decrypt(new int[]{56195, 179});
        // The result entry is the expected constant when appId equals it, and a different fixed
        // string otherwise.
        String result = !TextUtils.equals(expected, appId) ? decrypt_string.decrypt(new int[]{19026, 99}) : expected;
        params.put(decrypt_string.decrypt(new int[]{31433, 160, 186, 186, 188, 170}), result);
        // The filled map is handed to EventReporter.fillPluginParams along with the context.
        EventReporter.fillPluginParams(params, context);
    }

    public SparseArray<ActivityInfo> getActivities(Context context) {
        // One-shot: the first call unregisters the tracker, returns its infos and drops it; later
        // calls get an empty SparseArray.
        if (activityCache == null) {
            return new SparseArray<ActivityInfo>();
        }
        activityCache.unregister(context);
        SparseArray<ActivityInfo> infos = activityCache.getActivityInfos();
        this.activityCache = null;
        return infos;
    }

    /**
     * The client that serves queued calls; before loading finishes this is the recording proxy.
     */
    public ISdkClient getClient() {
        return loadedClient != null ? loadedClient : getProxyClient();
    }

    /**
     * Crash reports go to the loaded client, or to the built-in one before loading finishes.
     */
    public ISdkClient getExternals() {
        if (loadedClient != null) {
            return loadedClient;
        }
        // With neither client set, a new SdkClientImpl is created on each call and is not kept.
        return sdkClient != null ? sdkClient : new com.vivo.unionsdk.client.base.SdkClientImpl();
    }

    /**
     * Static accessors like this let the proxy handler and loader classes read and write the
     * registry's private state.
     */
    public static HostnameVerifier getHostnameVerifier(ClientRegistry clientRegistry) {
        return clientRegistry.hostnameVerifier;
    }

    public static Context getAppContext(ClientRegistry clientRegistry) {
        return clientRegistry.appContext;
    }

    public static ISdkClient getSdkClient(ClientRegistry clientRegistry) {
        return clientRegistry.sdkClient;
    }

    public static SdkInitCallback getInitCallback(ClientRegistry clientRegistry) {
        return clientRegistry.initCallback;
    }

    public static SdkInitQueue getClientLoader(ClientRegistry clientRegistry) {
        return clientRegistry.clientLoader;
    }

    public static Map getConfigMap(ClientRegistry clientRegistry) {
        return clientRegistry.configMap;
    }

    public static int getAppType(ClientRegistry clientRegistry) {
        return clientRegistry.appType;
    }

    public static Set getDeviceIdMethodNames() {
        return deviceIdMethodNames;
    }

    public static Set getBasicMethodNames() {
        return basicMethodNames;
    }

    /**
     * Returns its argument, so a caller can store and use the value in one expression.
     */
    public static ISdkClient setSdkClient(ClientRegistry clientRegistry, ISdkClient sdkClient) {
        clientRegistry.sdkClient = sdkClient;
        return sdkClient;
    }

    public static ISdkClient setLoadedClient(ClientRegistry clientRegistry, ISdkClient loadedClient) {
        clientRegistry.loadedClient = loadedClient;
        return loadedClient;
    }
}

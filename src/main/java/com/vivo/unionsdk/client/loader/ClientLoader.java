/*
 * Supplies an ISdkClient to a callback, trying a client built from a plugin module first and
 * falling back to a default one built by ClientPolicyImpl. load starts loadClient on a worker
 * thread and a 5000 ms UI-thread timeout at the same time; whichever reaches the callback first
 * delivers a client and clears the callback field, so the other skips delivery. Every
 * client-building path also replaces degradeClient, which getClient returns. Result codes sent: 0
 * when createClientSafely returned a client, 1 when no plugin attempt ran, 2 when that attempt
 * returned null, 3 on timeout.
 */
package com.vivo.unionsdk.client.loader;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;

import com.common.decrypt_string;
import com.vivo.unionsdk.cache.CacheManager;
import com.vivo.unionsdk.dynamic.client.internal.ClientPolicyImpl;
import com.vivo.unionsdk.dynamic.stability.LoadResultReporter;
import com.vivo.unionsdk.dynamic.stability.StabilityReporter;
import com.vivo.unionsdk.module.data.ClientInfoProvider;
import com.vivo.unionsdk.module.data.ModuleInfo;
import com.vivo.unionsdk.module.data.update.UpdateManager;
import com.vivo.unionsdk.plugin.PluginInstaller;
import com.vivo.unionsdk.open.shared.ActivityInfo;
import com.vivo.unionsdk.open.shared.IClientPolicy;
import com.vivo.unionsdk.open.shared.ISdkClient;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.SafetyTask;
import com.vivo.unionsdk.utils.ThreadUtils;

public class ClientLoader {
    /**
     * Null until one of the client-building paths has run; each path overwrites it.
     */
    private ISdkClient degradeClient;
    /**
     * Set by load and nulled after the first delivery, so onClientLoaded runs at most once per
     * load through either path.
     */
    private ClientCallback callback;

    /**
     * Builds from the in-package policy rather than a plugin, passing the activities held by
     * ClientRegistry and a fixed name string; it also overwrites degradeClient as a side effect.
     */
    private ISdkClient createDefaultClient(Context context, int clientVersion) {
        IClientPolicy clientPolicy = new ClientPolicyImpl();
        degradeClient = clientPolicy.createDegradeClient(context);
        SparseArray<ActivityInfo> dynamicActivities = ClientRegistry.getInstance().getActivities(context);
        return clientPolicy.createClient(context, decrypt_string.decrypt(new int[]{34884, 112, 106, 124, 106, 115, 106,
                116}), dynamicActivities, clientVersion);
    }

    public void load(Context context, ClientCallback callback, int clientVersion) {
        this.callback = callback;

        // Runs on the UI thread after 5000 ms; if the worker has not yet delivered, it builds the
        // default client there and reports code 3.
        final SafetyTask timeoutTask = new SafetyTask() {
            @Override
            public void doTask() {
                if (ClientLoader.this.callback != null) {
                    ClientLoader.this.callback.onClientLoaded(createDefaultClient(context, clientVersion), 3);
                    ClientLoader.this.callback = null;
                }
            }
        };

        ThreadUtils.runOnUiThread(5000L, timeoutTask);

        // 在工作线程加载客户端，完成后取消超时任务
        ThreadUtils.runOnWorkerThread(new SafetyTask() {
            @Override
            public void doTask() {
                loadClient(context, clientVersion);
                // Removal happens only after loadClient returns, so it cancels the timeout only
                // when loading finished within 5000 ms; otherwise the timeout has already
                // delivered and loadClient finds callback null.
                ThreadUtils.removeFromUiThread(timeoutTask);
            }
        });
    }

    /**
     * Returns null when the module cannot be installed; class lookup or instantiation failures are
     * thrown to createClientSafely instead.
     */
    private ISdkClient createPluginClient(Context context, ModuleInfo moduleInfo, int clientVersion)
            throws ClassNotFoundException, IllegalAccessException, InstantiationException {
        if (!PluginInstaller.install(context, moduleInfo)) {
            return null;
        }

        ClassLoader classLoader = PluginInstaller.createClassLoader(context, moduleInfo);
        // The policy class is resolved through the plugin's own class loader without running its
        // static initialisers, then created through its no-argument constructor.
        Class<?> getClientPolicyClass = Class.forName(decrypt_string.decrypt(new int[]{33967, 204, 192, 194, 129,
                217, 198, 217, 192, 129, 218, 193, 198, 192, 193, 220, 203, 196, 129, 203, 214, 193, 206, 194, 198, 204,
                129, 204, 195, 198, 202, 193, 219, 129, 198, 193, 219, 202, 221, 193, 206, 195, 129, 236, 195, 198, 202,
                193, 219, 255, 192, 195, 198, 204, 214, 230, 194, 223, 195}), false, classLoader);
        IClientPolicy clientPolicy = (IClientPolicy) getClientPolicyClass.newInstance();

        degradeClient = clientPolicy.createDegradeClient(context);

        SparseArray<ActivityInfo> dynamicActivities = ClientRegistry.getInstance().getActivities(context);
        return clientPolicy.createClient(context, decrypt_string.decrypt(new int[]{36104, 60, 38, 48, 38, 63, 38, 56}),
                dynamicActivities, clientVersion);
    }

    /**
     * Returns the degrade client, not the client handed to the callback.
     */
    public ISdkClient getClient() {
        return degradeClient;
    }

    private void loadClient(Context context, int clientVersion) {
        ISdkClient client = null;
        // 1 stays as the code whenever the plugin branch below is skipped or finds no module.
        int resultCode = 1;

        final String enabledValue = decrypt_string.decrypt(new int[]{17138, 195});
        final String value = CacheManager.getInstance().getValue(decrypt_string.decrypt(new int[]{27682, 87, 81, 71,
                113, 70, 73, 110, 77, 67, 70}), enabledValue);
        // The enabled value is also the default passed to getValue, and only an exact match with
        // it allows dynamic loading.
        boolean allowDynamic = TextUtils.equals(value, enabledValue);
        final String key = decrypt_string.decrypt(new int[]{666, 246, 245, 251, 254, 215, 243, 244, 204, 255, 232});
        final String defaultSdkSupportedMinVersion = String.valueOf(23);
        String sdkSupportedMinVersion = CacheManager.getInstance().getValue(key, defaultSdkSupportedMinVersion);
        // 23 serves both as the cached default and as the stringToInt fallback; e.g. a cached "26"
        // on an API 24 device skips the plugin branch.
        int minSupportedVersion = Helpers.stringToInt(sdkSupportedMinVersion, 23);

        final String TAG = decrypt_string.decrypt(new int[]{30725, 70, 105, 108, 96, 107, 113, 73, 106, 100, 97, 96,
                119});
        if (Helpers.isThirdApp() && allowDynamic && Build.VERSION.SDK_INT >= minSupportedVersion) { // 非权威应用需要加载实际的SDK客户端

            if (!Helpers.isVivoMobile()) { // 非Vivo手机，检查更新
                UpdateManager.start(context);
            }

            ClientInfoProvider provider = ClientInfoProvider.getInstance(context);
            ModuleInfo moduleInfo = provider.getModuleInfo();
            // With no module info, no report is sent and the default client is built below with
            // code 1.
            if (moduleInfo != null) {
                LOG.d(TAG, decrypt_string.decrypt(new int[]{54244, 130, 141, 138, 128, 196, 138, 129, 147, 196, 146,
                        129, 150, 151, 141, 139, 138, 200, 196, 145, 151, 129, 196, 146, 129, 150, 151, 141, 139, 138,
                        196}) + moduleInfo.id);
                client = createClientSafely(context, moduleInfo, clientVersion);
                // A thrown error still yields 0 here, since createClientSafely then returns the
                // default client.
                if (client == null) {
                    resultCode = 2;
                } else {
                    resultCode = 0;
                }
                LoadResultReporter.report(context, resultCode, moduleInfo.id, 1);
            }
        }

        // Reached when the gate failed, no module existed, or the plugin attempt returned null.
        if (client == null) {
            LOG.d(TAG, decrypt_string.decrypt(new int[]{39579, 245, 244, 187, 245, 254, 236, 187, 237, 254, 233, 232,
                    242, 244, 245, 183, 187, 238, 232, 254, 187, 247, 244, 248, 250, 247, 187, 237, 254, 233, 232, 242,
                    244, 245}));
            client = createDefaultClient(context, clientVersion);
        }

        // Nulling callback after delivery makes a later timeout run skip its own delivery.
        ClientCallback clientCallback = callback;
        if (clientCallback != null) {
            clientCallback.onClientLoaded(client, resultCode);
            callback = null;
        }
    }

    private ISdkClient createClientSafely(Context context, ModuleInfo moduleInfo, int clientVersion) {
        // Throwable is caught so that Errors such as linkage failures from plugin classes also
        // fall back to the default client after being reported.
        try {
            return createPluginClient(context, moduleInfo, clientVersion);
        } catch (Throwable t) {
            StabilityReporter.getInstance().report(t, false);
            return createDefaultClient(context, clientVersion);
        }
    }

    public interface ClientCallback {
        void onClientLoaded(ISdkClient client, int resultCode);
    }
}

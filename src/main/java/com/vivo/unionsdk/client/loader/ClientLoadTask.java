/*
 * Finishes client loading for ClientRegistry.init once ClientLoader reports back. It stores the
 * delivered client and the loader's client in the registry, records how long the load took,
 * reports that record, and then posts init-finished handling to the UI thread. The StabilityRecord
 * is shared: init sets totalCostMillis, this task sets loadCostMillis and InitFinishedCallback
 * sets callbackCostMillis.
 */
package com.vivo.unionsdk.client.loader;

import android.content.Context;

import com.common.decrypt_string;
import com.vivo.unionsdk.dynamic.stability.StabilityReporter2;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.shared.ISdkClient;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.ThreadUtils;

public class ClientLoadTask implements ClientLoader.ClientCallback {
    public final ClientRegistry registry;
    public final ClientLoader loader;
    /**
     * The same record object that ClientRegistry.init holds, so every stage writes its timing into
     * one report.
     */
    public final StabilityReporter2.StabilityRecord record;
    /**
     * Taken in ClientRegistry.init just before loading starts, so load cost is measured from init
     * and not from this callback.
     */
    public final long startTime;
    public final Context context;
    public final String appId;
    public final VivoConfigInfo configInfo;

    public ClientLoadTask(ClientRegistry registry, ClientLoader loader, StabilityReporter2.StabilityRecord record,
            long startTime, Context context, String appId, VivoConfigInfo configInfo) {
        this.registry = registry;
        this.loader = loader;
        this.record = record;
        this.startTime = startTime;
        this.context = context;
        this.appId = appId;
        this.configInfo = configInfo;
    }

    @Override
    public void onClientLoaded(ISdkClient client, int errorCode) {
        // The log line dereferences client, so client must be non-null here, or this throws before
        // anything is stored.
        LOG.d(decrypt_string.decrypt(new int[]{20017, 98, 85, 90, 120, 95, 88, 69, 124, 80, 95, 80, 86, 84, 67}),
                decrypt_string.decrypt(new int[]{42439, 164, 171, 174, 162, 169, 179, 231, 171, 168, 166, 163, 231,
                180, 178, 164, 164, 162, 180, 180, 235, 231, 171, 168, 166, 163, 162, 181, 250})
                + client.getClass().getClassLoader());
        // sdkClient is the client passed to this callback and loadedClient is whatever
        // loader.getClient() returns; these two may differ, and getSdkClassLoader, getExternals
        // and getClient each read one of them.
        ClientRegistry.setSdkClient(registry, client);
        ClientRegistry.setLoadedClient(registry, loader.getClient());
        // For example, startTime 1000 and a current time of 1350 give loadCostMillis 350.
        record.loadCostMillis = System.currentTimeMillis() - startTime;
        // Callback timing starts after the load cost is fixed, so it includes the report call, the
        // wait for the UI thread and the init callback.
        long callbackStart = System.currentTimeMillis();
        StabilityReporter2.report(context, errorCode, record);
        final InitFinishedCallback callback = new InitFinishedCallback(this, callbackStart);
        // The callback is built here with callbackStart, and InitNotifier is posted to the UI
        // thread with this task and that callback.
        ThreadUtils.runOnUiThread(new InitNotifier(this, callback));
    }
}

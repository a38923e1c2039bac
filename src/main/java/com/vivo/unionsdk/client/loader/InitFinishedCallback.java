/*
 * Runs when init of the loaded client completes. It forwards the event to the callback registered
 * via ClientRegistry.setInitCallback, if there is one, then stores the elapsed callback time in
 * the shared StabilityRecord and logs the whole record.
 */
package com.vivo.unionsdk.client.loader;

import com.common.decrypt_string;
import com.vivo.unionsdk.open.SdkInitCallback;
import com.vivo.unionsdk.utils.LOG;

public class InitFinishedCallback implements SdkInitCallback {
    public final ClientLoadTask loadTask;
    /**
     * The callbackStart value from ClientLoadTask, not the init start time.
     */
    public final long startTime;

    public InitFinishedCallback(ClientLoadTask task, long startTime) {
        this.loadTask = task;
        this.startTime = startTime;
    }

    @Override
    public void onInitFinished() {
        // Read at the moment of completion, so a callback set after init but before loading
        // finishes is still called.
        if (ClientRegistry.getInitCallback(loadTask.registry) != null) {
            ClientRegistry.getInitCallback(loadTask.registry).onInitFinished();
        }
        // Set after the app callback has run, so its run time counts too; for example, a start of
        // 2000 and a current time of 2120 give 120.
        loadTask.record.callbackCostMillis = System.currentTimeMillis() - startTime;
        LOG.d(decrypt_string.decrypt(new int[]{40553, 58, 13, 2, 32, 7, 0, 29, 36, 8, 7, 8, 14, 12, 27}),
                decrypt_string.decrypt(new int[]{57550, 167, 160, 167, 186, 238, 186, 161, 186, 175, 162, 238, 173,
                161, 189, 186, 238, 186, 167, 163, 171, 243}) + String.valueOf(loadTask.record));
    }
}

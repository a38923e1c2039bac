// Stand-in for the vivo union SDK's step that starts the loaded client once loading is done.
package com.vivo.unionsdk.client.loader;

import com.vivo.unionsdk.utils.SafetyTask;

public class InitNotifier extends SafetyTask {
    private final ClientLoadTask task;
    private final InitFinishedCallback callback;

    public InitNotifier(ClientLoadTask task, InitFinishedCallback callback) {
        this.task = task;
        this.callback = callback;
    }

    @Override
    public void doTask() {
        task.registry.loadSdkClient(task.context, task.appId, task.configInfo);
        callback.onInitFinished();
    }
}

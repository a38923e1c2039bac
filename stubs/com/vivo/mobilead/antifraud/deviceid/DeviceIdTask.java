// Stand-in for the vivo anti-fraud module's device id task (hands the manager's id to the callback).
package com.vivo.mobilead.antifraud.deviceid;

import com.vivo.mobilead.antifraud.VivoAntiFraud;

public class DeviceIdTask implements Runnable {

    private final DeviceIdManager manager;
    private final VivoAntiFraud.IDeviceIdCallback callback;

    public DeviceIdTask(DeviceIdManager manager, boolean asyncTask, VivoAntiFraud.IDeviceIdCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void run() {
        String id = manager.getDeviceId();
        if (callback != null) {
            callback.onSuccess(id);
        }
    }
}

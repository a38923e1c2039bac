/*
 * Flushes ReportQueue when the device is online on Wi-Fi or 4G. When offline, it logs under the
 * queue's URL tag and returns without reading the network type. When online, it first logs the
 * type's name and then decides whether to flush.
 */
package com.qq.e.comm.plugin.report.queue;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.config.setting.NetworkType;
import com.qq.ads.comm.plugin.util.HttpStatusUtil;
import com.qq.ads.comm.plugin.util.Logger2;

public final class FlushTask implements Runnable {

    @Override
    public void run() {
        if (!HttpStatusUtil.isNetworkConnected()) {
            Logger2.log(ReportQueue.getUrl(), decrypt_string.decrypt(new int[]{44184, 75134, 130889, 81237, 75597, 86932, 117112, 119753, 119364}));
            return;
        }
        NetworkType type = ServiceLocator.getInstance().getDeviceInfo().getNetworkType();
        Logger2.log(ReportQueue.getUrl(), decrypt_string.decrypt(new int[]{31957, 128307, 77572, 126232, 128768, 99289, 66436, 66057, 78575, 239, 245, 240, 166}), type.getName());
        // Only Wi-Fi and 4G trigger a flush; any other connected
        // type just logs and waits.
        if (type == NetworkType.WIFI || type == NetworkType.NET_4G) {
            ReportQueue.flush();
        }
    }
}

/*
 * Runnable that writes a log line and then starts a config load for one ad item through
 * ConfigLoader. The load key is derived from whether the item uses the alternate URL.
 */
package com.qq.e.comm.plugin.report;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.ad.AdItem;
import com.qq.ads.comm.plugin.util.Logger2;

public final class ConfigLoadTask implements Runnable {

    private final AdItem item;
    private final ReportContext context;
    private final ConfigLoader.LoadCallback callback;

    public ConfigLoadTask(AdItem item, ReportContext context, ConfigLoader.LoadCallback callback) {
        this.item = item;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void run() {
        Logger2.log(decrypt_string.decrypt(new int[]{61888, 172, 175, 161, 164, 224, 161, 164, 224, 169, 174, 224, 162, 161, 163, 171, 167, 178, 175, 181, 174, 164, 224, 180, 168, 178, 165, 161, 164}), new Object[0]);
        // The key is computed when run() executes, so it follows the item's isAltUrl() value at
        // that moment rather than at construction. The context and callback are passed through
        // unchanged.
        ConfigLoader.startLoadWithKey(this.item, this.context, this.callback, ConfigLoader.buildKey(this.item.isAltUrl()));
    }
}

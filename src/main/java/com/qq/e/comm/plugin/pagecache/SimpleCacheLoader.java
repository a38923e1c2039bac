/*
 * Starts V and R in parallel and starts T only after both have reported. T's floor is set to the
 * higher of the V and R priorities. When T delivers, evaluate picks the final result.
 */
package com.qq.e.comm.plugin.pagecache;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.e0.d.waterfall.BaseWaterfall;
import com.qq.e.comm.plugin.adconfig.AdItem;
import com.qq.e.comm.plugin.flow.model.AdPlacement;
import com.qq.ads.comm.plugin.util.Logger2;

/**
 * 先并行启动 V 与 R，两者都返回后以 max(V,R) 为下限启动 T；
 * T 返回后再比较优先级定最终结果。
 */
public class SimpleCacheLoader<T> extends BaseCacheLoader<T> {

    public SimpleCacheLoader(AdPlacement placement, CacheListener<T> listener) {
        super(placement, listener);
    }

    @Override
    public void onEntryLoaded(BaseWaterfall<T> source, T item, AdItem entry) {
        Logger2.log(decrypt_string.decrypt(new int[]{16369, 188, 162, 181, 186, 209, 162, 148, 131, 152, 144, 157,
                189, 158, 144, 149, 162, 133, 131, 144, 133, 148, 150, 136, 209, 158, 159, 183, 152, 159, 152, 130, 153,
                209, 157, 158, 144, 149, 148, 131, 203, 209}) + source
                + decrypt_string.decrypt(new int[]{14194, 94, 82, 19, 22, 19, 2, 6, 23, 0, 72, 82}) + item
                + decrypt_string.decrypt(new int[]{31943, 235, 231, 169, 162, 179, 176, 168, 181, 172, 132, 168, 169,
                161, 174, 160, 253, 231}) + entry);
        // R and V arrivals only store their data; T is started from updatePriorities.
        if (source == rLoader) {
            this.rItem = item;
            this.rEntry = entry;
            this.hasR = true;
            updatePriorities();
        } else if (source == vLoader) {
            this.vItem = item;
            this.vEntry = entry;
            this.hasV = true;
            updatePriorities();
        } else if (source == tLoader) {
            this.tItem = item;
            this.tEntry = entry;
            // T is started only after R and V have reported, so its arrival is the last one and
            // triggers evaluate directly.
            evaluate();
        }
    }

    @Override
    public void start() {
        super.start();
        Logger2.log(decrypt_string.decrypt(new int[]{27320, 245, 235, 252, 243, 152, 235, 221, 202, 209, 217, 212, 244,
                215, 217, 220, 235, 204, 202, 217, 204, 221, 223, 193, 152, 221, 192, 221, 219, 205, 204, 221}));
        // T is deliberately not started here; updatePriorities starts it once R and V are both in.
        vLoader.start();
        rLoader.start();
    }

    /**
     * Both current priorities are recomputed on each call, with -1 for a missing entry. Example: V
     * 3 and R 8 give T a floor of 8, passed with the flag true.
     */
    public void updatePriorities() {
        this.rCurrent = rEntry != null ? rEntry.getPriority() : -1;
        this.vCurrent = vEntry != null ? vEntry.getPriority() : -1;
        if (hasR && hasV) {
            tLoader.updateFloor(Math.max(vCurrent, rCurrent), true);
            tLoader.start();
        }
    }

}

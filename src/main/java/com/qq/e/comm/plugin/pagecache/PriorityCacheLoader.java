/*
 * Starts the V, R and T loaders together and evaluates only after all three have delivered an
 * entry. Each R or V arrival refreshes the current priorities and raises the T floor whenever the
 * new value beats the other one. T arrivals are only stored.
 */
package com.qq.e.comm.plugin.pagecache;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.e0.d.waterfall.BaseWaterfall;
import com.qq.e.comm.plugin.adconfig.AdItem;
import com.qq.e.comm.plugin.flow.model.AdPlacement;
import com.qq.ads.comm.plugin.util.Logger2;

/**
 * 并行启动 V、R、T 三路加载，R 与 V 的优先级实时作为 T 的下限；
 * 三方均返回后再比较优先级定最终结果。
 */
public class PriorityCacheLoader<T> extends BaseCacheLoader<T> {

    /**
     * Plays for T the role that hasR and hasV play for R and V in the base class.
     */
    private boolean tLoaded;

    public PriorityCacheLoader(AdPlacement placement, CacheListener<T> listener) {
        super(placement, listener);
    }

    @Override
    public void onEntryLoaded(BaseWaterfall<T> source, T item, AdItem entry) {
        Logger2.log(decrypt_string.decrypt(new int[]{18875, 246, 232, 255, 240, 155, 235, 218, 201, 218, 215, 215,
                222, 215, 247, 212, 218, 223, 232, 207, 201, 218, 207, 222, 220, 194, 155, 212, 213, 253, 210, 213, 210,
                200, 211, 155, 215, 212, 218, 223, 222, 201, 129, 155}) + source
                + decrypt_string.decrypt(new int[]{14106, 54, 58, 123, 126, 123, 106, 110, 127, 104, 32, 58}) + item
                + decrypt_string.decrypt(new int[]{29701, 41, 37, 107, 96, 113, 114, 106, 119, 110, 70, 106, 107, 99,
                108, 98, 63, 37}) + entry);
        // Sources are matched by identity against the three loaders; any other source only
        // triggers the readiness check.
        if (source == rLoader) {
            this.rItem = item;
            this.rEntry = entry;
            this.hasR = true;
            updatePriorities();
        } else if (source == tLoader) {
            this.tItem = item;
            this.tEntry = entry;
            this.tLoaded = true;
        } else if (source == vLoader) {
            this.vItem = item;
            this.vEntry = entry;
            this.hasV = true;
            updatePriorities();
        }
        evaluateIfReady();
    }

    private void evaluateIfReady() {
        // evaluate runs only once every loader has reported at least once, even when the reported
        // entry is null.
        if (tLoaded && hasR && hasV) {
            evaluate();
        }
    }

    @Override
    public void start() {
        super.start();
        Logger2.log(decrypt_string.decrypt(new int[]{10032, 125, 99, 116, 123, 16, 96, 81, 66, 81, 92, 92, 85, 92, 124,
                95, 81, 84, 99, 68, 66, 81, 68, 85, 87, 73, 16, 85, 72, 85, 83, 69, 68, 85}));
        // All three loaders start immediately, so T begins before any R or V floor is known.
        vLoader.start();
        rLoader.start();
        tLoader.start();
    }

    /**
     * Example: if R arrives with priority 4 while vCurrent is 0, the floor becomes 4. If V later
     * arrives with 6, which beats 4, the floor rises to 6. Equal values leave the floor unchanged.
     */
    public void updatePriorities() {
        if (hasR) {
            rCurrent = rEntry != null ? rEntry.getPriority() : -1;
            if (rCurrent > vCurrent) {
                tLoader.updateFloor(rCurrent, false);
            }
        }
        if (hasV) {
            vCurrent = vEntry != null ? vEntry.getPriority() : -1;
            if (vCurrent > rCurrent) {
                tLoader.updateFloor(vCurrent, false);
            }
        }
    }

}

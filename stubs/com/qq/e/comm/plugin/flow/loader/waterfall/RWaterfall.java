// Stand-in for the GDT SDK's page cache R source loader.
package com.qq.e.comm.plugin.flow.loader.waterfall;

import com.qq.e.comm.plugin.e0.d.waterfall.Picker;
import com.qq.e.comm.plugin.adconfig.AdItem;
import com.qq.ads.comm.plugin.util.Logger2;

import java.util.List;

public class RWaterfall<T> extends SourceWaterfall<T> {
    private final int pageSize;

    public RWaterfall(List<AdItem> entries, int pageSize, Picker<T> picker) {
        super(entries, picker);
        this.pageSize = pageSize;
    }

    public void onWinner(int score, String payload) {
        Logger2.debug("r lost to", score, payload);
    }

    public void onSelected(AdItem entry) {
        entry.setConsumed(true);
    }
}

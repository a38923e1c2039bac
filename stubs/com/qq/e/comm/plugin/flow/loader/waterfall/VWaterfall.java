// Stand-in for the GDT SDK's page cache V source loader; a selected V entry completes at once.
package com.qq.e.comm.plugin.flow.loader.waterfall;

import com.qq.e.comm.plugin.e0.d.waterfall.Picker;
import com.qq.e.comm.plugin.adconfig.AdItem;

import java.util.List;

public class VWaterfall<T> extends SourceWaterfall<T> {
    private final int pageSize;
    private final int prefetchCount;
    private final Object settings;

    public VWaterfall(List<AdItem> entries, int pageSize, int prefetchCount, Object settings, Picker<T> picker) {
        super(entries, picker);
        this.pageSize = pageSize;
        this.prefetchCount = prefetchCount;
        this.settings = settings;
    }

    public void onSelected() {
        picker.completeWith(true);
    }

    public Object getReportData() {
        return settings;
    }
}

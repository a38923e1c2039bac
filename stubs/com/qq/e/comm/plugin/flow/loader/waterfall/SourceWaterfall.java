// Stand-in for the GDT SDK's page cache source loader base: resolves the first ready entry through the picker
// and reports it; with none ready it reports nothing until the timeout.
package com.qq.e.comm.plugin.flow.loader.waterfall;

import com.qq.e.comm.plugin.e0.d.waterfall.BaseWaterfall;
import com.qq.e.comm.plugin.e0.d.waterfall.Picker;
import com.qq.e.comm.plugin.adconfig.AdItem;
import com.qq.e.comm.plugin.flow.model.AdResult;

import java.util.ArrayList;
import java.util.List;

public abstract class SourceWaterfall<T> extends BaseWaterfall<T> {
    protected final List<AdItem> entries;
    protected final List<AdItem> candidates = new ArrayList<>();
    protected AdResult<T> config;
    private boolean reported;

    protected SourceWaterfall(List<AdItem> entries, Picker<T> picker) {
        super(picker);
        this.entries = entries == null ? new ArrayList<AdItem>() : entries;
    }

    protected boolean accepts(AdItem entry) {
        return true;
    }

    public void start() {
        reported = false;
        candidates.clear();
        for (AdItem entry : entries) {
            if (!accepts(entry)) {
                continue;
            }
            T item = picker.resolveItem(entry);
            if (item != null) {
                report(item, entry);
                return;
            }
            candidates.add(entry);
        }
    }

    private void report(T item, AdItem entry) {
        if (reported) {
            return;
        }
        reported = true;
        picker.onEntryLoaded(this, item, entry);
    }

    public void onTimeout() {
        report(null, null);
    }

    public List<AdItem> getCandidates() {
        return candidates;
    }

    public void applyConfig(AdResult<T> config) {
        this.config = config;
    }
}

// Stand-in for the GDT SDK's page cache T source loader: only entries inside [floor, maxPriority] are loaded.
package com.qq.e.comm.plugin.flow.loader.waterfall;

import com.qq.e.comm.plugin.e0.d.waterfall.Picker;
import com.qq.e.comm.plugin.adconfig.AdItem;

import java.util.List;

public class Waterfall<T> extends SourceWaterfall<T> {
    private final int maxPriority;
    private int floor;
    private AdItem outOfRangeEntry;

    public Waterfall(List<AdItem> entries, int minPriority, int maxPriority, Picker<T> picker) {
        super(entries, picker);
        this.floor = minPriority;
        this.maxPriority = maxPriority;
    }

    public void updateFloor(int floor, boolean reset) {
        this.floor = floor;
        if (reset) {
            outOfRangeEntry = null;
        }
    }

    @Override
    protected boolean accepts(AdItem entry) {
        if (entry.getScore() < floor || entry.getScore() > maxPriority) {
            if (outOfRangeEntry == null) {
                outOfRangeEntry = entry;
            }
            return false;
        }
        return true;
    }

    public AdItem getOutOfRangeEntry() {
        return outOfRangeEntry;
    }
}

// Stand-in for the Pangle ad SDK class FlexDistributor (members from its callers): shares a length among flex items.
package com.bytedance.sdk.component.adexpress.dynamic.layout;

import java.util.ArrayList;
import java.util.List;

public class FlexDistributor {
    public FlexDistributor() {
    }
    public static List<LayoutMeasurer.FlexItem> distribute(float total, List<LayoutMeasurer.FlexItem> items) {
        float fixed = 0;
        float flexible = 0;
        for (LayoutMeasurer.FlexItem item : items) {
            if (item.flexible) flexible += item.weight; else fixed += item.weight;
        }
        float room = Math.max(0, total - fixed);
        float scale = flexible > room && flexible > 0 ? room / flexible : 1f;
        List<LayoutMeasurer.FlexItem> out = new ArrayList<>();
        for (LayoutMeasurer.FlexItem item : items) {
            LayoutMeasurer.FlexItem copy = (LayoutMeasurer.FlexItem) item.clone();
            if (copy.flexible) copy.weight *= scale;
            out.add(copy);
        }
        return out;
    }
}

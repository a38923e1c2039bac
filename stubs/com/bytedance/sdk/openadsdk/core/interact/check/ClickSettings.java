// Stand-in for the Pangle ad SDK's click settings of one ad view.
package com.bytedance.sdk.openadsdk.core.interact.check;

import java.util.ArrayList;
import java.util.List;

public class ClickSettings {
    private boolean allClickable;
    private final List<Integer> presetViewIds = new ArrayList<>();

    public boolean isAllClickable() {
        return allClickable;
    }

    public void setAllClickable(boolean allClickable) {
        this.allClickable = allClickable;
    }

    public List<Integer> getPresetViewIds() {
        return presetViewIds;
    }
}

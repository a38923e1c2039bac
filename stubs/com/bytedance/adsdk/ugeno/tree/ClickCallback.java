// Stand-in for the Pangle UGeno SDK's widget click callback.
package com.bytedance.adsdk.ugeno.tree;

import com.bytedance.adsdk.ugeno.container.BaseWidget;

public interface ClickCallback {
    void onClick(BaseWidget widget);
}

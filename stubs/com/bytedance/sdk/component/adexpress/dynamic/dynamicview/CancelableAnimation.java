// Stand-in for the Pangle express SDK's animation that a dynamic view can cancel.
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

public interface CancelableAnimation {
    void cancel();
}

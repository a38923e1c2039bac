// Stand-in for the Pangle express SDK's interface of dynamic views that free their resources.
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

public interface DynamicReleasable {
    void release();
}

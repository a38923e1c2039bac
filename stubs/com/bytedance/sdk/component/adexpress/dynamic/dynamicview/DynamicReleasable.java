// Stand-in for the Pangle ad SDK class DynamicReleasable (members from its callers).
package com.bytedance.sdk.component.adexpress.dynamic.dynamicview;

public class DynamicReleasable {
    public DynamicReleasable() {
    }
}

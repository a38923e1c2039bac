// Stand-in for the Pangle express SDK's callback that receives a parsed dynamic layout tree.
package com.bytedance.sdk.component.adexpress.dynamic.callback;

import com.bytedance.sdk.component.adexpress.dynamic.layout2.LayoutNode2;

public interface DynamicCallback {
    void onParsed(LayoutNode2 root);
}

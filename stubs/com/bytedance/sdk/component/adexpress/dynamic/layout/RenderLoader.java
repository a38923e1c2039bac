// Stand-in for the Pangle express SDK's dynamic template engine interface: parses a render request's template and reports the tree.
package com.bytedance.sdk.component.adexpress.dynamic.layout;

import com.bytedance.sdk.component.adexpress.dynamic.callback.DynamicCallback;
import com.bytedance.sdk.component.adexpress.render.DisplaySize;

public interface RenderLoader {
    void setCallback(DynamicCallback callback);

    void load(DisplaySize request);
}

// Stand-in for the Pangle express SDK's listener of a render chain's final result.
package com.bytedance.sdk.component.adexpress.render;

import com.bytedance.sdk.component.adexpress.webpool.ExpressRenderer;

public interface LoadListener {
    void onRenderSuccess(ExpressRenderer renderer, RenderResult result);

    void onRenderFail(int code);
}

// Stand-in for the Pangle express SDK's renderer interface: renders into a view and reports clicks.
package com.bytedance.sdk.component.adexpress.render;

import android.view.View;

public interface AdRenderCallback {
    int getDynamicType();

    View getView();

    void render(LoadResultListener listener);

    default void onClick(View view, int type, com.bytedance.sdk.openadsdk.core.adconfig.ClickInfo clickInfo) {
    }
}

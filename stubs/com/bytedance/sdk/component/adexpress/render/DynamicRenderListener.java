// Stand-in for the Pangle express SDK's listener of a dynamic root view: its render result and its clicks.
package com.bytedance.sdk.component.adexpress.render;

import android.view.View;

import com.bytedance.sdk.component.adexpress.InteractionInfo;

public interface DynamicRenderListener {
    void onRenderResult(RenderResult result);

    void onDynamicClick(View view, int action, InteractionInfo interactionInfo);

    void onDynamicClick(View view, int action, InteractionInfo interactionInfo, int type);
}

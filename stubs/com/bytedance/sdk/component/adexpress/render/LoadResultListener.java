// Stand-in for the Pangle ad SDK class LoadResultListener (members from its callers).
package com.bytedance.sdk.component.adexpress.render;

public class LoadResultListener {
    public LoadResultListener() {
    }
    public void onFail(int p0, String p1) {}
    public void onRenderFail(int p0, Object p1) {}
    public void onRenderSuccess(android.view.View p0, com.bytedance.sdk.component.adexpress.render.RenderResult p1) {}
    public void onSuccess(android.view.View p0, com.bytedance.sdk.component.adexpress.render.RenderResult p1) {}
}

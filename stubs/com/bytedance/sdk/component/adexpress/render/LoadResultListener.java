// Stand-in for the Pangle ad SDK class LoadResultListener (members from its callers).
package com.bytedance.sdk.component.adexpress.render;

public class LoadResultListener {
    public LoadResultListener() {
    }
    public void onFail(int code, String message) {}
    public void onRenderFail(int code, Object message) {}
    public void onRenderSuccess(android.view.View view, com.bytedance.sdk.component.adexpress.render.RenderResult result) {}
    public void onSuccess(android.view.View view, com.bytedance.sdk.component.adexpress.render.RenderResult result) {}
}

// Stand-in for the Pangle ad SDK class NativeRenderer (members from its callers).
package com.bytedance.sdk.openadsdk.core.ugeno.loader;

public class NativeRenderer {
    public NativeRenderer() {
    }
    public NativeRenderer(android.content.Context context, com.bytedance.sdk.openadsdk.core.event.CountdownTimer eventCallback, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 adInfo, String sessionId, int limit) {
    }
    public com.bytedance.adsdk.ugeno.container.BaseWidget<android.view.View> applyTransforms() { return null; }
    public Object render(org.json.JSONObject data, java.util.List<com.bytedance.adsdk.ugeno.component.recycler.RecyclerItem> templates, com.bytedance.sdk.openadsdk.core.ugeno.loader.UgenoCallback callback) { return null; }
    public void setAdapterListener(com.bytedance.sdk.openadsdk.core.ugeno.loader.AdapterListener adapterListener) { this.vAdapterListener = adapterListener; }
    public void setClickHandler(BaseUgenoView clickHandler) { this.vClickHandler = clickHandler; }
    public void setDataCallback(BaseUgenoView dataCallback) { this.vDataCallback = dataCallback; }
    public void setListener(BaseUgenoView listener) { this.vListener = listener; }
    public void setTemplateLoader(BaseUgenoView templateLoader) { this.vTemplateLoader = templateLoader; }
    private com.bytedance.sdk.openadsdk.core.ugeno.loader.AdapterListener vAdapterListener;
    private BaseUgenoView vClickHandler;
    private BaseUgenoView vDataCallback;
    private BaseUgenoView vListener;
    private BaseUgenoView vTemplateLoader;
}

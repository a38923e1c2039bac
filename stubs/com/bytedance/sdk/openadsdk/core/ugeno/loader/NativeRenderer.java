// Stand-in for the Pangle ad SDK class NativeRenderer (members from its callers).
package com.bytedance.sdk.openadsdk.core.ugeno.loader;

public class NativeRenderer {
    public NativeRenderer() {
    }
    public NativeRenderer(android.content.Context p0, com.bytedance.sdk.openadsdk.core.event.CountdownTimer p1, com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2 p2, String p3, int p4) {
    }
    public com.bytedance.adsdk.ugeno.container.BaseWidget<android.view.View> applyTransforms() { return null; }
    public Object render(org.json.JSONObject p0, java.util.List<com.bytedance.adsdk.ugeno.component.recycler.RecyclerItem> p1, com.bytedance.sdk.openadsdk.core.ugeno.loader.UgenoCallback p2) { return null; }
    public void setAdapterListener(com.bytedance.sdk.openadsdk.core.ugeno.loader.AdapterListener p0) { this.vAdapterListener = p0; }
    public void setClickHandler(BaseUgenoView p0) { this.vClickHandler = p0; }
    public void setDataCallback(BaseUgenoView p0) { this.vDataCallback = p0; }
    public void setListener(BaseUgenoView p0) { this.vListener = p0; }
    public void setTemplateLoader(BaseUgenoView p0) { this.vTemplateLoader = p0; }
    private com.bytedance.sdk.openadsdk.core.ugeno.loader.AdapterListener vAdapterListener;
    private BaseUgenoView vClickHandler;
    private BaseUgenoView vDataCallback;
    private BaseUgenoView vListener;
    private BaseUgenoView vTemplateLoader;
}

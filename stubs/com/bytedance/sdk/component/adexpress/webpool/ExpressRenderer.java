// Stand-in for the Pangle express SDK's web express renderer: holds the settings and result listener of one web render.
package com.bytedance.sdk.component.adexpress.webpool;

import com.bytedance.sdk.component.adexpress.render.LoadResultListener;
import com.bytedance.sdk.component.adexpress.render.RenderSettings;

public class ExpressRenderer {
    private RenderSettings renderSettings;
    private LoadResultListener loadResultListener;
    private boolean timedOut;
    private boolean released;

    public void setRenderSettings(RenderSettings renderSettings) { this.renderSettings = renderSettings; }
    public RenderSettings getRenderSettings() { return renderSettings; }
    public void setLoadResultListener(LoadResultListener listener) { this.loadResultListener = listener; }
    public LoadResultListener getLoadResultListener() { return loadResultListener; }
    public void setTimedOut(boolean timedOut) { this.timedOut = timedOut; }
    public boolean isTimedOut() { return timedOut; }

    public void release() {
        released = true;
        loadResultListener = null;
    }

    public boolean isReleased() { return released; }
}

// Stand-in for the Kuaishou ad SDK class ViewRect (members from its callers).
package com.kwad.sdk.core.webview.bridge.model;

public class ViewRect {
    public int height;
    public int width;
    public double x;
    public double y;
    public ViewRect() {
    }
    public void parseJson(org.json.JSONObject json) {}
}

// Stand-in for the Pangle ad SDK class UgenoImageWidget (members from its callers).
package com.bytedance.adsdk.ugeno.widget.image;

public class UgenoImageWidget {
    public UgenoImageWidget() {
    }
    public Object getView() { return null; }
}

// Stand-in for the Pangle ad SDK class TextWidget (members from its callers).
package com.bytedance.adsdk.ugeno.widget.text;

public class TextWidget {
    public TextWidget() {
    }
    public TextWidget(android.content.Context p0) {
    }
    public void applyProperties() {}
    public void bindData() {}
    public Object getView() { return null; }
    public void setProperty(String p0, String p1) {}
    public Object setText(String p0) { this.vText = p0; return null; }
    public void updateText(String p0) {}
    private String vText;
    protected android.view.View view;
    protected String text;
}

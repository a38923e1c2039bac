// Stand-in for the Pangle ad SDK class TextWidget (members from its callers).
package com.bytedance.adsdk.ugeno.widget.text;

public class TextWidget {
    public TextWidget() {
    }
    public TextWidget(android.content.Context context) {
    }
    public void applyProperties() {}
    public void bindData() {}
    public Object getView() { return null; }
    public void setProperty(String key, String value) {}
    public Object setText(String text) { this.vText = text; return null; }
    public void updateText(String text) {}
    private String vText;
    protected android.view.View view;
    protected String text;
}

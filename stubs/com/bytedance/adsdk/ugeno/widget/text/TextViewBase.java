// Stand-in for the Pangle SDK's TextViewBase.
package com.bytedance.adsdk.ugeno.widget.text;

public class TextViewBase {
    public TextViewBase(android.content.Context a0) {
    }

    public TextViewBase() {
    }

    public void onPressDown() {
    }

    public void onPressUp() {
    }

    public void render() {
    }

    public void setAttribute(String a0, String a1) {
    }
}

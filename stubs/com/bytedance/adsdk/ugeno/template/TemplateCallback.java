// Stand-in for the Pangle ad SDK class TemplateCallback (members from its callers).
package com.bytedance.adsdk.ugeno.template;

public class TemplateCallback {
    public TemplateCallback() {
    }
    public static interface Callback<T0, T1> {
    }
}

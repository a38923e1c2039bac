// Stand-in for the Pangle SDK's TemplateCallback.
package com.bytedance.adsdk.ugeno.template;

public class TemplateCallback {
    public static interface Callback<T, T1> {

    }
}

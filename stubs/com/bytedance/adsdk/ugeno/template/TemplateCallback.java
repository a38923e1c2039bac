// Stand-in for the Pangle UGeno SDK's template load callback.
package com.bytedance.adsdk.ugeno.template;

public class TemplateCallback {
    public interface Callback {
    }
}

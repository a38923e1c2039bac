// Stand-in for the Pangle SDK's AdExpressManager.
package com.bytedance.sdk.component.adexpress.template.core;

public class AdExpressManager {
    public static String getInstance() {
        return null;
    }
}

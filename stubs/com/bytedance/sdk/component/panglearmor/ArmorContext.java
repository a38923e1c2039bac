// Stand-in for the Pangle SDK's ArmorContext.
package com.bytedance.sdk.component.panglearmor;

public class ArmorContext {
    public static android.content.Context getContext() {
        return null;
    }
}

// Stand-in for the Pangle SDK's it_2.
package com.bytedance.sdk.component.adexpress;

public class it_2 {
    public static boolean u() {
        return false;
    }
}

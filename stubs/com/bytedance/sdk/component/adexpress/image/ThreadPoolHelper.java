// Stand-in for the Pangle SDK's ThreadPoolHelper.
package com.bytedance.sdk.component.adexpress.image;

public class ThreadPoolHelper {
    public static Object execute(com.bytedance.sdk.component.thread.NamedTask a0, int a1) {
        return null;
    }

    public static Object executeInBackground(com.bytedance.sdk.component.thread.NamedTask a0, int a1) {
        return null;
    }
}

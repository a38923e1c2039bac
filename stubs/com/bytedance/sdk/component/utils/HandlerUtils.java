// Stand-in for the Pangle SDK's HandlerUtils.
package com.bytedance.sdk.component.utils;

public class HandlerUtils {
    public static Object getMainHandler() {
        return null;
    }
}

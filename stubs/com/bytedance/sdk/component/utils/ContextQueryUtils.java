// Stand-in for the Pangle ad SDK class ContextQueryUtils (members from its callers).
package com.bytedance.sdk.component.utils;

public class ContextQueryUtils {
    public ContextQueryUtils() {
    }
    public static java.util.ArrayList<String> query(android.content.Context context, String key) { return null; }
}

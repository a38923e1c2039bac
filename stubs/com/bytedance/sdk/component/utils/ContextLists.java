// Stand-in for the Pangle ad SDK class ContextLists (members from its callers).
package com.bytedance.sdk.component.utils;

public class ContextLists {
    public ContextLists() {
    }
    public static java.util.ArrayList<String> queryList(android.content.Context context, String key) { return null; }
}

// Stand-in for the Pangle ad SDK class ContextInfo (members from its callers).
package com.bytedance.sdk.component.utils;

public class ContextInfo {
    public ContextInfo() {
    }
    public static String query(android.content.Context context) { return null; }
}

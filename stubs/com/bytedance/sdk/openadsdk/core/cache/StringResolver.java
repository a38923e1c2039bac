// Stand-in for the Pangle ad SDK class StringResolver (members from its callers): resolves a display string.
package com.bytedance.sdk.openadsdk.core.cache;

public class StringResolver {
    public StringResolver() {
    }
    public static String resolve(String url) { return url; }
}

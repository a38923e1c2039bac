// Stand-in for the Pangle SDK's ConfigFetcher.
package com.bytedance.sdk.component.config.util;

public class ConfigFetcher {
    public static String readConfig(android.content.Context a0, int a1, int a2) {
        return null;
    }

    public static void saveConfig(android.content.Context a0, int a1, String a2, int a3) {
    }
}

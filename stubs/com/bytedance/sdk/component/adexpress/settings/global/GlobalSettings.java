// Stand-in for the Pangle ad SDK class GlobalSettings (members from its callers).
package com.bytedance.sdk.component.adexpress.settings.global;

public class GlobalSettings {
    public GlobalSettings() {
    }
    public static Object getInstance() { return null; }
}

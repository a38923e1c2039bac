// Stand-in for the Pangle ad SDK class ThemeStatusBroadcastReceiver (members from its callers).
package com.bytedance.sdk.component.adexpress.theme;

public class ThemeStatusBroadcastReceiver {
    public ThemeStatusBroadcastReceiver() {
    }
}

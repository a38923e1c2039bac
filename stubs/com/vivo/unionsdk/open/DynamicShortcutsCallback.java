// Stand-in for the vivo union SDK's DynamicShortcutsCallback.
package com.vivo.unionsdk.open;

public interface DynamicShortcutsCallback {
    void onDynamicShortcutsStatus(int value);
}

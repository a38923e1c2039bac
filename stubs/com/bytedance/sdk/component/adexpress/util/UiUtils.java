// Stand-in for the Pangle ad SDK class UiUtils (members from its callers).
package com.bytedance.sdk.component.adexpress.util;

public class UiUtils {
    public UiUtils() {
    }
}

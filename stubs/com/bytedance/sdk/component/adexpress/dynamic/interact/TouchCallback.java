// Stand-in for the Pangle dynamic layout's tap callback.
package com.bytedance.sdk.component.adexpress.dynamic.interact;

public interface TouchCallback {
    void onTap();
}

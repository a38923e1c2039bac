// Stand-in for the Pangle SDK's LinearLayoutManager.
package com.bytedance.sdk.component.widget.recycler;

public class LinearLayoutManager {
    public LinearLayoutManager(android.content.Context a0) {
    }

    public LinearLayoutManager() {
    }
}

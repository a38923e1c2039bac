// Stand-in for the Pangle ad SDK class Item (members from its callers).
package com.bytedance.sdk.component.adexpress.dynamic.layout;

public class Item {
    public Item() {
    }
}

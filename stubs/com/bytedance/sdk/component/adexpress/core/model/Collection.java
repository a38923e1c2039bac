// Stand-in for the Pangle ad SDK class Collection (members from its callers).
package com.bytedance.sdk.component.adexpress.core.model;

public class Collection {
    public Collection() {
    }
}

// Stand-in for the Pangle ad SDK class ElementTypes (members from its callers).
package com.bytedance.sdk.component.adexpress.dynamic.model;

public class ElementTypes {
    public ElementTypes() {
    }
    public static int TYPE_CODES;
}

// Stand-in for the Pangle ad SDK class ElementTypes (members from its callers): the element type table is the SDK's own.
package com.bytedance.sdk.component.adexpress.dynamic.model;

import com.bytedance.sdk.component.adexpress.dynamic.z.ci;

public class ElementTypes {
    public ElementTypes() {
    }
    public static final java.util.Map<String, Integer> TYPE_CODES = ci.u;
}

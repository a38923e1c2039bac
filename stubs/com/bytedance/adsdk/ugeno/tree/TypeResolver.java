// Stand-in for the Pangle UGeno SDK's event types of widget event attributes.
package com.bytedance.adsdk.ugeno.tree;

public class TypeResolver {
    private final int type;

    private TypeResolver(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /** No event names are known here: every key maps to the unknown type 0. */
    public static TypeResolver fromKey(String key) {
        return new TypeResolver(0);
    }
}

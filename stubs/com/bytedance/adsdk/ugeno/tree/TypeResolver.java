// Stand-in for the Pangle ad SDK class TypeResolver (members from its callers).
package com.bytedance.adsdk.ugeno.tree;

public class TypeResolver {
    public TypeResolver() {
    }
    public static Object fromKey(String p0) { return null; }
}

// Stand-in for the Pangle SDK's TypeResolver.
package com.bytedance.adsdk.ugeno.tree;

public class TypeResolver {
    public static Object fromKey(String a0) {
        return null;
    }
}

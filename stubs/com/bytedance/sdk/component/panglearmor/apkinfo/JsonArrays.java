// Stand-in for the Pangle SDK's JsonArrays.
package com.bytedance.sdk.component.panglearmor.apkinfo;

public class JsonArrays {
    public static Object toJson(java.util.List<String> a0) {
        return null;
    }
}

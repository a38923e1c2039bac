// Stand-in for the Kuaishou ad SDK class AbiUtil (members from its callers).
package com.kwad.sdk.utils;

public class AbiUtil {
    public AbiUtil() {
    }
    public static boolean isArm64(android.content.Context context) { return false; }
}

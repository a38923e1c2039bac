// Stand-in for the Pangle SDK's SigningBlockFinder.
package com.bytedance.sdk.component.panglearmor.apk.signature.block;

public class SigningBlockFinder {
    public static Object find(com.bytedance.sdk.component.panglearmor.apkinfo.FileRegion region) {
        return null;
    }
}

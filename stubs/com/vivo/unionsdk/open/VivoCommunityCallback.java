// Stand-in for the vivo union SDK's VivoCommunityCallback.
package com.vivo.unionsdk.open;

public interface VivoCommunityCallback {
    void onCommunityResult(boolean flag, String text, String text2);
}

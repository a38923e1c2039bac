// Stand-in for the vivo union SDK's face verification callback.
package com.vivo.unionsdk.open;

public interface FaceVerifyCallback {
    void onGetFaceVerifyResult(int result, long validTime);
}

// Stand-in for the vivo union SDK's CharDecoderState.
package com.vivo.unionsdk.auth;

public class CharDecoderState {
    public void updateRealNameState(int value, boolean flag) {
    }

    public void dispatchStatus(boolean flag, boolean flag2, int value) {
    }
}

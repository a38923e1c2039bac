// Stand-in for the vivo union SDK's ActivityStateListener.
package com.vivo.unionsdk.activity;

public interface ActivityStateListener {
    void onStateChanged(int value);
}

// Stand-in for the vivo ad SDK's touch/click state query of an ad view.
package com.vivo.mobilead.listener;

public interface ClickStatusCallback {
    long getTouchTime();

    boolean isClicked();

    boolean isTouchable();
}

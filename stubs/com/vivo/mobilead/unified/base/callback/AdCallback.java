// Stand-in for the vivo ad SDK's reward video control callback.
package com.vivo.mobilead.unified.base.callback;

public interface AdCallback {
    void onDialogShow();

    void onDialogDismiss();

    void onClose();

    void onDetailClick();

    void onMuteChanged();

    void onCloseClick();
}

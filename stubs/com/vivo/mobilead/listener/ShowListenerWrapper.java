// Stand-in for the vivo ad SDK's dialog show listener wrapper (hands the call on).
package com.vivo.mobilead.listener;

import android.content.DialogInterface;

public class ShowListenerWrapper<T extends DialogInterface.OnShowListener> implements DialogInterface.OnShowListener {
    private final T listener;

    public ShowListenerWrapper(T listener) {
        this.listener = listener;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        if (listener != null) {
            listener.onShow(dialog);
        }
    }
}

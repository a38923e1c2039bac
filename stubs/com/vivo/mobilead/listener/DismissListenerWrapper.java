// Stand-in for the vivo ad SDK's dialog dismiss listener wrapper (hands the call on).
package com.vivo.mobilead.listener;

import android.content.DialogInterface;

public class DismissListenerWrapper<T extends DialogInterface.OnDismissListener> implements DialogInterface.OnDismissListener {
    private final T listener;

    public DismissListenerWrapper(T listener) {
        this.listener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (listener != null) {
            listener.onDismiss(dialog);
        }
    }
}

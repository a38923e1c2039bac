// Stand-in for the vivo ad SDK's base of the reward retain dialogs.
package com.vivo.mobilead.unified.base.view.dialog;

import android.app.Dialog;
import android.content.Context;

import com.vivo.mobilead.unified.base.view.dialog.listener.DialogEventListener;

import java.util.ArrayList;
import java.util.List;

public class DialogBase<T> extends Dialog {
    public final List<DialogEventListener> eventListeners = new ArrayList<>();
    public int scene;
    public T data;
    public boolean compact;

    public DialogBase(Context context) {
        super(context);
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public void bindAd(T data) {
        this.data = data;
    }

    public void addEventListener(DialogEventListener listener) {
        eventListeners.add(listener);
    }

    public void setCompact() {
        compact = true;
    }

    public void setActionListener(DialogEventListener listener) {
        addEventListener(listener);
    }

    public void setAdModel(T data) {
        bindAd(data);
    }

    public void addDismissListener(OnDismissListener listener) {
        setOnDismissListener(listener);
    }

    public void addShowListener(OnShowListener listener) {
        setOnShowListener(listener);
    }
}

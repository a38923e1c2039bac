// Stand-in for the vivo ad SDK's feedback dialog (a plain dialog reporting show and dismiss).
package com.vivo.ad.view;

import android.app.Dialog;
import android.content.Context;

import com.vivo.ad.model.AdModel;

public class FeedbackDialog extends Dialog {
    private DialogStateListener stateListener;
    private int reason;

    public interface DialogStateListener {
        void dismiss();

        void onShow();
    }

    public FeedbackDialog(Context context, AdModel adModel, String slotId) {
        super(context);
        setOnDismissListener(dialog -> {
            if (stateListener != null) {
                stateListener.dismiss();
            }
        });
        setOnShowListener(dialog -> {
            if (stateListener != null) {
                stateListener.onShow();
            }
        });
    }

    public void setDialogStateListener(DialogStateListener listener) {
        this.stateListener = listener;
    }

    public void show(int reason) {
        this.reason = reason;
        show();
    }

    public void showPage(int reason) {
        show(reason);
    }

    public void showWithOption(int reason) {
        show(reason);
    }

    public void showDialog(int reason) {
        show(reason);
    }
}

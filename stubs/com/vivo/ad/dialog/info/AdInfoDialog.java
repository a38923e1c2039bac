// Stand-in for the vivo ad SDK's ad information dialog (a plain dialog at the given gravity).
package com.vivo.ad.dialog.info;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;
import android.view.WindowManager;

import com.vivo.ad.model.AdModel;

public class AdInfoDialog extends Dialog {
    private AdModel adModel;
    private String sourceAppend;

    public AdInfoDialog(Context context) {
        super(context);
    }

    public AdInfoDialog withAdModel(AdModel adModel) {
        this.adModel = adModel;
        return this;
    }

    public AdInfoDialog withSourceAppend(String sourceAppend) {
        this.sourceAppend = sourceAppend;
        return this;
    }

    public AdInfoDialog withShowListener(DialogInterface.OnShowListener listener) {
        setOnShowListener(listener);
        return this;
    }

    public AdInfoDialog withDismissListener(DialogInterface.OnDismissListener listener) {
        setOnDismissListener(listener);
        return this;
    }

    /** Shows the dialog at the gravity, moved by the offset (a fraction of the screen height). */
    public void show(int gravity, float offset) {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = gravity;
            params.verticalMargin = offset;
            window.setAttributes(params);
        }
        show();
    }
}

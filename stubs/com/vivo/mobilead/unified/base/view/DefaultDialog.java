// Stand-in for the vivo ad SDK's default reward retain dialog.
package com.vivo.mobilead.unified.base.view;

import android.content.Context;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.unified.base.view.dialog.DialogBase;

public class DefaultDialog extends DialogBase<AdModel> {
    public DefaultDialog(Context context) {
        super(context);
    }
}

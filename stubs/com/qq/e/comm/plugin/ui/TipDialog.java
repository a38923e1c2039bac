// Stand-in for the GDT SDK's app tip dialog (the app description with confirm and cancel).
package com.qq.e.comm.plugin.ui;

import android.content.Context;

import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.downloadconfirm.ResultCallback;

public class TipDialog extends ConfirmDialog {

    public TipDialog(Context context, AdInfo3 ad, ResultCallback callback, int layoutStyle) {
        super(context, ad, callback);
    }
}

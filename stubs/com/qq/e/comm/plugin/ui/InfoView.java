// Stand-in for the GDT SDK's full-screen app info page of the download confirm dialog (app name, close and confirm).
package com.qq.e.comm.plugin.ui;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.e.comm.plugin.adinfo.AdData2;

public class InfoView extends DialogContentView {

    public InfoView(Context context, AdConfirmDialog dialog, AdData2 appData) {
        super(context, dialog);
        setOrientation(VERTICAL);
        closeView = new ImageView(context);
        addView(closeView);
        TextView name = new TextView(context);
        name.setText(appData == null ? null : appData.getAppName());
        addView(name);
        confirmView = new Button(context);
        addView(confirmView);
    }
}

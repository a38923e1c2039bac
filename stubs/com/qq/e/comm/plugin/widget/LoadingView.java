// Stand-in for the GDT SDK's loading spinner.
package com.qq.e.comm.plugin.widget;

import android.content.Context;
import android.widget.ProgressBar;

public class LoadingView extends ProgressBar {

    public LoadingView(Context context) {
        super(context);
    }
}

// Stand-in for the GDT dynamic-layout media content shown on its own (a square of the given side).
package com.qq.e.comm.plugin.dl.media;

import android.content.Context;
import android.view.View;

public class StandaloneMediaView extends View implements MediaContent {

    public StandaloneMediaView(Context context, int size) {
        super(context);
        setMinimumWidth(size);
        setMinimumHeight(size);
    }
}

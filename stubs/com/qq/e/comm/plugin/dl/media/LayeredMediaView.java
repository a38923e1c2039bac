// Stand-in for the GDT dynamic-layout media content shown over a backdrop (a square of the given side).
package com.qq.e.comm.plugin.dl.media;

import android.content.Context;
import android.view.View;

public class LayeredMediaView extends View implements MediaContent {

    public LayeredMediaView(Context context, int size) {
        super(context);
        setMinimumWidth(size);
        setMinimumHeight(size);
    }
}

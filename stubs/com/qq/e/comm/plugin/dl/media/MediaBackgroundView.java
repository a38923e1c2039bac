// Stand-in for the GDT dynamic-layout backdrop drawn under a media component's content (a square of the given side).
package com.qq.e.comm.plugin.dl.media;

import android.content.Context;
import android.view.View;

public class MediaBackgroundView extends View {

    public MediaBackgroundView(Context context, int size) {
        super(context);
        setMinimumWidth(size);
        setMinimumHeight(size);
    }
}

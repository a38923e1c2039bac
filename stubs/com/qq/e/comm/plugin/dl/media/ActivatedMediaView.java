// Stand-in for the GDT dynamic-layout media content that the strategy activates once registered (a square of the given side).
package com.qq.e.comm.plugin.dl.media;

import android.content.Context;
import android.view.View;

public class ActivatedMediaView extends View implements MediaContent {

    public ActivatedMediaView(Context context, int size) {
        super(context);
        setMinimumWidth(size);
        setMinimumHeight(size);
    }
}

// Stand-in for the GDT SDK's image view with round corners.
package com.qq.e.comm.plugin.ui2;

import android.content.Context;
import android.widget.ImageView;

public class RoundImageView extends ImageView {

    public RoundImageView(Context context) {
        super(context);
        setClipToOutline(true);
    }
}

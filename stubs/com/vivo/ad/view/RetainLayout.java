// Stand-in for the vivo ad SDK's retain info layout of a reward video.
package com.vivo.ad.view;

import android.content.Context;
import android.widget.LinearLayout;

public class RetainLayout extends LinearLayout {
    public RetainLayout(Context context) {
        super(context);
    }
}

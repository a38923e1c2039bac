// Stand-in for the vivo ad SDK's ad container layout.
package com.vivo.mobilead.unified.base.view.click;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdContainerLayout extends RelativeLayout {

    public AdContainerLayout(Context context) {
        super(context);
    }
}

// Stand-in for the Pangle ad SDK class UgenoImageWidget (members from its callers).
package com.bytedance.adsdk.ugeno.widget.image;

import android.content.Context;
import android.widget.ImageView;

import com.bytedance.adsdk.ugeno.container.BaseWidget;

public class UgenoImageWidget extends BaseWidget<ImageView> {
    public UgenoImageWidget(Context context) {
        super(context);
    }
}

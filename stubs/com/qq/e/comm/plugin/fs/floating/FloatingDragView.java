// Stand-in for the GDT SDK's floating drag view: a frame holding the ad it floats.
package com.qq.e.comm.plugin.fs.floating;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.plugin.adinfo.AdInfo3;

public class FloatingDragView extends FrameLayout {

    private AdInfo3 adInfo;

    public FloatingDragView(Context context) {
        super(context);
    }

    public void setAdInfo(AdInfo3 adInfo) {
        this.adInfo = adInfo;
    }
}

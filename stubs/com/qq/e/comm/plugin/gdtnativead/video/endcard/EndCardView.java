// Stand-in for the GDT SDK's end card shown when an ad's video ends.
package com.qq.e.comm.plugin.gdtnativead.video.endcard;

import android.view.View;

public interface EndCardView {

    View getView();
}

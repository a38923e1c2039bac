// Stand-in for the vivo ad SDK's mute toggle icon of a reward video.
package com.vivo.ad.ending.view;

import android.content.Context;
import android.widget.ImageView;

public class MuteView extends ImageView {
    public MuteView(Context context) {
        super(context);
    }
}

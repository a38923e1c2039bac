// Stand-in for the GDT SDK's video player of a native express ad.
package com.qq.e.comm.plugin.video;

import android.content.Context;

import com.qq.e.comm.plugin.adinfo.VideoAd;
import com.qq.e.comm.plugin.video.VideoPlayer;

public class ExpressVideoView extends VideoPlayer {

    public ExpressVideoView(Context context, VideoAd ad, int index) {
        super(context, ad, index);
    }
}

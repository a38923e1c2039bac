// Stand-in for the GDT SDK's video player of a reward video ad.
package com.qq.e.comm.plugin.videoad;

import android.content.Context;

import com.qq.e.comm.plugin.adinfo.VideoAd;
import com.qq.e.comm.plugin.video.VideoPlayer;

public class VideoAdView extends VideoPlayer {

    public VideoAdView(Context context, VideoAd ad, int index) {
        super(context, ad, index);
    }
}

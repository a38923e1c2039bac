// Stand-in for the GDT SDK's video player of a unified banner ad.
package com.qq.e.comm.plugin.banner2;

import android.content.Context;

import com.qq.e.comm.plugin.adinfo.VideoAd;
import com.qq.e.comm.plugin.video.VideoPlayer;

public class BannerAdView extends VideoPlayer {

    public BannerAdView(Context context, VideoAd ad, int index) {
        super(context, ad, index);
    }
}

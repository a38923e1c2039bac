// Stand-in for the GDT SDK's factory of rendered dynamic ads; no template renderer is here, so it builds the plain view.
package com.qq.e.comm.plugin.dynamic;

import android.content.Context;

import com.qq.e.comm.plugin.adinfo.VideoAd;

public class DynamicViewFactory {

    private static final DynamicViewFactory INSTANCE = new DynamicViewFactory();

    public static DynamicViewFactory getInstance() {
        return INSTANCE;
    }

    /** No view without an ad; a video ad gets its video slot only while video is enabled. */
    public DynamicAdView create(Context context, VideoAd ad, boolean enableVideo) {
        if (context == null || ad == null) {
            return null;
        }
        return new DynamicAdView(context, enableVideo && ad.isVideoType());
    }
}

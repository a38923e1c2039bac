// Stand-in for the GDT SDK's playback report event of an ad.
package com.qq.e.comm.plugin.video.player;

import com.qq.e.comm.plugin.adinfo.AdInfo3;

public class PlaybackEvent {
    public final AdInfo3 ad;
    public final boolean flag;

    public PlaybackEvent(AdInfo3 ad, boolean flag) {
        this.ad = ad;
        this.flag = flag;
    }
}

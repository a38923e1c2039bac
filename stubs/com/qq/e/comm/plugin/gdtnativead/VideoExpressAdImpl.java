// Stand-in for the GDT SDK's native express video ad implementation (an express ad with its video player).
package com.qq.e.comm.plugin.gdtnativead;

import android.view.ViewGroup;

import com.qq.e.comm.pi.NEADI;
import com.qq.e.comm.plugin.video.VideoPlayer;

import java.util.HashMap;

public class VideoExpressAdImpl extends ExpressAdImpl {

    private final VideoPlayer videoPlayer;

    public VideoExpressAdImpl(NEADI neadi, VideoPlayer videoPlayer, ViewGroup container, HashMap<String, Object> extraMap) {
        super(null, null, container, null, null);
        this.videoPlayer = videoPlayer;
    }
}

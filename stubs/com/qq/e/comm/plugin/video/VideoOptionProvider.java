// Stand-in for the GDT SDK's source of the video options a loader gives its ads.
package com.qq.e.comm.plugin.video;

import com.qq.e.ads.cfg.VideoOption;

public interface VideoOptionProvider {

    VideoOption getVideoOption();
}

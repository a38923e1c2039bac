// Stand-in for the GDT SDK's playback progress listener (false stops further ticks).
package com.qq.e.comm.plugin.fs.visibility;

import com.qq.e.comm.plugin.video2.AdEventType;

public interface PlaybackListener {

    boolean onProgress(AdEventType state, int duration, int position);
}

// Stand-in for the GDT SDK's video player event (what a player error is reported with).
package com.qq.e.comm.plugin.adview.video;

public class VideoEvent {
}

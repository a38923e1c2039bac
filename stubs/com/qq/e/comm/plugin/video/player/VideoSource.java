// Stand-in for the GDT SDK's prepared video source (the project only passes it on).
package com.qq.e.comm.plugin.video.player;

public class VideoSource {
}

// Stand-in for the vivo ad SDK's system video player view (its name serves as the log tag).
package com.vivo.mobilead.player;

public class VideoPlayerView {
}

// Stand-in for the Yandex ads SDK's VideoAdPlaybackListener class (the project only names it).
package com.yandex.mobile.ads.video.playback;

public class VideoAdPlaybackListener {
}

// Stand-in for the Yandex ads SDK's video media file.
package com.yandex.mobile.ads.video.playback.model;

public interface MediaFile {
    String getUrl();
}

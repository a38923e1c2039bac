// Stand-in for the vivo ad SDK's playback listener of a template video node.
package com.vivo.mobilead.unified.base.view.panel;

public interface VideoPlayListener {
    void onVideoStart();

    void onVideoPause();

    void onVideoCompletion();
}

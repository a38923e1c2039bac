// Stand-in for the GDT SDK's splash media presenter contract and its listener.
package com.qq.e.comm.plugin.splash.view;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.comm.plugin.splash.event.ClickEvent;
import com.qq.e.comm.plugin.video.player.VideoPlayer;
import com.qq.e.comm.plugin.video.player.VideoSource;

import java.io.File;

public interface PresenterView {

    ViewGroup.LayoutParams containerParams =
            new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    ViewGroup getContainer();

    void onProgress(long currentPosition);

    void onDownloaded(File file);

    void onPrepared(String sourceKey, VideoSource source);

    void stop(boolean keep);

    VideoPlayer getPlayer();

    void dismiss();

    void startPlay();

    void onAction();

    interface Listener {
        void dismiss();

        void onSplashClick(ClickEvent event);

        void onPlayerEvent(int type, int state, int value);

        void onAction();
    }
}

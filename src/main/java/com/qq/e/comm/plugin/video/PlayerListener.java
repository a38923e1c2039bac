/*
 * Receives the result of loading a video controller for PlayerHost's player and keeps a playing
 * flag that PlayerCallback reads and sets. On failure it cancels the autoplay load timeout, marks
 * the load failed, fires 110 with the code and reports the error. On success it stores the
 * controller, attaches a PlayerCallback timed from that moment and fires 109. It then starts
 * playback when autoplay or a ready, fully-configured non-autoplay state allows it. Both paths
 * report progress with a type that says whether the player was preloaded.
 */
package com.qq.e.comm.plugin.video;

import android.text.TextUtils;

import com.qq.e.comm.plugin.adinfo.AdInfo;
import com.qq.e.comm.plugin.model.AdType;

public class PlayerListener implements PackageNameProbe.Callback {
    public final PlayerHost host;
    private boolean playing;

    public PlayerListener(PlayerHost playerHost) {
        this.host = playerHost;
    }

    /**
     * Despite its name, this returns the playing flag itself: true once setPlaying(true) has run.
     */
    public static boolean isPausedState(PlayerListener playerListener) {
        return playerListener.playing;
    }

    /**
     * Returns its argument so a call can be used inside an expression.
     */
    public static boolean setPlaying(PlayerListener playerListener, boolean z) {
        playerListener.playing = z;
        return z;
    }

    @Override
    public void onError(int i) {
        VideoPlayer player = this.host.player;
        if (player.isAutoPlay()) {
            VideoPlayer.cancelLoadTimeout(player);
        }
        VideoPlayer.setLoadResult(player, Boolean.FALSE);
        player.fireEvent(110, new Object[]{Integer.valueOf(i)});
        AdInfo adInfo = player.adInfo;
        if (adInfo != null && adInfo.getAdType() == AdType.VIDEO) {
            // The detailed load error is reported only for VIDEO ads; the progress report below is
            // sent for every ad type.
            VideoPlayer.reportLoadError(player, i);
        }
        // Failure types are 3 normally and 4 when preloaded; onLoaded uses 1 and 2 for success.
        int type = player.preloaded ? 4 : 3;
        EventReporter.reportProgress(player.reportInfo, i, type);
    }

    @Override
    public void onLoaded(VideoController controller) {
        VideoPlayer.setLoadResult(this.host.player, Boolean.TRUE);
        long currentTimeMillis = System.currentTimeMillis();
        // The controller must be stored before the getInfo call below, which reads it from the
        // player, and before playback starts.
        this.host.player.controller = controller;
        // The start time is taken after the load result is marked, and it becomes the base for
        // every timing PlayerCallback reports.
        controller.setEventListener(new PlayerCallback(this, currentTimeMillis));
        VideoPlayer player = this.host.player;
        player.fireEvent(109, new Object[]{player.controller.getInfo()});
        if (player.isAutoPlay()) {
            VideoPlayer.cancelLoadTimeout(player);
            VideoPlayer.startPlay(player);
        } else if (!TextUtils.isEmpty(VideoPlayer.getVideoPath(player)) && VideoPlayer.getReadyFlag(player).get()
                && player.adInfo != null && player.adInfo.getPlayRatio() == 1.0) {
            VideoPlayer.startPlay(player);
        }
        AdInfo adInfo = player.adInfo;
        if (adInfo != null && adInfo.getAdType() == AdType.VIDEO) {
            VideoPlayer.reportLoadSuccess(player);
        }
        int type = player.preloaded ? 2 : 1;
        // 101 is the code for a successful load, sent with type 2 when preloaded and 1 otherwise.
        EventReporter.reportProgress(player.reportInfo, 101, type);
    }
}

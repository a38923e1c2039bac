/*
 * Listens to one VideoController and is attached by PlayerListener.onLoaded with the load time as
 * startTime. It reaches the player through playerListener.host.player. It turns controller
 * callbacks into player events, player state changes and timing reports measured from startTime.
 * onPlayerEvent decides, code by code, which events are passed on to the player, which change its
 * state, and which are dispatched to listeners.
 */
package com.qq.e.comm.plugin.video;

import android.view.View;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.chain.ClickRequest;
import com.qq.e.comm.plugin.media.event.AdEventType;
import com.qq.ads.comm.plugin.util.Logger2;

public class PlayerCallback implements PlayerEventListener {
    public final PlayerListener playerListener;
    /**
     * Set to the moment the controller finished loading, so every elapsed value reported here is
     * measured from that load.
     */
    public final long startTime;

    public PlayerCallback(PlayerListener playerListener, long startTime) {
        this.playerListener = playerListener;
        this.startTime = startTime;
    }

    @Override
    public void onBufferingChanged(boolean z) {
        // Event 106 carries the buffering flag; onPlayFinished fires the same event with true.
        this.playerListener.host.player.fireEvent(106, new Object[]{Boolean.valueOf(z)});
        VideoPlayer videoPlayer = this.playerListener.host.player;
        EventReporter.reportTimes(videoPlayer.reportInfo, videoPlayer.getVideoDuration(), System.currentTimeMillis() - this.startTime);
    }

    @Override
    public void onCoverHidden() {
        this.playerListener.host.player.onClickView((View) null);
    }

    @Override
    public void onErrorDetail(ClickRequest clickRequest) {
        this.playerListener.host.player.onAdClick(clickRequest);
        EventReporter.reportDuration(this.playerListener.host.player.reportInfo, System.currentTimeMillis() - this.startTime);
    }

    @Override
    public void onErrorMessage(String str) {
        VideoPlayer.getClickHandler(this.playerListener.host.player).onClickUrl(str);
        // The click is forwarded first, and only then is playback paused, and only if it is
        // running.
        if (this.playerListener.host.player.isPlaying()) {
            this.playerListener.host.player.pause(true);
        }
        VideoPlayer videoPlayer = this.playerListener.host.player;
        EventReporter.reportDuration(videoPlayer.reportInfo, System.currentTimeMillis() - this.startTime);
    }

    @Override
    public void onPlayerEvent(int event, int... args) {
        VideoPlayer player = this.playerListener.host.player;
        switch (event) {
            // Codes 201 and 203 only break, so they reach the plain fireEvent at the end with no
            // arguments.
            case 201:
            case 203:
                break;
            case 202:
                player.onPlayStart(VideoPlayer.getSource(player), VideoPlayer.getPlayMode(player), VideoPlayer.getPlayScene(player));
                // isPausedState returns the listener's playing flag. The start cost is therefore
                // recorded only while that flag is false, and it is set to true right after, so a
                // later 202 does not overwrite the first cost.
                if (!PlayerListener.isPausedState(this.playerListener)) {
                    VideoPlayer.setStartCost(player, System.currentTimeMillis() - this.startTime);
                    PlayerListener.setPlaying(this.playerListener, true);
                }
                player.fireEvent(event, new Object[0]);
                VideoPlayer.setStarted(player, true);
                // The return stops 202 from being fired twice, since it was already fired above.
                return;
            case 207:
                // Completion falls through to the 204 to 206 handling, so progress updates stop
                // and then 207 is fired at the end.
                player.onPlayComplete();
                // falls through
            case 204:
            case 205:
            case 206:
                player.stopProgressUpdate();
                break;
            case 210:
                // The event is fired only when exactly one argument is given; the loop leaves
                // value equal to it. For example, args {37} fires 210 with 37. No arguments, or
                // two, fire nothing.
                if (args != null && args.length == 1) {
                    int value = -1;
                    for (int arg : args) {
                        value = arg;
                    }
                    player.fireEvent(event, new Object[]{Integer.valueOf(value)});
                }
                return;
            case 1001:
                // Code 1001 changes the playing state only, and no event reaches the player.
                player.setPlayingState(false);
                return;
            case 1008: {
                // Codes 1008 and 1009 read args[0] and args[1] without a length check, so fewer
                // than two arguments throw ArrayIndexOutOfBoundsException.
                int what = args[0];
                int extra = args[1];
                String tag = VideoPlayer.getLogTag(player);
                Object[] logArgs = new Object[]{Integer.valueOf(what), Integer.valueOf(extra), VideoPlayer.getSource(player)};
                Logger2.debug(tag, decrypt_string.decrypt(new int[]{24519, 168, 169, 129, 174, 181, 162, 138, 162, 163, 174,
                        166, 130, 177, 162, 169, 179, 106699, 231, 130, 145, 130, 137, 147, 152, 151, 139, 134, 158,
                        152, 151, 149, 136, 132, 130, 148, 148, 231, 164, 178, 181, 181, 162, 169, 179, 151, 168,
                        180, 174, 179, 174, 168, 169, 253, 226, 163, 235, 231, 163, 178, 181, 166, 179, 174, 168,
                        169, 253, 226, 163, 235, 231, 170, 145, 174, 163, 162, 168, 129, 174, 171, 162, 151, 181,
                        168, 160, 181, 162, 180, 180, 253, 226, 163}), logArgs);
                VideoPlayer.getEventDispatcher(player).dispatchVideoInfo(what, extra, VideoPlayer.getSource(player));
                return;
            }
            case 1009: {
                int type = args[0];
                // The second argument is converted into an AdEventType before it is logged and
                // dispatched.
                AdEventType eventType = AdEventType.fromValue(args[1]);
                String tag = VideoPlayer.getLogTag(player);
                Object[] logArgs = new Object[]{Integer.valueOf(type), eventType};
                Logger2.debug(tag, decrypt_string.decrypt(new int[]{18255, 32, 33, 9, 38, 61, 42, 2, 42, 43, 38, 46, 10,
                        57, 42, 33, 59, 112707, 111, 10, 25, 10, 1, 27, 16, 31, 3, 14, 22, 16, 31, 29, 0, 12,
                        10, 28, 28, 111, 45, 35, 32, 44, 36, 27, 38, 34, 42, 117, 106, 43, 99, 111, 60, 59, 46,
                        59, 42, 117, 106, 60}), logArgs);
                VideoPlayer.getEventDispatcher(player).dispatchAdEvent(type, eventType);
                return;
            }
            default:
                // Unknown codes are dropped, and nothing is fired.
                return;
        }
        player.fireEvent(event, new Object[0]);
    }

    @Override
    public void onPlayFinished() {
        // Finishing is reported to the player as event 106 with true, followed by the same timing
        // report as a buffering change.
        this.playerListener.host.player.fireEvent(106, new Object[]{Boolean.TRUE});
        VideoPlayer videoPlayer = this.playerListener.host.player;
        EventReporter.reportTimes(videoPlayer.reportInfo, videoPlayer.getVideoDuration(), System.currentTimeMillis() - this.startTime);
    }

    @Override
    public void onVideoStop() {
        VideoPlayer.handleStop(this.playerListener.host.player);
    }
}

/*
 * Exposes a video's position, duration and state through AdData.VideoPlayer while holding the
 * player only weakly, so the player can still be garbage-collected. Once it is, each getter
 * returns a neutral default.
 */
package com.qq.e.comm.plugin.gdtnativead;

import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.plugin.video2.AdEventType;
import com.qq.e.comm.plugin.video2.PlayState;

import java.lang.ref.WeakReference;

public class WeakVideoPlayer implements AdData.VideoPlayer {

    private WeakReference<PlayState> playerRef;

    public WeakVideoPlayer(PlayState player) {
        this.playerRef = new WeakReference<PlayState>(player);
    }

    @Override
    public int getCurrentPosition() {
        PlayState player = playerRef.get();
        return player == null ? 0 : player.getCurrentPosition();
    }

    @Override
    public int getDuration() {
        PlayState player = playerRef.get();
        return player == null ? 0 : player.getDuration();
    }

    @Override
    public int getVideoState() {
        PlayState player = playerRef.get();
        // After collection the state reported is the ordinal of AdEventType.UNKNOWN.
        return (player == null ? AdEventType.UNKNOWN : player.getVideoState()).ordinal();
    }
}

// Stand-in for the GDT SDK's rendered dynamic ad: its content view, its video slot and the data it is given.
package com.qq.e.comm.plugin.dynamic;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.comm.plugin.media.player.PlayerView;

import org.json.JSONObject;

import java.util.Iterator;

public class DynamicAdView {

    private final FrameLayout contentView;
    private final FrameLayout videoContainer;
    private final PlayerView playerView;
    private final JSONObject data = new JSONObject();
    private DynamicLayout.Callback callback;
    private long progress;

    /** A video ad gets a video slot holding its player. */
    public DynamicAdView(Context context, boolean video) {
        contentView = new FrameLayout(context);
        if (video) {
            videoContainer = new FrameLayout(context);
            playerView = new PlayerView(context);
            videoContainer.addView(playerView, -1, -1);
            contentView.addView(videoContainer, -1, -1);
        } else {
            videoContainer = null;
            playerView = null;
        }
    }

    public View getContentView() {
        return contentView;
    }

    public FrameLayout getVideoContainer() {
        return videoContainer;
    }

    public PlayerView getPlayerView() {
        return playerView;
    }

    public void setCallback(DynamicLayout.Callback callback) {
        this.callback = callback;
    }

    /**
     * The timer rule of DynamicLoadParams.isTimerEnabled: on only while a biz enables the timer
     * tick; no biz reaches this plain view, so it stays off.
     */
    public boolean needsProgressTimer() {
        return false;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    /** Merges the values into the view's data. */
    public void updateData(JSONObject values) {
        if (values == null) {
            return;
        }
        Iterator<String> keys = values.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                data.put(key, values.opt(key));
            } catch (Exception ignored) {
            }
        }
    }
}

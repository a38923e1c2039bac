// Stand-in for the GDT SDK's dynamic video presenter base (a template container holding the ad's video).
package com.qq.e.comm.plugin.dynamic;

import android.view.View;

import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.video.player.VideoPlayer;
import com.qq.e.dl.container.ContainerInterface;

public abstract class DynamicVideoBase extends DynamicLoadParams {

    private Object actionListener;
    private DynamicCommon.DynamicState state;

    public DynamicVideoBase(ContainerInterface container, AdInfo3 adItem) {
        super(container, adItem, adItem.getExtras());
    }

    /** The template's root view, which holds the video. */
    public View getVideoView() {
        return dynamicContainer.getRootView();
    }

    public void setActionListener(Object actionListener) {
        this.actionListener = actionListener;
    }

    /** No video player is built on this host. */
    public VideoPlayer createPlayer() {
        return null;
    }

    public DynamicCommon.DynamicState getState() {
        return state;
    }

    public void pause() {
    }
}

// Stand-in for the Zk ad engine's AdController.
package com.zk.adengine.lk_sdk;

import ads.listener.AdEventListener;
import android.view.View;

public class AdController {
    private boolean muted;

    private int mode;

    public void setMode(int value) {
        this.mode = value;
    }

    public View loadView(String text, AdEventListener adEventListener) {
        return null;
    }

    public void setMuted(boolean flag) {
        this.muted = flag;
    }

    public void setOption(String text, mute ? dec[...] 34}) mute ? dec[...] 34})Value) {
    }

    public void release() {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void setValue(String text, String text2) {
    }

    public String getValue(String text) {
        return null;
    }
    public static class mute {
    }

    public void release() {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void setValue(String text, String text2) {
    }

    public String getValue(String text) {
        return null;
    }
    public void release() {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void setValue(String text, String text2) {
    }

    public String getValue(String text) {
        return null;
    }
}

// Stand-in for the Zk ad engine's controller front door over the layout engine.
package com.zk.adengine.lk_sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zk.adengine.lk_interfaces.AdEngine;
import com.zk.adengine.lk_interfaces.AdEventListener;

public class AdController {
    private final LayoutEngine engine;
    private int mode;
    private String id;

    public AdController(Context context, AdEngine resourceLoader) {
        this.engine = new LayoutEngine(context, resourceLoader);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getType() {
        return mode;
    }

    public String getId() {
        return id;
    }

    public View loadView(String path, AdEventListener listener) {
        id = path;
        return engine.loadView(path, listener);
    }

    public void setMuted(boolean muted) {
        engine.setVideoMute2(muted);
    }

    public void setVolume(int volume) {
        engine.setVideoMute2(volume <= 0);
    }

    public void setOption(String name, String value) {
        engine.setStringVariable(name, value);
    }

    public void setValue(String name, String value) {
        engine.setStringVariable(name, value);
    }

    public String getValue(String name) {
        return engine.variables.getVariableValue(name);
    }

    public float readNumber(String name) {
        return engine.getFloatVariable(name);
    }

    public float getDensity() {
        return engine.scale;
    }

    public float getContentWidth() {
        return engine.getDesignWidth();
    }

    public float getContentHeight() {
        return engine.getDesignHeight();
    }

    public View findView(String name) {
        return engine.findViewByName(name);
    }

    public void setImage(View view, String path, Bitmap bitmap) {
        if (view instanceof ImageView && bitmap != null) {
            ((ImageView) view).setImageBitmap(bitmap);
        }
    }

    public void setText(View view, String text) {
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    public void pause() {
        engine.hideView();
    }

    public void resume() {
        engine.showView();
    }

    public void release() {
        engine.destroy();
    }
}

// Stand-in for the Zk ad engine's LayoutPlugin.
package com.zk.adengine.lk_sdk.interfaces;

import com.zk.adengine.lk_sdk.LayoutEngine;

public class LayoutPlugin {
    public SceneElement createView(String source, LayoutEngine layoutEngine) {
        return null;
    }

    public void destroy() {
    }

    public void resume() {
    }

    public void pause() {
    }
}

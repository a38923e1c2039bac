// Stand-in for the Zk ad engine's LayoutPlugin.
package com.zk.adengine.lk_sdk.interfaces;

import com.zk.adengine.lk_sdk.LayoutEngine;

public class LayoutPlugin {
    public void createView(String text, LayoutEngine layoutEngine) {
    }

    public void destroy() {
    }

    public void resume() {
    }

    public void pause() {
    }
}

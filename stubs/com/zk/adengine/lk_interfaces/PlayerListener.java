// Stand-in for the Zk ad engine's PlayerListener.
package com.zk.adengine.lk_interfaces;

public class PlayerListener {
    public void onVariableChanged(String text, float floatValue) {
    }

    public void onRelease() {
    }

    public void onPause(String name) {
    }

    public void onPlay(String name) {
    }
}

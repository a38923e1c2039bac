// Stand-in for the Zk ad engine's Clickable.
package com.zk.adengine.lk_sdk.interfaces;

public class Clickable {
    public void onDoubleClick() {
    }

    public void onTouchMove(float floatValue, float floatValue2) {
    }

    public void onGlobalTouchMove(float floatValue, float floatValue2) {
    }

    public void onGlobalTouchUp(float floatValue, float floatValue2) {
    }

    public boolean isDestroyed() {
        return false;
    }

    public boolean hitTest(float floatValue, float floatValue2) {
        return false;
    }

    public void onGlobalTouchDown(float floatValue, float floatValue2) {
    }

    public void onClick() {
    }
}

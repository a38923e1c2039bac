// Stand-in for the Zk ad engine's LifecycleHook.
package com.zk.adengine.lk_sdk.interfaces;

public class LifecycleHook {
    public void resume() {
    }

    public void pause() {
    }
}

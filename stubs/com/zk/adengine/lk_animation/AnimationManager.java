// Stand-in for the Zk ad engine's AnimationManager.
package com.zk.adengine.lk_animation;

public class AnimationManager {
    public void add(TimestampAnimation timestampAnimation) {
    }

    public void add(Animation2 animation2) {
    }

    public void clear() {
    }

    public void resume() {
    }

    public void pause() {
    }

    public void addAnimation(Animation2 animation2) {
    }
}

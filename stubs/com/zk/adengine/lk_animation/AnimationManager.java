// Stand-in for the Zk ad engine's AnimationManager: it drives the layout's animations frame by frame.
package com.zk.adengine.lk_animation;

import android.os.SystemClock;

import com.zk.adengine.lk_sdk.LayoutEngine;

import java.util.concurrent.CopyOnWriteArrayList;

public class AnimationManager {
    private final LayoutEngine engine;
    private final CopyOnWriteArrayList<Animation2> animations = new CopyOnWriteArrayList<>();
    private long startTime;
    private boolean running;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            long elapsed = SystemClock.uptimeMillis() - startTime;
            for (Animation2 animation : animations) {
                if (animation.isPaused()) {
                    continue;
                }
                long duration = animation.getDuration();
                animation.update(duration > 0 ? elapsed % duration : elapsed);
            }
            engine.mainHandler.postDelayed(this, engine.frameDelay);
        }
    };

    public AnimationManager(LayoutEngine engine) {
        this.engine = engine;
    }

    public void add(Animation2 animation) {
        if (animation != null) {
            animations.add(animation);
        }
    }

    public void addAnimation(Animation2 animation) {
        add(animation);
    }

    public void clear() {
        animations.clear();
    }

    public void resume() {
        if (running) {
            return;
        }
        running = true;
        startTime = SystemClock.uptimeMillis();
        engine.mainHandler.post(frame);
    }

    public void pause() {
        running = false;
        engine.mainHandler.removeCallbacks(frame);
    }
}

// Stand-in for the GDT dynamic-layout animation group: every animator for one target name, played together.
package com.qq.e.dl.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

import java.util.ArrayList;
import java.util.List;

public class ValueNode {

    public final String name;
    protected final List<AnimatorHolder> holders;
    private AnimatorSet running;

    protected ValueNode(Builder builder) {
        this.name = builder.name;
        this.holders = builder.holders;
    }

    /** Starts the group from the beginning; the callback, if any, hears when it ends. */
    public void trigger(final ActionCallback callback) {
        if (running != null) {
            running.cancel();
        }
        List<Animator> animators = new ArrayList<>(holders.size());
        for (AnimatorHolder holder : holders) {
            holder.started = true;
            animators.add(holder.animator);
        }
        running = new AnimatorSet();
        running.playTogether(animators);
        if (callback != null) {
            running.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    callback.onFinish();
                }
            });
        }
        running.start();
    }

    public void start() {
        trigger(null);
    }

    public void pause() {
        if (running != null) {
            running.pause();
        }
    }

    public void resume() {
        if (running != null) {
            running.resume();
        }
    }

    public abstract static class Builder {

        private final String name;
        private final List<AnimatorHolder> holders = new ArrayList<>();

        protected Builder(String name) {
            this.name = name;
        }

        public void add(AnimatorHolder holder) {
            holders.add(holder);
        }

        public abstract ValueNode build();
    }
}

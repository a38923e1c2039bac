// Stand-in for the GDT dynamic-layout repeat driver: replays an animator repeatCount times, loopCount ms apart.
package com.qq.e.dl.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.qq.e.dl.template.ActionType;

public class RepeatListener extends AnimatorListenerAdapter {

    private final ActionType action;
    private int played;

    public RepeatListener(ActionType action) {
        this.action = action;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (played == 0) {
            animation.setStartDelay(action.loopCount);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        played++;
        if (played <= action.repeatCount) {
            animation.start();
        } else {
            played = 0;
        }
    }
}

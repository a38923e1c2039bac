// Stand-in for the vivo ad SDK's listener of the reward banner's slide-in animation.
package com.vivo.mobilead.unified.base.view.reward;

import android.animation.AnimatorListenerAdapter;

public class SlideInAnimationListener extends AnimatorListenerAdapter {
    public final SlideInAnimationTask task;

    public SlideInAnimationListener(SlideInAnimationTask task) {
        this.task = task;
    }
}

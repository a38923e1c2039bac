/*
 * Slides the owner's slide view over 1200 ms using an ObjectAnimator float property, and attaches
 * a SlideInAnimationListener that holds this task. Landscape animates from 0 to −80 dp, and
 * portrait from 51 dp to −80 dp.
 */
package com.vivo.mobilead.unified.base.view.reward;

import android.animation.ObjectAnimator;

import com.common.decrypt_string;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.ScreenUtils;
import com.vivo.mobilead.util.thread.SafeRunnable;

public class SlideInAnimationTask extends SafeRunnable {

    public final RewardBannerView.ShowTask owner;

    public SlideInAnimationTask(RewardBannerView.ShowTask owner) {
        this.owner = owner;
    }

    @Override
    public void safelyRun() {
        // At density 3 the offset is 240 px, so the end value is −240 px.
        float offset = DensityUtils.dip2px(owner.context, 80);
        float endValue = -offset;
        ObjectAnimator animator;
        if (ScreenUtils.isLandscape(owner.context)) {
            animator = ObjectAnimator.ofFloat(RewardBannerView.getSlideView(owner.outer), decrypt_string.decrypt(new int[]{30154, 190, 184, 171, 164, 185, 166, 171, 190, 163, 165, 164, 147}), new float[]{0.0f, endValue});
        } else {
            // In portrait the start is 51 dp, for example 153 px at density 3, so the view travels
            // 393 px.
            float startValue = DensityUtils.dip2px(owner.context, 51);
            animator = ObjectAnimator.ofFloat(RewardBannerView.getSlideView(owner.outer), decrypt_string.decrypt(new int[]{30154, 190, 184, 171, 164, 185, 166, 171, 190, 163, 165, 164, 147}), new float[]{startValue, endValue});
        }
        animator.addListener(new SlideInAnimationListener(this));
        animator.setDuration(1200);
        animator.start();
    }

}

/*
 * Builds and runs a set of ObjectAnimators on one view from DynamicAttributes. Each subclass
 * supplies its animators through createAnimators and passes each one through configure, which
 * applies the shared timing, repeat, interpolator and reveal-on-first-frame settings. The
 * constructor stores view and params before it calls createAnimators, so subclasses can read both
 * there but must not rely on their own fields. start runs every animator; when a repeat interval
 * is set, it pauses each animator at every repeat and schedules a ResumeTask to resume it later.
 * cancel stops the animators and cancels the resume futures held in scheduledTasks.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effect;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.bytedance.sdk.component.adexpress.core.config.AdExpressManager;
import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicBaseWidgetImp;
import com.bytedance.sdk.component.adexpress.dynamic.layout2.DynamicAttributes;
import com.bytedance.sdk.component.adexpress.image.ThreadPoolHelper;
import com.common.decrypt_string;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * 抽象的动画类，定义了所需采用的基础属性
 */
public abstract class BaseAnimator implements com.bytedance.sdk.component.adexpress.dynamic.dynamicview.CancelableAnimation {

    public View view;

    public DynamicAttributes params;

    /**
     * Resume futures are added on the animator's thread in onAnimationRepeat, removed by
     * ResumeTask when it fires, and cancelled by cancel.
     */
    private Set<ScheduledFuture<?>> scheduledTasks;

    public List<ObjectAnimator> animators;

    public BaseAnimator(View view, DynamicAttributes params) {
        this.view = view;
        this.params = params;

        scheduledTasks = new HashSet<>();
        // This runs last, so view, params and scheduledTasks are already set when the subclass
        // builds its animators.
        animators = createAnimators();
    }

    public abstract List<ObjectAnimator> createAnimators();

    @Override
    public void cancel() {
        if (animators == null) {
            return;
        }

        for (ObjectAnimator animator : animators) {
            // Removing the update listeners after cancelling drops the reveal listener that
            // configure added, so it cannot fire on a later start.
            animator.cancel();
            animator.removeAllUpdateListeners();
        }

        for (ScheduledFuture<?> future : scheduledTasks) {
            // Passing true interrupts a resume task that is already running; futures that have
            // already completed are unaffected.
            future.cancel(true);
        }
    }

    public void start() {
        if (animators == null) {
            return;
        }

        for (ObjectAnimator animator : animators) {
            animator.start();

            // pause and resume need API 19, which is why the KITKAT check is here; an interval of
            // zero or less leaves the animator repeating with no gaps.
            if (this.params.getRepeatInterval() > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                        // Holds the animator at the start of each new cycle; with an interval of
                        // 1.5 seconds, ResumeTask resumes it after a 1500 ms delay.
                        animator.pause();

                        ResumeTask resumeTask = new ResumeTask(animator);
                        ScheduledFuture<?> future = ThreadPoolHelper.schedule(resumeTask,
                                (long) (1000.0 * BaseAnimator.this.params.getRepeatInterval()),
                                TimeUnit.MILLISECONDS);
                        // The future is handed to the task after scheduling, so the task can
                        // remove its own entry from scheduledTasks when it runs.
                        resumeTask.setFuture(future);

                        scheduledTasks.add(future);
                    }
                });
            }
        }
    }

    /**
     * Applies the shared settings to one animator and returns the same instance, so subclasses can
     * add it to their list in one expression.
     */
    public ObjectAnimator configure(ObjectAnimator animator) {
        // Converts seconds to milliseconds: a start delay of 0.25 becomes 250 ms.
        animator.setStartDelay((long)(1000.0 * this.params.getStartDelay()));

        // iterationCount is the total number of plays, while repeatCount counts only the extra
        // plays, so 3 becomes 2; a count of zero or less means repeat forever.
        if (this.params.getIterationCount() > 0) {
            animator.setRepeatCount(this.params.getIterationCount() - 1);
        } else {
            animator.setRepeatCount(ValueAnimator.INFINITE);
        }

        // When direction equals this first value, no repeat mode is set and the animator keeps its
        // existing mode; the next two values select REVERSE, and any other value selects RESTART.
        if (!decrypt_string.decrypt(new int[]{63945,167,166,187,164,168,165}).equals(this.params.getDirection())) {
            if (decrypt_string.decrypt(new int[]{23300,101,104,112,97,118,106,101,112,97}).equals(this.params.getDirection())) {
                animator.setRepeatMode(ValueAnimator.REVERSE);
            } else if (decrypt_string.decrypt(new int[]{58716,61,48,40,57,46,50,61,40,57,113,46,57,42,57,46,47,57}).equals(this.params.getDirection())) {
                animator.setRepeatMode(ValueAnimator.REVERSE);
            } else {
                animator.setRepeatMode(ValueAnimator.RESTART);
            }
        }

        if (decrypt_string.decrypt(new int[]{35730,247,243,225,247,191,251,252,191,253,231,230}).equals(this.params.getInterpolatorType())) {
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
        } else if (decrypt_string.decrypt(new int[]{15195,62,58,40,62,118,50,53}).equals(this.params.getDirection())) {
            animator.setInterpolator(new AccelerateInterpolator());
        } else if (decrypt_string.decrypt(new int[]{26831,170,174,188,170,226,160,186,187}).equals(this.params.getDirection())) {
            animator.setInterpolator(new DecelerateInterpolator());
        } else {
            animator.setInterpolator(new LinearInterpolator());
        }

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Fires once the play time passes zero, which is after any start delay, and makes
                // the view and a DynamicBaseWidgetImp parent visible.
                if (animation.getCurrentPlayTime() > 0) {
                    view.setVisibility(View.VISIBLE);

                    if (view.getParent() instanceof DynamicBaseWidgetImp) {
                        ((View) view.getParent()).setVisibility(View.VISIBLE);
                    }

                    // Removes every update listener on this animator, including this one, so the
                    // reveal runs only once per animator.
                    animator.removeAllUpdateListeners();
                }
            }
        });

        return animator;
    }

    //暂停间隔结束后恢复动画
    public class ResumeTask implements Runnable {

        public ObjectAnimator animator;

        public ScheduledFuture<?> future;

        public void setFuture(ScheduledFuture<?> future){
            this.future = future;
        }

        public ResumeTask(ObjectAnimator animator) {
            this.animator = animator;
        }

        /**
         * Runs on a pool thread, so resume is posted to the main handler rather than called here.
         * If the thread config is null or the API level is below 19, nothing is resumed and the
         * future stays in scheduledTasks.
         */
        @Override
        public void run() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                    && AdExpressManager.getInstance().getThreadConfig() != null) {
                AdExpressManager.getInstance().getThreadConfig().getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        animator.resume();
                    }
                });

                if (future != null) {
                    // Drops the fired future so that cancel no longer iterates over it.
                    scheduledTasks.remove(future);
                }
            }
        }
    }

}

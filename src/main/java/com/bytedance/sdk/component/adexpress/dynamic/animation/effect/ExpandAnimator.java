/*
 * Builds two configured animators for an expand effect: a fade of the target from 0 to 1 and a
 * size animation from 0 up to the size held in its layout params. The size animator drives the
 * inner SizeUpdater, whose setter ObjectAnimator calls by reflection according to the chosen
 * property name. For an ImageView inside a DynamicBaseWidget, the widget is animated instead. When
 * the fade animator ends, the captured height is written back through SizeUpdater.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effect;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicBaseWidget;
import com.bytedance.sdk.component.adexpress.dynamic.layout2.DynamicAttributes;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.List;

/**
 * 展开动画效果
 * 通过尺寸从0到指定值的变化来实现展开效果
 */
public class ExpandAnimator extends BaseAnimator {

    /**
     * Created in createAnimators, so it is null until that method runs.
     */
    private SizeUpdater sizeUpdater;
    /**
     * Layout height captured at creation; SizeUpdater uses it as the reference point for the
     * translation offset.
     */
    private float originalHeight;
    private float originalWidth;

    public ExpandAnimator(View view, DynamicAttributes attributes) {
        super(view, attributes);
    }

    @Override
    public List<ObjectAnimator> createAnimators() {
        // Replacing the inherited view makes SizeUpdater, which reads ExpandAnimator.this.view,
        // act on the same widget as the animators.
        View animatorTarget = view;
        if (view instanceof ImageView && view.getParent() instanceof DynamicBaseWidget) {
            animatorTarget = (View) view.getParent();
            view = animatorTarget;
        }

        // The target starts fully transparent so the fade begins from an invisible state.
        animatorTarget.setAlpha(0f);
        ObjectAnimator alphaObjectAnimator = ObjectAnimator.ofFloat(animatorTarget, decrypt_string.decrypt(new int[]{34428, 29, 16, 12, 20, 29}), 0f, 1f)
                .setDuration((int) (params.getDuration() * 1000.0));

        sizeUpdater = new SizeUpdater(animatorTarget);
        // Taken from layout params rather than the measured size, so the view must already have
        // layout params; it is final so the listener below can capture it.
        final int height = animatorTarget.getLayoutParams().height;
        originalHeight = height;
        originalWidth = animatorTarget.getLayoutParams().width;
        String propertyName = decrypt_string.decrypt(new int[]{10156, 196, 201, 197, 203, 196, 216});
        // Height is the default target; two direction values switch both the property name and the
        // target size to the width.
        int targetSize = height;
        // 展开方向
        if (decrypt_string.decrypt(new int[]{35034, 182, 191, 188, 174}).equals(params.getDirection())) {
            propertyName = decrypt_string.decrypt(new int[]{31414, 193, 223, 210, 194, 222});
            targetSize = (int) originalWidth;
        } else if (decrypt_string.decrypt(new int[]{18919, 149, 142, 128, 143, 147}).equals(params.getDirection())) {
            propertyName = decrypt_string.decrypt(new int[]{31414, 193, 223, 210, 194, 222});
            targetSize = (int) originalWidth;
        }

        // ofInt calls the SizeUpdater setter that matches the property name on each frame, with
        // values rising from 0 to targetSize, for example 0 to 300.
        ObjectAnimator sizeObjectAnimator = ObjectAnimator.ofInt(sizeUpdater, propertyName, 0, targetSize)
                .setDuration((int) (params.getDuration() * 1000.0));

        List<ObjectAnimator> animators = new ArrayList<>();
        animators.add(configure(alphaObjectAnimator));
        animators.add(configure(sizeObjectAnimator));

        // Index 0 is the fade animator, so the height restore runs when the fade finishes, not
        // when the size animator does.
        animators.get(0).addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Writes the original height back so the view ends at its starting layout size.
                sizeUpdater.setHeight(height);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            @Override
            public void onAnimationStart(Animator animator, boolean b) {
            }

            @Override
            public void onAnimationEnd(Animator animator, boolean b) {
            }
        });

        return animators;
    }

    /**
     * 尺寸更新器
     * 用于更新视图的高度
     */
    public class SizeUpdater {
        /**
         * Refers to the same target that createAnimators animates, since both are set from
         * animatorTarget.
         */
        private View view;

        public SizeUpdater(View view) {
            this.view = view;
        }

        public void setHeight(int height) {
            // 展开走translateY的动画
            String direction = params.getDirection();
            // For this direction the height is never written; the view shifts down by
            // originalHeight - height while its children shift back by the opposite amount. With
            // originalHeight 200 and height 50, the view moves to 150 and each child to -150; at
            // height 200 both return to 0.
            if (decrypt_string.decrypt(new int[]{10392, 236, 247, 232}).equals(direction)) {
                if (ExpandAnimator.this.view instanceof ViewGroup) {
                    for (int i = 0; i < ((ViewGroup) ExpandAnimator.this.view).getChildCount(); i++) {
                        ((ViewGroup) ExpandAnimator.this.view).getChildAt(i).setTranslationY(height - originalHeight);
                    }
                }
                ExpandAnimator.this.view.setTranslationY(originalHeight - height);
            } else {
                // 兼容手动设置height的类型
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = height;
                view.setLayoutParams(layoutParams);
                view.requestLayout(); // 触发视图重新布局
            }
        }

        /**
         * Writes the layout width; used when the expand direction animates width.
         */
        public void setWidth(int width) {
            // View.setLayoutParams requests a new layout itself, so no explicit requestLayout is
            // needed here.
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = width;
            view.setLayoutParams(layoutParams);
        }
    }
}

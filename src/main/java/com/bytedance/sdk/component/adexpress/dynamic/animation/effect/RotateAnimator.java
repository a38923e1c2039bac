/*
 * Animates one property of the view from 0 to 1. When the view is an ImageView held inside a
 * DynamicImageView, the animation targets that container instead.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effect;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicImageView;
import com.bytedance.sdk.component.adexpress.dynamic.layout2.DynamicAttributes;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.List;

/**
 * 从 0 到 1 的属性动效，图片视图时作用于其父容器
 */
public class RotateAnimator extends BaseAnimator {

    public RotateAnimator(View view, DynamicAttributes params) {
        super(view, params);
    }

    @Override
    public List<ObjectAnimator> createAnimators() {
        if (this.view instanceof ImageView
                && this.view.getParent() instanceof DynamicImageView) {
            // Replaces the view field itself, so configure's reveal listener and every later use
            // of view act on the container; clipping is then switched on for the container and for
            // its parent.
            this.view = (View) this.view.getParent();
            ((ViewGroup)this.view).setClipChildren(true);
            ((ViewGroup)this.view.getParent()).setClipChildren(true);
        }

        // The duration in seconds becomes milliseconds, so 0.6 gives 600.
        ObjectAnimator animatorRotate = ObjectAnimator.ofFloat(this.view,
                decrypt_string.decrypt(new int[]{6283,248,255,249,238,255,232,227,221,234,231,254,238}),
                0, 1)
                .setDuration((int) (1000.0 * this.params.getDuration()));

        List<ObjectAnimator> animators = new ArrayList<>();
        animators.add(configure(animatorRotate));

        return animators;
    }
}

/*
 * Animates one property of the view from 0 to 1 over params.getDuration() seconds, and turns off
 * child clipping on the three nearest ancestors so the animated view can draw outside their
 * bounds. Because createAnimators runs inside the base constructor, the view must already be
 * attached under at least three ViewGroup ancestors when the animator is built.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effect;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.component.adexpress.dynamic.layout2.DynamicAttributes;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.List;

/**
 * 从 0 到 1 的属性动效，并关闭上层容器的子视图裁剪
 */
public class BounceAnimator extends BaseAnimator {

    public BounceAnimator(View view, DynamicAttributes params) {
        super(view, params);
    }

    @SuppressLint("ObjectAnimatorBinding")
    @Override
    public List<ObjectAnimator> createAnimators() {
        ObjectAnimator animatorSale = ObjectAnimator.ofFloat(this.view,
                decrypt_string.decrypt(new int[]{29160,154,129,152,152,132,141,190,137,132,157,141}),
                0, 1)
                .setDuration((int) (1000.0 * this.params.getDuration()));

        ((ViewGroup)view.getParent()).setClipChildren(false);
        ((ViewGroup)view.getParent().getParent()).setClipChildren(false);
        ((ViewGroup)view.getParent().getParent().getParent()).setClipChildren(false);

        // Stores params.getBounceTagValue() on the view under a fixed integer key.
        this.view.setTag(2097610712, this.params.getBounceTagValue());

        List<ObjectAnimator> animators = new ArrayList<>();
        animators.add(configure(animatorSale));
        return animators;
    }
}

/*
 * Animates two properties of the view together, between 1 and per-property targets read from
 * params. It also disables clipping on the parent and on up to two further DynamicBaseWidget
 * ancestors. The base constructor builds the animators first, so the clipping changes happen after
 * createAnimators has already run.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effect;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.DynamicBaseWidget;
import com.bytedance.sdk.component.adexpress.dynamic.layout2.DynamicAttributes;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.List;

/**
 * 两个属性同时在 1 与目标值之间过渡的动效
 */
public class DissolveAnimator extends BaseAnimator {

    public DissolveAnimator(View view, DynamicAttributes params) {
        super(view, params);

        ViewGroup parent = (ViewGroup) view.getParent();
        // A view with no parent skips all clipping changes; each higher level is changed only if
        // it is a DynamicBaseWidget.
        if (parent != null) {
            parent.setClipChildren(false);
            parent.setClipToPadding(false);

            ViewGroup wrapper = (ViewGroup) parent.getParent();
            if (wrapper != null && wrapper instanceof DynamicBaseWidget) {
                wrapper.setClipChildren(false);
                wrapper.setClipToPadding(false);

                ViewGroup insetWrapper = (ViewGroup) wrapper.getParent();
                if (insetWrapper != null && insetWrapper instanceof DynamicBaseWidget) {
                    insetWrapper.setClipChildren(false);
                    insetWrapper.setClipToPadding(false);
                }
            }
        }
    }

    @Override
    public List<ObjectAnimator> createAnimators() {
        float from1 = (float) this.params.getFirstTarget();
        float to1 = from1;
        float from2 = (float) this.params.getSecondTarget();
        float to2 = from2;

        // The two listed direction values play from the targets to 1; any other value, including
        // null, plays from 1 to the targets. With a firstTarget of 0.5, that is 0.5 to 1 in the
        // first case and 1 to 0.5 otherwise.
        String direction = this.params.getDirection();
        if (decrypt_string.decrypt(new int[]{37447,53,34,49,34,53,52,34}).equals(direction)
                || decrypt_string.decrypt(new int[]{18849,192,205,213,196,211,207,192,213,196,140,211,196,215,196,211,210,196}).equals(direction)) {
            to1 = 1.0f;
            to2 = 1.0f;
        } else {
            from1 = 1.0f;
            from2 = 1.0f;
        }

        // Stores params.getDissolveTagValue() on the view under a fixed integer key.
        this.view.setTag(2097610710, this.params.getDissolveTagValue());

        ObjectAnimator animatorSale = ObjectAnimator.ofFloat(this.view,
                decrypt_string.decrypt(new int[]{15398,85,69,71,74,67,126}),
                from1, to1)
                .setDuration((int) (1000.0 * this.params.getDuration()));

        ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(this.view,
                decrypt_string.decrypt(new int[]{44019,128,144,146,159,150,170}),
                from2, to2)
                .setDuration((int) (1000.0 * this.params.getDuration()));

        List<ObjectAnimator> animators = new ArrayList<>();
        // Both animators share one duration and both pass through configure, so their delay,
        // repeat and interpolator settings match and they run in step when start is called.
        animators.add(configure(animatorSale));
        animators.add(configure(animatorAlpha));

        return animators;
    }
}

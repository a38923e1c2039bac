/*
 * Builds a single float animation of a component's opacity from the first two entries of an
 * action's values. The action is rejected unless both entries lie within 0 to 1.
 */
package com.qq.e.dl.animation;

import android.animation.PropertyValuesHolder;
import android.util.Property;
import android.view.View;

import com.common.decrypt_string;
import com.qq.e.dl.layout.Component;
import com.qq.e.dl.template.ActionType;

public class AlphaBuilder extends AnimatorHolder.AnimationBuilder {

    private final Property<Component, Float> alphaProperty =
        new Property<Component, Float>(Float.class, decrypt_string.decrypt(new int[]{46890,75,70,90,66,75})) {

            @Override
            public Float get(Component object) {
                View v = object.getView();
                // A component without a view reports full opacity.
                return v == null ? 1.0f : v.getAlpha();
            }

            @Override
            public void set(Component object, Float value) {
                object.setAlpha(value);
            }
        };

    @Override
    public PropertyValuesHolder[] createHolders(ActionType action) {
        if (action.values.length() < 2) {
            return null;
        }
        // optDouble falls back to -1 for a missing or non-numeric entry, which the range check
        // then rejects; for example, values [0.2, 1] animate from 0.2 to 1, while ["x", 1] returns
        // null.
        float from = (float) action.values.optDouble(0,-1);
        if (from > 1 || from < 0) {
            return null;
        }
        float to;
        to = (float) action.values.optDouble(1,-1);
        if (to > 1 || to < 0) {
            return null;
        }
        return new PropertyValuesHolder[]{PropertyValuesHolder.ofFloat(alphaProperty, from, to)};
    }
}

/*
 * Builds animator value holders that rotate a layout Component around one axis, chosen by the
 * Property passed to the constructor, normally one of the three shared constants. Each constant
 * reads the current angle from the component's view and writes through the component's own
 * setters. createHolders turns the first two action params into integer start and end angles for
 * that single property.
 */
package com.qq.e.dl.animation;

import android.animation.PropertyValuesHolder;
import android.util.Property;
import android.view.View;

import com.common.decrypt_string;
import com.qq.e.dl.layout.Component;
import com.qq.e.dl.template.ActionType;

public class RotationHolderFactory extends AnimatorHolder.AnimationBuilder {
    public final static Property<Component, Float> ROTATION = new Property<Component, Float>(Float.class,
            decrypt_string.decrypt(new int[]{38282, 248, 229, 254, 235, 254, 227, 229, 228})) { //$NON-NLS-1$
        @Override
        public Float get(Component object) {
            final View view = object.getView();
            // With no view attached yet, the getter reports 0 instead of failing.
            return view == null ? 0F : view.getRotation();
        }

        @Override
        public void set(Component object, Float value) {
            object.setRotation(value);
        }
    };
    public final static Property<Component, Float> ROTATION_X = new Property<Component, Float>(Float.class,
            decrypt_string.decrypt(new int[]{53230, 156, 129, 154, 143, 154, 135, 129, 128, 182})) { //$NON-NLS-1$
        @Override
        public Float get(Component object) {
            final View view = object.getView();
            return view == null ? 0F : view.getRotationX();
        }

        @Override
        public void set(Component object, Float value) {
            object.setRotationX(value);
        }
    };
    public final static Property<Component, Float> ROTATION_Y = new Property<Component, Float>(Float.class,
            decrypt_string.decrypt(new int[]{49646, 156, 129, 154, 143, 154, 135, 129, 128, 183})) { //$NON-NLS-1$
        @Override
        public Float get(Component object) {
            final View view = object.getView();
            return view == null ? 0F : view.getRotationY();
        }

        @Override
        public void set(Component object, Float value) {
            object.setRotationY(value);
        }
    };

    private final Property<Component, Float> property;

    /**
     * The given property is the only one this factory animates, so one instance serves one axis.
     */
    public RotationHolderFactory(Property<Component, Float> property) {
        this.property = property;
    }

    @Override
    public PropertyValuesHolder[] createHolders(ActionType action) {
        // With fewer than two params no holder is built, and null is returned instead of an empty
        // array.
        if (action.params.length() < 2) {
            return null;
        }
        // optInt truncates and yields 0 for entries that are not numbers: params [0, 90.5] animate
        // from 0 to 90 degrees.
        final int from = action.params.optInt(0);
        final int to = action.params.optInt(1);

        final PropertyValuesHolder holder = PropertyValuesHolder.ofFloat(property, from, to);

        return new PropertyValuesHolder[] {holder};
    }
}

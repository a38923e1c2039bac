/*
 * Builds holders that scale a Component from action params laid out as [xStart, xEnd, yStart,
 * yEnd]. Each axis has its own Property instance, whose getter falls back to 1 without a view and
 * whose setter passes null for the other axis to Component.setScale. createHolders asks
 * createHolder for both axes and returns one or two holders, depending on which axes had params.
 */
package com.qq.e.dl.animation;

import android.animation.PropertyValuesHolder;
import android.util.Property;
import android.view.View;

import com.common.decrypt_string;
import com.qq.e.dl.layout.Component;
import com.qq.e.dl.template.ActionType;

import org.json.JSONArray;

public class ScaleHolderFactory extends AnimatorHolder.AnimationBuilder {
    private final Property<Component, Float> scaleXProperty = new Property<Component, Float>(Float.class,
            decrypt_string.decrypt(new int[]{30166, 165, 181, 183, 186, 179, 142})) { //$NON-NLS-1$
        @Override
        public Float get(Component object) {
            final View view = object.getView();
            return view == null ? 1F : view.getScaleX();
        }

        @Override
        public void set(Component object, Float value) {
            object.setScale(value, null);
        }
    };

    private final Property<Component, Float> scaleYProperty = new Property<Component, Float>(Float.class,
            decrypt_string.decrypt(new int[]{26793, 218, 202, 200, 197, 204, 240})) { //$NON-NLS-1$
        @Override
        public Float get(Component object) {
            final View view = object.getView();
            return view == null ? 1F : view.getScaleY();
        }

        @Override
        public void set(Component object, Float value) {
            object.setScale(null, value);
        }
    };

    /**
     * The offset is picked by reference identity, so only this instance's two properties are
     * accepted; any other property yields null.
     */
    private PropertyValuesHolder createHolder(Property<?, Float> property, JSONArray params) {
        final int offset;
        if (scaleXProperty == property) {
            offset = 0;
        } else if (scaleYProperty == property) {
            offset = 2;
        } else {
            return null;
        }

        // X needs at least one entry; Y needs at least three, so params of length 2 give an X
        // holder only.
        if (params.length() <= offset) {
            return null;
        }

        // Missing or non-numeric entries default to 1: params [0.5, 1, 2] scale X from 0.5 to 1
        // and Y from 2 to 1, since index 3 is absent.
        final float start = (float) params.optDouble(offset, 1D);
        final float end = (float) params.optDouble(offset + 1, 1D);

        return PropertyValuesHolder.ofFloat(property, start, end);
    }

    @Override
    public PropertyValuesHolder[] createHolders(ActionType action) {
        final JSONArray params = action.params;
        // Fewer than two params means no holders at all, even for X.
        if (params.length() < 2) {
            return null;
        }
        final PropertyValuesHolder scaleXHolder = createHolder(scaleXProperty, params);
        final PropertyValuesHolder scaleYHolder = createHolder(scaleYProperty, params);
        if (scaleXHolder == null && scaleYHolder == null) {
            return null;
        }
        if (scaleXHolder != null && scaleYHolder != null) {
            return new PropertyValuesHolder[] {scaleXHolder, scaleYHolder};
        }
        // Only one axis produced a holder, so the array has a single entry.
        return new PropertyValuesHolder[] {scaleXHolder != null ? scaleXHolder : scaleYHolder};
    }
}

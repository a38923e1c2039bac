/*
 * Builds holders that move a Component from action params laid out as [xStart, xEnd, yStart,
 * yEnd], where each entry is parsed as a literal Value. Plain numbers drive the absolute
 * translation properties. A boolean on either end switches that axis to a PercentProperty, which
 * multiplies a fraction by the parent's width or height on each set. createHolders calls
 * createHolder once per axis and returns whichever holders came out.
 */
package com.qq.e.dl.animation;

import android.animation.PropertyValuesHolder;
import android.util.Property;
import android.view.View;

import com.common.decrypt_string;
import com.qq.e.dl.layout.Component;
import com.qq.e.dl.template.ActionType;
import com.qq.e.dl.value.ExpressionParser;
import com.qq.e.dl.value.Value;

import org.json.JSONArray;

public class TranslationHolderFactory extends AnimatorHolder.AnimationBuilder {
    private final Property<Component, Float> translationXProperty = new Property<Component, Float>(Float.class,
            decrypt_string.decrypt(new int[]{2423, 3, 5, 22, 25, 4, 27, 22, 3, 30, 24, 25, 47})) { //$NON-NLS-1$
        @Override
        public Float get(Component object) {
            final View view = object.getView();
            return view == null ? 0F : view.getTranslationX();
        }

        @Override
        public void set(Component object, Float value) {
            object.setTranslation(value, null);
        }
    };

    private final Property<Component, Float> translationYProperty = new Property<Component, Float>(Float.class,
            decrypt_string.decrypt(new int[]{48888, 140, 138, 153, 150, 139, 148, 153, 140, 145, 151, 150, 161})) { //$NON-NLS-1$
        @Override
        public Float get(Component object) {
            final View view = object.getView();
            return view == null ? 0F : view.getTranslationY();
        }

        @Override
        public void set(Component object, Float value) {
            object.setTranslation(null, value);
        }
    };

    private PropertyValuesHolder createHolder(boolean horizontal, JSONArray params) {
        // X reads entries 0 and 1, Y reads entries 2 and 3; Y is skipped unless at least three
        // params exist.
        final int offset = horizontal ? 0 : 2;

        if (params.length() <= offset) {
            return null;
        }

        final Value start = ExpressionParser.parseLiteral(params.opt(offset)).getValue();
        final Value end = ExpressionParser.parseLiteral(params.opt(offset + 1)).getValue();

        // A boolean end names the parent dimension: true selects the parent's width, false its
        // height.
        final Boolean useWidth = start.isBoolean() ? start.asBoolean() : null;
        final Boolean useWidth2 = end.isBoolean() ? end.asBoolean() : null;

        // A boolean on either end switches to a percentage of the parent's width or height
        if (useWidth != null || useWidth2 != null) {
            // When only one end is boolean, the other end's percent must be 0 or no holder is
            // built; when both are boolean, they must name the same dimension.
            final boolean useWidthV;
            if (useWidth == null) {
                if (start.getPercent() != 0) {
                    return null;
                }
                useWidthV = useWidth2;
            } else if (useWidth2 == null) {
                if (end.getPercent() != 0) {
                    return null;
                }
                useWidthV = useWidth;
            } else if (useWidth != useWidth2) {
                return null;
            } else {
                useWidthV = useWidth;
            }
            // Each holder gets its own PercentProperty, so the cached parent size is never shared
            // between animations.
            final Property<Component, Float> property = new PercentProperty(horizontal, useWidthV);
            // Percents become fractions for the property: 50 gives 0.5, which PercentProperty
            // later scales by the parent size.
            return PropertyValuesHolder.ofFloat(property, start.getPercent() / 100F, end.getPercent() / 100F);
        }

        // Without any boolean, both ends are taken as absolute float offsets.
        return PropertyValuesHolder.ofFloat(horizontal ? translationXProperty : translationYProperty, start.getFloat(), end.getFloat());
    }

    @Override
    public PropertyValuesHolder[] createHolders(ActionType action) {
        final JSONArray params = action.params;
        if (params.length() < 2) {
            return null;
        }
        final PropertyValuesHolder holdersX = createHolder(true, params);
        final PropertyValuesHolder holdersY = createHolder(false, params);
        if (holdersX == null && holdersY == null) {
            return null;
        }
        if (holdersX != null && holdersY != null) {
            return new PropertyValuesHolder[] {holdersX, holdersY};
        }
        return new PropertyValuesHolder[] {holdersX != null ? holdersX : holdersY};
    }

    /**
     * Translates along X or Y by a fraction of the parent view's width or height, measuring the
     * parent lazily on the first set that finds a positive size.
     */
    public static final class PercentProperty extends Property<Component, Float> {
        private final boolean translateX;
        private final boolean useWidth;
        /**
         * Once it is positive, this size is kept for the life of the property, so later parent
         * resizes are not picked up.
         */
        private int cachedSize;

        public PercentProperty(boolean translateX, boolean useWidth) {
            super(Float.class, decrypt_string.decrypt(new int[]{12609, 53, 51, 32, 47, 50, 45, 32, 53, 40, 46, 47})); //$NON-NLS-1$
            this.translateX = translateX;
            this.useWidth = useWidth;
        }

        @Override
        public Float get(Component object) {
            return null;
        }

        @Override
        public void set(Component object, Float value) {
            // If there is no view, no parent, or the parent measures 0, the frame is dropped and
            // measuring is retried on the next set.
            if (cachedSize <= 0) {
                final View view = object.getView();
                if (view == null) {
                    return;
                }
                // The cast assumes the view's parent is itself a View.
                final View parent = (View) view.getParent();
                if (parent == null) {
                    return;
                }
                cachedSize = useWidth ? parent.getWidth() : parent.getHeight();
                if (cachedSize <= 0) {
                    return;
                }
            }
            // For example, 0.25 with a cached width of 800 moves the component by 200.
            value *= cachedSize;
            if (translateX) {
                object.setTranslation(value, null);
            } else {
                object.setTranslation(null, value);
            }
        }
    }
}

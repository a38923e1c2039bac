/*
 * Drives a two-color wipe with an animation from 0 to 1. On each frame the property resolves the
 * component's bound color data, rebuilds it as a four-stop gradient whose moving boundary follows
 * the animated value, and hands the result to the component. The action's values must hold exactly
 * two entries, and the second must be an integer that picks the direction.
 */
package com.qq.e.dl.animation;

import android.animation.PropertyValuesHolder;
import android.util.Property;

import com.common.decrypt_string;
import com.qq.e.dl.layout.Component;
import com.qq.e.dl.template.ActionType;
import com.qq.e.dl.value.ExpressionParser;
import com.qq.e.dl.value.ValueParser;

import org.json.JSONArray;

public class FlipBuilder extends AnimatorHolder.AnimationBuilder {

    @Override
    public PropertyValuesHolder[] createHolders(ActionType action) {
        if (action == null) {
            return null;
        }
        // A fresh property is created for each build because the action and the direction live in
        // its instance fields, so actions do not share them.
        FlipProperty property = new FlipProperty(Float.class, decrypt_string.decrypt(new int[]{3402,40,43,41,33,45,56,37,63,36,46,13,56,43,46,35,47,36,62}));
        FlipProperty.setAction(property, action);
        JSONArray values = action.values;
        if (values == null || values.length() != 2) {
            return null;
        }
        Object option = values.opt(1);
        if (option == null) {
            return null;
        }
        // 0 selects reversed and any other integer selects forward; a non-integer entry is
        // rejected.
        try {
            FlipProperty.setReversed(property, Integer.parseInt(option.toString()) == 0);
        } catch (NumberFormatException e) {
            return null;
        }
        return new PropertyValuesHolder[]{PropertyValuesHolder.ofFloat(property, 0, 1)};
    }

    public static class FlipProperty extends Property<Component, Float> {

        private boolean reversed;
        private ActionType action;

        public FlipProperty(Class<Float> type, String name) {
            super(type, name);
        }

        public static ActionType setAction(FlipProperty property, ActionType action) {
            property.action = action;
            return action;
        }

        public static boolean isReversed(FlipProperty property) {
            return property.reversed;
        }

        public static boolean setReversed(FlipProperty property, boolean reversed) {
            property.reversed = reversed;
            return reversed;
        }

        @Override
        public Float get(Component object) {
            return 0f;
        }

        @Override
        public void set(final Component object, final Float value) {
            if (action == null || object == null) {
                return;
            }
            // The gradient comes from the action's bound data; when that data is missing or empty,
            // the frame does nothing.
            JSONArray configs = object.getBindingData(action);
            if (configs != null && configs.length() > 0) {
                Object config = configs.opt(0);
                ValueParser.getColorArray(ExpressionParser.parseLiteral(config), object.getContext().getBuilder(),
                        new ValueParser.ResultCallback() {

                    @Override
                    public void onResult(Object[] results) {
                        // Slot 0 holds the colors and slot 2 the stops. Missing stops default to
                        // the full 0 to 1 span, and only the first two colors and the first two
                        // stops are read.
                        int[] colors = (int[]) results[0];
                        float[] stops = (float[]) results[2];
                        if (stops == null) {
                            stops = new float[]{0f, 1f};
                        }
                        int[] ncolors = new int[4];
                        float[] nstops = new float[4];
                        float min = stops[0];
                        float max = stops[1];
                        float span = max - min;

                        // Reversed runs from solid second color to solid first. In the first half,
                        // the blend widens from min toward max; in the second half, the first
                        // color's solid band grows from min to max. With stops 0 and 1 and a value
                        // of 0.25, the stops become 0, 0, 0.5, 1.
                        if (isReversed(FlipProperty.this)) {
                            ncolors[0] = colors[0];
                            ncolors[1] = colors[0];
                            ncolors[2] = colors[1];
                            ncolors[3] = colors[1];
                            nstops[0] = min;
                            if (value <= 0.5) {
                                nstops[1] = min;
                                nstops[2] = min + 2 * value * span;
                            } else {
                                nstops[1] = min + 2 * (value - 0.5f) * span;
                                nstops[2] = max;
                            }
                            nstops[3] = max;
                        } else {
                            ncolors[0] = colors[0];
                            ncolors[1] = colors[0];
                            ncolors[2] = colors[1];
                            ncolors[3] = colors[1];
                            nstops[0] = min;
                            if (value <= 0.5) {
                                nstops[1] = max - 2 * value * span;
                                nstops[2] = max;
                            } else {
                                nstops[1] = min;
                                nstops[2] = max - 2 * (value - 0.5f) * span;
                            }
                            nstops[3] = max;
                        }
                        // The results array is overwritten in place and passed on, and its other
                        // slots are left as they were.
                        results[0] = ncolors;
                        results[2] = nstops;
                        object.onObjectsChanged(results);
                    }
                });
            }
        }
    }
}

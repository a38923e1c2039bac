/*
 * Builds an integer color animation from the first two entries of an action's values, parsing each
 * entry as a color string and blending with ArgbEvaluator. The constructor is private, so only the
 * two nested subclasses create instances. Each subclass supplies the property that delivers
 * animated colors to the component. The background variant reads the view's color background and
 * routes updates through onLevelChanged; the foreground variant routes them through onStateBound.
 */
package com.qq.e.dl.animation;

import android.animation.ArgbEvaluator;
import android.animation.PropertyValuesHolder;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Property;
import android.view.View;

import com.common.decrypt_string;
import com.qq.e.dl.layout.Component;
import com.qq.e.dl.template.ActionType;
import com.qq.e.dl.util.LogUtil;

public class ColorBuilder extends AnimatorHolder.AnimationBuilder {

    private final Property<Component, Integer> property;

    private ColorBuilder(Property<Component, Integer> property) {
        this.property = property;
    }

    @Override
    public PropertyValuesHolder[] createHolders(ActionType action) {
        if (action.values.length() < 2) {
            return null;
        }

        int from = Color.TRANSPARENT;
        int to = Color.TRANSPARENT;
        // An empty entry returns null directly. An entry such as "#12" makes parseColor throw
        // IllegalArgumentException, which is logged under the builder's name and also yields null.
        try {
            String fromStr = action.values.optString(0);
            if (!TextUtils.isEmpty(fromStr)) {
                from = Color.parseColor(fromStr);
            } else {
                return null;
            }
            String toStr = action.values.optString(1);
            if (!TextUtils.isEmpty(toStr)) {
                to = Color.parseColor(toStr);
            } else {
                return null;
            }
        } catch (IllegalArgumentException e) {
            LogUtil.log(name, e.toString());
            return null;
        }
        PropertyValuesHolder holder = PropertyValuesHolder.ofInt(property, from, to);
        // Without ArgbEvaluator, ofInt would step the packed integer arithmetically and pass
        // through unrelated colors between the ends.
        holder.setEvaluator(new ArgbEvaluator());
        return new PropertyValuesHolder[]{holder};
    }

    public static class BackgroundColorBuilder  extends ColorBuilder {

        public BackgroundColorBuilder() {
            super(new Property<Component, Integer>(Integer.class, decrypt_string.decrypt(new int[]{49014,20,23,21,29,17,4,25,3,24,18,53,25,26,25,4})) {

                @Override
                public Integer get(Component object) {
                    View v = object.getView();
                    // A component without a view, or with a background that is not a
                    // ColorDrawable, reads as 0, which is transparent.
                    if (v == null) {
                        return 0;
                    }
                    Drawable d = v.getBackground();
                    if (!(d instanceof ColorDrawable)) {
                        return 0;
                    }
                    return ((ColorDrawable) d).getColor();
                }

                @Override
                public void set(Component object, Integer value) {
                    object.onLevelChanged(value);
                }
            });
        }
    }

    public static class ForegroundColorBuilder extends ColorBuilder {

        public ForegroundColorBuilder() {
            super(new Property<Component, Integer>(Integer.class, decrypt_string.decrypt(new int[]{10715,185,180,169,191,190,169,152,180,183,180,169})) {
                @Override
                public Integer get(Component object) {
                    // The getter never reads the component; it always reports 0.
                    return 0;
                }

                @Override
                public void set(Component object, Integer value) {
                    object.onStateBound(value);
                }
            });
        }
    }
}

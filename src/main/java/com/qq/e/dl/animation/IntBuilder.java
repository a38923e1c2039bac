/*
 * Animates a single integer between the first two entries of an action's values, parsing each
 * entry as a literal expression. Every frame's value is passed to the component's onStateChanged.
 */
package com.qq.e.dl.animation;

import android.animation.PropertyValuesHolder;
import android.util.Property;

import com.common.decrypt_string;
import com.qq.e.dl.layout.Component;
import com.qq.e.dl.template.ActionType;
import com.qq.e.dl.value.ExpressionParser;

import org.json.JSONArray;
import org.json.JSONObject;

public class IntBuilder extends AnimatorHolder.AnimationBuilder {

    private final Property<Component, Integer> valueProperty =
            new Property<Component, Integer>(Integer.class, decrypt_string.decrypt(new int[]{24708,230,235,246,224,225,246,211,237,224,240,236})) {

                @Override
                public Integer get(Component object) {
                    // The getter never reads the component; it always reports 0.
                    return 0;
                }

                @Override
                public void set(Component object, Integer value) {
                    object.onStateChanged(value);
                }
            };

    @Override
    public PropertyValuesHolder[] createHolders(ActionType action) {
        JSONArray extras = action.values;
        // With fewer than two entries there is no holder, and buildAnimator then returns no
        // animator.
        if (extras.length() < 2) {
            return null;
        }
        int from = ExpressionParser.parseLiteral(extras.opt(0)).getInt(new JSONObject[0]);
        int to = ExpressionParser.parseLiteral(extras.opt(1)).getInt(new JSONObject[0]);
        return new PropertyValuesHolder[]{PropertyValuesHolder.ofInt(valueProperty, from, to)};
    }
}

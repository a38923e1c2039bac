/*
 * Animates four edge integers of a component and delivers them through onIntsChanged. If the first
 * entry is JSON null or an array, each entry up to the fourth is a from-to pair for one edge, and
 * all edges animate together through IntArrayEvaluator. Otherwise the first two entries are a
 * scalar start and end applied alike to all four edges.
 */
package com.qq.e.dl.animation;

import android.animation.PropertyValuesHolder;
import android.animation.TypeEvaluator;
import android.util.Property;

import com.common.decrypt_string;
import com.qq.e.dl.layout.Component;
import com.qq.e.dl.template.ActionType;
import com.qq.e.dl.value.ExpressionParser;

import org.json.JSONArray;
import org.json.JSONObject;

public class MultiValueBuilder extends AnimatorHolder.AnimationBuilder {

    private final Property<Component, int[]> edgeProperty =
        new Property<Component, int[]>(int[].class, decrypt_string.decrypt(new int[]{11684,192,205,194,194,230,203,214,192,193,214,246,197,192,205,209,215})) {

            @Override
            public void set(Component object, int[] value) {
                object.onIntsChanged(value);
            }

            @Override
            public int[] get(Component object) {
                return new int[4];
            }
        };
    private final Property<Component, Integer> uniformPaddingProperty = new Property<Component, Integer>(Integer.class, decrypt_string.decrypt(new int[]{53572,55,37,41,33,6,43,54,32,33,54,22,37,32,45,49,55})) {
        @Override
        public Integer get(Component object) {
            return 0;
        }

        @Override
        public void set(Component object, Integer value) {
            object.onIntsChanged(new int[]{value, value, value, value});
        }
    };

    private PropertyValuesHolder createIntHolder(Object from, JSONArray to) {
        int start = ExpressionParser.parseLiteral(from).getValue().intValue();
        int end = ExpressionParser.parseLiteral(to.opt(1)).getValue().intValue();
        return PropertyValuesHolder.ofInt(uniformPaddingProperty, start, end);
    }

    private PropertyValuesHolder createEdgeHolder(JSONArray fromValue, JSONArray toValues) {
        // -1 marks an edge that was not given, and the evaluator leaves any slot with a negative
        // start unchanged.
        int[] fromEdges = new int[]{-1, -1, -1, -1};
        int[] toEdges = new int[]{-1, -1, -1, -1};
        int length = Math.min(toValues.length(), 4);
        int i = 0;
        // Slot 0 uses the pair already passed in, and each later slot reads the pair at the same
        // index of the values. A slot that is not an array, or that has fewer than two entries,
        // stays -1. For example, [null, [0, 8]] gives from -1, 0, -1, -1 and to -1, 8, -1, -1.
        do {
            if (fromValue != null && fromValue.length() > 1) {
                fromEdges[i] = ExpressionParser.parseLiteral(fromValue.opt(0)).getValue().intValue();
                toEdges[i] = ExpressionParser.parseLiteral(fromValue.opt(1)).getValue().intValue();
            }
            ++i;
            fromValue = toValues.optJSONArray(i);
        } while (i < length);

        return PropertyValuesHolder.ofObject(edgeProperty, new IntArrayEvaluator(), fromEdges, toEdges);
    }

    @Override
    public PropertyValuesHolder[] createHolders(ActionType action) {
        JSONArray extra = action.values;
        if (extra.length() < 1) {
            return null;
        }
        Object from = extra.opt(0);
        if (JSONObject.NULL.equals(from) || from instanceof JSONArray) {
            return new PropertyValuesHolder[]{createEdgeHolder((from instanceof JSONArray) ? (JSONArray) from : null, extra)};
        } else {
            return extra.length() >= 2 ? new PropertyValuesHolder[]{createIntHolder(from, extra)} : null;
        }
    }

    public static class IntArrayEvaluator implements TypeEvaluator<int[]> {

        /**
         * A single array is reused and returned on every frame, so the component receives the same
         * instance each time.
         */
        private final int[] values = new int[]{-1, -1, -1, -1};

        @Override
        public int[] evaluate(float fraction, int[] startValue, int[] endValue) {
            for (int i = 0; i < values.length; ++i) {
                // A slot with a negative start is skipped and keeps its previous content, which is
                // -1 at first.
                if (startValue[i] >= 0) {
                    values[i] = (int) (startValue[i] + (endValue[i] - startValue[i]) * fraction);
                }
            }
            return values;
        }
    }
}

// Stand-in for the Pangle UGeno SDK's expression registry: a bound value is an expression over the data.
package com.bytedance.adsdk.ugeno.expr;

import com.bytedance.adsdk.expression.parse.ExpressionParser;

import org.json.JSONObject;

public class UgenoRegistry {
    public ImageResolver getResolver(String expression) {
        return new ImageResolver(expression);
    }

    public static class ImageResolver {
        private final String expression;

        ImageResolver(String expression) {
            this.expression = expression;
        }

        public Object resolve(JSONObject data) {
            Object value = ExpressionParser.parse(expression).evaluate(data);
            return value == null ? null : String.valueOf(value);
        }
    }
}

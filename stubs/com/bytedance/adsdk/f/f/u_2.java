// Stand-in for the Pangle expression engine's compiled expression: hands on to the expression parser.
package com.bytedance.adsdk.f.f;

import com.bytedance.adsdk.expression.parse.ExpressionParser;

import org.json.JSONObject;

public interface u_2 {
    Object u(JSONObject data);

    static u_2 u(String expression) {
        final ExpressionParser parser = ExpressionParser.parse(expression);
        return data -> parser.evaluate(data);
    }
}

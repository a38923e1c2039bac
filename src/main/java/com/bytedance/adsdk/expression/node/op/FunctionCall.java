/*
 * Function-call node holding a name and argument expressions. evaluate computes each non-null
 * argument in order into an array. It then gets the function by name from
 * ExpressionEvaluator.createFunction and calls it with one JSONObject from the data map plus those
 * values. It also fills a new FunctionInvocation with the name and values on each call.
 */
package com.bytedance.adsdk.expression.node.op;

import com.bytedance.adsdk.expression.ExpressionEvaluator;
import com.bytedance.adsdk.expression.core.function.FunctionInvocation;
import com.bytedance.adsdk.expression.core.node.Expression;
import com.bytedance.adsdk.expression.core.type.FunctionNodeType;
import com.bytedance.adsdk.expression.core.type.NodeType;
import com.common.decrypt_string;

import java.util.Map;

import org.json.JSONObject;

/**
 * Represents the processing of a function in an expression
 */
public class FunctionCall implements Expression {
    private FunctionInvocation invoker;

    @Override
    public String toExpressionString() {
        // Renders the name, an opening string, each argument followed by a separator, then a
        // closing string; the separator also follows the last argument, so two arguments give two
        // separators.
        StringBuilder builder = new StringBuilder();
        builder.append(functionName);
        builder.append(decrypt_string.decrypt(new int[]{61403,243}));
        // Null or empty args render as the name followed directly by the opening and closing
        // strings.
        if (args != null && args.length > 0) {
            for (int i = 0; i < args.length; i++) {
                builder.append(args[i].toExpressionString());
                builder.append(decrypt_string.decrypt(new int[]{14431,115}));
            }
        }
        builder.append(decrypt_string.decrypt(new int[]{18475,2}));
        return builder.toString();
    }

    private String functionName;
    private Expression[] args;

    public FunctionCall(String functionName) {
        this.functionName = functionName;
    }

    public void setArgs(Expression[] args) {
        this.args = args;
    }

    @Override
    public Object evaluate(Map<String, JSONObject> data) {
        invoker = new FunctionInvocation();
        invoker.setFunctionName(functionName);
        // args must have been set through setArgs before evaluate, since its length is read here
        // without a null check.
        Object[] actualValues = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            // A null argument leaves a null slot, so each value keeps the position of its declared
            // argument.
            if (args[i] != null) {
                actualValues[i] = args[i].evaluate(data);
            }
        }
        invoker.setArgs(actualValues);
        return ExpressionEvaluator.createFunction(functionName)
                .evaluate(data.get(decrypt_string.decrypt(new int[]{20682,174, 175, 172, 171, 191, 166, 190, 149, 161, 175, 179})), actualValues);
    }

    @Override
    public NodeType getType() {
        // Reports a FunctionNodeType rather than a BasicNodeType, which sets calls apart from
        // operators and literals.
        return FunctionNodeType.FUNCTION;
    }


}

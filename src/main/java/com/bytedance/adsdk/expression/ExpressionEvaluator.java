/*
 * Resolves a parsed function call to a built-in function by its name and runs it on the call's
 * arguments. createFunction turns the name into an index through a hash-code switch, then builds a
 * new instance for that index. evaluate returns null for a null call, an empty name or a name with
 * no match.
 */
package com.bytedance.adsdk.expression;

import android.text.TextUtils;

import com.bytedance.adsdk.expression.parse.call.FunctionCall;
import com.common.decrypt_string;

public class ExpressionEvaluator {
    public static Object evaluate(FunctionCall expression) {
        if (expression == null) {
            return null;
        }

        Function2 function = createFunction(expression.getName());
        if (function == null) {
            return null;
        }

        // The JSON root is passed as null, so a lookup function resolved here returns its third
        // argument as text, or null when it gets fewer than three arguments.
        return function.evaluate(null, expression.getArguments());
    }

    public static Function2 createFunction(String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        // Names are matched by hash code first, then compared in full.
        int index = -1;
        switch (name.hashCode()) {
            case 3143097:
                if (name.equals(decrypt_string.decrypt(new int[]{9572, 2, 13, 10, 0}))) {
                    index = 0;
                }
                break;
            case 96955127:
                if (name.equals(decrypt_string.decrypt(new int[]{43211, 174, 179, 162, 184, 191}))) {
                    index = 1;
                }
                break;
            case 1052832078:
                if (name.equals(decrypt_string.decrypt(new int[]{54479, 187, 189, 174, 161, 188, 163, 174, 187, 170}))) {
                    index = 2;
                }
                break;
            case 2056988195:
                if (name.equals(decrypt_string.decrypt(new int[]{58999, 30, 4, 51, 30, 16, 30, 3}))) {
                    index = 3;
                }
                break;
            default:
                break;
        }
        // A new instance is built on each call. An index still at -1, from an unknown hash or from
        // a matching hash whose full text differs, returns null.
        Function2 function = null;
        switch (index) {
            case 0:
                function = new ValueFunction();
                break;
            case 1:
                function = new FirstNonEmptyFunction();
                break;
            case 2:
                function = new JsonLookupFunction();
                break;
            case 3:
                function = new TransformFunction();
                break;
            default:
                break;
        }
        return function;
    }
}

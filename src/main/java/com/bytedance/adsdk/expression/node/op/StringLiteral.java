/*
 * String constant node: evaluate returns the stored text for any data. toExpressionString wraps
 * the text between a single quote and a fixed closing string.
 */
package com.bytedance.adsdk.expression.node.op;

import com.bytedance.adsdk.expression.core.node.Expression;
import com.bytedance.adsdk.expression.core.type.BasicNodeType;
import com.bytedance.adsdk.expression.core.type.NodeType;
import com.common.decrypt_string;

import java.util.Map;

import org.json.JSONObject;

public class StringLiteral implements Expression {

    private final String text;

    public StringLiteral(String text) {
        this.text = text;
    }

    @Override
    public String toExpressionString() {
        // The text is inserted as is, without escaping any quote characters it contains.
        return "'"+text+decrypt_string.decrypt(new int[]{35679,120});
    }

    @Override
    public String toString() {
        return this.toExpressionString();
    }

    @Override
    public Object evaluate(Map<String,JSONObject> data) {
        return text;
    }


    @Override
    public NodeType getType() {
        return BasicNodeType.STRING;
    }
}

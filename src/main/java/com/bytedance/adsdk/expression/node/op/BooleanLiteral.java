/*
 * Constant node built from a literal token. The constructor compares the raw text, ignoring case,
 * against three fixed strings and stores Boolean.TRUE, Boolean.FALSE or null. It rejects any other
 * text, and evaluate returns the stored value for any data.
 */
package com.bytedance.adsdk.expression.node.op;

import com.bytedance.adsdk.expression.core.node.Expression;
import com.bytedance.adsdk.expression.core.type.BasicNodeType;
import com.bytedance.adsdk.expression.core.type.NodeType;
import com.common.decrypt_string;

import java.util.Map;

import org.json.JSONObject;

public class BooleanLiteral implements Expression {
    // Boolean.TRUE, Boolean.FALSE or null
    private final Object value;

    /**
     * raw must be non-null, because equalsIgnoreCase is called on it directly.
     */
    public BooleanLiteral(String raw) {
        if (raw.equalsIgnoreCase(decrypt_string.decrypt(new int[]{26174,74, 76, 75, 91}))) {
            value = Boolean.TRUE;
        } else if (raw.equalsIgnoreCase(decrypt_string.decrypt(new int[]{1145,31, 24, 21, 10, 28}))) {
            value = Boolean.FALSE;
        } else if(raw.equalsIgnoreCase(decrypt_string.decrypt(new int[]{46088,102, 125, 100, 100}))) {
            value = null;
        } else {
            // A token matching none of the three strings fails construction with a message-less
            // IllegalArgumentException.
            throw new IllegalArgumentException();
        }
    }

    @Override
    public String toExpressionString() {
        // TRUE and FALSE render through String.valueOf; the null case uses its own fixed string.
        if (value != null) {
            return String.valueOf(value);
        }
        return decrypt_string.decrypt(new int[]{51488,110, 117, 108, 108});
    }

    @Override
    public String toString() {
        return decrypt_string.decrypt(new int[]{15177,2, 44, 48, 62, 38, 59, 45, 7, 38, 45, 44, 105, 18, 34, 44, 48, 62, 38, 59, 45, 31, 40, 37, 60, 44, 116})+value+decrypt_string.decrypt(new int[]{2523,134});
    }

    @Override
    public Object evaluate(Map<String,JSONObject> data) {
        // The data map is not read, so the result is the same for every map, even a null one.
        return value;
    }

    @Override
    public NodeType getType() {
        return BasicNodeType.CONSTANT;
    }
}

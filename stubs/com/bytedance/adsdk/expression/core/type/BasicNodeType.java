// Stand-in for the Pangle expression engine's plain node kinds.
package com.bytedance.adsdk.expression.core.type;

public enum BasicNodeType implements NodeType {
    OPERATOR, VARIABLE, NUMBER, STRING, CONSTANT
}

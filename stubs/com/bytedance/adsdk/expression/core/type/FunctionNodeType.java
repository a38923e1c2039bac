// Stand-in for the Pangle expression engine's function node kind.
package com.bytedance.adsdk.expression.core.type;

public enum FunctionNodeType implements NodeType {
    FUNCTION
}

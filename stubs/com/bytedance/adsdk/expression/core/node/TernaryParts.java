// Stand-in for the Pangle expression engine's conditional node parts.
package com.bytedance.adsdk.expression.core.node;

public interface TernaryParts extends Expression {
    void setCondition(Expression condition);

    void setThen(Expression whenTrue);

    void setElse(Expression whenFalse);
}

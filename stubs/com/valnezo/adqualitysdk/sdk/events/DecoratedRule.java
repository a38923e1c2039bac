// Stand-in for the ad quality SDK's rule that runs one expression as a statement.
package com.valnezo.adqualitysdk.sdk.events;

public abstract class DecoratedRule extends Rule {
    private final Expression inner;

    public DecoratedRule(Expression inner) {
        this.inner = inner;
    }

    public final Expression getInner() {
        return inner;
    }

    @Override
    public String toString() {
        return String.valueOf(inner);
    }

    // The expression's final value, or an empty result when there is no expression.
    @Override
    public Result2 process(EventBus bus, AdEventDispatcher dispatcher) {
        return inner != null ? inner.evaluateChain(bus, dispatcher) : new Result2(null);
    }
}

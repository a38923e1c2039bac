/*
 * Runs a try rule and, if that throws, a catch rule with the thrown value bound to a named
 * variable. The try rule gets a new EventBus built from the caller's context, while the catch rule
 * gets a new EventBus that holds only the error binding over that context.
 */
package com.valnezo.adqualitysdk.sdk.events;

import java.util.HashMap;
import java.util.Map;

public final class TryCatchStep extends Rule {
    private RuleChain tryStep;
    private RuleChain catchStep;
    private VariableExpression errorCondition;

    public TryCatchStep(RuleChain tryRule, RuleChain catchRule, VariableExpression errorCondition) {
        this.tryStep = tryRule;
        this.catchStep = catchRule;
        this.errorCondition = errorCondition;
    }

    @Override
    public final Result2 process(EventBus context, AdEventDispatcher callback) {
        try {
            if (tryStep != null) {
                // Any Throwable, Errors included, raised by the try rule is caught; with no catch
                // rule it is dropped and an empty Result2 is returned. A null try rule also yields
                // an empty Result2 and never runs the catch rule.
                return tryStep.process(new EventBus(context), callback);
            }
        } catch (Throwable throwable) {
            if (catchStep != null) {
                Map<String, Object> data = new HashMap<>();
                if (errorCondition != null) {
                    // The variable name passes through KeyCodec.intern before it becomes the map
                    // key; with no error variable the catch scope's map stays empty.
                    data.put(KeyCodec.intern(errorCondition.getName()), throwable);
                }
                EventBus scope = new EventBus(data, context);
                // Anything the catch rule throws is not caught and reaches the caller.
                return catchStep.process(scope, callback);
            }
        }
        return new Result2(null);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TryCatchStep other = (TryCatchStep) obj;
        if (tryStep != null ? !tryStep.equals(other.tryStep) : other.tryStep != null) {
            return false;
        }
        if (catchStep != null ? !catchStep.equals(other.catchStep) : other.catchStep != null) {
            return false;
        }
        return errorCondition != null ? errorCondition.equals(other.errorCondition) : other.errorCondition == null;
    }

    /**
     * Combines the three hashes with multiplier 31, with 0 for null, in the same order that equals
     * compares the fields.
     */
    @Override
    public final int hashCode() {
        int result = tryStep != null ? tryStep.hashCode() : 0;
        result = 31 * result + (catchStep != null ? catchStep.hashCode() : 0);
        result = 31 * result + (errorCondition != null ? errorCondition.hashCode() : 0);
        return result;
    }
}

// Stand-in for the ad quality SDK's builder of a handler's rule from its parsed script.
package com.valnezo.adqualitysdk.sdk.events;

import java.util.List;

public final class RuleBuilder {
    private final String type;
    private final String name;

    public RuleBuilder(String type, String name) {
        this.type = type;
        this.name = name;
    }

    // An empty script gives a rule that does nothing. The statement grammar is the SDK's own, so
    // any statement is refused and the handler is left without a rule.
    public Rule build(List<EventRecord> records) {
        if (records.isEmpty()) {
            return new EmptyRule();
        }
        throw new UnsupportedOperationException(type + "/" + name + ": cannot build line " + records.get(0).getLine());
    }
}

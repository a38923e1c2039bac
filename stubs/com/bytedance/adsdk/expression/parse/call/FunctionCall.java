// Stand-in for the Pangle expression engine's function call request: a name and its argument values.
package com.bytedance.adsdk.expression.parse.call;

public class FunctionCall {
    private final String name;
    private final Object[] arguments;

    public FunctionCall(String name, Object[] arguments) {
        this.name = name;
        this.arguments = arguments;
    }

    public String getName() {
        return name;
    }

    public Object[] getArguments() {
        return arguments;
    }
}

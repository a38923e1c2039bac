// Stand-in for the Pangle expression engine's record of one function call.
package com.bytedance.adsdk.expression.core.function;

public class FunctionInvocation {
    private String functionName;
    private Object[] args;

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public Object[] getArgs() {
        return args;
    }

    public void setArgs(Object[] args) {
        this.args = args;
    }
}

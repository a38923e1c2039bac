// Stand-in for the Turing risk SDK's Bergamot.
package com.tencent.turingfd.sdk.ams.au;

public class Bergamot {
    public Object code;

    public Object token;

    public Object timestamp;

    public Object expireMillis;

    public Object level;

    public Object extra;
}

// Stand-in for the Turing risk SDK's Perseus.
package com.tencent.turingfd.sdk.ams.au;

public class Perseus {
    public Object done;

    public Object resultRef;
}

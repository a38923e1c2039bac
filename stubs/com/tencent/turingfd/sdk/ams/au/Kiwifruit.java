// Stand-in for the Turing risk SDK's Kiwifruit.
package com.tencent.turingfd.sdk.ams.au;

public class Kiwifruit {
    public Object code;

    public Object data;

    public Object subCode;

    public Object extraCode;
}

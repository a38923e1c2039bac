// Stand-in for the Turing risk SDK's Bagasse.
package com.tencent.turingfd.sdk.ams.au;

public class Bagasse {
    public Object requestType;

    public Object buildStart;

    public Object buildEnd;

    public Object bodyLength;

    public Object errorCode;

    public Object createTime;
}

// Stand-in for the Turing risk SDK's request record.
package com.tencent.turingfd.sdk.ams.au;

public class Bagasse {
    public int requestType;
    public long buildStart = -1L;
    public long buildEnd = -1L;
    public int bodyLength;
    public int errorCode;
    public final long createTime = System.currentTimeMillis();
}

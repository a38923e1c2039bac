// Stand-in for the Turing risk SDK's Betelnut.
package com.tencent.turingfd.sdk.ams.au;

public class Betelnut {
    public Object code;

    public Object token;

    public Object extraData;

    public Object extra;

    public Object expireSeconds;

    public Object level;
}

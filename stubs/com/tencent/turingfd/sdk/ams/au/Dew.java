// Stand-in for the Turing risk SDK's Dew.
package com.tencent.turingfd.sdk.ams.au;

public class Dew {
    public Object code;

    public Object value;

    public Object token;

    public Object expireTime;

    public static void error(int value) {
    }

    public Object subCode;

    public Object extraCode;

    public static class Builder {
    }

    public Object value104;

    public Object value105;

    public Object value106;

    public Object value108;

    public static String DEFAULT_TOKEN;
}

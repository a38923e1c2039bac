// Stand-in for the Turing risk SDK's scene constant.
package com.tencent.turingfd.sdk.ams.au;

public class Date {
    public static final int SCENE = 0;
}

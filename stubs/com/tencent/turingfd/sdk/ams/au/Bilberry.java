// Stand-in for the Turing risk SDK's SDK version constants.
package com.tencent.turingfd.sdk.ams.au;

public class Bilberry {
    public static final int VERSION = 0;

    public static final String tag = "au";
}

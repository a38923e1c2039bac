// Stand-in for the Turing risk SDK's start time.
package com.tencent.turingfd.sdk.ams.au;

public class SdkState {
    public static final long initTime = System.currentTimeMillis();
}

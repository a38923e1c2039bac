// Stand-in for the Turing risk SDK's AppContextHolder.
package com.tencent.turingfd.sdk.ams.au;

public class AppContextHolder {
    public static Object context;
}

// Stand-in for the Turing risk SDK's value comparison helper.
package com.tencent.turingfd.sdk.ams.au;

public class Equuleus {
    public static boolean isEqual(int first, int second) {
        return first == second;
    }
}

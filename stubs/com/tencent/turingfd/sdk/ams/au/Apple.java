// Stand-in for the Turing risk SDK's string builder helper.
package com.tencent.turingfd.sdk.ams.au;

public class Apple {
    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }
}

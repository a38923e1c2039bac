// Stand-in for the Turing risk SDK's hex digit table.
package com.tencent.turingfd.sdk.ams.au;

public class Mangosteen {
    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();
}

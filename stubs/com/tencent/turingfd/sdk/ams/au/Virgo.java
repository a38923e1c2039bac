// Stand-in for the Turing risk SDK's excluded path patterns (none are in the repo).
package com.tencent.turingfd.sdk.ams.au;

import java.util.regex.Pattern;

public class Virgo {
    public static Pattern[] excludedPatterns() {
        return new Pattern[0];
    }
}

// Stand-in for the Turing risk SDK's probe check interval.
package com.tencent.turingfd.sdk.ams.au;

import java.util.concurrent.TimeUnit;

public class Casaba {
    public static final long CHECK_INTERVAL_MS = TimeUnit.HOURS.toMillis(24);
}

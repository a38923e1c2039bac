// Stand-in for the Pangle ad SDK class BuildChecks (members from its callers): which ABI lookups this platform offers.
package com.bytedance.sdk.openadsdk.core.runtime.abi;

import android.os.Build;

public class BuildChecks {
    public BuildChecks() {
    }
    public static boolean supportsAbiList() { return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP; }
    public static boolean supportsProcessBitness() { return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M; }
}

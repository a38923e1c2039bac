// Stand-in for the Kuaishou ad SDK class BlockErrorInfo (members from its callers).
package com.kwad.sdk.crash.online.monitor.block;

public class BlockErrorInfo {
    public java.lang.String errorMsg;
    public java.lang.String errorName;
    public boolean isAnr;
    public boolean isFatal;
    public BlockErrorInfo() {
    }
}

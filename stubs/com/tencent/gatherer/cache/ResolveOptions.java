// Stand-in for the Tencent gatherer SDK's version-lookup options.
package com.tencent.gatherer.cache;

public class ResolveOptions {
    private final boolean sdkCheck;
    private final boolean userHelpParse;

    public ResolveOptions(boolean sdkCheck, boolean userHelpParse) {
        this.sdkCheck = sdkCheck;
        this.userHelpParse = userHelpParse;
    }

    public boolean isSdkCheck() {
        return sdkCheck;
    }

    public boolean isUserHelpParse() {
        return userHelpParse;
    }
}

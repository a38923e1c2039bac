// Stand-in for the Tencent gatherer SDK's ResolveOptions.
package com.tencent.gatherer.cache;

public class ResolveOptions {
    public boolean isSdkCheck() {
        return false;
    }

    public boolean isUserHelpParse() {
        return false;
    }
}

// Stand-in for the Kuaishou ad SDK class KsAdSDKImpl (members from its callers).
package com.kwad.sdk;

public class KsAdSDKImpl {
    public KsAdSDKImpl() {
    }
    public static com.kwad.sdk.KsAdSDKImpl get() { return null; }
    public java.lang.Object getApiVersion() { return null; }
    public int getApiVersionCode() { return 0; }
    public android.content.Context getContext() { return null; }
    public java.lang.Object getIsExternal() { return null; }
    public int getSDKVersion() { return 0; }
    public int getSDKVersionCode() { return 0; }
    public boolean hasInitFinish() { return false; }
}

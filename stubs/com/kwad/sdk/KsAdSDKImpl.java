// Stand-in for the Kuaishou ad SDK class KsAdSDKImpl (members from its callers).
package com.kwad.sdk;

public class KsAdSDKImpl {
    private static final com.kwad.sdk.KsAdSDKImpl INSTANCE = new com.kwad.sdk.KsAdSDKImpl();
    public KsAdSDKImpl() {
    }
    public static com.kwad.sdk.KsAdSDKImpl get() { return INSTANCE; }
    public java.lang.Object getApiVersion() { return null; }
    public int getApiVersionCode() { return 0; }
    public android.content.Context getContext() { return null; }
    public java.lang.Object getIsExternal() { return null; }
    public int getSDKVersion() { return 0; }
    public int getSDKVersionCode() { return 0; }
    // The front door KsAdSDK has no init step, so init counts as finished and the load flow runs.
    public boolean hasInitFinish() { return true; }
}

// Stand-in for the Kuaishou ad SDK class SecretKeyUtils (members from its callers).
package com.kwad.sdk.utils;

public class SecretKeyUtils {
    public SecretKeyUtils() {
    }
    public static java.lang.String getSecretKey(int p0) { return null; }
}

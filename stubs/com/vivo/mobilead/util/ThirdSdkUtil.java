// Stand-in for the vivo ad SDK's check of which third-party ad SDKs the app ships.
package com.vivo.mobilead.util;

public class ThirdSdkUtil {
    public static boolean isKsAvailable() {
        try {
            Class.forName("com.kwad.sdk.api.KsAdSDK");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}

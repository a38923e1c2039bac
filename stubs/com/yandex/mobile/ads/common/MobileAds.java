// Stand-in for the Yandex ads SDK's front door (the project reads its version).
package com.yandex.mobile.ads.common;

public final class MobileAds {
    /**
     * Always "0" in this stub; the Yandex SDK returns its real version.
     */
    public static String getLibraryVersion() {
        return "0";
    }
}

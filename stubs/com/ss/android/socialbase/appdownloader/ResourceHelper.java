// Stand-in for the Pangle downloader's ResourceHelper.
package com.ss.android.socialbase.appdownloader;

public class ResourceHelper {
    public static int getColorResId() {
        return 0;
    }

    public static int getFirstAttrId() {
        return 0;
    }

    public static int getSecondAttrId() {
        return 0;
    }

    public static int getStyleResId() {
        return 0;
    }
}

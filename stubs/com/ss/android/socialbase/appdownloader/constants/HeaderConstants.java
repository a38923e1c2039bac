// Stand-in for the Pangle downloader's HeaderConstants.
package com.ss.android.socialbase.appdownloader.constants;

public class HeaderConstants {
    public static final String DEFAULT_HEADER_VALUE = "";
}

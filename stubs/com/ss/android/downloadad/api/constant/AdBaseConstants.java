// Stand-in for the Pangle downloader's AdBaseConstants.
package com.ss.android.downloadad.api.constant;

public class AdBaseConstants {
    public @interface FunnelType {
    }
}

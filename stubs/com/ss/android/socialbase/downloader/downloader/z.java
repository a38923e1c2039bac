// Stand-in for the Pangle downloader's z.
package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;

public class z {
    public static Context eo() {
        return null;
    }
}

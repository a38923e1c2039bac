// Stand-in for the Pangle downloader's run state of one download runnable.
package com.ss.android.socialbase.downloader.constants;

public enum lb {
    u, f, z, ci, it, lb, ln, x, dr
}

// Stand-in for the Pangle downloader's z.
package com.ss.android.socialbase.downloader.model;

public class z {
}

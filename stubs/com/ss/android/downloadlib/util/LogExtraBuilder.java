// Stand-in for the Pangle downloader's LogExtraBuilder.
package com.ss.android.downloadlib.util;

public class LogExtraBuilder {
}

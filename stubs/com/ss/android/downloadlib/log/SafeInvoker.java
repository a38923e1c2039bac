// Stand-in for the Pangle downloader's SafeInvoker.
package com.ss.android.downloadlib.log;

public class SafeInvoker {
    public static class Task {
    }
}

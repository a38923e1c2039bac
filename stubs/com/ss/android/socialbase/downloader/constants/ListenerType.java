// Stand-in for the Pangle downloader's kind of a download listener.
package com.ss.android.socialbase.downloader.constants;

public enum ListenerType {
    MAIN, SUB, NOTIFICATION, SECONDARY
}

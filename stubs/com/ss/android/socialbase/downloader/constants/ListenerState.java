// Stand-in for the Pangle downloader's state reported to a downloader state listener.
package com.ss.android.socialbase.downloader.constants;

public enum ListenerState {
    START, FINISH
}

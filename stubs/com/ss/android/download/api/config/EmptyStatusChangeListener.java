// Stand-in for the Pangle downloader's EmptyStatusChangeListener.
package com.ss.android.download.api.config;

public class EmptyStatusChangeListener {
}

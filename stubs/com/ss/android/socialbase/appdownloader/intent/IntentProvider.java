// Stand-in for the Pangle downloader's IntentProvider.
package com.ss.android.socialbase.appdownloader.intent;

public interface IntentProvider {
}

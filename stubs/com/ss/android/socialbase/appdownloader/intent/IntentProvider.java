// Stand-in for the Pangle downloader's IntentProvider.
package com.ss.android.socialbase.appdownloader.intent;

import android.content.Intent;

public interface IntentProvider {
    Intent buildIntent();
}

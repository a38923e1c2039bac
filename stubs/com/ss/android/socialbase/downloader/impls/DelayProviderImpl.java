// Stand-in for the Pangle downloader's default retry delay: retry at once.
package com.ss.android.socialbase.downloader.impls;

import com.ss.android.socialbase.downloader.downloader.DelayProvider;

public class DelayProviderImpl implements DelayProvider {
    @Override
    public long getDelay(int retries, int response) {
        return 0;
    }
}

// Stand-in for the Pangle downloader's DelayProviderImpl.
package com.ss.android.socialbase.downloader.impls;

public class DelayProviderImpl {
}

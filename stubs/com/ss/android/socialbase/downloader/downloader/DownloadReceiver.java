// Stand-in for the Pangle downloader's connectivity receiver: hands a network change on to the retry manager.
package com.ss.android.socialbase.downloader.downloader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ss.android.socialbase.downloader.impls.NetworkRetryManager;

public class DownloadReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkRetryManager.getInstance().onNetworkReconnected();
    }
}

// Stand-in for the Pangle downloader's Callback.
package com.ss.android.socialbase.downloader.segment;

import android.os.Message;

public interface Callback {
    void handleMessage(Message msg);

    void handleMsg(Message message);
}

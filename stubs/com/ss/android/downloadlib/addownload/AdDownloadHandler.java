// Stand-in for the Pangle downloader's AdDownloadHandler.
package com.ss.android.downloadlib.addownload;

import android.content.Context;
import android.os.Message;
import com.ss.android.download.api.config.IDownloadButtonClickListener;
import com.ss.android.download.api.config.OnItemClickListener;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.download.DownloadStatusChangeListener;

public interface AdDownloadHandler {







    AdDownloadHandler addStatusListener(int key, DownloadStatusChangeListener listener);

    AdDownloadHandler addStatusListenerForContext(Context activity);

    void cancelOrDelete(boolean delete);

    long getStopTime();

    AdDownloadHandler setDownloadModelForHandler(DownloadModel downloadModel);

    AdDownloadHandler setEventConfigForHandler(DownloadEventConfig eventConfig);

    AdDownloadHandler setFileName(String fileName);

    AdDownloadHandler setButtonClickListener(IDownloadButtonClickListener listener);

    AdDownloadHandler setItemClickListener(OnItemClickListener listener);

    AdDownloadHandler setDownloadControllerForHandler(DownloadController downloadController);

    void handleActionType(int type);

    boolean removeStatusListener(int key);

    AdDownloadHandler setDownloadId(long downloadId);

    void removeModel();

    void startTask();

    void handleMessage(Message message);

    boolean isStartedState();









}

// Stand-in for the Pangle downloader's AdDownloadService.
package com.ss.android.downloadad.api;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import com.ss.android.download.api.config.IDownloadButtonClickListener;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.download.DownloadStatusChangeListener;

public interface AdDownloadService {
    Dialog showDialog(Context context, String url, boolean autoStartDownload, DownloadModel model, DownloadEventConfig eventConfig, DownloadController controller, DownloadStatusChangeListener statusChangeListener, int scene);

    Dialog showDialog(Context context, String url, boolean autoStartDownload, DownloadModel model, DownloadEventConfig eventConfig, DownloadController controller, DownloadStatusChangeListener statusChangeListener, int scene, IDownloadButtonClickListener downloadButtonClickListener);

    boolean bindDownload(Context context, long downloadId, String extra, DownloadStatusChangeListener statusChangeListener, int scene);

    boolean unbindDownload(long downloadId, int downloadStatus);

    boolean hasDownload(long downloadId);

    boolean tryOpenMarket(Context context, Uri packageNameUri, DownloadModel model, DownloadEventConfig eventConfig, DownloadController controller);

    boolean tryOpenMarket(Context context, Uri packageNameUri, DownloadModel model, DownloadEventConfig eventConfig, DownloadController controller, IDownloadButtonClickListener downloadButtonClickListener);
}

// Stand-in for the Pangle downloader's chunk runnable: opens a ranged connection for one chunk and hands the
// response to the downloader's ResponseHandler, reporting to the download runnable.
package com.ss.android.socialbase.downloader.lb;

import com.ss.android.socialbase.downloader.downloader.Downloader2;
import com.ss.android.socialbase.downloader.downloader.ResponseHandler;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadChunk;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadTask;
import com.ss.android.socialbase.downloader.network.HttpConnection;

public class f implements Runnable {
    private final DownloadChunk chunk;
    private final DownloadTask task;
    private final ln callback;
    private HttpConnection connection;
    private volatile ResponseHandler handler;
    private volatile boolean canceled;
    private volatile boolean paused;

    public f(DownloadChunk chunk, DownloadTask task, HttpConnection connection, ln callback) {
        this.chunk = chunk;
        this.task = task;
        this.connection = connection;
        this.callback = callback;
    }

    public f(DownloadChunk chunk, DownloadTask task, ln callback) {
        this(chunk, task, null, callback);
    }

    @Override
    public void run() {
        DownloadInfo info = task.getDownloadInfo();
        chunk.setListener(this);
        try {
            String url = info.getConnectionUrl();
            if (connection == null) {
                connection = Downloader2.requestConnection(false, (int) info.getMaxBytes(), url,
                        com.ss.android.socialbase.downloader.query.ln.u(info.getExtraHeaders(), info.geteTag(), chunk));
            }
            handler = new ResponseHandler(info, url, connection, chunk, callback);
            if (canceled) {
                handler.cancel();
            } else if (paused) {
                handler.stop();
            } else {
                handler.download();
            }
        } catch (BaseException e) {
            callback.u(chunk, e, 0);
        } catch (Throwable e) {
            callback.u(chunk, new BaseException(1000, e), 0);
        } finally {
            callback.u(this);
        }
    }

    public void f() {
        canceled = true;
        ResponseHandler h = handler;
        if (h != null) {
            h.cancel();
        }
    }

    public void u() {
        paused = true;
        ResponseHandler h = handler;
        if (h != null) {
            h.stop();
        }
    }

    public void u(long totalLength, long expectedLength) {
        ResponseHandler h = handler;
        if (h != null) {
            h.setLengths(totalLength, expectedLength);
        }
    }
}

/*
 * Runnable that prepares a cache file location for an event record, runs a DownloadTask2 into it,
 * and reports the outcome to a Handler as one Message whose obj is the CacheFile. newMessage,
 * createTask and createDirectory are public hooks that a subclass can override to supply its own
 * parts.
 */
package com.valnezo;

import android.os.Handler;
import android.os.Message;

import com.valnezo.sdk.utils.IronSourceStorageUtils;

public class FileDownloadTask implements Runnable {

    private final Handler handler;
    private final EventRecord request;

    public FileDownloadTask(EventRecord cacheFileInfo, Handler callback) {
        request = cacheFileInfo;
        handler = callback;
    }

    public Message newMessage() {
        return new Message();
    }

    public DownloadTask2 createTask(EventRecord cacheFileInfo, String s, long timeout) {
        return new DownloadTask2(cacheFileInfo, s, timeout);
    }

    public String createDirectory(String parent) {
        return IronSourceStorageUtils.makeDir(parent);
    }

    @Override
    public void run() {
        CacheFile file = new CacheFile(request.getEventsTracker().getParent(), request.getEventsTracker().getName());

        Message message = newMessage();
        message.obj = file;

        // A null path means the directory could not be made; the download is then skipped and code
        // 1020 is sent.
        final String outputDir = createDirectory(file.getParent());
        if (outputDir == null) {
            // directory could not be created
            message.what = 1020;
        } else {

            // A copy of the original record, carrying the new CacheFile, is downloaded into the
            // created directory, with 3 passed as the timeout argument.
            DownloadTask2 fileCache = createTask(new EventRecord(file, request.getEventName(), request.getEventCount(), request.getStatus(), request.isSent(), request.getEventData()), outputDir, 3);
            DownloadResult loadResult = fileCache.call();

            // Status 200 is translated into 1016, and any other status code is forwarded unchanged
            // as message.what.
            if (loadResult.getStatusCode() == 200) {
                // file is available
                message.what = 1016;
            } else {
                message.what = loadResult.getStatusCode();
            }
        }

        // Reached on both the directory-failure path and the download path.
        handler.sendMessage(message);
    }
}

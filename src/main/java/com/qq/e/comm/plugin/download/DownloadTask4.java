/*
 * Downloads one byte range of a URL into a file, resuming after whatever the file already holds.
 * download() works out the rest of the range from the file's current length and asks the
 * connection factory for a response. It connects, and if the response passes isResumable() it
 * hands it to a FileDownloadTask that writes up to endOffset. Error bits from each stage are OR-ed
 * into flags, and the matching message is kept. pause() can be called while download() runs: it
 * sets the flag, then pauses and disconnects whatever task and connection download() has stored so
 * far.
 */
package com.qq.e.comm.plugin.download;

import com.common.decrypt_string;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.e.comm.plugin.transport.download.connection.HttpConnectionFactory;
import com.qq.e.comm.plugin.transport.download.connection.HttpResponse2;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

public class DownloadTask4 implements DownloadTask3 {

    private final File targetFile;
    private final String url;
    private final HttpConnectionFactory connectionFactory;

    private final long startOffset;
    private final long endOffset;

    private AtomicBoolean pauseFlag = new AtomicBoolean(false);

    private HttpResponse2 currentConnection;
    private FileDownloadTask currentTask;
    //记录下载过程中发生的异常
    private int flags;
    private String resultMessage;


    public DownloadTask4(String url, File targetFile, long startOffset, long endOffset, HttpConnectionFactory connectionFactory) {
        this.url = url;
        this.targetFile = targetFile;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.connectionFactory = connectionFactory;
    }

    @Override
    public int download(ProgressListener progressListener) {
        // Example: startOffset 100, endOffset 500, file already 200 bytes gives a request starting
        // at 300 for 300 bytes; with 500 bytes on disk len is 0, full progress is reported and
        // nothing is fetched.
        long start = startOffset + targetFile.length();
        long len = endOffset - targetFile.length();
        if (len == 0) {
            progressListener.onProgress(targetFile.length());
            return 0;
        }

        try {
            // The flag is checked only here, before connecting; a pause that comes later is
            // handled by pause() pausing the task and dropping the connection.
            if (pauseFlag.get()) {
                return 0;
            }
            currentConnection = connectionFactory.fetch(url, start, len, false);
            if (!currentConnection.connect()) {
                // A failed connect copies the response's error bits and detail and returns at
                // once, so nothing is written.
                this.flags |= currentConnection.getErrorFlags();
                resultMessage = currentConnection.getErrorDetail();
                Logger2.logArgs(decrypt_string.decrypt(new int[]{56750, 221, 219, 204, 142, 200, 207, 199, 194, 130,
                        142, 245, 139, 202, 142, 131, 142, 139, 202, 243, 130, 142, 205, 193, 202, 203, 142,
                        147, 142, 139, 202, 130, 142, 195, 221, 201, 142, 147, 142, 139, 221}), start, len, flags, resultMessage);
                return flags;
            }

            // Only a response with a matching resume header and a known content length is written;
            // otherwise bit 0x2000000 is set and the URL goes into the message.
            if (currentConnection.isResumable()) {
                currentTask = new FileDownloadTask(currentConnection, targetFile, endOffset);
                flags |= currentTask.download(progressListener);
                resultMessage = currentTask.getErrorMessage();
            } else {
                flags |= 0x2000000;
                resultMessage = decrypt_string.decrypt(new int[]{47464, 58, 9, 6, 15, 13, 38, 7, 28, 59, 29,
                        24, 24, 7, 26, 28, 46, 7, 26, 61, 58, 36, 69}) + url;
            }

        } catch (Throwable throwable) {
            // Any Throwable, including a failure in fetch() itself, sets bit 1 and ends this
            // attempt; the finally block still runs.
            flags |= 1;
            resultMessage = decrypt_string.decrypt(new int[]{9109, 192, 251, 254, 251, 250, 226, 251, 208, 237,
                    246, 240, 229, 225, 252, 250, 251, 194, 253, 252, 249, 240, 198, 224, 247, 229, 244,
                    231, 225, 252, 225, 252, 250, 251, 209, 250, 194, 250, 231, 254}) + throwable.getMessage();
            Logger2.logArgs(decrypt_string.decrypt(new int[]{61918, 173, 171, 188, 254, 187, 166, 189, 187, 174,
                    170, 183, 177, 176, 228, 254, 251, 173}), throwable.toString());
        } finally {
            // Null only when fetch() threw before the first assignment.
            if (currentConnection != null) {
                currentConnection.disconnect();
            }
        }

        // flags is never cleared, so a repeat call also returns the bits from earlier attempts.
        return flags;
    }

    @Override
    public String getErrorMessage() {
        return resultMessage;
    }

    @Override
    public int getStatus() {

        return flags;
    }


    @Override
    public void pause() {
        // Setting the flag twice has no further effect; each field is read once into a local so
        // the null check and the call act on the same object.
        pauseFlag.compareAndSet(false, true);
        FileDownloadTask fileDownloadTask = currentTask;
        if (fileDownloadTask != null) {
            fileDownloadTask.pause();
        }

        HttpResponse2 connection = currentConnection;
        if (connection != null) {
            connection.disconnect();
        }
    }

}

/*
 * Wraps a downloaded ResponseBody and counts bytes as they are read, then posts whole-percent
 * progress through ThreadManager's handler to an optional listener. source() wraps the original
 * source once, so every read path shares one counter. saveTo() reads through that path to copy the
 * body into the destination file, which makes progress fire during the copy, and then closes the
 * original body.
 */
package app.net.okhttp.body;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

import app.core.ThreadManager;

import app.crash.IoUtil;

/**
 * 带进度下载响应体
 */
public class ProgressResponseBody extends ResponseBody {
    private final ResponseBody responseBody;

    /**
     * Read when an update is computed and again when a posted notification runs, so changing it
     * during a download affects later updates.
     */
    private ProgressListener progressListener;

    private BufferedSource bufferedSource;

    private File destination;

    public ProgressResponseBody(ResponseBody responseBody, File destination) {
        this.responseBody = responseBody;
        this.destination = destination;
    }

    public interface ProgressListener {
        void onProgress(int percent);
    }

    public ProgressResponseBody setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
        return this;
    }
    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public BufferedSource source() {
        if (bufferedSource == null) {
            // Wrapped only once and then cached, so byteStream(), string() and saveTo() all read
            // through the same counting source.
            bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
        }
        return bufferedSource;
    }

    private Source wrapSource(Source source) {
        return new ForwardingSource(source) {

            public long totalRead = 0;
            private int lastProgress;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // read() returns the number of bytes read, or -1 if this source is exhausted.
                totalRead += bytesRead != -1 ? bytesRead : 0;
                updateProgress();
                return bytesRead;
            }

            public void updateProgress() {
                if (progressListener != null) {
                    // Float division avoids integer truncation, so 50000 of 200000 bytes gives 25.
                    // An unknown length of -1 makes the result negative, which never beats the
                    // starting lastProgress of 0, so no update is posted.
                    int progress = (int)(totalRead * (100f / responseBody.contentLength()) );
                    // 没进度变化 或者 进度为负数 不再更新
                    if (progress > lastProgress) {
                        // 更新进度
                        lastProgress = progress;
                        // 发送到进度监听器到主线程
                        ThreadManager.getProvider().getHandler().post(this::notifyProgress);
                    }
                }
            }

            private void notifyProgress() {
                if (progressListener != null) {
                    progressListener.onProgress(lastProgress);
                }
            }
        };
    }

    /**
     * Blocks while the whole body is copied to destination; on failure an unchecked exception is
     * thrown and a partial file can remain.
     */
    public ProgressResponseBody saveTo() {
        InputStream is = null;
        OutputStream os = null;
        try {
            is = byteStream();
            os = new FileOutputStream(destination);
            byte[] data = new byte[4096]; // 4KB buffer
            int count;
            while ((count = is.read(data)) != -1) {
                os.write(data, 0, count);
            }
            os.flush();
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } finally {
            // Closes the wrapped body as well as the streams, so this ProgressResponseBody cannot
            // be read again after saveTo.
            IoUtil.closeQuietly(responseBody);
            IoUtil.closeQuietly(is);
            IoUtil.closeQuietly(os);
        }
        return this;
    }

}

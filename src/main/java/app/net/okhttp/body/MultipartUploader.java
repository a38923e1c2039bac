/*
 * Collects form fields, files and raw parts into one multipart/form-data body, then acts as a
 * RequestBody that writes that body. The first call to build(), whether direct or made through
 * writeTo or contentType, freezes the parts into a cached MultipartBody. Any part added after that
 * point is ignored. Each file is wrapped in the inner ProgressRequestBody, which streams it in
 * chunks and posts percentage updates through ThreadManager's handler to the one listener shared
 * by every file in the body.
 */
package app.net.okhttp.body;

import com.common.decrypt_string;

import java.io.File;
import java.io.IOException;

import app.core.ThreadManager;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import app.crash.IoUtil;

/**
 * 带进度的 OkHttp3 文件上传RequestBody，支持区分文件类型
 */
public class MultipartUploader extends RequestBody {
    private static final String FORM_FILE_FIELD = "file";

    private static final String IMAGE_PNG_TYPE = "image/png";

    private MultipartBody.Builder builder = new MultipartBody.Builder();

    /**
     * Stays null until the first build(); after that, writeTo and contentType both return this
     * same instance.
     */
    private MultipartBody multipartBody;

    /**
     * Volatile because upload threads read the listener while other threads may set it.
     */
    private volatile ProgressListener progressListener;

    public MultipartUploader() {
        builder.setType(MultipartBody.FORM);
    }

    /**
     * Synchronized so that concurrent first calls cannot produce two different bodies.
     */
    public synchronized MultipartBody build() {
        if (multipartBody == null) {
            multipartBody = builder.build();
        }
        return multipartBody;
    }

    /**
     * 上传状态回调
     */
    public interface ProgressListener {
        void onProgress(int percent);
    }

    public MultipartUploader setProgressListener(ProgressListener listener) {
        progressListener = listener;
        return this;
    }

    public MultipartUploader addFormField(String key, String value) {
        builder.addFormDataPart(key, value);
        return this;
    }

    public MultipartUploader addFileWithType(String name, File file, String contentType) {
        // The file's length is read right away by ProgressRequestBody, and the file name becomes
        // the part's filename.
        builder.addPart(MultipartBody.Part.createFormData(name, file.getName(), new ProgressRequestBody(contentType, file)));
        return this;
    }

    public MultipartUploader addNamedFile(String name, File file) {
        // Uses a fixed content type for the file.
        return addFileWithType(name, file, decrypt_string.decrypt(new int[]{18721, 72, 76, 64, 70, 68, 14, 81, 79, 70}));
    }

    public MultipartUploader addFile(File file) {
        // Uses a fixed form field name.
        return addNamedFile(decrypt_string.decrypt(new int[]{38185, 79, 64, 69, 76}), file);
    }

    public MultipartUploader addBody(RequestBody body) {
        builder.addPart(body);
        return this;
    }

    public MultipartUploader addPart(MultipartBody.Part part) {
        builder.addPart(part);
        return this;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Sends every part in builder order, the tracked file parts included, so their progress
        // updates fire from this write.
        build().writeTo(sink);
    }

    @Override
    public MediaType contentType() {
        return build().contentType();
    }


    /**
     * Inner class, not static, so every file part reports to the enclosing uploader's current
     * listener.
     */
    public class ProgressRequestBody extends RequestBody {
        // 缓冲区大小 10k
        private static final int BUFFER_SIZE = 10240;

        /**
         * Highest percentage sent so far for this file, used to post only when the value goes up.
         */
        private int lastProgress = 0;

        private File file;
        private String mediaType;
        private long contentLength;

        public ProgressRequestBody(String mediaType, File file) {
            this.file = file;
            this.mediaType = mediaType;
            // The length is taken once at construction, so it is what contentLength reports even
            // if the file changes before the upload.
            this.contentLength = file.length();
        }

        @Override
        public long contentLength() {
            return contentLength;
        }

        @Override
        public MediaType contentType() {
            return MediaType.parse(mediaType);
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            Source source = null;
            try {
                source = Okio.source(file);
                long read;
                long totalWritten = 0;
                // Reads at most 10240 bytes at a time into the sink's buffer and flushes after
                // each chunk. The running total therefore follows bytes handed to the sink rather
                // than bytes merely read from disk.
                while ((read = source.read(sink.buffer(), BUFFER_SIZE)) != -1) {
                    sink.flush();
                    totalWritten += read;
                    updateProgress(totalWritten);
                }
            } catch (Exception e) {
                // Read errors are printed and then thrown, so the request fails with the real cause.
                e.printStackTrace();
                if (e instanceof IOException) {
                    throw (IOException) e;
                }
                throw new IOException(e);
            } finally {
                // Closes the file source on every path; the source may still be null if opening
                // the file failed.
                IoUtil.closeQuietly(source);
            }
        }

        private void updateProgress(long totalWritten) {
            if (progressListener != null) {
                // Integer percentage of the file written so far. For a 25600-byte file, the chunks
                // give 10240*100/25600 = 40, then 80, then 100.
                int progress = (int) ((totalWritten * 100) / contentLength);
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
    }

}

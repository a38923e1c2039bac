/*
 * Writes downloaded chunks for one segment into the temp file and reports progress. The
 * constructor obtains an OutputFile from ln.u and seeks it to the range's current end, so writing
 * resumes where earlier progress stopped. It then wraps the queue and this object in a
 * QueuedBufferSource, which getWriter exposes. Each chunk passed to write goes to the file first,
 * then advances the progress range by its length.
 */
package com.ss.android.socialbase.downloader.segment;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.OutputFile;
import com.ss.android.socialbase.downloader.query.ln;
import com.ss.android.socialbase.downloader.settings.DownloadSettings;

import java.io.IOException;

public class SegmentWriter implements BufferSource {
    private final ProgressRange progressListener;
    private final OutputFile fileWriter;
    private final BufferSource writer;

    public SegmentWriter(DownloadInfo info, BufferQueue bufferQueue, ProgressRange progressListener) throws BaseException {
        this.progressListener = progressListener;
        this.fileWriter = createFileWriter(info, progressListener);
        this.writer = new QueuedBufferSource(bufferQueue, this);
    }

    public ProgressRange getProgressListener() {
        return this.progressListener;
    }

    @Override // com.ss.android.socialbase.downloader.segment.BufferSource
    public void write(@NonNull Chunk chunk) throws IOException {
        this.fileWriter.write(chunk.buffer, 0, chunk.length);
        // Progress advances only after the file write returns, so a failed write is never counted.
        this.progressListener.advance(chunk.length);
    }

    public void closeWriter() {
        ln.u(this.fileWriter);
    }

    public BufferSource getWriter() {
        return this.writer;
    }

    /**
     * Syncs only the descriptor, so call flush first for buffered bytes to be included.
     */
    public void sync() throws IOException {
        this.fileWriter.sync();
    }

    public void flush() throws IOException {
        this.fileWriter.flush();
    }

    private OutputFile createFileWriter(DownloadInfo info, ProgressRange progressListener) throws BaseException {
        // The int setting read from the download's settings defaults to -1 when it is absent.
        OutputFile fileWriter = ln.u(
                info,
                info.getTempPath(),
                info.getTempName(),
                DownloadSettings.getSettings(info.getId()).getIntOrDefault(decrypt_string.decrypt(new int[]{6615, 177, 187, 162, 164, 191, 136, 181, 162, 177, 177, 178, 165, 136, 164, 190, 173, 178, 136, 181, 174, 163, 178}), -1));

        try {
            fileWriter.seek(progressListener.getCurrentEnd());
            return fileWriter;
        } catch (IOException e) {
            // A failed seek is rethrown as BaseException code 1054.
            throw new BaseException(1054, e);
        }
    }
}

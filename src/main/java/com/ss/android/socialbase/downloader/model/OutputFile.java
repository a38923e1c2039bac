/*
 * Writes bytes to one file through a buffer while still allowing positioned access. A
 * RandomAccessFile and a buffered FileOutputStream share one descriptor, so seek and setLength
 * move the same file position that buffered writes use. Flush before seeking, or bytes still in
 * the buffer land at the new position. flush hands buffered bytes to the descriptor, sync forces
 * the descriptor to storage, and close flushes and then releases both handles.
 */
package com.ss.android.socialbase.downloader.model;

import com.common.decrypt_string;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.query.DownloadNetworkUtils;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class OutputFile implements Closeable {
    private FileDescriptor fileDescriptor;
    private RandomAccessFile randomFile;
    private BufferedOutputStream bufferedStream;

    public OutputFile(File file, int bufferSize) throws BaseException {
        try {
            this.randomFile = new RandomAccessFile(file, decrypt_string.decrypt(new int[]{45476, 214, 211}));
            this.fileDescriptor = this.randomFile.getFD();
            // A positive size is clamped to 8192..131072, so 4096 becomes 8192 and 200000 becomes
            // 131072; zero or a negative size uses the BufferedOutputStream default size.
            if (bufferSize > 0) {
                if (bufferSize < 8192) {
                    bufferSize = 8192;
                } else if (bufferSize > 131072) {
                    bufferSize = 131072;
                }
                FileDescriptor fileDescriptor = this.randomFile.getFD();
                FileOutputStream outputStream = new FileOutputStream(fileDescriptor);
                this.bufferedStream = new BufferedOutputStream(outputStream, bufferSize);
            } else {
                FileDescriptor fileDescriptor = this.randomFile.getFD();
                FileOutputStream outputStream = new FileOutputStream(fileDescriptor);
                this.bufferedStream = new BufferedOutputStream(outputStream);
            }
        } catch (IOException e) {
            // Any IOException while opening is rethrown as BaseException code 1039, so callers
            // deal with a single error type.
            throw new BaseException(1039, e);
        }
    }

    @Override
    public void close() throws IOException {
        // The handles are released in the finally block, so both reach closeAll even when flush
        // throws.
        try {
            flush();
        } finally {
            DownloadNetworkUtils.closeAll(this.randomFile, this.bufferedStream);
        }
    }

    public void flush() throws IOException {
        if (this.bufferedStream != null) {
            this.bufferedStream.flush();
        }
    }

    public void write(byte[] buffer, int offset, int length) throws IOException {
        this.bufferedStream.write(buffer, offset, length);
    }

    /**
     * Does not flush the buffer first, so bytes still buffered are not covered; flushAndSync does
     * both in that order.
     */
    public void sync() throws IOException {
        if (this.fileDescriptor != null) {
            this.fileDescriptor.sync();
        }
    }

    public void flushAndSync() throws IOException {
        if (this.bufferedStream != null) {
            this.bufferedStream.flush();
        }
        if (this.fileDescriptor != null) {
            this.fileDescriptor.sync();
        }
    }

    public void setLength(long length) throws IOException {
        this.randomFile.setLength(length);
    }

    public void seek(long offset) throws IOException {
        this.randomFile.seek(offset);
    }
}

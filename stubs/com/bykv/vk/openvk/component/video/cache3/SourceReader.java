// Stand-in for the Pangle video cache's reader of a cached video file.
package com.bykv.vk.openvk.component.video.cache3;

import android.content.Context;

import com.bykv.vk.openvk.component.video.api.model.VideoAdInfo;
import com.bykv.vk.openvk.component.video.media.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class SourceReader implements DataReader {
    private final File file;
    private RandomAccessFile raf;

    public SourceReader(Context context, VideoAdInfo info) {
        File cached = FileUtils.getFile(info.getKey(), info.getSourceUrl());
        this.file = cached != null && cached.exists() ? cached : FileUtils.createTempFile(info.getKey(), info.getSourceUrl());
    }

    @Override
    public synchronized int read(long position, byte[] buffer, int offset, int size) {
        try {
            if (raf == null) {
                if (file == null || !file.exists()) return -1;
                raf = new RandomAccessFile(file, "r");
            }
            if (position >= raf.length()) return -1;
            raf.seek(position);
            return raf.read(buffer, offset, size);
        } catch (IOException e) {
            return -1;
        }
    }

    @Override
    public long length() {
        return file == null ? 0 : file.length();
    }

    @Override
    public synchronized void close() {
        if (raf != null) {
            try {
                raf.close();
            } catch (IOException ignored) {
            }
            raf = null;
        }
    }
}

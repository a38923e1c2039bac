/*
 * Serves a video's bytes to the Android media framework by passing each size query and read to a
 * SourceReader built for the given VideoAdInfo. create also stores the new instance in a static
 * map keyed by the source URL, and close closes the reader and removes that key. getSize asks the
 * reader for the length once and keeps it. readAt forwards each read straight to the reader and
 * logs the call.
 */
package com.bykv.vk.openvk.component.video.datasource;

import android.content.Context;
import android.media.MediaDataSource;
import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.model.VideoAdInfo;
import com.bykv.vk.openvk.component.video.api.util.Logger2;
import com.bykv.vk.openvk.component.video.cache3.DataReader;
import com.bykv.vk.openvk.component.video.cache3.SourceReader;
import com.common.decrypt_string;

import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;

public class MediaDataSourceImpl extends MediaDataSource {

    private final Context context;
    private final VideoAdInfo source;
    private final DataReader reader;
    /**
     * Shared by all instances and filled only by create, so an object built with the constructor
     * alone is never listed; a second create for the same URL replaces the earlier entry.
     */
    public static final ConcurrentHashMap<String, MediaDataSourceImpl> INSTANCES = new ConcurrentHashMap<>();
    // Integer.MIN_VALUE marks a size that has not been read yet
    private long cachedSize = Integer.MIN_VALUE;

    /**
     * The reader is made here and owned by this object, which closes it in close.
     */
    public MediaDataSourceImpl(Context context, VideoAdInfo videoAdInfo) {
        this.context = context;
        this.source = videoAdInfo;
        this.reader = new SourceReader(context, videoAdInfo);
    }

    @Override
    public void close() throws IOException {
        Logger2.info(decrypt_string.decrypt(new int[]{37656,75,124,115,85,125,124,113,121,92,121,108,121,75,119,109,106,123,125}), decrypt_string.decrypt(new int[]{3071,156,147,144,140,154,197,223}) + source.getSourceId());
        if (reader != null) {
            reader.close();
        }
        // Removal goes by URL only, so whichever instance is stored under that key is dropped.
        INSTANCES.remove(source.getSourceUrl());
    }

    @Override
    public long getSize() throws IOException {
        // The sentinel keeps the reader from being asked again once a length is known. The -1
        // returned for a missing context or empty source id is not stored, so later calls check
        // again.
        if (cachedSize == Integer.MIN_VALUE) {
            if (context == null || TextUtils.isEmpty(source.getSourceId())) {
                return -1;
            }
            cachedSize = reader.length();
            final String text = decrypt_string.decrypt(new int[]{18615,208,210,195,228,222,205,210,141,151}) + cachedSize;
            Logger2.info(decrypt_string.decrypt(new int[]{22995,128,183,184,158,182,183,186,178,151,178,167,178,128,188,166,161,176,182}), text);
        }
        return cachedSize;
    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) throws IOException {
        // The reader's count is returned unchanged, so its end-of-data value is what the framework
        // sees.
        final int len = reader.read(position, buffer, offset, size);
        final String text = decrypt_string.decrypt(new int[]{18735,93,74,78,75,110,91,21,15,95,64,92,70,91,70,64,65,15,18,15}) + position +
                decrypt_string.decrypt(new int[]{37937,17,17,83,68,87,87,84,67,31,93,84,95,86,69,89,17,12}) + buffer.length +
                decrypt_string.decrypt(new int[]{51937,193,193,142,135,135,146,132,149,193,220,193}) + offset + decrypt_string.decrypt(new int[]{14023,231,180,174,189,162,231,250}) + len +
                decrypt_string.decrypt(new int[]{9061,69,69,6,16,23,23,0,11,17,69,88,69}) + Thread.currentThread();
        Logger2.info(decrypt_string.decrypt(new int[]{29025,50,5,10,44,4,5,8,0,37,0,21,0,50,14,20,19,2,4}), text);
        return len;
    }

    public VideoAdInfo getSource() {
        return source;
    }

    /**
     * Use this instead of the constructor when the instance must be found later through INSTANCES
     * by its source URL.
     */
    public static MediaDataSourceImpl create(Context context, VideoAdInfo videoAdInfo) {
        MediaDataSourceImpl instance = new MediaDataSourceImpl(context, videoAdInfo);
        INSTANCES.put(videoAdInfo.getSourceUrl(), instance);
        return instance;
    }
}

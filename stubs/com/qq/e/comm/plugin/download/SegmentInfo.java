// Stand-in for the GDT SDK's progress sum over the segments of one download.
package com.qq.e.comm.plugin.download;

public class SegmentInfo {
    private final long total;
    private final long[] downloaded;
    private DownloadConfig2 progressListener;

    public SegmentInfo(long total, long[] recorded, long[] readed) {
        this.total = total;
        this.downloaded = readed.clone();
    }

    public void setProgressListener(DownloadConfig2 listener) {
        this.progressListener = listener;
    }

    public ProgressListener getSegmentListener(final int index) {
        return new ProgressListener() {
            @Override
            public void onProgress(long length) {
                long sum;
                synchronized (SegmentInfo.this) {
                    downloaded[index] = length;
                    sum = getDownloadedLength();
                }
                if (progressListener != null) {
                    progressListener.onProgress(sum, total);
                }
            }
        };
    }

    public synchronized long getDownloadedLength() {
        long sum = 0;
        for (long d : downloaded) {
            sum += d;
        }
        return sum;
    }
}

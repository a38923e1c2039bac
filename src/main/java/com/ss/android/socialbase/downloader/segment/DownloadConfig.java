/*
 * Reads download tuning values from a JSON object, each with a default and many with floors, caps
 * or a -1 result for values that are too small. The only mutable state is the segment count, which
 * setUrlCount derives from the configured maximum and the connection mode. getMaxSegments returns
 * 0 until setUrlCount has been called.
 */
package com.ss.android.socialbase.downloader.segment;

import androidx.annotation.NonNull;

import com.common.decrypt_string;

import org.json.JSONObject;

public class DownloadConfig {
    private int threadCount;
    private final JSONObject json;

    private DownloadConfig(JSONObject json) {
        this.json = json;
    }

    /**
     * Defaults to 2, so isRoundRobin is true and isStrictMode is false when the key is absent.
     */
    private int getConnectionMode() {
        return this.json.optInt(decrypt_string.decrypt(new int[]{43974, 179, 180, 170, 153, 164, 167, 170, 167, 168, 165, 163}), 2);
    }

    public int getBufferSize() {
        return this.json.optInt(decrypt_string.decrypt(new int[]{20132, 198, 209, 194, 194, 193, 214, 251, 215, 205, 222, 193}), 8192);
    }

    public long getStartBytes() {
        // Values under 4000 become -1, so the default -1 and a value of 3000 both give -1, while
        // 5000 is kept.
        long val = this.json.optInt(decrypt_string.decrypt(new int[]{34208, 210, 197, 193, 196, 255, 212, 201, 205, 197, 207, 213, 212}), -1);
        return val < 4000 ? -1L : val;
    }

    public long getPreferredChunk() {
        // The setting is in MB and is multiplied as a long so large values do not overflow int. It
        // yields -1 when below the minimum chunk size, so the default of 0 always gives -1.
        long val = this.json.optInt(decrypt_string.decrypt(new int[]{64384, 243, 229, 231, 237, 229, 238, 244, 223, 237, 225, 248, 223, 235, 226}), 0) * 1048576L;
        return val < getMinChunkSize() ? -1L : val;
    }

    public boolean isRoundRobin() {
        return getConnectionMode() > 0;
    }

    public float getFallbackShare() {
        // Clamped to 0..1: 1.5 gives 1.0, -0.2 gives 0.0, and an absent key gives 0.0.
        return Math.min(Math.max(0.0f, (float) this.json.optDouble(decrypt_string.decrypt(new int[]{34494, 206, 209, 209, 204, 225, 205, 206, 219, 219, 218, 225, 204, 223, 202, 215, 209}), 0.0d)), 1.0f);
    }

    public int getBlockSize() {
        return this.json.optInt(decrypt_string.decrypt(new int[]{48813, 207, 216, 203, 203, 200, 223, 242, 206, 194, 216, 195, 217}), 512);
    }

    public long getMinSegmentSize() {
        // The setting is in MB with a 5 MB floor: 3 gives 3145728, which rises to 5242880, while
        // the default 10 gives 10485760.
        long val = this.json.optInt(decrypt_string.decrypt(new int[]{1708, 223, 201, 203, 193, 201, 194, 216, 243, 193, 197, 194, 243, 197, 194, 197, 216, 243, 193, 206}), 10) * 1048576L;
        if (val < 5242880) {
            return 5242880L;
        }
        return val;
    }

    public boolean isSaturated() {
        // True only when the stored value is 0, so the default of 1 gives false.
        return this.json.optInt(decrypt_string.decrypt(new int[]{34681, 10, 28, 30, 20, 28, 23, 13, 38, 20, 22, 29, 28}), 1) == 0;
    }

    public float getAvgSpeed() {
        return (float) this.json.optDouble(decrypt_string.decrypt(new int[]{40688, 157, 145, 153, 158, 175, 130, 145, 132, 153, 159}), 0.0d);
    }

    public long getMonitorInterval() {
        long val = this.json.optInt(decrypt_string.decrypt(new int[]{39453, 126, 114, 115, 115, 120, 126, 105, 66, 105, 116, 112, 120, 114, 104, 105}), -1);
        // Values below 2000 become -1, so the default also yields -1.
        return val < 2000 ? -1L : val;
    }

    public int getSplitMode() {
        return this.json.optInt(decrypt_string.decrypt(new int[]{42640, 226, 241, 228, 249, 255, 207, 227, 245, 247, 253, 245, 254, 228}), 0);
    }

    public void setUrlCount(int threadCount) {
        this.threadCount = clampThreadCount(threadCount);
    }

    public long getMinChunkSize() {
        // The setting is in KB with a 64 KB floor: the default 512 gives 524288, while 32 gives
        // 32768, which rises to 65536.
        long val = this.json.optInt(decrypt_string.decrypt(new int[]{38212, 55, 33, 35, 41, 33, 42, 48, 27, 41, 45, 42, 27, 47, 38}), 512) * 1024L;
        return val < 65536 ? 65536L : val;
    }

    public int getMode() {
        return this.json.optInt(decrypt_string.decrypt(new int[]{40365, 196, 221, 242, 222, 217, 223, 204, 217, 200, 202, 212}), 0);
    }

    public boolean isStrictMode() {
        return getConnectionMode() == 1;
    }

    private int clampThreadCount(int count) {
        // The configured maximum defaults to 4 and is capped at 16. If it is zero or negative, a
        // connection mode above 0 keeps the requested count and any other mode gives 1. With a
        // positive maximum, strict mode (1) takes the smaller of maximum and count, and any other
        // mode takes the maximum. For example, max 4 with count 6 gives 4 in every mode, but count
        // 2 gives 2 in strict mode and 4 otherwise.
        int max = this.json.optInt(decrypt_string.decrypt(new int[]{64580, 48, 44, 54, 33, 37, 32, 27, 39, 43, 49, 42, 48}), 4);
        if (max > 16) {
            max = 16;
        }
        if (max <= 0) {
            return getConnectionMode() > 0 ? count : 1;
        }
        return getConnectionMode() == 1 ? Math.min(max, count) : max;
    }

    public int getMaxSegments() {
        return this.threadCount;
    }

    @NonNull
    public static DownloadConfig from(@NonNull JSONObject json) {
        return new DownloadConfig(json);
    }
}

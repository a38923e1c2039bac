/*
 * Deletes files from a list until its count drops to a target, but only once the count exceeds a
 * maximum; the total byte size is computed and passed along, but neither limit check reads it. The
 * first call to trimFiles deletes in last-modified order, oldest first, and every later call
 * deletes in the list's own order. Both passes keep a running count and byte total, lower them
 * only when a delete succeeds, and stop as soon as isTrimDone reports the count is at or below
 * targetCount.
 */
package com.bytedance.sdk.openadsdk.core.cache3;

import com.bytedance.sdk.component.utils.LogUtils;
import com.common.decrypt_string;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FileTrimmer extends TrimTask {

    /**
     * These defaults are replaced by the constructor's arguments, since the one constructor
     * assigns both fields.
     */
    private int maxCount = 15;
    private int targetCount = 3;
    /**
     * Volatile so a change made by one thread in trimFiles is seen by others; it is cleared only
     * after the oldest-first pass returns, so two calls overlapping on the first run could both
     * take that pass.
     */
    private volatile boolean firstRun = true;

    public FileTrimmer(int maxCount, int targetCount) {
        // Only maxCount is checked: zero or a negative value throws IllegalArgumentException,
        // while targetCount is stored as given.
        if (maxCount <= 0) {
            throw new IllegalArgumentException(decrypt_string.decrypt(new int[]{16915, 94, 114, 107, 51, 112, 124, 102, 125, 103, 51, 126, 102, 96, 103, 51, 113, 118, 51, 99, 124, 96, 122, 103, 122, 101, 118, 51, 125, 102, 126, 113, 118, 97, 50}));
        }
        this.maxCount = maxCount;
        this.targetCount = targetCount;
    }

    private void trimOldestFirst(List<File> list) {
        try {
            // Null or empty input returns at once with nothing deleted.
            if (list == null || list.size() == 0) {
                return;
            }
            long totalBytes = totalSize(list);
            int size = list.size();
            // Example with maxCount 15: a list of 15 files returns here untouched, while 16 files
            // go on to trimming.
            boolean withinLimit = isWithinLimit(totalBytes, size);
            String decrypt = decrypt_string.decrypt(new int[]{13731, 208, 211, 207, 194, 208, 203, 239, 204, 194, 199, 226, 199});
            if (withinLimit) {
                LogUtils.info(decrypt, new StringBuilder().append(decrypt_string.decrypt(new int[]{11717, 91080, 82724, 106614, 98277, 113569, 84644, 90931, 119497, 91080, 85922, 107913, 98277, 113569, 84232, 90777, 237, 177, 183, 176, 160, 236})).append(withinLimit).toString());
                return;
            }
            // Sorted by last-modified time, so the oldest files are deleted first
            TreeMap<Long, File> treeMap = new TreeMap<>();
            // Keys are lastModified values, so files sharing a timestamp collapse into one entry,
            // the last one put, and only that file can be deleted in this pass.
            for (File file : list) {
                treeMap.put(Long.valueOf(file.lastModified()), file);
            }
            for (Map.Entry<Long, File> entry : treeMap.entrySet()) {
                if (entry != null) {
                    long lastModified = entry.getKey().longValue();
                    LogUtils.debug(decrypt, new StringBuilder().append(decrypt_string.decrypt(new int[]{144, 220, 194, 197, 212, 245, 252, 245, 228, 245, 214, 249, 252, 245, 176, 244, 245, 252, 245, 228, 249, 254, 247, 176, 246, 249, 252, 245, 196, 249, 253, 245, 176})).append(lastModified).toString());
                    File file = entry.getValue();
                    long length = file.length();
                    // Length is read before the delete because File.length returns 0 once the file
                    // is gone, and the byte total must drop by the real size.
                    if (file.delete()) {
                        // A failed delete leaves size and totalBytes unchanged, and the loop moves
                        // on to the next-oldest file.
                        size--;
                        totalBytes -= length;
                        LogUtils.info(decrypt, new StringBuilder().append(decrypt_string.decrypt(new int[]{14128, 91408, 106836, 16, 96560, 96538, 16, 115, 81, 83, 88, 85, 16, 86, 89, 92, 85, 16, 92259, 91517, 87819, 96538, 86592, 116778})).append(size).toString());
                    } else {
                        LogUtils.debug(decrypt, new StringBuilder().append(decrypt_string.decrypt(new int[]{24812, 169, 158, 158, 131, 158, 204, 136, 137, 128, 137, 152, 133, 130, 139, 204, 138, 133, 128, 137, 204})).append(file).append(decrypt_string.decrypt(new int[]{50727, 7, 65, 72, 85, 7, 83, 85, 78, 74, 74, 78, 73, 64, 7, 68, 70, 68, 79, 66})).toString());
                    }
                    // Checked after every entry, failed deletes included. Example with targetCount
                    // 3 and 20 files, all deletes succeeding: size falls 19, 18, ... and the pass
                    // returns after the 17th deletion, when it reaches 3.
                    if (isTrimDone(file, totalBytes, size)) {
                        LogUtils.info(decrypt, new StringBuilder().append(decrypt_string.decrypt(new int[]{64269, 109393, 102511, 108845, 93545, 45, 107614, 108864, 105270, 111911, 106109, 45, 121, 98, 121, 108, 97, 78, 98, 120, 99, 121, 66583})).append(size).append(decrypt_string.decrypt(new int[]{16428, 12, 75564, 71947, 69648, 72564, 69764, 69158, 120444, 69126, 75100, 12, 65, 77, 84, 111, 67, 89, 66, 88, 12})).append(this.maxCount).append(decrypt_string.decrypt(new int[]{56064, 32, 113664, 100111, 103722, 114288, 32})).append(this.targetCount).toString());
                        return;
                    }
                }
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Expects a non-null list, since totalSize iterates it directly; unlike the first pass it
     * catches nothing, so exceptions reach the caller.
     */
    private void trimInOrder(List<File> list) {
        long totalBytes = totalSize(list);
        int size = list.size();
        boolean withinLimit = isWithinLimit(totalBytes, size);
        if (!withinLimit) {
            // Files are taken in the list's order, with no sorting by age.
            for (File file : list) {
                long length = file.length();
                boolean deleted = file.delete();
                String decrypt = decrypt_string.decrypt(new int[]{7324, 200, 243, 232, 253, 240, 223, 243, 233, 242, 232, 208, 238, 233, 216, 245, 239, 247, 218, 245, 240, 249});
                if (deleted) {
                    size--;
                    totalBytes -= length;
                    LogUtils.info(decrypt, new StringBuilder().append(decrypt_string.decrypt(new int[]{1354, 9, 43, 41, 34, 47, 106, 44, 35, 38, 47, 106})).append(file).append(decrypt_string.decrypt(new int[]{37878, 214, 159, 133, 214, 146, 147, 154, 147, 130, 147, 146, 214, 148, 147, 149, 151, 131, 133, 147, 214, 159, 130, 214, 147, 142, 149, 147, 147, 146, 133, 214, 149, 151, 149, 158, 147, 214, 154, 159, 155, 159, 130})).toString());
                } else {
                    LogUtils.info(decrypt, new StringBuilder().append(decrypt_string.decrypt(new int[]{36558, 139, 188, 188, 161, 188, 238, 170, 171, 162, 171, 186, 167, 160, 169, 238, 168, 167, 162, 171, 238})).append(file).append(decrypt_string.decrypt(new int[]{52811, 107, 45, 36, 57, 107, 63, 57, 34, 38, 38, 34, 37, 44, 107, 40, 42, 40, 35, 46})).toString());
                }
                if (isTrimDone(file, totalBytes, size)) {
                    return;
                }
            }
        }
    }

    @Override // com.bytedance.sdk.openadsdk.core.cache3.TrimTask
    public boolean isWithinLimit(long totalBytes, int count) {
        // totalBytes is ignored; only the file count is compared with maxCount, inclusively.
        return count <= this.maxCount;
    }

    @Override // com.bytedance.sdk.openadsdk.core.cache3.TrimTask
    public boolean isTrimDone(File file, long totalBytes, int count) {
        // Inclusive, so a count equal to targetCount ends trimming; file and totalBytes are not
        // read.
        return count <= this.targetCount;
    }

    @Override // com.bytedance.sdk.openadsdk.core.cache3.TrimTask
    public void trimFiles(List<File> list) {
        // Only the first call sorts by age; later calls skip the sort and trim in list order.
        if (this.firstRun) {
            trimOldestFirst(list);
            this.firstRun = false;
        } else {
            trimInOrder(list);
        }
    }
}

/*
 * Downloads one URL into a target file, either as a single stream or split into byte ranges that
 * run in parallel on the client's executor and are then joined. start calls runTask, which checks
 * the URL and parent directory, opens the first connection in prepareDownload, splits the length
 * with the segment calculator, waits for every segment task, verifies their sizes, merges the
 * pieces and then reports the outcome to the listener. status is a bit set that each stage ORs
 * into, so a nonzero value stops the chain of stages. pause and cancel set their own bit and stop
 * the segment tasks through one shared atomic flag.
 */
package com.qq.e.comm.plugin.download;

import android.text.TextUtils;
import android.util.Pair;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.download.DownloadClient;
import com.qq.e.comm.plugin.download.DownloadConfig2;
import com.qq.e.comm.plugin.download.DownloadError;
import com.qq.e.comm.plugin.download.DownloadErrorCodes;
import com.qq.e.comm.plugin.download.DownloadListener2;
import com.qq.e.comm.plugin.download.Downloadable;
import com.qq.e.comm.plugin.download.ExtendedListener;
import com.qq.e.comm.plugin.download.SegmentCalculator.Segment;
import com.qq.e.comm.plugin.transport.download.connection.HttpConnectionFactory;
import com.qq.e.comm.plugin.transport.download.connection.HttpResponse2;
import com.qq.ads.comm.plugin.util.FileUtil;
import com.qq.ads.comm.plugin.util.IdUtil;
import com.qq.ads.comm.plugin.util.Logger2;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Acts as both the controllable download and the progress sink: SegmentInfo reports combined
 * progress back through onProgress, which turns it into a percentage for the listener.
 */
public class DownloadTask2 implements Downloadable, DownloadConfig2 {
    private final String url;
    private final File file;
    /**
     * Connection factory built from the client's timeouts and retry count; the same instance opens
     * the first connection and is handed to every later segment task.
     */
    private final HttpConnectionFactory downloader;
    private final SegmentCalculator segmentCalculator;
    /**
     * May be null, in which case segment tasks are not queued but wrapped directly (see
     * submitTask).
     */
    private final ExecutorService executor;
    /**
     * Every segment task started in the current run, kept so pauseAll can stop each of them.
     */
    private final List<DownloadTask3> subTasks = new ArrayList<DownloadTask3>();
    /**
     * No-op listener returned by getListener when none is set, so callbacks can be made without
     * null checks.
     */
    private final static DownloadListener2 EMPTY_LISTENER = new DownloadListener2() {

        @Override
        public void onStart() {
        }

        @Override
        public void onProgress(long curr, long total, int percent) {
        }

        @Override
        public void onCompleted(File file, long cost) {
        }

        @Override
        public void onConnected(long size, boolean support) {
        }

        @Override
        public void onPaused(boolean canBreakpointContinue) {
        }

        @Override
        public void onFailed(DownloadError error) {
        }

        @Override
        public void onCanceled() {
        }

    };
    /**
     * The open connection for segment 0; prepareDownload disconnects any previous one before
     * replacing it.
     */
    private HttpResponse2 task;
    /**
     * Bit flags ORed together by every stage; 0 means success so far. runTask resets it, and the
     * final branches overwrite it with 128 (paused) or 64 (canceled).
     */
    private int status;
    private String errorMessage;
    private SegmentInfo segmentInfo;
    /**
     * Full file size: remaining content length plus bytes already on disk when resumable, the
     * plain content length otherwise.
     */
    private long totalLength;
    private long downloadTime;
    private int threadCount;
    private DownloadConfig2 progressListener;
    /**
     * Set when a partial download finds its requested share already on disk, so segment
     * verification is skipped.
     */
    private volatile boolean completed = false;
    /**
     * Live map shared with callers through getExtrasMap; prepareDownload records the connect time
     * in it.
     */
    private Map<String, Object> extras = new ConcurrentHashMap<String, Object>();
    private boolean multiThread;
    private File tempFile;
    private int segmentCount;
    private int sourceType;
    /**
     * Once set it is never cleared in this class, so a later start on the same instance stops at
     * the first check in downloadSegments.
     */
    private AtomicBoolean paused = new AtomicBoolean(false);
    private long checkTime = -1;
    private volatile boolean forceRestart;
    private DownloadListener2 listener;
    /**
     * Fraction of the file to fetch; 1.0 means the whole file, and any value below 1 makes the run
     * a partial download.
     */
    private double ratio = 1.0;
    /**
     * Bytes already on disk before this run, subtracted in getDownloadedLength so only newly
     * fetched bytes count.
     */
    private long reusedLength;
    private String contentType;

    public DownloadTask2(String url, File destination, int threadCount, DownloadClient downloader, boolean multiThread, String cookies) {
        this.url = url;
        this.file = destination;
        this.threadCount = threadCount;
        // Only the client's settings and executor are kept; the client object itself is not
        // stored.
        this.downloader = new HttpConnectionFactory(downloader.getConnectTimeout(), downloader.getReadTimeout(), downloader.getRetryCount());
        this.segmentCalculator = new DefaultSegmentCalculator();
        this.executor = downloader.getExecutor();
        this.multiThread = multiThread;
        this.downloader.setCookie(cookies);
    }

    /**
     * Multi-thread mode keeps segment 0 in the target file itself; single mode gives every index,
     * including 0, its own part file.
     */
    private File getFile(int pos) {
        if (multiThread) {
            return getTempFile(pos);
        }
        return getPartFile(pos);
    }

    /**
     * Without an executor the callable is wrapped in an ImmediateFuture, so the wait loop in
     * downloadSegments treats both paths the same way.
     */
    private Future<Pair<Integer, String>> submitTask(TaskCallable callable) {
        if (executor == null) {
            return new ImmediateFuture<Pair<Integer, String>>(callable);
        }
        return executor.submit(callable);
    }

    /**
     * Builds the progress bookkeeping: planned length per segment and the bytes each segment file
     * already holds. For example, segments of 500 and 500 with 200 bytes already in the first file
     * give readed {200, 0} and reusedLength 200.
     */
    private void computeSegments(long totalLength, SegmentCalculator.Segment[] segments) {
        reusedLength = 0;
        int length = segments.length;
        long[] recorded = new long[length];
        long[] readed = new long[length];
        for (int i = 0; i < length; i++) {
            recorded[i] = segments[i].getLength();
            File reusedFile = getFile(i);
            readed[i] = reusedFile == null ? 0 : reusedFile.length();
            reusedLength += readed[i];
        }
        segmentInfo = new SegmentInfo(totalLength, recorded, readed);
        segmentInfo.setProgressListener(this);
    }

    /**
     * Removes the target file and every segment file; used after a cancel so nothing partial
     * remains.
     */
    private void deleteFiles(List<File> volFiles) {
        if (file.exists()) {
            file.delete();
        }
        if (volFiles.isEmpty()) {
            return;
        }
        for (File volFile : volFiles) {
            if (volFile.exists()) {
                volFile.delete();
            }
        }
    }

    /**
     * Copies volFiles[mergeFrom..] in order into the target, appending or overwriting as
     * requested, through an 8 KB buffer.
     */
    private void mergeFiles(List<File> volFiles, int mergeFrom, boolean append) throws IOException {
        int segmentCnt = volFiles.size();
        // A start index past the end means there is nothing to merge; it is only logged, not
        // treated as an error.
        if (mergeFrom >= segmentCnt) {
            Logger2.log(decrypt_string.decrypt(new int[]{10101, 56, 0, 25, 1, 28, 33, 29, 7, 16, 20, 17, 51, 28, 25, 16, 49, 26, 2, 27, 25, 26, 20, 17, 16, 7, 85, 24, 16, 7, 18, 16, 52, 27, 17, 49, 16, 25, 16, 1, 16, 85, 16, 7, 7, 26, 7, 85, 5, 20, 7, 20, 24, 6, 85, 6, 1, 20, 7, 1, 60, 27, 17, 16, 13, 79, 85}) + mergeFrom + decrypt_string.decrypt(new int[]{40590, 162, 174, 253, 231, 244, 235, 180, 174}) + segmentCnt);
            return;
        }
        FileOutputStream output = new FileOutputStream(this.file, append);
        byte[] buffer = new byte[8192];

        for (int i = mergeFrom; i < segmentCnt; i++) {
            File segmentFile = volFiles.get(i);
            FileInputStream input = new FileInputStream(segmentFile);

            int count;
            while ((count = input.read(buffer)) > 0) {
                output.write(buffer, 0, count);
            }

            input.close();
        }

        output.close();

        // Segment files are deleted only after the output is closed, so a failed copy leaves them
        // in place.
        for (int i = mergeFrom; i < segmentCnt; i++) {
            File segmentFile = volFiles.get(i);
            segmentFile.delete();
        }

    }

    /**
     * Must run after prepareDownload, since it reads the content type from the current connection;
     * the flag tells the listener whether the server supports resuming.
     */
    private void notifyStart(boolean breakpointContinue) {
        DownloadListener2 listener = getListener();
        listener.onConnected(totalLength, breakpointContinue);
        this.contentType = task.getContentType();
        if (listener instanceof ExtendedListener) {
            ((ExtendedListener) listener).onContentType(this.contentType, totalLength);
        }
    }

    /**
     * Opens a connection that starts at the current size of destination (resuming from what is on
     * disk) and asks for length bytes, where -1 leaves the end open. Returns false with status and
     * errorMessage set on any failure.
     */
    private boolean prepareDownload(File destination, long length, boolean forceRestart) {
        try {
            if (task != null) {
                task.disconnect();
            }
            task = this.downloader.fetch(this.url, destination.length(), length, forceRestart);
            task.connect();
        } catch (IOException e) {
            Logger2.log(decrypt_string.decrypt(new int[]{30585, 20, 24, 16, 23, 89, 28, 1, 26, 28, 9, 13, 16, 22, 23, 67, 89, 92, 10}), e.toString());
            // An I/O failure while connecting gets its own flag, separate from the HTTP-level
            // flags below.
            status |= 0x80000;
            errorMessage = decrypt_string.decrypt(new int[]{9776, 121, 127, 117, 72, 83, 85, 64, 68, 89, 95, 94, 103, 88, 89, 92, 85, 115, 66, 85, 81, 68, 85, 115, 95, 94, 94, 85, 83, 68, 89, 95, 94, 16}) + e.getMessage();
            return false;
        }

        if (!task.isSuccess()) {
            // Merges the connection's own error flags into status; some of these flags also mean
            // the partial file is unusable, so it is deleted below.
            status |= task.getErrorFlags();
            errorMessage = task.getErrorDetail();
            task.disconnect();
            if (DownloadErrorCodes.requiresFileDeletion(status) && destination.exists()) {
                destination.delete();
            }
            Logger2.log(decrypt_string.decrypt(new int[]{1351, 42, 38, 46, 41, 103, 33, 38, 46, 43, 107, 103, 36, 40, 35, 34, 103, 122, 103, 98, 35, 107, 103, 42, 52, 32, 103, 122, 103, 98, 52}), task.getErrorFlags(), task.getErrorDetail());
            return false;
        }
        extras.put(decrypt_string.decrypt(new int[]{41571, 6, 8, 2, 10, 12}), task.getConnectTime());
        return true;
    }

    /**
     * Checks that each segment file has exactly its planned length. A segment with a planned
     * length of zero or less ends the checks early and counts as valid.
     */
    private boolean verifySegments(List<File> segmentFiles, List<Segment> segmentBasicInfoList) {
        if (completed) return true;
        boolean validated = false;
        if (segmentBasicInfoList.size() == segmentFiles.size()) {
            validated = true;
            for (int i = 0; i < segmentBasicInfoList.size(); i++) {
                long segSize = segmentBasicInfoList.get(i).getLength();
                if (segSize <= 0) {
                    break;
                }
                long fileSize = segmentFiles.get(i).length();
                // A mismatch marks the result invalid but the loop keeps going, so errorMessage
                // describes the last mismatching segment.
                if (segSize != fileSize) {
                    validated = false;
                    status |= 0x10;
                    errorMessage = decrypt_string.decrypt(new int[]{17563, 203, 250, 233, 239, 242, 239, 242, 244, 245, 221, 242, 247, 254, 200, 242, 225, 254, 186, 166, 201, 250, 245, 252, 254, 200, 242, 225, 254, 183}) + fileSize + decrypt_string.decrypt(new int[]{56133, 105}) + segSize;
                }
            }
        } else {
            status |= 1;
            errorMessage = decrypt_string.decrypt(new int[]{33626, 8, 59, 52, 61, 63, 25, 53, 47, 52, 46, 123, 103, 10, 59, 40, 46, 51, 46, 51, 53, 52, 28, 51, 54, 63, 25, 53, 47, 52, 46});
        }
        // On failure all segment files are deleted; in multi-thread mode index 0 is the target
        // file, so it is deleted too and the next run starts from scratch.
        if (!validated) {
            for (File file : segmentFiles) {
                file.delete();
            }
        }
        return validated;
    }

    // Index 0 writes straight into the target file; -1 is the marker file.
    private File getTempFile(int pos) {
        String pathSuffix = null;
        switch (pos) {
            case -1:
                pathSuffix = decrypt_string.decrypt(new int[]{23538, 173, 145, 157, 159, 130, 158, 151, 134, 151});
                break;
            case 0:
                return file;
            default:
                pathSuffix = decrypt_string.decrypt(new int[]{40048, 47}) + pos;
        }

        String name = file.getName();
        File parentFile = file.getParentFile();
        return new File(parentFile, name + pathSuffix);
    }

    /**
     * Multi-thread mode only: segment 0 was written straight into the target, so files 1..n are
     * appended to it.
     */
    private void mergeSegments(List<File> segmentFiles) throws IOException {
        if (segmentFiles.size() > 1) {
            mergeFiles(segmentFiles, 1, true);
        }
    }

    /**
     * Single mode: one part file is simply moved onto the target, while several part files are
     * concatenated into a fresh target.
     */
    private boolean mergeSingle(List<File> segmentFiles) throws IOException {
        if (segmentFiles.size() == 1) {
            if (!FileUtil.moveFile(segmentFiles.get(0), file)) {
                status |= 0x4000;
                errorMessage = decrypt_string.decrypt(new int[]{33500, 153, 164, 191, 185, 172, 168, 181, 179, 178, 139, 180, 181, 176, 185, 142, 185, 178, 189, 177, 185, 136, 177, 172, 154, 181, 176, 185, 136, 179, 136, 189, 174, 187, 185, 168, 154, 181, 176, 185});
                return false;
            }
        } else {
            mergeFiles(segmentFiles, 0, false);
        }
        return true;
    }

    /**
     * Creates the marker file (index -1) on success, only in multi-thread mode.
     */
    private void createTempFile() {
        if (!multiThread) return;
        File f = getTempFile(-1);
        try {
            f.createNewFile();
        } catch (IOException e) {
            Logger2.log(decrypt_string.decrypt(new int[]{59232, 20, 8, 18, 15, 23, 64, 41, 47, 37, 24, 3, 5, 16, 20, 9, 15, 14}), e);
        }
    }

    private void deleteTempFile() {
        if (tempFile != null && tempFile.exists()) {
            tempFile.delete();
        }
    }

    /**
     * Runs one complete download and reports the result; returns true only when every stage left
     * status at 0.
     */
    private boolean runTask() {
        long start = System.currentTimeMillis();
        this.status = 0;
        this.errorMessage = decrypt_string.decrypt(new int[]{42266});
        // A forced restart skips onStart, so listeners do not see a second start for the same
        // download.
        if (!forceRestart) {
            getListener().onStart();
        }
        if (!checkDirectory()) {
            return false;
        }

        List<File> tmpFileList = new ArrayList<File>();
        List<Segment> segmentBasicInfoList = new ArrayList<Segment>();
        // Each step runs only when the previous one succeeded.
        boolean ok = downloadSegments(tmpFileList, segmentBasicInfoList)
                && verifySegments(tmpFileList, segmentBasicInfoList)
                && mergeAll(tmpFileList)
                && status == 0;

        downloadTime = System.currentTimeMillis() - start;
        // When the server gave no usable length, the merged file's size becomes the total.
        if (ok && totalLength <= 0) {
            totalLength = file.length();
        }
        if (ok) {
            // A partial download that stopped short of the full size is reported as a pause that
            // can be continued, not as completion. For example, ratio 0.5 on a 1000-byte file ends
            // with 500 bytes and onPaused(true).
            if (ratio < 1 && file.length() < totalLength) {
                status = 128;
                errorMessage = decrypt_string.decrypt(new int[]{11886, 42, 1, 25, 0, 2, 1, 15, 10, 11, 28, 39, 29, 62, 15, 27, 29, 11, 10, 47, 27, 26, 1});
                getListener().onPaused(true);
            } else {
                createTempFile();
                deleteTempFile();
                getListener().onCompleted(file, downloadTime);
            }
        } else {
            // Pause and cancel flags take priority over other error bits, so a stopped download is
            // not reported as a failure.
            if (DownloadErrorCodes.isPaused(status)) {
                status = 128;
                errorMessage = decrypt_string.decrypt(new int[]{42621, 57, 18, 10, 19, 17, 18, 28, 25, 24, 15, 52, 14, 45, 28, 8, 14, 24, 25, 48, 28, 19, 8, 28, 17});
                getListener().onPaused(false);
            } else if (DownloadErrorCodes.isCanceled(status)) {
                status = 64;
                errorMessage = decrypt_string.decrypt(new int[]{24018, 150, 189, 165, 188, 190, 189, 179, 182, 183, 160, 155, 161, 145, 179, 188, 177, 183, 190, 183, 182, 159, 179, 188, 167, 179, 190});
                getListener().onCanceled();
                // Cancel also removes the target and every segment file from this run.
                deleteFiles(tmpFileList);
            } else {
                getListener().onFailed(new DownloadError(status, errorMessage));
            }
        }

        return ok;
    }

    private DownloadListener2 getListener() {
        return listener == null ? EMPTY_LISTENER : listener;
    }

    /**
     * Joins the segment files into the target, then confirms the target exists; checkTime records
     * how long this took, even when it throws.
     */
    private boolean mergeAll(List<File> tmpFileList) {
        long start = System.currentTimeMillis();
        boolean ok = true;
        try {
            if (multiThread) {
                mergeSegments(tmpFileList);
            } else {
                ok = mergeSingle(tmpFileList);
            }

            if (!ok) {
                return false;
            }

            if (!file.exists()) {
                ok = false;
                status |= 0x8000;
                errorMessage = decrypt_string.decrypt(new int[]{21760, 68, 111, 119, 110, 108, 111, 97, 100, 70, 105, 108, 101, 78, 111, 116, 69, 120, 105, 115, 116});
            }
        } catch (IOException e) {
            ok = false;
            status |= 0x200;
            errorMessage = decrypt_string.decrypt(new int[]{9290, 31, 36, 33, 36, 37, 61, 36, 3, 5, 15, 50, 41, 47, 58, 62, 35, 37, 36, 29, 34, 35, 38, 47, 7, 47, 56, 45, 47, 112}) + e.getMessage();
        } catch (Throwable tr) {
            ok = false;
            status |= 1;
            errorMessage = decrypt_string.decrypt(new int[]{59198, 107, 80, 85, 80, 81, 73, 80, 123, 70, 93, 91, 78, 74, 87, 81, 80, 105, 86, 87, 82, 91, 115, 91, 76, 89, 91, 4}) + tr.getMessage();
        } finally {
            this.checkTime = System.currentTimeMillis() - start;
        }

        return ok;
    }

    /**
     * Finds how many segments an earlier run used. The count written into tempFile by
     * checkDirectory wins (sourceType 1); otherwise every sibling whose path starts with the
     * target's path is counted (sourceType 2).
     */
    private int countSegmentFiles() {
        int num = IdUtil.parseIntOrDefault(FileUtil.readFileAsString(tempFile), 0);
        if (num > 0) {
            sourceType = 1;
            return num;
        }

        File parent = file.getParentFile();
        if (parent == null) {
            return 0;
        }

        File[] segmentFiles = parent.listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                // The prefix match also counts the target file itself and any marker or count file
                // next to it.
                return pathname.getAbsolutePath().startsWith(file.getAbsolutePath());
            }
        });

        if (segmentFiles == null) {
            return 0;
        }

        this.sourceType = 2;
        return segmentFiles.length;
    }

    /**
     * compareAndSet makes only the first pause or cancel stop the sub-tasks; later calls only add
     * their status bit.
     */
    private void pauseAll() {
        if (!paused.compareAndSet(false, true)) {
            return;
        }
        for (DownloadTask3 task : subTasks) {
            task.pause();
        }
    }

    /**
     * Opens the first connection, works out the total and the segments, runs segment 0 on that
     * connection and every other segment on its own connection, then waits for all of them.
     * tmpFileList and segmentBasicInfoList are filled in index order for verification and merging.
     */
    private boolean downloadSegments(List<File> tmpFileList, List<Segment> segmentBasicInfoList) {
        File destination = getFile(0);
        if (paused.get()) {
            status |= 0x80;
            Logger2.log(decrypt_string.decrypt(new int[]{32551, 67, 72, 80, 73, 75, 72, 70, 67, 7, 87, 70, 82, 84, 66, 67, 11, 7, 86, 82, 78, 83}));
            return false;
        }

        // For a partial download the first connection is opened with a forced restart; when the
        // server can resume, it is reopened below for just the missing bytes.
        boolean isPartial = ratio < 1;
        if (!prepareDownload(destination, -1, isPartial)) {
            return false;
        }
        List<Future<Pair<Integer, String>>> futures = new ArrayList<Future<Pair<Integer, String>>>();
        Segment[] segments = null;
        if (task.isResumable()) {
            // The server returns only the remaining bytes, so adding what is on disk gives the
            // full size. For example, 600 remaining plus 400 on disk gives 1000; with ratio 0.5
            // the target is 500, so 100 more bytes are requested.
            long length = totalLength = task.getContentLength() + destination.length();
            if (isPartial) {
                length = (long) (ratio * totalLength);
                long nextLength = length - destination.length();
                // The requested share is already on disk: report it as connected and fully
                // progressed, and succeed without downloading.
                if (nextLength <= 0) {
                    completed = true;
                    notifyStart(true);
                    getListener().onProgress(length, totalLength, (int) (100 * ratio));
                    task.disconnect();
                    return true;
                }
                if (!prepareDownload(destination, nextLength, false)) {
                    return false;
                }
            }
            notifyStart(true);
            segments = segmentCalculator.split(length, threadCount);
        } else {
            // Without resume support the old bytes are useless, because the server restarts from
            // zero.
            if (destination.exists()) {
                if (!destination.delete()) {
                    status |= 0x2000;
                    errorMessage = decrypt_string.decrypt(new int[]{7180, 74, 109, 101, 96, 88, 99, 72, 105, 96, 105, 120, 105, 65, 109, 101, 98, 92, 109, 126, 120, 101, 120, 101, 99, 98, 74, 101, 96, 105});
                    return false;
                }
            }

            totalLength = task.getContentLength();
            segments = new Segment[]{new Segment(0, totalLength)};

            if (isPartial) {
                if (!prepareDownload(destination, -1, false)) {
                    return false;
                }
            }
            notifyStart(false);
        }

        computeSegments(totalLength, segments);
        segmentBasicInfoList.add(segments[0]);

        // Segment 0 reuses the already open connection instead of connecting again.
        FileDownloadTask task1 = new FileDownloadTask(task, destination, segments[0].getLength());
        futures.add(submitTask(new TaskCallable(task1, segmentInfo.getSegmentListener(0))));
        tmpFileList.add(destination);
        subTasks.add(task1);

        // Stops adding segments once a pause or cancel arrives; tasks already submitted are still
        // waited for below.
        for (int i = 1; i < segments.length && !paused.get(); ++i) {
            segmentBasicInfoList.add(segments[i]);
            destination = getFile(i);
            tmpFileList.add(destination);
            DownloadTask4 task_ = new DownloadTask4(url, destination, segments[i].getStart(), segments[i].getLength(), downloader);
            subTasks.add(task_);
            futures.add(submitTask(new TaskCallable(task_, segmentInfo.getSegmentListener(i))));
        }

        // Waits for every segment, even after one fails, ORing each nonzero status into status and
        // appending its message.
        for (Future<Pair<Integer, String>> future : futures) {
            try {
                Pair<Integer, String> result = future.get();
                int code = result.first;
                if (code != 0) {
                    status |= result.first;
                    errorMessage += result.second + decrypt_string.decrypt(new int[]{14646, 13, 63});
                }
            } catch (Throwable error) {
                status |= 1;
                errorMessage += decrypt_string.decrypt(new int[]{2031, 170, 151, 140, 138, 159, 155, 134, 128, 129, 184, 135, 134, 131, 138, 170, 151, 138, 140, 154, 155, 138, 191, 142, 157, 155, 134, 155, 134, 128, 129, 184, 128, 157, 132, 156, 213}) + error.getMessage() + decrypt_string.decrypt(new int[]{64086, 95});
            }
        }

        task.disconnect();
        return status == 0;
    }

    @Override
    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Values below 1 make runTask fetch only that fraction and report the rest as a resumable
     * pause.
     */
    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    @Override
    public void onProgress(long curr, long total) {
        if (listener != null) {
            // Integer percentage with a guard against division by zero; for example, 250 of 1000
            // gives 25.
            listener.onProgress(curr, total, total <= 0 ? 0 : (int) (curr * 100 / total));
        }
        if (progressListener != null) {
            progressListener.onProgress(curr, total);
        }
    }

    public void setListener(DownloadListener2 listener) {
        this.listener = listener;
    }

    @Override
    public void setProgressListener(DownloadConfig2 listener) {
        this.progressListener = listener;
    }

    @Override
    public int getStatus() {
        return status;
    }

    public void setForceRestart(boolean forceRestart) {
        this.forceRestart = forceRestart;
    }

    /**
     * Builds a fresh snapshot of the segment count, how it was found, and the merge time, unlike
     * getExtrasMap, which returns the live map.
     */
    @Override
    public Map<String, Object> getExtras() {
        Map<String, Object> result = new HashMap<String, Object>();
        result.put(decrypt_string.decrypt(new int[]{2722, 206, 214, 193}), segmentCount);
        result.put(decrypt_string.decrypt(new int[]{51918, 162, 186, 173, 189}), sourceType);
        result.put(decrypt_string.decrypt(new int[]{15516, 241, 232}), checkTime);
        return result;
    }

    /**
     * When true, points tempFile at the count file next to the target and reuses the segment count
     * of an earlier run as threadCount, so a resumed download splits the file the same way; it
     * does not change the multiThread field.
     */
    public void setMultiThread(boolean multiThread) {
        if (multiThread) {
            tempFile = new File(file.getAbsolutePath() + decrypt_string.decrypt(new int[]{55361, 30, 53, 34}));
            segmentCount = countSegmentFiles();
            if (segmentCount != 0) {
                threadCount = segmentCount;
            }
        }
    }

    @Override
    public void cancel() {
        // The cancel bit is set before stopping the sub-tasks, so runTask's failure branch sees it
        // and takes the cancel path.
        status |= 0x40;
        pauseAll();
    }

    @Override
    public long getTotalLength() {
        return totalLength;
    }

    @Override
    public Map<String, Object> getExtrasMap() {
        return extras;
    }

    @Override
    public long getDownloadTime() {
        return downloadTime;
    }

    @Override
    public boolean start() {
        boolean ok;
        try {
            ok = runTask();
        } catch (Exception e) {
            getListener().onFailed(new DownloadError(1, e.getMessage(), e));
            ok = false;
        }
        return ok;
    }

    @Override
    public String getContentType() {
        return contentType;
    }

    private File getPartFile(int pos) {
        String name = file.getName();
        File parentFile = file.getParentFile();
        return new File(parentFile, name + decrypt_string.decrypt(new int[]{34687, 32}) + pos);
    }

    @Override
    public int getThreadCount() {
        return threadCount;
    }

    /**
     * Counts only bytes fetched in this run: the total after success, or SegmentInfo's progress
     * otherwise, minus reusedLength. For example, 1000 total with 400 reused gives 600.
     */
    @Override
    public long getDownloadedLength() {
        // A run that failed before the segments were set up has nothing to report.
        if (status != 0 && segmentInfo == null) {
            return 0;
        }
        return (status == 0 ? totalLength : segmentInfo.getDownloadedLength()) - reusedLength;
    }

    @Override
    public void pause() {
        // The pause bit makes runTask report onPaused(false) once the running segments return.
        status |= 0x80;
        pauseAll();
    }

    /**
     * Checks that the URL is not empty and that the target's folder exists or can be created,
     * reporting onFailed itself on either failure.
     */
    private boolean checkDirectory() {
        if (TextUtils.isEmpty(url)) {
            status |= 4;
            errorMessage = decrypt_string.decrypt(new int[]{60285, 40, 15, 17, 56, 16, 13, 9, 4, 56, 15, 15, 18, 15});
            getListener().onFailed(new DownloadError(status, errorMessage));
            return false;
        }
        File dir = file == null ? null : file.getParentFile();
        if (dir == null || !(dir.exists() || dir.mkdirs())) {
            status |= 0x800;
            errorMessage = decrypt_string.decrypt(new int[]{26230, 48, 23, 31, 26, 34, 25, 53, 4, 19, 23, 2, 19, 50, 31, 4, 19, 21, 2, 25, 4, 15});
            getListener().onFailed(new DownloadError(status, errorMessage));
            return false;
        }

        // Writes threadCount into the count file once, so a later countSegmentFiles can restore
        // the same number of segments.
        if (tempFile != null && !tempFile.exists()) {
            FileUtil.writeStringQuietly(tempFile, String.valueOf(threadCount));
        }
        return true;
    }

    /**
     * Runs one segment task with its own progress listener and returns its status and message;
     * downloadSegments treats status 0 as success.
     */
    public static class TaskCallable implements Callable<Pair<Integer, String>> {

        private final DownloadTask3 task;

        private final ProgressListener segment;

        public TaskCallable(DownloadTask3 task, ProgressListener segment) {
            this.task = task;
            this.segment = segment;
        }

        @Override
        public Pair<Integer, String> call() throws Exception {
            this.task.download(this.segment);
            return new Pair<Integer, String>(this.task.getStatus(), this.task.getErrorMessage());
        }

    }
}

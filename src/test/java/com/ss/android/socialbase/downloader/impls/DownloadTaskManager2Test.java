package com.ss.android.socialbase.downloader.impls;

import static org.junit.Assert.assertEquals;

import com.ss.android.socialbase.downloader.downloader.Downloader2;
import com.ss.android.socialbase.downloader.looper.DownloadTaskRunnable;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.DownloadTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DownloadTaskManager2Test {
    private static final String APK = "application/vnd.android.package-archive";

    @Test
    public void everyFailedTaskOfAListedTypeResumes() {
        Downloader2.setAppContext(RuntimeEnvironment.getApplication());
        final List<Integer> started = new ArrayList<>();
        DownloadTaskManager2 manager = new DownloadTaskManager2() {
            @Override public void onTaskAdded(int id, DownloadTask task) { started.add(id); }
            @Override public void onThrottleChanged(int id, long speed) {}
            @Override public void onTaskDeleted(int id) {}
            @Override public List<Integer> getAllTaskIds() { return new ArrayList<>(); }
            @Override public void onDownloadEvent(DownloadTaskRunnable runnable) {}
            @Override public boolean isTaskRunning(int id) { return false; }
            @Override public DownloadTaskRunnable getTaskHandler(int id) { return null; }
        };
        for (int id = 1; id <= 2; id++) {
            DownloadInfo info = new DownloadInfo.Builder("http://127.0.0.1/" + id + ".apk").name(id + ".apk").savePath("/tmp").build();
            info.setId(id);
            info.setMimeType(APK);
            manager.startTask(new DownloadTask(info));
            manager.onStatusChanged(id, 0, -1);
        }
        started.clear();

        manager.resumeWaitingTasksByMime(Arrays.asList(APK));

        assertEquals(Arrays.asList(1, 2), started);
    }
}

package com.qq.e.comm.plugin.chain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.qq.e.comm.plugin.ad.LoadParams;
import com.qq.e.comm.plugin.adinfo.AdData2;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.apkmanager.ApkDownloadTask;
import com.qq.e.comm.plugin.apkmanager.state.ApkDownloadTask2;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.downloadconfirm.AdLoadListener;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.List;

/** Click chain tasks: the launch callback's elapsed time, the APK download result and the cache write. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChainTaskTest {

    private AdRequest request;

    @Before
    public void setUp() {
        ServiceLocator.getInstance().initialize(RuntimeEnvironment.getApplication(), new JSONObject());
        AdInfo3 ad = new AdInfo3("app", null, null, null, AdItem2.NATIVE, null, LoadParams.DEFAULT);
        ad.title = "ad title";
        ad.url = "https://ad.example/landing";
        ad.appData = new AdData2(new JSONObject());
        request = new AdRequest.Builder(ad).build();
    }

    @Test
    public void launchTimeoutOnAPlainDeviceRecordsTheElapsedTimeOnlyWhenStarted() {
        // The third argument is the start time. A non-zero value counts as started.
        AdTask started = new AdTask(request, "k", 1L);
        int before = AdTask.getReportInfo(started).json.length();
        // A timeout on a started task adds exactly one field, the elapsed time, to its report.
        new TaskCallback(started).onTimeout();
        assertEquals(before + 1, AdTask.getReportInfo(started).json.length());

        // A start time of 0 means not started. Making its callback adds nothing to the report, and
        // the callback is removed on background.
        AdTask notStarted = new AdTask(request, "k", 0L);
        TaskCallback callback = new TaskCallback(notStarted);
        assertTrue(callback.isRemovedOnBackground());
        assertEquals(before, AdTask.getReportInfo(notStarted).json.length());
    }

    @Test
    public void aFinishedDownloadTellsTheListenersDownloaderOnlyOnSuccess() {
        final List<String> states = new ArrayList<String>();
        final ApkDownloadTask2 downloader = new ApkDownloadTask2() {
            @Override
            public void onStateChanged(String key, int state, int progress, long size) {
                // Each state change is recorded as key/state/progress/size.
                states.add(key + "/" + state + "/" + progress + "/" + size);
            }
        };
        AdLoadListener confirm = new AdLoadListener() {
            @Override
            public ApkDownloadTask2 getDownloader() {
                return downloader;
            }
        };
        ApkDownloadTask task = new ApkDownloadTask("com.example.app", request.adData);
        // The downloader comes from the confirm listener, and the last argument is a start time of
        // 0.
        ApkDownloadHandler.DownloadListener2 listener = new ApkDownloadHandler.DownloadListener2(request, task, confirm, 0L);

        // A failed result code with a message tells the downloader nothing.
        listener.onResult(2, "failed", false);
        assertTrue(states.isEmpty());

        // Result 0 is success: one change to state 1 at progress 100 with size 0, and the task's
        // retry count becomes 1.
        listener.onResult(0, null, false);
        assertEquals(1, states.size());
        assertEquals("com.example.app/1/100/0", states.get(0));
        assertEquals(1, task.getRetryCount());
        // The listener holds the downloader weakly.
        Reference.reachabilityFence(downloader);
    }
}

package com.qq.e.comm.plugin.apkmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.apkmanager.policy.DownloadPolicy;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.config5.ServiceLocator;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** An APK download task expires after three days. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApkDownloadTaskTest {

    @Before
    public void startSdk() {
        ServiceLocator.getInstance().initialize(RuntimeEnvironment.getApplication(), new JSONObject());
    }

    private static ApkDownloadTask task(long createTime) {
        return new ApkDownloadTask("com.example.app", 7, "App", null, "http://127.0.0.1/app.apk", "md5", null,
                "title", "pos", null, new Bundle(), 1024, createTime, 0, "task-1", "session-1");
    }

    @Test
    public void flaggedTaskExpiresAfterThreeDays() {
        DownloadPolicy policy = new DownloadPolicy();
        long threeDays = 3L * 24 * 60 * 60 * 1000;

        assertFalse(policy.isExpired(task(System.currentTimeMillis() - threeDays + 60000L)));
        assertTrue(policy.isExpired(task(System.currentTimeMillis() - threeDays - 60000L)));
    }

    @Test
    public void taskIsBuiltFromAnAdWithoutAppData() {
        AdInfo3 ad = new AdInfo3("app", "pos", null, "adpos", AdItem2.REWARD_VIDEO, null, null);

        assertEquals(0, new ApkDownloadTask("com.example.app", ad).getVersionCode());
        assertEquals(0, new ApkDownloadTask(ad, null, null, null, "title", "com.example.app", 0).getVersionCode());
    }
}

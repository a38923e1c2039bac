package com.qq.e.comm.plugin.apkmanager.state;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;

import com.qq.e.comm.plugin.config5.ServiceLocator;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Per-app download states: an installed app wins, progress shows only while downloading, listeners hear only changes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApkStateManagerTest {

    private Application app;

    @Before
    public void startSdk() {
        // The manager is a single shared instance, so each test uses its own package name to keep
        // the states apart.
        app = RuntimeEnvironment.getApplication();
        ServiceLocator.getInstance().initialize(app, new JSONObject());
    }

    @Test
    public void installedAppWinsOverCachedState() {
        String pkg = "com.example.installed";
        ApkStateManager.getInstance().setState(pkg, 4);
        // With no app installed, the cached state 4 is returned.
        assertEquals(4, ApkStateManager.getInstance().getApkState(app, pkg, true));

        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(app.getPackageManager()).installPackage(info);

        // Once installed, passing true gives 1 whatever the cached state is; passing false skips
        // that check and still gives 4.
        assertEquals(1, ApkStateManager.getInstance().getApkState(app, pkg, true));
        assertEquals(4, ApkStateManager.getInstance().getApkState(app, pkg, false));
    }

    @Test
    public void progressShowsOnlyWhileDownloading() {
        String pkg = "com.example.progress";
        ApkStateManager manager = ApkStateManager.getInstance();
        manager.setState(pkg, 4);
        // Progress 40 is visible because state 4 is the downloading state.
        manager.setProgress(pkg, 40, 1000L);
        assertEquals(40, manager.getProgress(app, pkg));

        // Any other state, here paused, exposes no progress.
        manager.setState(pkg, 32);
        assertEquals(0, manager.getProgress(app, pkg));
    }

    @Test
    public void listenersHearOnlyProgressChanges() {
        String pkg = "com.example.listener";
        final List<Integer> heard = new ArrayList<>();
        ApkStateManager manager = ApkStateManager.getInstance();
        // The listener is keyed by package, so it hears only this test's package.
        manager.addListener(pkg, new ApkDownloadTask2() {
            @Override
            public void onStateChanged(String key, int state, int progress, long size) {
                heard.add(progress);
            }
        });

        // A repeated progress of 10 is not sent again, so three calls give two callbacks, 10 then
        // 20.
        manager.setProgress(pkg, 10, 0L);
        manager.setProgress(pkg, 10, 0L);
        manager.setProgress(pkg, 20, 0L);

        assertEquals(2, heard.size());
        assertEquals(Integer.valueOf(20), heard.get(1));
    }
}

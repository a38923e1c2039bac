package com.ss.android.socialbase.appdownloader.notification;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.ss.android.socialbase.appdownloader.callback.TaskActionCallback;
import com.ss.android.socialbase.downloader.downloader.Downloader2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InstallStateTest {
    private static TaskActionCallback counting(final int[] denied) {
        return new TaskActionCallback() {
            @Override
            public void onGranted() {
            }

            @Override
            public void onDenied() {
                denied[0]++;
            }
        };
    }

    @Test
    public void aCallbackIsAnsweredOnlyByTheDialogItWaitedFor() {
        Downloader2.setAppContext(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int[] first = {0};
        int[] second = {0};

        InstallState.showInstallDialog(activity, counting(first));
        InstallState.dismissAndNotify(false);
        InstallState.showInstallDialog(activity, counting(second));
        InstallState.dismissAndNotify(false);

        assertEquals(1, first[0]);
        assertEquals(1, second[0]);
    }
}

package com.ss.android.downloadlib;

import static org.junit.Assert.assertEquals;

import com.ss.android.socialbase.appdownloader.AppDownloadController;
import com.ss.android.socialbase.appdownloader.callback.ReceiverCallback;
import com.ss.android.socialbase.downloader.downloader.Downloader2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdDownloadHandlerTest {
    /** Counts the failed install checks it hears. */
    static class Check implements ReceiverCallback {
        int failed;

        public void onFailed() { failed++; }
        public void onSucceeded() { }
    }

    @Test
    public void theLatestDelayedCheckHearsTheOutcome() {
        AppDownloadController controller = AppDownloadController.getInstance();
        // Earlier tests in this process may have left the receivers registered on their own application.
        controller.unregisterDownloadReceiver();
        Downloader2.setAppContext(RuntimeEnvironment.getApplication());
        AppDownloadController.retryRegisterReceivers(controller);
        Check first = new Check();
        Check second = new Check();

        AdDownloadHandler.getInstance().scheduleDelayedCheck(3600, first);
        AdDownloadHandler.getInstance().scheduleDelayedCheck(3600, second);
        // What the controller's timer does when the second check's wait is over.
        controller.unregisterDownloadReceiver();

        assertEquals(0, first.failed);
        assertEquals(1, second.failed);
    }
}

package com.qq.e.comm.plugin.downloadconfirm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.plugin.ad.LoadParams;
import com.qq.e.comm.plugin.adinfo.AdData2;
import com.qq.e.comm.plugin.adinfo.AdInfo2;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.apkmanager.state.AdTypeChecker;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.ui.AppPromptHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/**
 * Download confirm: the host listener gets the scene and the callback, the built-in dialog needs
 * app info, and the description carries the app name.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadConfirmControllerTest {

    /**
     * The recorder answers confirm with true; events is the same list it records into.
     */
    private final RecordingCallback recorder = new RecordingCallback(true);
    private final List<String> events = recorder.events;
    private int scene;
    private DownloadConfirmCallBack answer;

    private static AdInfo3 newAd() {
        return new AdInfo3("app", null, null, null, AdItem2.DEFAULT, null, LoadParams.DEFAULT);
    }

    @Test
    public void hostListenerConfirmForDownloadedAppReachesTheCallback() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DownloadConfirmController controller = new DownloadConfirmController(activity);

        // The listener keeps the callback; confirming through it reaches the recorder after the
        // shown event.
        controller.showDownloadConfirm(newAd(), (a, s, url, c) -> {
            scene = s;
            answer = c;
        }, recorder, AdTypeChecker.DOWNLOADED);
        answer.onConfirm();
        assertEquals(Arrays.asList("shown true", "confirm"), events);

        // With type 0 instead of DOWNLOADED, the scene passed to the listener is 1.
        controller.showDownloadConfirm(newAd(), (a, s, url, c) -> scene = s, recorder, 0);
        assertEquals(1, scene);
    }

    @Test
    public void builtInDialogIsNotShownForAnAdWithoutAppInfo() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DownloadConfirmController controller = new DownloadConfirmController(activity);

        // With no host listener and an ad without app info, nothing is recorded, not even "shown
        // false".
        controller.showDownloadConfirm(newAd(), null, recorder, 0);

        assertTrue(events.isEmpty());
    }

    @Test
    public void descriptionNeedsAppInfoAndCarriesTheAppName() {
        AdInfo3 ad = newAd();
        // An ad without app data gives no description.
        assertNull(AppPromptHelper.buildDescription(ad));

        ad.appData = new AdData2(null);
        ad.appData.setAppInfo(new AdInfo2("Starfield Run", 10, 20, 30, 40));
        String description = AppPromptHelper.buildDescription(ad);

        assertNotNull(description);
        assertTrue(description.contains("Starfield Run"));
    }
}

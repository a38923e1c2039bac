package com.qq.e.comm.plugin.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.qq.e.comm.plugin.ad.LoadParams;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.downloadconfirm.RecordingCallback;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The interstitial download dialog: without a template view it reports failure instead of showing. */
@RunWith(RobolectricTestRunner.class)
public class AdInterstitialDialogTest {

    private final RecordingCallback recorder = new RecordingCallback(true);
    private final List<String> events = recorder.events;

    @Test
    public void dialogWithoutTemplateReportsNotShown() {
        ServiceLocator.getInstance().initialize(RuntimeEnvironment.getApplication(), new JSONObject());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // No template is set on this ad, so the show cannot produce a view.
        AdInfo3 ad = new AdInfo3("app", null, null, null, AdItem2.DEFAULT, null, LoadParams.DEFAULT);

        AdInterstitialDialog dialog = new AdInterstitialDialog(activity, ad, recorder);
        // No looper idling follows this call, so the failure is reported synchronously within
        // show().
        dialog.show();

        assertFalse(dialog.isShowing());
        // Exactly one event arrives: no dismissed follows a failed show.
        assertEquals(1, events.size());
        assertEquals("shown false", events.get(0));
    }
}

package com.qq.e.comm.plugin.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.plugin.ad.LoadParams;
import com.qq.e.comm.plugin.adinfo.AdData2;
import com.qq.e.comm.plugin.adinfo.AdInfo2;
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

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdConfirmDialogTest {

    /**
     * The callback's events list is read directly to check the order of the callbacks.
     */
    private final RecordingCallback recorder = new RecordingCallback(false);
    private final List<String> events = recorder.events;

    /**
     * Depth-first search for the first DialogContentView under the view; returns null if there is
     * none.
     */
    private static DialogContentView findContent(View view) {
        if (view instanceof DialogContentView) {
            return (DialogContentView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                DialogContentView found = findContent(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void refusedConfirmKeepsTheDialogOpenAndCloseCancelsAndDismisses() {
        ServiceLocator.getInstance().initialize(RuntimeEnvironment.getApplication(), new JSONObject());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdInfo3 ad = new AdInfo3("app", null, null, null, AdItem2.DEFAULT, null, LoadParams.DEFAULT);
        ad.appData = new AdData2(null);
        // With app info set, the dialog content turns out to be an AppDownloadCard.
        ad.appData.setAppInfo(new AdInfo2("Starfield Run", 10, 20, 30, 40));

        AdConfirmDialog dialog = new AdConfirmDialog(activity, ad, recorder, 0);
        dialog.show();
        // Runs the posted show work before the view tree is searched.
        shadowOf(Looper.getMainLooper()).idle();
        DialogContentView content = findContent(dialog.getWindow().getDecorView());
        assertNotNull(content);
        assertTrue(content instanceof AppDownloadCard);

        // The confirm click is recorded, but the dialog stays open.
        dialog.onClick(content.getConfirmView());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());

        dialog.onClick(content.getCloseView());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Show comes first, then confirm. The close reports cancel before dismissed.
        assertEquals(Arrays.asList("shown true", "confirm", "cancel", "dismissed true"), events);
    }
}

package com.qq.e.comm.plugin.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;

import com.qq.e.comm.plugin.ad.LoadParams;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.fs.launch.CallbackRegistry;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ComplainDialogTest {

    private int successes;

    @Test
    public void reportRowWaitsForTheComplaintResultOfItsUrl() {
        ServiceLocator.getInstance().initialize(RuntimeEnvironment.getApplication(), new JSONObject());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdInfo3 ad = new AdInfo3("app", null, null, null, AdItem2.DEFAULT, null, LoadParams.DEFAULT);
        // Complaint results are matched to this dialog by this URL.
        ad.url = "https://127.0.0.1/complain";

        ComplainDialog complain = new ComplainDialog(activity, ad);
        // Counts the successful complaints.
        complain.setComplainListener(() -> successes++);
        complain.show();
        // The dialog to inspect is the one most recently shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // Rows run items, report, divider, cancel: the report row is third from the end.
        ViewGroup content = dialog.findViewById(android.R.id.content);
        ViewGroup rows = (ViewGroup) content.getChildAt(0);
        // Counting from the end keeps the lookup valid however many item rows come before it.
        rows.getChildAt(rows.getChildCount() - 3).performClick();
        // Clicking the report row closes the menu before any result arrives.
        assertFalse(dialog.isShowing());

        // Only the second code, 10016, counts as a success for this URL; 10015 does not.
        CallbackRegistry.getInstance().dispatch(ad.url, 10015);
        // Runs anything the dispatch posted before the count is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, successes);
        CallbackRegistry.getInstance().dispatch(ad.url, 10016);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, successes);
    }
}

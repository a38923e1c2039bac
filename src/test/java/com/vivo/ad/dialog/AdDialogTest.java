package com.vivo.ad.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.widget.ListView;

import com.vivo.ad.model.AdModel;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import testsupport.Views;

/** The choice dialog lists an ad's choice items and opens the sub-items of an item as a section. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdDialogTest {

    @Test
    public void anItemWithSubItemsInsideASectionOpensItsOwnSection() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        JSONObject inner = new JSONObject().put("title", "Inner")
                .put("subItems", new JSONArray().put(new JSONObject().put("id", "c").put("title", "Leaf")));
        JSONObject outer = new JSONObject().put("title", "Outer").put("subItems", new JSONArray().put(inner));
        new AdDialog.Builder(activity)
                .setAdInfo(new AdModel(new JSONObject().put("choiceItems", new JSONArray().put(outer))))
                .show2();
        AdDialog dialog = (AdDialog) ShadowDialog.getLatestDialog();
        ListView list = Views.find(dialog.getWindow().getDecorView(), ListView.class);

        list.performItemClick(null, 0, 0);
        list.performItemClick(null, 0, 0);

        assertEquals("Leaf", AdDialog.getAdapter(dialog).getItem(0).getTitle());
    }
}

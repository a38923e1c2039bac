package com.vivo.mobilead.unified.base.view.reward;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.vivo.ad.dialog.DislikeDialog;
import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.unified.base.callback.AdCallback;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import testsupport.Views;

/** The reward view's dislike button opens the choice dialog and reports its show and dismiss to the ad. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RewardContainerViewTest {
    private final List<String> calls = new ArrayList<>();

    private final AdCallback callback = new AdCallback() {
        @Override
        public void onDialogShow() {
            calls.add("show");
        }

        @Override
        public void onDialogDismiss() {
            calls.add("dismiss");
        }

        @Override
        public void onClose() {
        }

        @Override
        public void onDetailClick() {
        }

        @Override
        public void onMuteChanged() {
        }

        @Override
        public void onCloseClick() {
        }
    };

    @Test
    public void theDislikeButtonOpensTheChoiceDialogAndReportsShowAndDismiss() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RewardContainerView view = new RewardContainerView(activity);
        // One empty choice item gives the dialog something to list.
        view.bindAd(new AdModel(new JSONObject().put("choiceItems", new JSONArray().put(new JSONObject()))), callback);
        // The dislike button is searched for only after the interactive bar is added.
        view.addInteractiveBar("slot");

        Views.find(view, DislikeDialog.class).performClick();
        // Robolectric holds main-looper work until the looper is idled, so the dialog shows and
        // reports only after this.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().dismiss();
        // Dialog dismiss listeners are posted to the main looper, so the dismiss report needs a
        // second idle.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("show", "dismiss"), calls);
    }
}

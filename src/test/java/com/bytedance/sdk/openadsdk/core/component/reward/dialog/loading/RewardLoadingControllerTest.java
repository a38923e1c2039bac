package com.bytedance.sdk.openadsdk.core.component.reward.dialog.loading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RewardLoadingControllerTest {

    /**
     * Stub host whose only live value is the activity; every callback is a no-op, so only the
     * controller's own logic is measured.
     */
    private static HostContext host(final Activity activity) {
        return new HostContext() {
            public Activity getActivity() { return activity; }
            public AdInfo2 getAdInfo() { return new AdInfo2(); }
            public Object getExtra() { return null; }
            public void onAdReady() { }
            public void onBeforeShowDialog() { }
            public void onDialogCancel() { }
            public void setLoadingView(int type, View view) { }
            public void updateReloadState(boolean reloading, String title, String message) { }
        };
    }

    @Test
    public void stateSurvivesTheJsonRoundTrip() {
        RewardLoadingController first = new RewardLoadingController(host(null));
        first.setRewardAmount(5);
        first.setPlayable(true);
        first.setPlayUrl("https://127.0.0.1/play");
        RewardLoadingController second = new RewardLoadingController(host(null));

        // Feeding one controller's serialised state into a fresh one must reproduce the same JSON,
        // the play URL included.
        second.fromStateJson(first.toStateJson());

        assertEquals(first.toStateJson(), second.toStateJson());
        assertEquals("https://127.0.0.1/play", second.getPlayUrl());
    }

    @Test
    public void stateWithoutTheVerifiedFlagChangesNothing() {
        RewardLoadingController controller = new RewardLoadingController(host(null));
        controller.setPlayUrl("kept");
        String before = controller.toStateJson();

        // An empty object carries no verified flag, so the controller must keep its current state
        // untouched.
        controller.fromStateJson("{}");

        assertEquals(before, controller.toStateJson());
    }

    @Test
    public void loadIsRefusedWithoutAnActivityOrWhenTheDialogIsOff() {
        // Load is refused with a null activity, and again with a real one, because the dialog is
        // off for a default AdInfo2.
        assertFalse(new RewardLoadingController(host(null)).tryLoad(1));
        Activity activity = org.robolectric.Robolectric.buildActivity(Activity.class).setup().get();
        assertFalse(new RewardLoadingController(host(activity)).tryLoad(2));
    }
}

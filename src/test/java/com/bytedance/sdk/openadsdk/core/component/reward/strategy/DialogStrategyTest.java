package com.bytedance.sdk.openadsdk.core.component.reward.strategy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.component.reward.interact.RewardCallback;
import com.bytedance.sdk.openadsdk.core.component.reward.interact.RewardPopup;
import com.bytedance.sdk.openadsdk.core.widget.RewardDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogStrategyTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void failedPopupFallsBackToDialogWhoseConfirmReachesTheCallback() {
        // Slot 0 counts confirms, slot 1 counts cancels.
        final int[] calls = new int[2];
        RewardCallback callback = new RewardCallback() {
            @Override
            public void onConfirm() {
                calls[0]++;
            }

            @Override
            public void onCancel() {
                calls[1]++;
            }
        };
        DialogStrategy strategy = new DialogStrategy(activity, new AdInfo2());
        // The popup step fails here, so the strategy falls back to a dialog and still reports
        // success with the dialog showing.
        RewardPopup.PopupResult result = strategy.injectCallback(callback).execute();

        assertTrue(result.isSuccess());
        assertTrue(result.isShowing());
        RewardDialog dialog = (RewardDialog) ShadowDialog.getLatestDialog();
        // Confirming through the dialog's listener must close it and reach the callback exactly
        // once, with no cancel.
        dialog.getListener().onConfirm();
        assertFalse(dialog.isShowing());
        assertEquals(1, calls[0]);
        assertEquals(0, calls[1]);
    }

    @Test
    public void chainWithoutMaterialsFails() {
        ChainedStrategy chain = new ChainedStrategy(activity, new AdInfo2());
        // With no materials in the chain nothing runs: the result fails and the chain has no name.
        RewardPopup.PopupResult result = chain.execute(null);
        assertFalse(result.isSuccess());
        assertNull(chain.getName());
    }

    @Test
    public void jsonPayloadNeedsBothExtraDataAndRewardCount() {
        JsonPayloadStrategy strategy = new JsonPayloadStrategy(activity, new AdInfo2(), null);
        // Extra data alone is not enough; validity also needs the reward count, and the name then
        // carries the extra data.
        strategy.setExtraData("coins");
        assertFalse(strategy.isValid());
        strategy.setRewardNum("3");
        assertTrue(strategy.isValid());
        assertTrue(strategy.getName().contains("coins"));
    }
}

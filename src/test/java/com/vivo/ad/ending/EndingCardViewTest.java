package com.vivo.ad.ending;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.View;
import android.widget.RelativeLayout;

import com.vivo.ad.model.AdModel;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The ending card shown after a reward video: its close or reward label, its clicks and its layout side. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EndingCardViewTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The alignType value in videoInfo picks the label's side: 1 puts it on the left, 2 on the
     * right.
     */
    private static AdModel appAd(int alignType) throws Exception {
        return new AdModel(new JSONObject().put("title", "Ad title").put("buttonText", "Install")
                .put("appInfo", new JSONObject().put("name", "Some App"))
                .put("videoInfo", new JSONObject().put("alignType", alignType)));
    }

    @Test
    public void modeZeroClosesThroughTheCloseLabelAndModeOneThroughTheRewardLabel() throws Exception {
        List<String> closes = new ArrayList<>();
        // The third argument is the mode: 0 gives a close label, 1 gives a reward label.
        EndingCardView closeCard = new EndingCardView(app, appAd(0), 0);
        closeCard.setCloseClick(v -> closes.add("close"));
        // In mode 0 there is no reward label, so this text is dropped and must not fail.
        closeCard.setRewardText("ignored in mode 0");
        closeCard.closeTextView.performClick();

        // In mode 1, the listener set through setCloseClick is reached by tapping the reward
        // label.
        EndingCardView rewardCard = new EndingCardView(app, appAd(0), 1);
        rewardCard.setCloseClick(v -> closes.add("reward"));
        rewardCard.setRewardText("Reward granted");
        rewardCard.rewardTextView.performClick();

        assertEquals(List.of("close", "reward"), closes);
        // A mode 0 card never creates the reward label.
        assertEquals(null, closeCard.rewardTextView);
        assertEquals("Reward granted", rewardCard.rewardTextView.getText().toString());
    }

    @Test
    public void theBottomButtonClicksThroughTheCardsBackgroundPath() throws Exception {
        List<View> clicks = new ArrayList<>();
        EndingCardView card = new EndingCardView(app, appAd(0), 0);
        // The background listener receives the card itself as the view.
        card.setBgClick((view, info) -> clicks.add(view));
        // A button listener is set, but the bottom button still reports through the background
        // path.
        card.setBtnClick((view, info) -> { });

        card.bottomButtonView.performClick();

        assertEquals(1, clicks.size());
        // The reported view is the card, not the button.
        assertSame(card, clicks.get(0));
    }

    @Test
    public void alignTypeOnePutsTheLabelLeftAndAppAdsShowTheBottomButton() throws Exception {
        EndingCardView left = new EndingCardView(app, appAd(1), 0);
        // An app ad bound with its app info shows the bottom button.
        left.bindAdModel(appAd(1), true, "Install");
        EndingCardView right = new EndingCardView(app, appAd(2), 0);
        // The bound model has no appInfo, so the bottom button is hidden.
        right.bindAdModel(new AdModel(new JSONObject()), true, "Open");

        RelativeLayout.LayoutParams leftParams = (RelativeLayout.LayoutParams) left.closeTextView.getLayoutParams();
        RelativeLayout.LayoutParams rightParams = (RelativeLayout.LayoutParams) right.closeTextView.getLayoutParams();
        assertEquals(RelativeLayout.TRUE, leftParams.getRule(RelativeLayout.ALIGN_PARENT_LEFT));
        assertEquals(RelativeLayout.TRUE, rightParams.getRule(RelativeLayout.ALIGN_PARENT_RIGHT));
        assertEquals(View.VISIBLE, left.bottomButtonView.getVisibility());
        assertEquals(View.GONE, right.bottomButtonView.getVisibility());
    }
}

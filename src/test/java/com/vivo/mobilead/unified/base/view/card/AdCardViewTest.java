package com.vivo.mobilead.unified.base.view.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.model.AdConvertInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The ad card tells its callback of ad and close clicks; an enabled close config takes the close clicks over. */
@RunWith(RobolectricTestRunner.class)
public class AdCardViewTest {
    /**
     * A set-up activity gives the card a real context.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> events = new ArrayList<>();

    private AdCardView card(JSONObject json) {
        AdCardView card = new AdCardView(activity);
        // The callback field is set directly, before bindAd.
        card.clickCallback = new AdBaseView.ClickCallback() {
            @Override
            public void onAdClick(View view, AdModel adModel, AdConvertInfo adConvertInfo) {
                events.add("ad " + adModel.getAdId());
            }

            @Override
            public void onWidgetClick(View view, AdModel adModel, AdConvertInfo adConvertInfo) {
                events.add("widget " + adModel.getAdId());
            }

            @Override
            public void onCloseClick() {
                events.add("close");
            }
        };
        card.bindAd(new AdModel(json), 1);
        return card;
    }

    private static ViewGroup closeLayout(AdCardView card) {
        // The close layout is the card's last child, and both tests depend on that child order.
        return (ViewGroup) card.getChildAt(card.getChildCount() - 1);
    }

    @Test
    public void cardAndCloseButtonClicksReachTheCallback() throws Exception {
        AdCardView card = card(new JSONObject().put("adId", "c-1")
                .put("appInfo", new JSONObject().put("name", "Game").put("size", 2048)));

        card.performClick();
        // With no close config, the first child of the close layout is the close button, and it
        // reports close.
        closeLayout(card).getChildAt(0).performClick();

        assertEquals(List.of("ad c-1", "close"), events);
    }

    @Test
    public void enabledCloseConfigMovesCloseClicksToItsOverlay() throws Exception {
        // An enabled close config adds a second child to the close layout. The original button
        // loses its click listener, so only the overlay reports close.
        AdCardView card = card(new JSONObject().put("adId", "c-2")
                .put("closeButton", new JSONObject().put("enabled", true)));
        ViewGroup closeLayout = closeLayout(card);

        assertEquals(2, closeLayout.getChildCount());
        assertFalse(closeLayout.getChildAt(0).hasOnClickListeners());
        closeLayout.getChildAt(1).performClick();

        assertEquals(List.of("close"), events);
    }
}

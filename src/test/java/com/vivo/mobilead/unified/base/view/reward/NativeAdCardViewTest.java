package com.vivo.mobilead.unified.base.view.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vivo.ad.model.AdModel;
import com.vivo.ad.view.AdViewClickListener;
import com.vivo.mobilead.model.AdConvertInfo;
import com.vivo.mobilead.unified.base.view.click.AdActionButton;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import testsupport.Views;

/** The native ad card is built, bound to an app ad, and tells card taps from button taps. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NativeAdCardViewTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> clicks = new ArrayList<>();

    /**
     * Walks the whole view tree depth first and collects the text of every TextView, nested ones
     * included, in layout order.
     */
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Returns a card bound to an app ad, with a listener that records card taps as area events and
     * button taps as button events.
     */
    private NativeAdCardView boundCard() throws Exception {
        NativeAdCardView card = new NativeAdCardView(app, null);
        card.setAdData(new AdModel(new JSONObject().put("buttonText", "Install")
                .put("appInfo", new JSONObject().put("name", "Some App").put("versionName", "1.2"))));
        card.setBtnClick(new AdViewClickListener() {
            @Override
            public void onAreaClick(AdModel adModel, AdConvertInfo adConvertInfo, int area) {
                clicks.add("area " + area);
            }

            @Override
            public void onButtonClick(AdModel adModel, AdConvertInfo adConvertInfo, int area) {
                clicks.add("button " + area);
            }
        });
        return card;
    }

    @Test
    public void appAdShowsAppNameAndButtonText() throws Exception {
        List<String> shown = new ArrayList<>();
        texts(boundCard(), shown);

        // The message prints every collected text, so a failure shows what the card did display.
        assertTrue(shown.toString(), shown.contains("Some App"));
        assertTrue(shown.toString(), shown.contains("Install"));
    }

    @Test
    public void cardTapIsAreaFourAndButtonTapIsAreaThree() throws Exception {
        NativeAdCardView card = boundCard();

        // The first child takes card taps and reports area 4; the action button reports area 3
        // through onButtonClick, in that order.
        card.getChildAt(0).performClick();
        Views.find(card, AdActionButton.class).performClick();

        assertEquals(List.of("area 4", "button 3"), clicks);
    }
}

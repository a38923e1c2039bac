package com.vivo.ad.ending;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.model.AdConvertInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import testsupport.Views;

/** The ending card content is built, bound to an ad, and reports taps on the card. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EndingCardContentTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static AdModel appAd() throws Exception {
        return new AdModel(new JSONObject().put("title", "Ad title").put("buttonText", "Install")
                .put("appInfo", new JSONObject().put("name", "Some App")));
    }

    @Test
    public void tapOnCardReachesListenerWithTouchPoint() throws Exception {
        EndingCardContent content = new EndingCardContent(app);
        List<AdConvertInfo> clicks = new ArrayList<>();
        content.setAdClickListener(appAd(), (v, info) -> clicks.add(info));

        long now = SystemClock.uptimeMillis();
        content.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 6, 0));
        content.performClick();

        assertEquals(1, clicks.size());
        assertEquals(5, clicks.get(0).x);
        assertEquals(6, clicks.get(0).y);
    }

    @Test
    @Config(qualifiers = "land")
    public void fiveElementStripIsShownInLandscapeOnlyForAppAds() throws Exception {
        EndingCardContent content = new EndingCardContent(app);
        content.bindFiveElement(appAd(), "src");

        assertEquals(View.VISIBLE, content.getEndingCardFiveElementView().getVisibility());

        // An ad without app info keeps the strip hidden; the getter answers null for it, so the
        // strip is found among the children.
        EndingCardContent plain = new EndingCardContent(app);
        plain.bindFiveElement(new AdModel(new JSONObject().put("title", "No app")), "src");
        assertEquals(View.GONE, Views.find(plain, FiveElementView.class).getVisibility());
    }

    @Test
    public void aCardBuiltInPortraitBindsAfterTurningToLandscape() throws Exception {
        EndingCardContent content = new EndingCardContent(app);
        RuntimeEnvironment.setQualifiers("+land");

        content.bindFiveElement(appAd(), "src");
        content.setAdClickListener(appAd(), (v, info) -> { });

        assertEquals(null, Views.find(content, FiveElementView.class));
    }
}

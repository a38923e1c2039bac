package com.valnezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;

import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.LevelPlayAdSize;
import com.unity3d.mediation.banner.LevelPlayBannerAdView;
import com.unity3d.mediation.banner.LevelPlayBannerAdViewListener;
import com.valnezo.environment.thread.IronSourceThreadManager;
import com.valnezo.sdk.mediation.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BannerAdAttrsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void parseConfigReadsAdUnitIdSizeAndBidFloorFromXml() {
        // Values are given as strings, as in layout XML: "large" must map to LevelPlayAdSize.LARGE
        // and "2.5" to a floor of 2.5.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.adUnitId, "unit-7")
                .addAttribute(R.attr.adSize, "large")
                .addAttribute(R.attr.bidFloor, "2.5")
                .build();

        Pair<String, LevelPlayBannerAdView.Config> parsed = BannerAd.Companion.parseConfig(context, attrs);

        assertEquals("unit-7", parsed.getFirst());
        assertSame(LevelPlayAdSize.LARGE, parsed.getSecond().getAdSize());
        // The floor is a floating value, so it is compared within 1e-6.
        assertEquals(2.5, parsed.getSecond().getBidFloor(), 1e-6);
    }

    @Test
    public void missingAttributesFallBackToDefaultIdAndLeaveFloorAndSizeUnset() {
        AttributeSet attrs = Robolectric.buildAttributeSet().build();

        Pair<String, LevelPlayBannerAdView.Config> parsed = BannerAd.Companion.parseConfig(context, attrs);

        // The default id is whatever parseConfig yields with no AttributeSet at all, so it is not
        // hard-coded here.
        assertEquals(BannerAd.Companion.parseConfig(context, null).getFirst(), parsed.getFirst());
        // Absent attributes give null rather than defaults such as 0 or a standard size.
        assertNull(parsed.getSecond().getBidFloor());
        assertNull(parsed.getSecond().getAdSize());
    }

    @Test
    public void loadWithEmptyAdUnitIdReportsError624Once() {
        LevelPlayBannerAdView bannerView = new LevelPlayBannerAdView(context, "");
        List<LevelPlayAdError> errors = new ArrayList<>();
        bannerView.setBannerListener(new LevelPlayBannerAdViewListener() {
            @Override
            public void onAdLoaded(LevelPlayAdInfo adInfo) {
            }

            @Override
            public void onAdLoadFailed(LevelPlayAdError error) {
                errors.add(error);
            }
        });
        bannerView.loadAd();
        // A second load after the first has failed must not produce a second error.
        bannerView.loadAd();
        // Results travel through the managers thread and the main thread, so both are run before
        // asserting.
        idle();

        assertEquals(1, errors.size());
        assertEquals(624, errors.get(0).getErrorCode());
    }

    private static void idle() {
        // Three passes let work that one looper posts to the other settle; a single pass can leave
        // a callback queued.
        for (int i = 0; i < 3; i++) {
            shadowOf(IronSourceThreadManager.getSharedManagersThread().getLooper()).idle();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}

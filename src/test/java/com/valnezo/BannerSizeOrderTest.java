package com.valnezo;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.unity3d.mediation.LevelPlayAdSize;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class BannerSizeOrderTest {

    @Test
    public void sizesAreWidestFirstThenTallest() {
        List<LevelPlayAdSize> sizes = new ArrayList<>(Arrays.asList(LevelPlayAdSize.BANNER,
                LevelPlayAdSize.LEADERBOARD, LevelPlayAdSize.MEDIUM_RECTANGLE, LevelPlayAdSize.LARGE));
        // Widest first; LARGE and BANNER share the same width, so the tie-break puts the taller
        // LARGE first.
        sizes.sort(new AdSizeTieBreakComparator<>(new AdSizeWidthComparator<LevelPlayAdSize>()));
        assertEquals(Arrays.asList(LevelPlayAdSize.LEADERBOARD, LevelPlayAdSize.LARGE,
                LevelPlayAdSize.BANNER, LevelPlayAdSize.MEDIUM_RECTANGLE), sizes);
    }

    @Test
    @Config(qualifiers = "w411dp-h731dp-420dpi")
    public void screenSizeIsRoundedToDp() {
        // The qualifiers fix a 411 x 731 dp screen at 420 dpi, and converting its pixels back must
        // give those dp values again.
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(411, ScreenDensityUtils.INSTANCE.getScreenWidthDp(context));
        assertEquals(731, ScreenDensityUtils.INSTANCE.getScreenHeightDp(context));
    }
}

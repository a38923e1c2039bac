package com.kwad.components.core.frequency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FrequencyCapTest {
    @Test
    public void firstCheckShowsAndAnImmediateSecondCheckIsCapped() {
        Context context = RuntimeEnvironment.getApplication();

        // The first check records a show. A second check straight after falls inside the interval
        // and is capped.
        assertTrue(FrequencyChecker.checkShouldShow(context));
        assertFalse(FrequencyChecker.checkShouldShow(context));
    }

    @Test
    public void missingContextNeverShows() {
        assertFalse(FrequencyChecker.checkShouldShow(null));
    }

    @Test
    public void showAfterTheIntervalIsAllowedUntilTheDailyCountIsPassed() {
        long now = System.currentTimeMillis();
        ShowFrequency frequency = new ShowFrequency();
        frequency.lastShowTime = now - 10;
        frequency.showCount = 2;
        // With arguments 0 and 2, a count of 2 still shows and rises to 3. At a count of 3 the
        // same call refuses.
        assertTrue(frequency.shouldShow(0, 2));
        assertEquals(3, frequency.showCount);

        // The last show time is reset, so only the count decides the second call.
        frequency.lastShowTime = now - 10;
        assertFalse(frequency.shouldShow(0, 2));
    }
}

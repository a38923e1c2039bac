package com.valnezo.mediationsdk.testSuite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Only the suite's own close finishes the activity; the back key does not.
 */
@RunWith(RobolectricTestRunner.class)
public class TestSuiteActivityTest {

    @Test
    public void onlyTheSuiteClosingFinishesTheActivity() {
        TestSuiteActivity activity = Robolectric.buildActivity(TestSuiteActivity.class).setup().get();
        // The container holds exactly the suite view.
        assertEquals(1, activity.getContainer().getChildCount());

        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        activity.onClosed();
        // The finish is posted to the main looper, so the looper must drain before it shows.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}

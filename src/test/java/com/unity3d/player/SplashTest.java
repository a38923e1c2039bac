package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The launcher's splash step: once the ad side is ready it asks for the splash ad and, whether the
 * ad closes or fails, moves on to the game activity.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void splashWithoutAnAdMovesOnToTheGame() {
        // The activity is built but not created, so the layout lookup by hidden name never runs.
        SActivity splash = Robolectric.buildActivity(SActivity.class).get();

        splash.showSplash();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(UnityPlayerActivitys.class.getName(), next.getComponent().getClassName());
        // The splash finishes once it has started the game activity.
        assertTrue(splash.isFinishing());
    }
}

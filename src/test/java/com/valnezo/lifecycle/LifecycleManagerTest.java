package com.valnezo.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.valnezo.LifecycleState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The manager is driven by the manifest provider. A stop counts as going to the background only
 * after BACKGROUND_DELAY_MS has passed with no activity resumed.
 */
@RunWith(RobolectricTestRunner.class)
public class LifecycleManagerTest {

    @Test
    public void providerCreatedFromManifestFollowsActivities() {
        // Robolectric creates a manifest provider when its authority is first resolved.
        RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient("com.unity3d.player.IronsourceLifecycleProvider").close();
        // Creating the provider is what sets up the manager, before any activity is started.
        assertTrue(IronsourceLifecycleProvider.isInitialized());
        LifecycleManager manager = LifecycleManager.getInstance();

        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        assertEquals(LifecycleState.RESUMED, manager.getState());

        controller.pause().stop();
        // Advancing the clock by the full delay lets the pending background check run.
        ShadowLooper.idleMainLooper(LifecycleManager.BACKGROUND_DELAY_MS, TimeUnit.MILLISECONDS);
        assertEquals(LifecycleState.STOPPED, manager.getState());
        assertTrue(manager.isInBackground());

        controller.start().resume();
        assertEquals(LifecycleState.RESUMED, manager.getState());
        assertFalse(manager.isInBackground());

        // Moving to another activity within the delay is not a trip to the background.
        controller.pause();
        // A second activity resumes before the first one stops, as happens when moving between
        // screens.
        Robolectric.buildActivity(Activity.class).setup();
        controller.stop();
        ShadowLooper.idleMainLooper(LifecycleManager.BACKGROUND_DELAY_MS, TimeUnit.MILLISECONDS);
        // Even after the delay has passed, the resumed second activity keeps the state RESUMED.
        assertEquals(LifecycleState.RESUMED, manager.getState());
    }
}

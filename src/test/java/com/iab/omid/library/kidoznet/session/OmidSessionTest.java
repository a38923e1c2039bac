package com.iab.omid.library.kidoznet.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.media.AudioManager;
import android.provider.Settings;

import com.iab.omid.library.kidoznet.Omid;
import com.iab.omid.library.kidoznet.adsession.AdSession;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

@RunWith(RobolectricTestRunner.class)
public class OmidSessionTest {

    @Test
    public void sessionsForTwoAdsAreCreatedStartedAndFinished() {
        Application app = RuntimeEnvironment.getApplication();
        AudioManager audio = app.getSystemService(AudioManager.class);
        // The music volume is set before the first start, so the expected reading is 3 over the
        // stream's maximum; with a maximum of 15 that is 0.2.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 3, 0);
        ShadowContentResolver resolver = shadowOf(app.getContentResolver());
        AdSessionRegistry registry = AdSessionRegistry.getInstance();

        // Omid is activated before any session is created or started.
        Omid.activate(app);
        AdSession first = AdSession.createAdSession();
        AdSession second = AdSession.createAdSession();
        first.start();
        second.start();

        assertTrue(first.isReady() && second.isReady());
        // The registry lists active sessions in the order they were started.
        assertEquals(List.of(first, second), new ArrayList<>(registry.getActiveAdSessions()));
        // The first start ran the session manager: its volume observer handed on the music volume
        // and watches the system settings.
        assertEquals(3f / audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC),
                OmidSessionManager.getInstance().getVolume(), 0f);
        assertEquals(1, resolver.getContentObservers(Settings.System.CONTENT_URI).size());

        first.finish();
        // One session still runs, so the manager keeps watching.
        assertEquals(List.of(second), new ArrayList<>(registry.getActiveAdSessions()));
        assertEquals(1, resolver.getContentObservers(Settings.System.CONTENT_URI).size());
        // Finishing the last running session stops the manager. Its settings observer is then
        // removed, and the check below expects none to remain.
        second.finish();

        assertTrue(first.isFinished() && second.isFinished());
        assertFalse(second.isReady());
        // Finished sessions leave the registry altogether, not just its active list.
        assertTrue(registry.getAdSessions().isEmpty());
        assertTrue(resolver.getContentObservers(Settings.System.CONTENT_URI).isEmpty());
    }
}

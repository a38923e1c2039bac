package com.qq.e.comm.plugin.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.qq.e.comm.plugin.adinfo.AdInfo;
import com.qq.e.comm.plugin.model.AdType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A controller load wires its events to the player; the callback turns controller codes into player events. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlayerListenerTest {

    private final List<String> fired = new ArrayList<>();
    private VideoPlayer player;
    private PlayerListener listener;

    @Before
    public void setUp() {
        player = new VideoPlayer("v.mp4", true);
        player.adInfo = new AdInfo(AdType.VIDEO, 1.0);
        player.setEventListener((event, args) -> fired.add(event + Arrays.toString(args)));
        listener = new PlayerListener(new PlayerHost(player));
    }

    @Test
    public void loadedControllerIsAnnouncedAndItsFirstStartMarksPlaying() {
        VideoController controller = new VideoController("info");
        listener.onLoaded(controller);

        assertEquals(List.of("109[info]"), fired);
        assertFalse(PlayerListener.isPausedState(listener));

        new PlayerCallback(listener, 0L).onPlayerEvent(202);

        assertTrue(PlayerListener.isPausedState(listener));
        assertEquals(List.of("109[info]", "202[]"), fired);
    }

    @Test
    public void readyManualPlayerWithoutAdInfoStillAnnouncesTheLoad() {
        VideoPlayer manual = new VideoPlayer("v.mp4", false);
        manual.setEventListener((event, args) -> fired.add(event + Arrays.toString(args)));
        VideoPlayer.getReadyFlag(manual).set(true);

        new PlayerListener(new PlayerHost(manual)).onLoaded(new VideoController("info"));

        assertEquals(List.of("109[info]"), fired);
    }

    @Test
    public void failedLoadFiresTheErrorCode() {
        listener.onError(5003);

        assertEquals(List.of("110[5003]"), fired);
    }

    @Test
    public void controllerCodesMapToPlayerEvents() {
        PlayerEventListener callback = new PlayerCallback(listener, 0L);

        callback.onPlayerEvent(210, 7);
        callback.onPlayerEvent(210, 7, 8);
        callback.onPlayerEvent(1001);
        callback.onPlayerEvent(999);
        callback.onPlayerEvent(207);
        callback.onBufferingChanged(true);

        // Only a single-argument 210 is forwarded; 1001 and unknown codes fire nothing.
        assertEquals(List.of("210[7]", "207[]", "106[true]"), fired);
    }
}

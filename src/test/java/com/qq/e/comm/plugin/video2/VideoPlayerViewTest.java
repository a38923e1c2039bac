package com.qq.e.comm.plugin.video2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.media.MediaPlayer;
import android.os.Looper;

import com.qq.e.comm.plugin.config5.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The player view's state rules: what each MediaPlayer callback does to its state and callbacks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoPlayerViewTest {

    static class Recorder implements MediaCallback, PlayerStatusListener {
        final List<String> events = new ArrayList<>();

        public void onVideoReady() { events.add("ready"); }
        public void onVideoStart() { events.add("start"); }
        public void onVideoPause() { events.add("pause"); }
        public void onVideoResume() { events.add("resume"); }
        public void onVideoStop() { events.add("stop"); }
        public void onVideoComplete() { events.add("complete"); }
        public void onVideoRelease() { events.add("release"); }
        public void onVideoError(int code, Exception e) { events.add("error " + code); }
        public void onBufferingStart() { events.add("buffering"); }
        public void onBufferingEnd() { events.add("buffered"); }
        public void reportFree(int isRemote, int playerType) { events.add("free " + isRemote); }
        public boolean onStuck(int playDuration, AdEventType videoState, float speed) { return true; }
        public void onProgress(int position, int duration, int playerVersion) { }
    }

    private VideoPlayerView view;
    private Recorder recorder;

    @Before
    public void setUp() {
        ServiceLocator.getInstance().initialize(RuntimeEnvironment.getApplication(), new JSONObject());
        view = new VideoPlayerView(RuntimeEnvironment.getApplication(), PlayerType.DEFAULT);
        recorder = new Recorder();
        view.setMediaCallback(recorder);
        view.setStatusListener(recorder);
        // Lets the player thread finish its setup, which resets the state to IDLE. Only the
        // player's own threads: another sandbox's loopers are listed too and never idle here.
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            if (looper.getThread().getName().equals(VideoPlayerView.class.getSimpleName())
                    && looper.getThread().isAlive()) {
                shadowOf(looper).idle();
            }
        }
    }

    private void idleMain() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void preparedPlayerLeavesTheStoppedSetAndTellsTheCallback() {
        assertEquals(AdEventType.IDLE, view.getVideoState());
        assertTrue(view.isStoppedOrError());

        view.onPrepared(new MediaPlayer());
        idleMain();

        assertEquals(AdEventType.PREPARED, view.getVideoState());
        assertFalse(view.isStoppedOrError());
        assertEquals(List.of("ready"), recorder.events);
    }

    @Test
    public void errorStateAndCallbackComeOnlyOnce() {
        view.onError(new MediaPlayer(), 100, 7);
        view.onError(new MediaPlayer(), 200, 8);
        idleMain();

        assertEquals(AdEventType.ERROR, view.getVideoState());
        assertTrue(view.isStoppedOrError());
        assertEquals(List.of("error 100"), recorder.events);
        // A failed player reports no position.
        assertEquals(0, view.getCurrentPosition());
    }

    @Test
    public void completionIsHandledOnce() {
        view.onCompletion(new MediaPlayer());
        view.onCompletion(new MediaPlayer());
        idleMain();

        assertEquals(AdEventType.COMPLETED, view.getVideoState());
        assertEquals(List.of("complete"), recorder.events);
    }

    @Test
    public void freeBeforeAnySourceReportsUnknownOrigin() {
        view.free();

        // The release callback follows from the player thread; the report comes first.
        assertEquals("free -1", recorder.events.get(0));
    }
}

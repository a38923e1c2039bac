package com.bytedance.sdk.openadsdk.core.video.playerbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseVideoControllerTest {

    /**
     * handleMessage is left empty; these tests call only the computation helpers.
     */
    private final BaseVideoController controller = new BaseVideoController() {
        @Override
        public void handleMessage(Message message) {
        }
    };

    @Test
    public void seekWithoutConfigIsTheRawPosition() {
        // Without seek config the position passes through unchanged: 0 and 5000 out of 10000.
        assertEquals(0L, controller.computeSeekPosition(0L, 10000L));
        assertEquals(5000L, controller.computeSeekPosition(5000L, 10000L));
    }

    @Test
    public void onlyThreeRequestModesAreTerminal() {
        assertTrue(controller.isTerminalState(6));
        assertTrue(controller.isTerminalState(9));
        assertFalse(controller.isTerminalState(7));
    }
}

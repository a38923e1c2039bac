package com.qq.ads.comm.plugin.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config5.ServiceLocator;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Request tag flags and the device placeholder in texts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TextHelperTest {

    @Test
    public void flagsNeedMoreThanThreeCharacters() {
        // A flag is read at a fixed index and needs more than three characters. "011" fails even
        // though index 2 holds 1, while "0010" passes.
        assertFalse(TextHelper.isFlagAt2("011"));
        assertTrue(TextHelper.isFlagAt2("0010"));
        assertTrue(TextHelper.isFlagAt1("0100"));
        assertFalse(TextHelper.isFlagAt1(null));
    }

    @Test
    public void placeholderIsReplacedByTheFallbackWithoutADeviceId() {
        ServiceLocator.getInstance().initialize(RuntimeEnvironment.getApplication(), new JSONObject());
        // The placeholder token, and the one-character text that replaces it when no device id is
        // available.
        String token = decrypt_string.decrypt(new int[]{34839, 115, 114, 97, 126, 115});
        String fallback = decrypt_string.decrypt(new int[]{36984});

        // Every occurrence is replaced, not only the first. Text without the token is returned as
        // is, and null gives null.
        assertEquals("a" + fallback + "b" + fallback, TextHelper.fillPlaceholder("a" + token + "b" + token));
        assertEquals("plain", TextHelper.fillPlaceholder("plain"));
        assertNull(TextHelper.fillPlaceholder(null));
    }
}

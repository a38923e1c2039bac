package com.bytedance.sdk.openadsdk.core.webcache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsCacheUtilsTest {

    @Test
    public void preloadWithoutConfiguredScriptDoesNothing() {
        final AtomicBoolean ran = new AtomicBoolean();
        Runnable command = new Runnable() {
            @Override
            public void run() {
                ran.set(true);
            }
        };
        JsCacheUtils.preload(new JsCacheUtils.WeakCallback(command));

        assertFalse(ran.get());
        assertEquals("", JsCacheUtils.currentUrl);
    }

    @Test
    public void replaceSubstringReplacesOnlyTheFirstMatch() {
        StringBuilder builder = new StringBuilder("<a><b><b>");
        JsCacheUtils.replaceSubstring(builder, "<b>", "<c>");
        assertEquals("<a><c><b>", builder.toString());

        StringBuilder atStart = new StringBuilder("<b><a>");
        JsCacheUtils.replaceSubstring(atStart, "<b>", "<c>");
        assertEquals("<c><a>", atStart.toString());
    }
}

package com.bytedance.sdk.openadsdk.core.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdLogManagerTest {

    @Test
    public void trackingUrlsGetTheValueAndLoseEmptyEntries() {
        String token = decrypt_string.decrypt(new int[]{12686, 245, 193, 207, 199, 202, 243});
        List<String> urls = new ArrayList<>(Arrays.asList("https://t.example/a?ua=" + token, "", "https://t.example/b"));

        List<String> sent = AdLogManager.replaceTokens(urls, "agent");

        assertEquals(Arrays.asList("https://t.example/a?ua=agent", "https://t.example/b"), sent);
        assertEquals(3, urls.size());
    }

    @Test
    public void emptyValueLeavesTheListAsItIs() {
        List<String> urls = Collections.singletonList("");

        assertSame(urls, AdLogManager.replaceTokens(urls, ""));
    }
}

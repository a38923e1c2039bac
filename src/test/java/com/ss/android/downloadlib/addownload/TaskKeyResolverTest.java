package com.ss.android.downloadlib.addownload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskKeyResolverTest {

    @Test
    public void firstMappingUnderAUrlWinsUntilItsKeyIsRemoved() {
        TaskKeyResolver resolver = TaskKeyResolver.getInstance();
        String url = "ftp://127.0.0.1";
        resolver.addMapping("key-a", url);
        // A second key under the same URL does not replace the first one. It also does not take
        // over once the first key is removed.
        resolver.addMapping("key-b", url);

        assertEquals("key-a", resolver.resolveFileName(url));

        resolver.removeByFileName("key-a");
        assertNull(resolver.resolveFileName(url));
    }

    @Test
    public void emptyArgumentsStoreNothing() {
        TaskKeyResolver resolver = TaskKeyResolver.getInstance();
        // An empty key or an empty URL leaves no mapping behind.
        resolver.addMapping("", "ftp://127.0.0.1/empty-key");
        resolver.addMapping("key-c", "");

        assertNull(resolver.resolveFileName("ftp://127.0.0.1/empty-key"));
        assertNull(resolver.resolveFileName(""));
    }
}

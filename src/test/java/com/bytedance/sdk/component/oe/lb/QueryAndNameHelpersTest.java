package com.bytedance.sdk.component.oe.lb;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QueryAndNameHelpersTest {
    @Test
    public void fieldNameBecomesSnakeCaseKey() {
        // The flag decides whether mUserId loses its leading m. Both names must come out in snake
        // case.
        assertEquals("user_id", u.u("mUserId", true));
        assertEquals("user_name", u.u("UserName"));
    }

    @Test
    public void urlWithoutQueryGivesEmptyObject() {
        // A url with no query is expected to give an empty object, not null.
        assertEquals(0, f.u("https://example.test/page").length());
    }
}

package com.bytedance.sdk.openadsdk.core.ns;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.openadsdk.core.ag_2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DailyCountLimitTest {

    @After
    public void tearDown() {
        // The setting is shared, so it is put back to 0 for the other tests.
        ag_2.f().setTy(0);
    }

    @Test
    public void idIsLimitedOnceTodaysCountReachesTheLimit() {
        ag_2.f().setTy(2);
        // A fresh id per test, so counts stored by earlier tests or runs don't carry over.
        String id = "code-" + System.nanoTime();

        // With the setting at 2, one count is not yet limited and two are.
        ci.f(id);
        assertFalse(ci.u(id));
        ci.f(id);
        assertTrue(ci.u(id));
    }

    @Test
    public void noLimitWhenTheSettingIsZero() {
        ag_2.f().setTy(0);
        String id = "code-" + System.nanoTime();
        ci.f(id);
        ci.f(id);

        assertFalse(ci.u(id));
    }

    @Test
    public void unknownOrEmptyIdIsNeverLimited() {
        ag_2.f().setTy(1);

        assertFalse(ci.u(""));
        assertFalse(ci.u("never-counted-" + System.nanoTime()));
    }
}

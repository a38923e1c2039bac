package com.valnezo.adqualitysdk.sdk.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The support checker keeps, per network, only the checks whose network can be found.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SupportCheckerTest {

    /**
     * A missing class is reported as NoClassDefFoundError, the error a missing network would raise
     * at run time.
     */
    private static AdCallback check(final String className) {
        return new AdCallback() {
            @Override
            public String getSdkName() {
                return className;
            }

            @Override
            public Class getNetworkClass() {
                try {
                    return Class.forName(className);
                } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(className);
                }
            }
        };
    }

    @Test
    public void aCheckCountsOnlyWhenItsNetworkClassCanBeFound() {
        // isPresent has to turn that error into false rather than let it escape.
        assertTrue(SupportChecker.isPresent(check("java.lang.String")));
        assertFalse(SupportChecker.isPresent(check("no.such.network.Sdk")));
    }

    @Test
    public void everyNetworkKeepsAnEntryEvenWithNoCheckFound() {
        Map<String, List<AdCallback>> map = SupportChecker.getDetectorMap();
        // Every network keeps its entry even when none of its checks can be found, so adding or
        // removing a network changes this count from 26.
        assertEquals(26, map.size());
    }
}

package com.valnezo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class FrequencyCapTest {

    @Test
    public void capIsActiveOnlyWithImpressionsAndSeconds() {
        assertTrue(new FrequencyCap(3, 60, "placement").isActive());
        assertTrue(new FrequencyCap(0, 0, "placement").isUnset());

        FrequencyCap impressionsOnly = new FrequencyCap(5, 0, "placement");
        assertFalse(impressionsOnly.isActive());
        assertFalse(impressionsOnly.isUnset());
    }
}

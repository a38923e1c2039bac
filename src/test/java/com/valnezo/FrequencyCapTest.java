package com.valnezo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class FrequencyCapTest {

    @Test
    public void capIsActiveOnlyWithImpressionsAndSeconds() {
        assertTrue(new FrequencyCap(3, 60, "placement").isActive());
        // A zero-second window makes the cap inactive despite its impressions.
        assertFalse(new FrequencyCap(5, 0, "placement").isActive());
    }
}

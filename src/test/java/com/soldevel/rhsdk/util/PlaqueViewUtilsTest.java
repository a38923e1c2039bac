package com.soldevel.rhsdk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** The reflection helper reads the target's field of the given name. */
public class PlaqueViewUtilsTest {

    public static class Holder {
        public String first = "first";
        public String second = "second";
    }

    @Test
    public void getFieldReadsTheNamedField() {
        assertEquals("second", PlaqueViewUtils.getField(new Holder(), "second"));
        assertNull(PlaqueViewUtils.getField(new Holder(), "missing"));
    }
}

package com.qq.e.comm.plugin.config4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** The ad request's size class: only splash has one, large from 320 up. */
public class ReportDataBuilderTest {

    @Test
    public void onlySplashHasASizeClass() {
        // 320 is the lowest value that counts as large, and 319 gets the default. Non-splash ads
        // get null at any size.
        assertEquals(ConnectionInfo.LARGE, ReportDataBuilder.resolveAdSize(AdItem2.SPLASH, 320));
        assertEquals(ConnectionInfo.DEFAULT, ReportDataBuilder.resolveAdSize(AdItem2.SPLASH, 319));
        assertNull(ReportDataBuilder.resolveAdSize(AdItem2.NATIVE, 720));
    }
}

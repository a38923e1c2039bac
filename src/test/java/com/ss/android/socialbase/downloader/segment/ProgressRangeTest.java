package com.ss.android.socialbase.downloader.segment;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProgressRangeTest {

    @Test
    public void savedRangeResumesFromItsPosition() throws Exception {
        ProgressRange range = new ProgressRange(0, 99);
        // Starting at 0 and advancing by 40 puts the position at 40. The end is inclusive, so 99 -
        // 40 + 1 = 60 bytes remain.
        range.advance(40);

        // The JSON form keeps the start, end and position.
        ProgressRange restored = new ProgressRange(range.toJson());

        assertEquals(0, restored.getStart());
        assertEquals(99, restored.getEnd());
        assertEquals(40, restored.currentPosition());
        assertEquals(60, restored.remaining());
    }

    @Test
    public void positionPastTheEndIsCapped() {
        ProgressRange range = new ProgressRange(0, 99);
        // Positions are clamped to the range: 150 becomes end + 1 = 100, and -5 becomes the start,
        // 0.
        range.advance(150);
        assertEquals(100, range.currentPosition());

        range.setPosition(-5);
        assertEquals(0, range.currentPosition());
    }

    @Test
    public void endBelowStartMakesTheRangeOpen() {
        // An end below the start is stored as -1, meaning an open end, and remaining() is then -1
        // too.
        ProgressRange range = new ProgressRange(100, 50);
        assertEquals(-1, range.getEnd());
        assertEquals(-1, range.remaining());
    }
}

package com.vivo.mobilead.util.palette;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PaletteTest {

    @Test
    public void dominantColorIsTheMostPopulousSwatch() {
        // RED and GREEN tie at 40. The first swatch of equal population in list order wins.
        Palette palette = new Palette(Arrays.asList(
                new Palette.Swatch(Color.BLUE, 10),
                new Palette.Swatch(Color.RED, 40),
                new Palette.Swatch(Color.GREEN, 40)), new ArrayList<>());

        assertEquals(Color.RED, palette.getDominantColor(Color.BLACK));
    }

    @Test
    public void noSwatchesGivesTheDefaultColor() {
        Palette palette = new Palette(Collections.emptyList(), new ArrayList<>());

        assertEquals(Color.GRAY, palette.getDominantColor(Color.GRAY));
    }

    @Test
    public void defaultFilterDropsNearWhitePixels() {
        // An all-white bitmap leaves no swatches after the default filter, so the default color
        // comes back.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);

        Palette palette = new Palette.Builder(bitmap).generate();

        assertEquals(Color.GRAY, palette.getDominantColor(Color.GRAY));
    }

    @Test
    public void darkSwatchGetsWhiteBasedTextColors() {
        Palette.Swatch swatch = new Palette.Swatch(Color.rgb(20, 20, 60), 1);

        // Only the RGB part is compared: the title color is white at some alpha, and that alpha is
        // at least the body text's.
        assertEquals(0xffffff, swatch.getTitleTextColor() & 0xffffff);
        assertTrue(Color.alpha(swatch.getTitleTextColor()) >= Color.alpha(swatch.getBodyTextColor()));
    }
}

package com.vivo.mobilead.unified.base.lottie.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;

import com.vivo.advv.vaf.framework.VafContext;
import com.vivo.advv.vaf.virtualview.core.ViewCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Virtual views built by their builders take their attributes and frames onto their native views. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VirtualViewsTest {
    private final VafContext vafContext = new VafContext(RuntimeEnvironment.getApplication());

    @Test
    public void colorFillTakesItsColorAttributeAtOnce() {
        ColorFillView view = (ColorFillView) new ColorFillView.ColorFillViewBuilder().build(vafContext, new ViewCache());

        // setAttribute reports true only for the id it handles. An unknown id returns false and
        // leaves the colour as it was.
        assertTrue(view.setAttribute(94842723, Color.RED));
        assertFalse(view.setAttribute(1, Color.BLUE));

        // The colour is on the native background right after setAttribute, with no layout or
        // render step.
        assertEquals(Color.RED, ((ColorDrawable) view.getNativeView().getBackground()).getColor());
    }

    @Test
    public void stateImageShowsTheChosenFrameOnlyWithExactlyTwoFrames() {
        StateImageView view = (StateImageView) new StateImageView.StateImageViewBuilder().build(vafContext, new ViewCache());
        Bitmap first = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        Bitmap second = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);

        // With one frame, showSecondFrame sets no drawable.
        view.setFrames(new Bitmap[]{first});
        view.showSecondFrame();
        assertEquals(null, view.getNativeView().getDrawable());

        view.setFrames(new Bitmap[]{first, second});
        view.showSecondFrame();
        // With two frames, the shown drawable wraps the second bitmap instance itself.
        assertSame(second, ((BitmapDrawable) view.getNativeView().getDrawable()).getBitmap());
    }
}

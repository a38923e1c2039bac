package com.vivo.mobilead.unified.base.view.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.RelativeLayout;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.model.BackUrlInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The H5 ad layer stacks its page, tag and button into a parent and takes them out again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class H5AdLayerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void loadedAdIsAttachedWithButtonOnTopAndDetached() throws Exception {
        // With the button requested, attaching adds four children to the parent, and detaching
        // takes every one of them out again.
        RelativeLayout parent = new RelativeLayout(app);
        H5AdLayer layer = new H5AdLayer(app);
        layer.loadAd(new AdModel(new JSONObject()), "rid", new BackUrlInfo(), 5, 1);

        layer.attachTo(parent, true);

        assertTrue(layer.isAttached(parent));
        assertEquals(4, parent.getChildCount());

        layer.detach(parent);

        assertFalse(layer.isAttached(parent));
        assertEquals(0, parent.getChildCount());
    }

    @Test
    public void attachingAgainWithoutButtonOnlyRemovesTheButton() {
        RelativeLayout parent = new RelativeLayout(app);
        H5AdLayer layer = new H5AdLayer(app);
        // No ad is loaded here, so attaching also works on an empty layer.
        layer.attachTo(parent, true);

        // A second attach on the same parent without the button removes only the button. That
        // leaves three children, and the layer stays attached.
        layer.attachTo(parent, false);

        assertEquals(3, parent.getChildCount());
        assertTrue(layer.isAttached(parent));
    }
}

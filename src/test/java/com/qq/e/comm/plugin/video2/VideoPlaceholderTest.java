package com.qq.e.comm.plugin.video2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.qq.e.comm.plugin.config5.ServiceLocator;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The placeholder shown behind an ad video: added behind the video, then hidden and shown again. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoPlaceholderTest {

    @Test
    public void backgroundGoesBehindTheVideoAndFollowsHideAndShow() {
        Context context = RuntimeEnvironment.getApplication();
        ServiceLocator.getInstance().initialize(context, new JSONObject());
        FrameLayout container = new FrameLayout(context);
        View video = new View(context);
        container.addView(video);

        // The image path does not exist, yet the background view is still added, so the layout
        // does not wait on the image.
        ViewHelper.showImageWithBackground(container, "file:///missing.png", null, true);

        assertEquals(2, container.getChildCount());
        // In a FrameLayout, index 0 is drawn first, which puts the background behind the video at
        // index 1.
        View background = container.getChildAt(0);
        assertTrue(background instanceof ImageView);
        assertSame(video, container.getChildAt(1));

        // Hiding sets the background to INVISIBLE, not GONE, so it keeps its place in the layout.
        ViewHelper.hideViews(container);
        assertEquals(View.INVISIBLE, background.getVisibility());
        ViewHelper.showViews(container);
        assertEquals(View.VISIBLE, background.getVisibility());
    }
}

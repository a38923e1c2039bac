package com.bytedance.sdk.component.adexpress.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bytedance.sdk.component.adexpress.widget.FlowLightView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExpressViewFactoryTest {

    @Test
    public void flowLightButtonPutsTheLightBetweenTheIconsAndTheTextBelow() {
        Context context = RuntimeEnvironment.getApplication();
        ViewGroup root = (ViewGroup) ExpressViewFactory.createFlowLightButton(context);

        assertEquals(2, root.getChildCount());
        ViewGroup button = (ViewGroup) root.getChildAt(0);
        assertEquals(3, button.getChildCount());
        assertTrue(button.getChildAt(1) instanceof FlowLightView);
        float density = context.getResources().getDisplayMetrics().density;
        // 247dp at the display density, rounded: 247 px at density 1.0, 741 px at 3.0.
        assertEquals(Math.round(247 * density), button.getLayoutParams().width);
        RelativeLayout.LayoutParams text = (RelativeLayout.LayoutParams) root.getChildAt(1).getLayoutParams();
        // getRules holds the anchor view id for BELOW, so it must equal the button's id.
        assertEquals(button.getId(), text.getRules()[RelativeLayout.BELOW]);
    }
}

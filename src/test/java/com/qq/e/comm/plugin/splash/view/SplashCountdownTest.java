package com.qq.e.comm.plugin.splash.view;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.layout.LayoutSpecs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

/** The splash countdown badge: whole seconds, rounded, and the id its click reports. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SplashCountdownTest {

    private static String seconds(int value) {
        return String.format(decrypt_string.decrypt(new int[]{24661, 112, 49}), value);
    }

    private static TextView secondsText(CountdownView view) {
        ViewGroup container = (ViewGroup) view.getChildAt(0);
        return (TextView) container.getChildAt(1);
    }

    @Test
    public void showsRoundedSecondsAndCountsDown() {
        LayoutSpecs.Padding padding = new LayoutSpecs.Padding();
        padding.top = 7;
        CountdownView view = new CountdownView(RuntimeEnvironment.getApplication(), padding, 4600);

        assertEquals(2, view.getId());
        assertEquals(7, view.getPaddingTop());
        assertEquals(seconds(5), secondsText(view).getText().toString());

        view.updateCountdown(2400);

        assertEquals(seconds(2), secondsText(view).getText().toString());
    }
}

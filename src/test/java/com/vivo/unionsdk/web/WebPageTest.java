package com.vivo.unionsdk.web;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.vivo.unionsdk.ui.UnionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebPageTest {
    /**
     * Searches depth first, root included, and stops at the first WebView found.
     */
    private static boolean containsWebView(View view) {
        if (view instanceof WebView) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (containsWebView(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void theUnionWebPageBuildsItsWebView() {
        Intent intent = UnionActivity.newIntent(RuntimeEnvironment.getApplication(), UnionActivity.PAGE_WEB,
                Collections.<String, String>emptyMap());
        // setup() takes the activity through create, start and resume, so the page is built before
        // the checks.
        UnionActivity activity = Robolectric.buildActivity(UnionActivity.class, intent).setup().get();

        // With only an empty map of extras, the page must still stay open and not finish itself.
        assertFalse(activity.isFinishing());
        assertTrue(containsWebView(activity.getWindow().getDecorView()));
    }
}

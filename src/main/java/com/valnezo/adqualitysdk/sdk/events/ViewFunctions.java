/*
 * Adapters from positional argument lists to ViewFinder lookups. They cover an activity's content
 * view, whether a view is visible on screen, the first descendant of a given class, and a WebView
 * search beneath an activity. Each takes its values with getArg and returns ViewFinder's result
 * unchanged.
 */
package com.valnezo.adqualitysdk.sdk.events;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

public final class ViewFunctions extends BaseCommand2 {
    public static View getRootView(List<Object> arrangedParams) {
        return ViewFinder.getContentView(getArg(arrangedParams, 0, Activity.class));
    }

    public static boolean isAttached(List<Object> arrangedParams) {
        return ViewFinder.isVisibleOnScreen(getArg(arrangedParams, 0, View.class));
    }

    /**
     * All three elements are required: root View, Class to match and a Boolean flag. The result is
     * cast to the caller's type E without a check.
     */
    public static <E extends View> E findView(List<Object> arrangedParams) {
        return (E) ViewFinder.findFirstView(getArg(arrangedParams, 0, View.class), getArg(arrangedParams, 1, Class.class), getArg(arrangedParams, 2, Boolean.class).booleanValue());
    }

    /**
     * Searches beneath the activity for a WebView through ViewFinder.findView. The optional
     * arguments are read in order, each only when the earlier ones exist: a limit defaulting to
     * -1, a callback String defaulting to null, and a name list defaulting to empty. [activity, 3]
     * gives limit 3, a null callback and an empty list.
     */
    public static WebView createWebView(List<Object> arrangedParams) {
        int maxChildren = -1;
        Activity rootView = getArg(arrangedParams, 0, Activity.class);
        List<String> jsInterfaces = new ArrayList();
        String jsCallback = null;
        if (arrangedParams.size() > 1) {
            maxChildren = getArg(arrangedParams, 1, Integer.class).intValue();
            if (arrangedParams.size() > 2) {
                jsCallback = getArg(arrangedParams, 2, String.class);
                if (arrangedParams.size() > 3) {
                    jsInterfaces = getArg(arrangedParams, 3, List.class);
                }
            }
        }
        return ViewFinder.findView(rootView, WebView.class, maxChildren, jsInterfaces, jsCallback);
    }
}

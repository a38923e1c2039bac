// Stand-in for the ad quality SDK's access to the root views of the app's windows.
package com.valnezo.adqualitysdk.sdk.events;

import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class ListenerFactory {
    private ListenerFactory() {
    }

    // The root views the window manager holds; empty when they can't be read.
    @SuppressWarnings("unchecked")
    public static List<View> getViews() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Method getInstance = global.getMethod("getInstance");
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            return new ArrayList<>((List<View>) views.get(getInstance.invoke(null)));
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }
}

// Stand-in for the Pangle ad SDK's code-built layouts: each factory returns an empty container.
package com.bytedance.sdk.openadsdk.res;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ResourceFactory {
    private static ViewGroup container(Context context) {
        return new FrameLayout(context);
    }

    public static View createDefaultLayout(Context context) {
        return container(context);
    }

    public static View createButtonLayout(Context context) {
        return container(context);
    }

    public static ViewGroup createDialogView(Context context) {
        return container(context);
    }

    public static View createRootView(Context context) {
        return container(context);
    }

    public static View createDefaultView(Context context) {
        return container(context);
    }

    public static View createDrawRewardView(Context context) {
        return container(context);
    }

    public static View createAlternateView(Context context) {
        return container(context);
    }

    public static View createLandscapeView(Context context) {
        return container(context);
    }

    public static View createLandscapeViewType3(Context context) {
        return container(context);
    }

    public static View createLandscapeViewType33(Context context) {
        return container(context);
    }

    public static View createPortraitView(Context context) {
        return container(context);
    }

    public static View createPortraitViewType3(Context context) {
        return container(context);
    }

    public static View createPortraitViewType33(Context context) {
        return container(context);
    }

    public static Drawable getDialogIcon(Context context) {
        return new ColorDrawable(Color.TRANSPARENT);
    }
}

/*
 * Derives the usable screen size in dp for an orientation and, from it, the padding that fits
 * content of a given aspect ratio inside a border. computeBarSizes orders the real screen width
 * and height by orientation and may subtract the status bar; computeBarPadding calls it and
 * centres the content along the remaining length.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.layout;

import android.content.Context;
import android.content.res.Configuration;

import com.bytedance.sdk.openadsdk.core.DeviceIds;
import com.bytedance.sdk.openadsdk.core.cache.DisplayUtils;
import com.common.decrypt_string;

public final class ScreenLayout {

    /**
     * Compute bar sizes.
     *
     * @param ctx The context.
     * @return The first size is width and second is height.
     */
    public static float[] computeBarSizes(Context ctx, float picTransRatio, int orientation) {

        float[] sizes = new float[2];
        float screenHeight = DisplayUtils.pxToDip(ctx, DisplayUtils.getRealScreenHeight(ctx));
        float screenWidth = DisplayUtils.pxToDip(ctx, DisplayUtils.getRealScreenWidth(ctx));
        float actualWidth;
        float actualHeight;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape takes the longer side as width and any other orientation takes it as
            // height, so the order in which the display reports them does not matter.
            actualWidth = Math.max(screenHeight, screenWidth);
            actualHeight = Math.min(screenHeight, screenWidth);
        } else {
            actualWidth = Math.min(screenHeight, screenWidth);
            actualHeight = Math.max(screenHeight, screenWidth);
        }

        int statusBarHeight = DisplayUtils.pxToDip(ctx, DisplayUtils.getStatusBarHeight(ctx));

        // Subtract the status bar when the notch state is uncertain or the ratio is not 100.
        if (DisplayUtils.isNotchUncertain() || picTransRatio != 100) {
            int sbhInt = statusBarHeight;
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                String model = DeviceIds.getModel();
                String passModel = decrypt_string.decrypt(new int[]{21478,181,171,203,167,212,214,209,160});
                // Only the one device model matching this decoded string has twice the status bar
                // height subtracted.
                if (passModel.equals(model)) {
                    sbhInt = statusBarHeight * 2;
                }
                actualWidth -= sbhInt;
            } else {
                actualHeight -= sbhInt;
            }
        }

        sizes[0] = actualWidth;
        sizes[1] = actualHeight;

        return sizes;
    }

    /**
     * Computes the padding around the content for the given ratios.
     *
     * @return [leftPadding, topPadding, rightPadding, bottomPadding]
     */
    public static int[] computeBarPadding(Context ctx, float picTransRatio,
                                          float actualTransRatio, int orientation) {

        float[] sizes = computeBarSizes(ctx, picTransRatio, orientation);

        float actualWidth = sizes[0];
        float actualHeight = sizes[1];

        // The border is the ratio times the shorter side, e.g. 400 by 800 dp with ratio 0.05 gives
        // 20; all values stay in dp and int casts truncate them.
        int borderWidth = (int) (Math.min(actualWidth, actualHeight) * actualTransRatio);
        int topPadding;
        int bottomPadding;
        int leftPadding;
        int rightPadding;
        if (orientation != Configuration.ORIENTATION_LANDSCAPE) {
            // Vertical bar.
            leftPadding = borderWidth;
            rightPadding = borderWidth;
            // Worked example: content width 400 - 20 - 20 = 360 and picTransRatio 0.5625 give
            // height 640, so top and bottom are (800 - 640) / 2 = 80; content taller than the
            // screen clamps the padding to 0.
            float height = (actualWidth - borderWidth - borderWidth) / picTransRatio;
            topPadding = (int) Math.max((actualHeight - height) / 2f, 0);
            bottomPadding = topPadding;
        } else {
            // Landscape mirrors the portrait case: content height is the height minus two borders,
            // its width is that times picTransRatio, and the leftover width is split evenly left
            // and right.
            leftPadding = (int) Math.max((actualWidth - (actualHeight - borderWidth - borderWidth) * picTransRatio) / 2f, 0);
            rightPadding = leftPadding;
            topPadding = borderWidth;
            bottomPadding = borderWidth;
        }
        return new int[]{leftPadding, topPadding, rightPadding, bottomPadding};
    }
}

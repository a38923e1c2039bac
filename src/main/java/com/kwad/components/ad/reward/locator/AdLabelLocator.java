/*
 * Finds the first TextView in an activity's content view whose content description equals an
 * encoded label text and returns that label's vertical screen position. getLabelScreenY searches
 * the tree with findLabelView, which tests each TextView with hasLabelDescription, then reads the
 * position through getScreenY.
 */
package com.kwad.components.ad.reward.locator;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.decrypt_string;

public final class AdLabelLocator {
    public static int getLabelScreenY(Activity activity) {
        // -1 stands for no position: a missing or finishing activity, a content view that is not a
        // ViewGroup, or no matching label.
        if (activity == null || activity.isFinishing()) {
            return -1;
        }
        View findViewById = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        if (!(findViewById instanceof ViewGroup)) {
            return -1;
        }
        TextView labelView = findLabelView((ViewGroup) findViewById);
        if (labelView != null) {
            return getScreenY(labelView);
        }
        return -1;
    }

    @SuppressLint({"InternalInsetResource"})
    private static int getScreenY(TextView textView) {
        if (textView == null) {
            return -1;
        }
        int[] iArr = new int[2];
        textView.getLocationOnScreen(iArr);
        // Index 1 is the top edge's y in screen pixels, so a label whose top sits 540 px down the
        // screen gives 540.
        return iArr[1];
    }

    // Depth-first search for the first TextView whose content description matches
    private static TextView findLabelView(ViewGroup viewGroup) {
        if (viewGroup == null) {
            return null;
        }
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = viewGroup.getChildAt(i);
            // A nested group is searched fully before later siblings, so the first match in child
            // order wins.
            if (childAt instanceof ViewGroup) {
                TextView found = findLabelView((ViewGroup) childAt);
                if (found != null) {
                    return found;
                }
            } else if (childAt instanceof TextView) {
                TextView textView = (TextView) childAt;
                if (hasLabelDescription(textView)) {
                    return textView;
                }
            }
        }
        return null;
    }

    private static boolean hasLabelDescription(TextView textView) {
        CharSequence contentDescription;
        // String.equals matches only another String, so a description set as a non-String
        // CharSequence, such as a spannable, never counts even when its text is the same.
        return (textView == null || (contentDescription = textView.getContentDescription()) == null || !decrypt_string.decrypt(new int[]{63178, 190, 165, 186, 136, 171, 184, 137, 171, 166, 166, 134, 171, 168, 175, 166}).equals(contentDescription)) ? false : true;
    }
}

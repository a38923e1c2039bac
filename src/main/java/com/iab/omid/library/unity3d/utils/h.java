/*
 * Static helpers that inspect an Android View. a returns a non-null reason string when the view
 * itself is hidden and null when it is not, and d turns that result into a boolean. e applies a
 * stricter test that also covers every ancestor.
 */
package com.iab.omid.library.unity3d.utils;

import android.view.View;
import android.view.ViewParent;

import com.common.decrypt_string;

public final class h {

    /**
     * Attachment is checked before visibility, so a detached view gets the detached reason even if
     * it is also GONE. A VISIBLE view with non-zero alpha breaks out of the switch and returns
     * null. Alpha is checked only on this view, not on its parents.
     */
    public static String a(View view) {
        if (!view.isAttachedToWindow()) {
            return decrypt_string.decrypt(new int[]{56979, 253, 252, 231, 210, 231, 231, 242, 240, 251, 246, 247});
        }

        switch (view.getVisibility()) {
            case View.GONE:
                return decrypt_string.decrypt(new int[]{4254, 232, 247, 251, 233, 217, 241, 240, 251});
            case View.INVISIBLE:
                return decrypt_string.decrypt(new int[]{20782, 88, 71, 75, 89, 103, 64, 88, 71, 93, 71, 76, 66, 75});
            case View.VISIBLE:
                if (view.getAlpha() == 0.0f) {
                    return decrypt_string.decrypt(new int[]{18430, 136, 151, 155, 137, 191, 146, 142, 150, 159, 164, 155, 140, 145});
                } else {
                    break;
                }
            // Handles any visibility value other than the three standard constants.
            default:
                return decrypt_string.decrypt(new int[]{37004, 250, 229, 233, 251, 194, 227, 248, 218, 229, 255, 229, 238, 224, 233});
        }

        return null;
    }

    /**
     * Returns null when the parent is not a View, such as at the view root, which ends the upward
     * walk in e.
     */
    public static View b(View view) {
        ViewParent viewParent = view.getParent();

        return viewParent instanceof View ? (View) viewParent : null;
    }

    public static float c(View view) {
        return view.getZ();
    }

    public static boolean d(View view) {
        return a(view) == null;
    }

    /**
     * isShown already covers the visibility of ancestors, and the loop adds their alpha. A zero
     * alpha anywhere up the chain makes the result false.
     */
    public static boolean e(View view) {
        if (!view.isAttachedToWindow()) {
            return false;
        }

        if (!view.isShown()) {
            return false;
        }

        View currentView = view;

        // The view and every ancestor must be non-transparent
        while (currentView != null) {
            if (currentView.getAlpha() == 0.0f) {
                return false;
            }

            currentView = b(currentView);
        }

        return true;
    }
}

/*
 * Returns false unless the view is shown and its window has focus; otherwise returns
 * getGlobalVisibleRect's result, which also fills rect.
 */
package com.valnezo

import android.graphics.Rect
import android.view.View

object ViewUtils {

    @JvmStatic
    fun isViewVisibleOnScreen(view: View, rect: Rect): Boolean {
        if (view.isShown && view.hasWindowFocus()) {
            return view.getGlobalVisibleRect(rect)
        }
        return false
    }
}

/*
 * FrameLayout that reports visibility changes to an optional listener. A change to the view's own
 * visibility and a change to its window's visibility both log the new value. Each then passes the
 * listener a fresh snapshot of three flags, so the listener sees the current state whichever
 * change fired. With no listener set, changes are only logged.
 */
package com.valnezo

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.common.decrypt_string
import com.valnezo.sdk.utils.Logger

internal class ViewVisibilityDetector(context: Context) : FrameLayout(context) {

    private val logTag = decrypt_string.decrypt(intArrayOf(45750, 255, 229, 248, 248, 215, 194, 223, 192, 211, 247, 210, 245, 217, 216, 194, 215, 223, 216, 211, 196))
    internal var listener: ViewVisibilityDetector.Listener? = null

    /**
     * Snapshot flags are this view's own visibility, its window's visibility, and isShown, which
     * also needs every ancestor to be visible.
     */
    private fun getVisibilityParams(): ViewVisibilityParams {
        val selfVisible = visibility == VISIBLE
        val parentVisible = windowVisibility == VISIBLE
        val isVisible = isShown
        return ViewVisibilityParams(selfVisible, parentVisible, isVisible)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        Logger.i(
            logTag,
            decrypt_string.decrypt(intArrayOf(51874, 205, 204, 244, 203, 209, 203, 192, 203, 206, 203, 214, 219, 225, 202, 195, 204, 197, 199, 198, 152, 130)) + visibility
        )
        listener?.onViewVisibilityChanged(getVisibilityParams())
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        Logger.i(
            logTag,
            decrypt_string.decrypt(intArrayOf(18990, 65, 64, 121, 71, 64, 74, 65, 89, 120, 71, 93, 71, 76, 71, 66, 71, 90, 87, 109, 70, 79, 64, 73, 75, 74, 20, 14)) + visibility
        )
        listener?.onViewVisibilityChanged(getVisibilityParams())
    }

    internal interface Listener {
        fun onViewVisibilityChanged(viewVisibilityParams: ViewVisibilityParams)
    }
}

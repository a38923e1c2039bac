/*
 * Converts the display's pixel height and width to density-independent pixels, rounded to the
 * nearest integer.
 */
package com.valnezo

import android.content.Context

import kotlin.math.roundToInt

object ScreenDensityUtils {

    /**
     * Example: 1080 px at density 2.625 gives 411.43, rounded to 411.
     */
    private fun toDp(context: Context, dimensionInPixels: Int) =
        (dimensionInPixels / context.resources.displayMetrics.density).roundToInt()

    fun getScreenHeightDp(context: Context) =
        toDp(context, context.resources.displayMetrics.heightPixels)


    fun getScreenWidthDp(context: Context) =
        toDp(context, context.resources.displayMetrics.widthPixels)
}

/*
 * Shows each fullscreen ad as soon as it loads, using the Activity passed in at construction.
 */
package com.valnezo

import android.app.Activity

class FullscreenAdActivityBinder(
    private val activity: Activity
) : AdInstanceCallbacks {

    override fun onFullscreenAdLoaded(fullscreenAdInstance: FullscreenAdInstance) {
        fullscreenAdInstance.show(activity)
    }
}

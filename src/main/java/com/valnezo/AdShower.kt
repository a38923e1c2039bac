package com.valnezo

import android.app.Activity

/**
 * Interface for displaying ad instances.
 */
interface AdShower {
    fun show(activity: Activity, adInstance: AdInstance2, showParams: Map<String, String>)

    /**
     * Lets a caller check an instance before passing it to show.
     */
    fun canShow(adInstance: AdInstance2): Boolean
}

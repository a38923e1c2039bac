package com.valnezo

import android.app.Activity

/**
 * Contract for classes which will provide access to an activity.
 */
interface ActivityProvider {

    /**
     * The activity.
     */
    val activity: Activity?

}

// Stand-in for the mediation SDK's core StringUtils.
package com.valnezo

import android.app.Activity


open class StringUtils(val activity: Activity) {
}

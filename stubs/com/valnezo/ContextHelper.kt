// Stand-in for the mediation SDK's core ContextHelper.
package com.valnezo

import android.content.Context


open class ContextHelper {
    companion object {
        @JvmStatic fun applicationKey(p0: Context): String? = null
        @JvmStatic fun deviceIdentifier(p0: Context, p1: Any?): Any? = null
        @JvmStatic fun sdkVersionInfo(p0: Context, p1: Any?): Unit {}
    }
}

// Stand-in for the mediation SDK's core ContextHelper.
package com.valnezo

import android.content.Context
import com.valnezo.mediationsdk.SdkManager

open class ContextHelper {
    companion object {
        @JvmStatic fun applicationKey(p0: Context): String = SdkManager.getInstance().appKey ?: ""
        @JvmStatic fun deviceIdentifier(p0: Context, p1: Any?): String = SdkManager.getInstance().getAdvertiserId(p0)
        @JvmStatic fun sdkVersionInfo(p0: Context, p1: Any?): String = com.unity3d.mediation.LevelPlay.getSdkVersion()
    }
}

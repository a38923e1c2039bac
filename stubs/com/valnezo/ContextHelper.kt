// Stand-in for the mediation SDK's core ContextHelper.
package com.valnezo

import android.content.Context
import com.valnezo.mediationsdk.SdkManager

open class ContextHelper {
    companion object {
        @JvmStatic fun applicationKey(context: Context): String = SdkManager.getInstance().appKey ?: ""
        @JvmStatic fun deviceIdentifier(context: Context, appKey: Any?): String = SdkManager.getInstance().getAdvertiserId(context)
        @JvmStatic fun sdkVersionInfo(context: Context, appKey: Any?): String = com.unity3d.mediation.LevelPlay.getSdkVersion()
    }
}

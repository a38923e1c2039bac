// Stand-in for the mediation SDK's core consent (CMP) data store.
package com.valnezo

interface ConsentStorage {
    interface BannerViewFactory {
        fun setCmpData(key: String, data: Any?)
    }

    fun getCmpData(key: Any?): Any?

    fun getIdentifier(context: android.content.Context): String =
        com.valnezo.mediationsdk.SdkManager.getInstance().getAdvertiserId(context)
}

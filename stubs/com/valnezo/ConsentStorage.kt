// Stand-in for the mediation SDK's core consent (CMP) data store.
package com.valnezo

interface ConsentStorage {
    interface BannerViewFactory {
        fun setCmpData(key: String, data: Any?)
    }

    fun getCmpData(key: Any?): Any?
}

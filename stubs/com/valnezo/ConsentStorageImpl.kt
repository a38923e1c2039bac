// Stand-in for the mediation SDK's core consent (CMP) data store.
package com.valnezo

open class ConsentStorageImpl : ConsentStorage, ConsentStorage.BannerViewFactory {
    // No CMP data is stored here, so a read finds none.
    override fun getCmpData(key: Any?): Any? = null
}

// Stand-in for the mediation SDK's core consent (CMP) data store.
package com.valnezo

import java.util.concurrent.ConcurrentHashMap

open class ConsentStorageImpl : ConsentStorage, ConsentStorage.BannerViewFactory {
    private val data = ConcurrentHashMap<String, Any>()

    override fun getCmpData(key: Any?): Any? = key?.let { data[it.toString()] }

    override fun setCmpData(key: String, data: Any?) {
        if (data == null) this.data.remove(key) else this.data[key] = data
    }
}

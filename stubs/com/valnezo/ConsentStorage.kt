// Stand-in for the mediation SDK's core ConsentStorage.
package com.valnezo


open class ConsentStorage {
    open fun getCmpData(p0: Any?): Any? = null
}

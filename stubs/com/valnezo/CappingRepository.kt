// Stand-in for the mediation SDK's core CappingRepository.
package com.valnezo


open class CappingRepository {
    open fun setTime(p0: Any?, p1: String): Unit {}
    open fun getTime(p0: String): Long = 0L
}

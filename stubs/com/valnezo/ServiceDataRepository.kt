// Stand-in for the mediation SDK's core ServiceDataRepository.
package com.valnezo


open class ServiceDataRepository {
    open fun saveThresholdTime(p0: Any?, p1: String): Unit {}
    open fun saveShowCount(p0: Any?, p1: String): Unit {}
    open fun loadShowCount(p0: String): Int = 0
    open fun loadThresholdTime(p0: String): Long = 0L
}

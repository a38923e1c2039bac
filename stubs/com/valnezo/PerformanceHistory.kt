// Stand-in for the mediation SDK's core PerformanceHistory.
package com.valnezo


open class PerformanceHistory(val limit: Int) {
}

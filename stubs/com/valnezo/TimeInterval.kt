// Stand-in for the mediation SDK's core TimeInterval.
package com.valnezo


open class TimeInterval(val p0: Any?) {
}

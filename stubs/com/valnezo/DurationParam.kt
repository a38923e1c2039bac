// Stand-in for the mediation SDK's core DurationParam.
package com.valnezo


open class DurationParam(val duration: Long) {
}

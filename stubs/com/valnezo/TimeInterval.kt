// Stand-in for the mediation SDK's core pacing interval.
package com.valnezo

open class TimeInterval(val millis: Long)

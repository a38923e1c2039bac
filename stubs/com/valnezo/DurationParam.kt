// Stand-in for the mediation SDK's core DurationParam event parameter.
package com.valnezo

open class DurationParam(val duration: Long) : InstanceParam("duration", duration)

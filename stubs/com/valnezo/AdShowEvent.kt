// Stand-in for the mediation SDK's core AdShowEvent.
package com.valnezo


open class AdShowEvent {
    companion object {
        @JvmStatic fun empty(): Any? = null
        @JvmStatic fun error(p0: CodeParam, p1: ReasonParam, p2: DurationParam): Any? = null
    }
}

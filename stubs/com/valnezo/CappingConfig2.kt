// Stand-in for the mediation SDK's core capping rule: at most limit shows per unit of time.
package com.valnezo

open class CappingConfig2(val limit: Int, val unit: AdFormat2) {
    val interval: AdFormat2 get() = unit
}

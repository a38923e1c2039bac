// Stand-in for the mediation SDK's core AdUnitCallback.
package com.valnezo


interface AdUnitCallback {
    val info: Any?
        get() = null
}

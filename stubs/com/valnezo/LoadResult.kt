// Stand-in for the mediation SDK's core LoadResult.
package com.valnezo


open class LoadResult {
    open val adUnitInfo: Any? = null
    open val error: Any? = null
}

// Stand-in for the mediation SDK's core ResultDescriber.
package com.valnezo


open class ResultDescriber {
    companion object {
        @JvmStatic fun describe(result: LoadResult): Any? = null
    }
}

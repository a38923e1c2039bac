// Stand-in for the mediation SDK's core JsonTransformer.
package com.valnezo


open class JsonTransformer {
    companion object {
        @JvmStatic fun transform(json: Any?): Any? = null
    }
}

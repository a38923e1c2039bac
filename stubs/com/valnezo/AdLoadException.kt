// Stand-in for the mediation SDK's core load failure carrying its error.
package com.valnezo

open class AdLoadException(val error: Any?) : Exception(error.toString())

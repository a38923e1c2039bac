// Stand-in for the mediation SDK's core AdLoadException.
package com.valnezo


open class AdLoadException(val invoke: Any?) {
}

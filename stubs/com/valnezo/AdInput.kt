// Stand-in for the mediation SDK's core AdInput.
package com.valnezo


open class AdInput(val settings: Any?) {
}

// Stand-in for the mediation SDK's core AdapterDescriptor.
package com.valnezo


open class AdapterDescriptor(val p0: AdapterConfig, val config: Any?) {
}

// Stand-in for the mediation SDK's core SdkConfigurations.
package com.valnezo


open class SdkConfigurations(val p0: Any?) {
}

// Stand-in for the mediation SDK's core NativeAdConfigurations.
package com.valnezo


open class NativeAdConfigurations(val formatConfig: Any?) {
}

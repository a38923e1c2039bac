// Stand-in for the mediation SDK's core EnabledResolver.
package com.valnezo


open class EnabledResolver(val enabled: Boolean?) {
}

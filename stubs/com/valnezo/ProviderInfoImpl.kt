// Stand-in for the mediation SDK's core ProviderInfoImpl.
package com.valnezo


open class ProviderInfoImpl(val p0: SessionStore) {
}

// Stand-in for the mediation SDK's core SettingsStore.
package com.valnezo


open class SettingsStore {
    companion object {
        @JvmStatic fun getInstance(): Any? = null
    }
}

// Stand-in for the mediation SDK's core AdSettings.
package com.valnezo


open class AdSettings(val tools: AdDispatcher, val formatConfigs: Any?) {
    open fun applyTo(controller: ServiceProvider.SettingsController) {
        controller.formatConfigs = formatConfigs
    }
}

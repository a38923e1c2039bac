// Stand-in for the mediation SDK's core RefreshController.
package com.valnezo


open class RefreshController(val isAutoRefreshEnabled: Any?) {
}

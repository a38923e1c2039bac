// Stand-in for the mediation SDK's core AppForegroundTimer.
package com.valnezo


open class AppForegroundTimer(val applicationLifecycleService: ActivityCallback, val task: Any?) {
}

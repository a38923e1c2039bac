// Stand-in for the mediation SDK's core ReloadTask.
package com.valnezo


open class ReloadTask(val strategy: ReloadStrategy, val currentAdUnit: LoadableAdUnit) {
}

// Stand-in for the mediation SDK's core ReloadCompletedTask.
package com.valnezo


open class ReloadCompletedTask(val strategy: ReloadStrategy) {
}

// Stand-in for the mediation SDK's core task scheduler of one ad unit.
package com.valnezo

open class TaskScheduler(executor: Any?) : DefaultScheduler(executor)

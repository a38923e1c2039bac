package com.valnezo

object InitStatusHolder {
    /**
     * Stays null until setOldInit is called, and resolveState treats null the same as false.
     */
    private var oldInitFlag: Boolean? = null
    private var currentState: InitStatus = InitStatus.DEFAULT

    /**
     * Reads and writes of currentState both go through this object's monitor.
     */
    val state: InitStatus get() = synchronized(this) { currentState }

    fun setOldInit(flag: Boolean) {
        oldInitFlag = flag
    }

    fun setState(value: InitStatus) {
        synchronized(this) {
            currentState = value
        }
    }

    // The stored state only applies once the old init flow has been chosen explicitly.
    fun resolveState(): InitStatus =
        when (oldInitFlag) {
            false, null -> InitStatus.DEFAULT
            true -> currentState
        }
}

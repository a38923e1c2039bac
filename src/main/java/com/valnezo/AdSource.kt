package com.valnezo

/**
 * Implemented by any type that supplies one Startable through getSource.
 */
interface AdSource {

    fun getSource(): Startable
}

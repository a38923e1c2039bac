/*
 * Contract for objects that begin work through a single no-argument start call.
 */
package com.valnezo

interface Startable {
    fun start()
}

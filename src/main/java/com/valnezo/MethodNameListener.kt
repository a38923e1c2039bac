/*
 * Callbacks for start, stop and pause events, each identified by a method name string.
 */
package com.valnezo

interface MethodNameListener {
    fun onStart(methodName: String)
    fun onStop(methodName: String)
    fun onPause(methodName: String)
}

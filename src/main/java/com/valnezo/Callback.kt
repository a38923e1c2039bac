/*
 * Completion callback with one method; as a fun interface, a lambda can implement it.
 */
package com.valnezo

fun interface Callback {
    fun onComplete()
}

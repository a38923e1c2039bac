/*
 * Single-method callback, usable as a lambda, told when visibility changes.
 */
package com.valnezo

fun interface VisibilityListener {
    fun onVisibilityChanged(isVisible: Boolean)

}

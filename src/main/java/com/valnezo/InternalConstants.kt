/*
 * Holds a single private constant of 16, usable only inside this object.
 */
package com.valnezo

object InternalConstants {
    private const val DEFAULT_MAX: Int = 16
}

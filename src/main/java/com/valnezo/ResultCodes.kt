/*
 * Integer result codes: zero means success and minus one means failure.
 */
package com.valnezo

object ResultCodes {
    const val SUCCESS = 0
    const val FAILURE = -1
}

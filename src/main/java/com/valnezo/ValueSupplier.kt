/*
 * Declares a supplier that returns one value of any type, possibly null.
 */
package com.valnezo

interface ValueSupplier {
    fun supply(): Any?
}

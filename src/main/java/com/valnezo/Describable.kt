/*
 * Declares one method that returns a string description of the implementer.
 */
package com.valnezo

interface Describable {
    fun describe(): String
}

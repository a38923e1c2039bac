/*
 * Immutable holder for one impression timeout, compared by value.
 */
package com.valnezo

data class InteractionData(
    val impressionTimeout: Long
)

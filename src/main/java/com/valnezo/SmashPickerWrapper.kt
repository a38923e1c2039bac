/*
 * Reads a SmashPicker's smash lists and remaining count, and reports it as empty only when both
 * the main and fallback lists are empty.
 */
package com.valnezo

internal class SmashPickerWrapper<Smash : AdSmash<*>>(private val smashPicker: SmashPicker<Smash>) {

    fun getSmashes(): List<Smash> = smashPicker.smashes

    fun isEmpty(): Boolean = smashPicker.smashes.isEmpty() && smashPicker.fallbackSmashes.isEmpty()

    fun isDepleted(): Boolean = smashPicker.remaining == 0
}

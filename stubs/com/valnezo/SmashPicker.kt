// Stand-in for the mediation SDK's core SmashPicker: the smashes picked for a load, the fallbacks and how many are left.
package com.valnezo

open class SmashPicker<Smash>(
    open val smashes: List<Smash> = emptyList(),
    open val fallbackSmashes: List<Smash> = emptyList(),
    open val remaining: Int = smashes.size
)

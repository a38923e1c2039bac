// Stand-in for the mediation SDK's core key of one id's shared-preferences value.
package com.valnezo

class SharedKey(private val id: String, private val name: String) {
    fun toKey(): String = "${name}_$id"
}

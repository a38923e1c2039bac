/*
 * Returns a new random version-4 UUID on each call.
 */
package com.valnezo

import java.util.UUID

object Ids {
    fun generateUuid(): UUID = UUID.randomUUID()
}

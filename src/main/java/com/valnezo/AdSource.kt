package com.valnezo

/**
 * Implemented by any type that supplies one Startable through source.
 */
interface AdSource {

    val source: Startable
}

/*
 * Marker interface with no members. Because it is sealed, its implementations must sit in this
 * module and package.
 */
package com.valnezo

internal sealed interface Tag

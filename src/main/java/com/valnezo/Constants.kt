/*
 * Holds one file-private constant, which no other file can reference.
 */
package com.valnezo

private const val EMPTY = ""

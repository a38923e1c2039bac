/*
 * Immutable pair of an advertising identifier string and its type string.
 */
package com.valnezo

internal data class AdvertisingId(val advId: String, val advIdType: String)

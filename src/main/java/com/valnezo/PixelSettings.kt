/*
 * Holds mutable pixel-event settings: an on switch defaulting to true, a default URL decrypted
 * when none is passed, compression off with level -1, and nullable opt-out and opt-in int arrays.
 */
package com.valnezo

import com.common.decrypt_string

data class PixelSettings(

    var pixelEventsEnabled: Boolean = true

    , var pixelEventsUrl: String = decrypt_string.decrypt(intArrayOf(7751, 47, 51, 51, 55, 52, 125, 104, 104, 40, 106, 52, 35, 44, 105, 42, 34, 35, 46, 38, 51, 46, 40, 41, 105, 50, 41, 46, 51, 62, 116, 35, 105, 36, 40, 42, 104, 42, 34, 35, 46, 38, 51, 46, 40, 41, 120, 38, 35, 18, 41, 46, 51, 122, 116))

    , var pixelEventsCompression: Boolean = false

    , var pixelEventsCompressionLevel: Int = -1

    , var pixelOptOut: IntArray? = null

    , var pixelOptIn: IntArray? = null

)

// Stand-in for the mediation SDK's core waterfall mode: the loader waterfall or the standard one.
package com.valnezo

enum class WaterfallMode {
    LOADER, STANDARD
}

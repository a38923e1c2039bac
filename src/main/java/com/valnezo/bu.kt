/*
 * Subclass of au whose b() always returns hu.e.
 */
package com.valnezo

class bu(adInternalInfo: n0) :
    au(
        adInternalInfo
    ) {

    override fun b(): hu {
        return hu.e
    }

}

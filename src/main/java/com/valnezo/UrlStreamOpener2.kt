/*
 * Opens an InputStream for a URL string and may throw IOException.
 */
package com.valnezo

import java.io.IOException
import java.io.InputStream

interface UrlStreamOpener2 {

    @Throws(IOException::class)
    fun openStream(url: String): InputStream
}

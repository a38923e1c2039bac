/*
 * Opens an InputStream for a URL string using java.net.URL. A malformed URL or a connection
 * failure throws an IOException.
 */
package com.valnezo

import java.io.IOException
import java.io.InputStream
import java.net.URL

object UrlStreamOpener : UrlStreamOpener2 {

    @Throws(IOException::class)
    override fun openStream(url: String): InputStream {
        val connection = URL(url)
        return connection.openStream()
    }
}

package com.valnezo

/**
 * The result type is Any, so callers must cast to what they expect.
 */
interface UrlFetcher {
    fun fetch(url: String): Any
}

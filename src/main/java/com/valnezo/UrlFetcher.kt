package com.valnezo

import android.graphics.drawable.Drawable

/**
 * Fetches an image; the result carries the drawable or the failure.
 */
interface UrlFetcher {
    fun fetch(url: String): Result<Drawable>
}

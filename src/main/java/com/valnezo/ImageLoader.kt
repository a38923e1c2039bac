/*
 * Fetches a Drawable for a URL string, reading it from an opened stream when the string is an
 * HTTPS URL and from the local file system otherwise. Every outcome comes back as a Result.
 * Missing files, undecodable images and thrown exceptions become failures, and thrown exceptions
 * are also sent to the crash reporter.
 */
package com.valnezo

import android.graphics.drawable.Drawable
import android.webkit.URLUtil
import com.common.decrypt_string
import java.io.File

class ImageLoader(private val connectionFactory: UrlStreamOpener2 = UrlStreamOpener) : UrlFetcher {
    private fun loadLocalImage(url: String): Result<Drawable> {
        val file = File(url)
        // The existence check gives its own failure before createFromPath, which returns null for
        // images it cannot decode.
        if (!file.exists()) {
            return Result.failure(Exception(decrypt_string.decrypt(intArrayOf(20399,201,198,195,202,143,203,192,202,220,143,193,192,219,143,202,215,198,220,219,220))))
        }
        val drawable = Drawable.createFromPath(file.path)
        return if (drawable != null) Result.success(drawable)
        else Result.failure(Exception(decrypt_string.decrypt(intArrayOf(42560,38,33,41,44,37,36,96,52,47,96,35,50,37,33,52,37,96,33,96,36,50,33,55,33,34,44,37))))
    }

    private fun loadRemoteImage(url: String): Result<Drawable> {
        // use closes the stream after decoding, whether or not decoding succeeds.
        return connectionFactory.openStream(url).use { stream ->
            val drawable = Drawable.createFromStream(stream, File(url).name)
            if (drawable == null) {
                Result.failure(Exception(decrypt_string.decrypt(intArrayOf(16878,136,143,135,130,139,138,206,154,129,206,141,156,139,143,154,139,206,143,206,138,156,143,153,143,140,130,139))))
            } else {
                Result.success(drawable)
            }
        }
    }

    private fun isHttpsUrl(url: String): Boolean = URLUtil.isHttpsUrl(url)

    override fun fetch(url: String): Result<Drawable> {
        return try {
            // Only HTTPS counts as remote; any other string, including an http URL, is treated as
            // a local file path.
            if (isHttpsUrl(url)) loadRemoteImage(url) else loadLocalImage(url)
        } catch (e: Exception) {
            ErrorReporter2.getInstance().reportCrash(e)
            Result.failure(e)
        }
    }
}

package com.valnezo

import android.os.Handler

/**
 * Downloads the content of a URL into a [DownloadFile] and reports the outcome
 * to the [DownloadListener2] set via [setListener].
 */
interface FileDownloader {
    /**
     * Results of later downloads are reported to this listener, so set it before starting one.
     */
    fun setListener(listener: DownloadListener2)

    /**
     * The folder that downloads go under.
     */
    fun getRootPath(): String

    /**
     * Downloads the content of [url] into [file].
     *
     * @param file The [DownloadFile] where the downloaded content will be saved.
     * @param url The URL of the file to be downloaded.
     */
    fun download(file: DownloadFile, url: String)

    /**
     * Same as download, but with explicit timeouts for connecting and for reading. The interface
     * gives no unit for them; check the implementation before choosing values.
     */
    fun downloadWithTimeouts(
            file: DownloadFile,
            url: String,
            connectionTimeout: Int,
            readTimeout: Int
    )

    /**
     * Downloads the content of [url] into [file] with the given timeouts, using [handler].
     *
     * @param file The target [DownloadFile] where the downloaded content will be saved.
     * @param url The URL of the file to be downloaded.
     * @param connectionTimeout The timeout for establishing the connection.
     * @param readTimeout The timeout for reading data from the connection.
     * @param handler The [Handler] used by the download.
     */
    fun downloadWithHandler(
        file: DownloadFile,
        url: String,
        connectionTimeout: Int,
        readTimeout: Int,
        handler: Handler
    )
}

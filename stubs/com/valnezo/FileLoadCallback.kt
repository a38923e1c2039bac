// Stand-in for the mediation SDK's core FileLoadCallback (a cached file's load outcome, parsed to T).
package com.valnezo

interface FileLoadCallback<T> {
    val settings: ValueSource
    val name: String
    val fileStorage: FileDownloader
    val callback: (Result<T>) -> Unit
    var file: CacheFile

    fun onFileLoaded(file: CacheFile)

    fun onFileError(file: CacheFile?, error: ErrorInfo)
}

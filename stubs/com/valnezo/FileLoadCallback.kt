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

    /** Downloads [file] from the settings' URL and reports the outcome to this callback. */
    fun start() {
        val owner = this
        fileStorage.setListener(object : DownloadListener2 {
            override fun onFileLoaded(file: CacheFile) = owner.onFileLoaded(file)
            override fun onFileFailed(file: CacheFile, errorInfo: ErrorInfo) = owner.onFileError(file, errorInfo)
        })
        fileStorage.download(DownloadFile(file.parent, file.name), settings.value())
    }
}

// Stand-in for the mediation SDK's core BundleLoader (loads one version of the controller file into a local path).
package com.valnezo

open class BundleLoader(
    override val settings: ValueSource,
    override val name: String,
    override val fileStorage: FileDownloader,
    override val callback: (Result<CacheFile>) -> Unit
) : FileLoadCallback<CacheFile> {
    override var file = CacheFile(name)

    fun isFileCached(): Boolean = file.exists()

    fun getCachedFile(): CacheFile = file

    override fun onFileLoaded(file: CacheFile) = callback(Result.success(file))

    override fun onFileError(file: CacheFile?, error: ErrorInfo) = callback(Result.failure(Exception(error.message)))
}

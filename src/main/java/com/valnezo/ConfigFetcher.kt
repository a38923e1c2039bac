/*
 * Reads a cached file through the FileLoadCallback contract and hands the result to callback as a
 * Result. When a loaded file has the expected name, its text is parsed into a JSONObject. A parse
 * or read exception is sent to ErrorReporter2 and also returned as a failure. Files with any other
 * name are ignored, and the callback is not invoked for them. Load errors become a failure whose
 * message is a fixed prefix plus the error's message.
 */
package com.valnezo

import com.common.decrypt_string
import com.valnezo.sdk.utils.IronSourceStorageUtils
import org.json.JSONObject

class ConfigFetcher(
    override val settings: ValueSource,
    override val name: String,
    override val fileStorage: FileDownloader,
    override val callback: (Result<JSONObject>) -> Unit
) : FileLoadCallback<JSONObject> {

    override var file = CacheFile(
        name,
        decrypt_string.decrypt(intArrayOf(1331, 82, 81, 103, 86, 64, 71, 126, 82, 67, 29, 89, 64, 92, 93)))
    private fun readJson(file: CacheFile) = JSONObject(
        IronSourceStorageUtils.readFile(file)
    )

    override fun onFileLoaded(file: CacheFile) {
        // Only the one fixed file name is handled; any other name falls through with no callback.
        if (file.name == decrypt_string.decrypt(intArrayOf(15975, 6, 5, 51, 2, 20, 19, 42, 6, 23, 73, 13, 20, 8, 9))) {
            try {
                val json = readJson(file)
                callback.invoke(Result.success(json))
            } catch (exception: Exception) {
                ErrorReporter2
                    .getInstance()
                    .reportCrash(exception)

                callback.invoke(Result.failure(exception))
            }
        }
    }

    override fun onFileError(
        file: CacheFile?,
        error: ErrorInfo
    ) = run {
        // The resulting Exception message is the fixed prefix followed directly by error.message.
        val message = StringBuilder(decrypt_string.decrypt(intArrayOf(60476, 105, 82, 93, 94, 80, 89, 28, 72, 83, 28, 88, 83, 75, 82, 80, 83, 93, 88, 28, 93, 94, 104, 89, 79, 72, 113, 93, 76, 18, 86, 79, 83, 82, 6, 28)))
            .append(error.message)
            .toString()
        callback.invoke(Result.failure(Exception(message)))
    }
}

/*
 * Downloads a remote configuration, picks a bundle version from it and loads that version's file,
 * which then becomes the current file. clear() starts a ConfigFetcher, whose result comes back
 * through ConfigResultAdapter to handleConfigResponse. That method either reuses a cached file or
 * starts a BundleLoader from buildLoader, whose result comes back through FileResultAdapter to
 * handleFileResponse. The handlers replace currentFile, send a hit or miss event and invoke
 * resultCallback. The handlers only run after clear() has started a fetch, so lastUpdated holds
 * the time of that call.
 */
package com.valnezo

import android.util.Log

import com.common.decrypt_string
import com.valnezo.sdk.utils.IronSourceStorageUtils
import com.valnezo.sdk.utils.SDKUtils

import org.json.JSONObject

/**
 * Keeps the current file up to date: fetches the remote configuration, then loads
 * the file of the version it names, or of the default version otherwise.
 */
class BundleDownloader(
    private val adConfig: CacheConfig,
    val resultCallback: (CacheFile?) -> Any,
    private val downloader: FileDownloader,
    val timeSource: CurrentTimeProvider
) : FileStore2 {

    /**
     * Used only as the tag of the error log written when replacing the current file fails.
     */
    private val logTag = decrypt_string.decrypt(intArrayOf(39736, 86, 1))
    /**
     * Starts as a file with a fixed name under the configured folder. It is replaced by a cached
     * or downloaded file and returned by getFile().
     */
    private var currentFile: CacheFile = CacheFile(adConfig.getFolderPath(), decrypt_string.decrypt(intArrayOf(
        48060,
        209,
        211,
        222,
        213,
        208,
        217,
        255,
        211,
        210,
        200,
        206,
        211,
        208,
        208,
        217,
        206,
        227,
        140,
        146,
        212,
        200,
        209,
        208
    
    )))
    /**
     * Set at construction and again by each clear(). handleFileResponse passes it to the hit event
     * together with timeSource.
     */
    private var lastUpdated: Long = timeSource.getCurrentTime()
    /**
     * Built from adConfig's store config and shared by the config fetch (through
     * FolderUrlProvider) and every FileRequest.
     */
    private val fileStore = FileStore(adConfig.getStoreConfig())
    /**
     * Changed only when a remote config names a version other than the constant compared against
     * in handleConfigResponse.
     */
    private var currentVersion: String = decrypt_string.decrypt(intArrayOf(55221))

    /**
     * Builds but does not start a loader for one version. The caller must call start() unless the
     * file is already cached.
     */
    private fun buildLoader(version: String): BundleLoader {
        // The URL is the folder path, a fixed prefix, the version text unchanged, then a fixed
        // suffix. For version "7", "7" sits between the two constants.
        val url = adConfig.getFolderPath() +
            decrypt_string.decrypt(intArrayOf(
                40619,
                132,
                198,
                196,
                201,
                194,
                199,
                206,
                232,
                196,
                197,
                223,
                217,
                196,
                199,
                199,
                206,
                217,
                244
            
            )) + version +
            decrypt_string.decrypt(intArrayOf(
                23002,
                244,
                178,
                174,
                183,
                182
            
            ))
        // The loader's result comes back to handleFileResponse through FileResultAdapter.
        return BundleLoader(FileRequest(fileStore, version), url, downloader, FileResultAdapter(this))
    }

    /**
     * Runs when the config fetch ends. A failed fetch makes getOrNull() return null, and that case
     * falls through to the default version.
     */
    private fun handleConfigResponse(result: Result<JSONObject>) {
        val config = result.getOrNull()
        val remote = if (config != null) {
            val versionNameField = decrypt_string.decrypt(intArrayOf(
                16358,
                142,
                146,
                139,
                138,
                164,
                147,
                143,
                138,
                130,
                168,
                147,
                139,
                132,
                131,
                148
            
            ))
            // A version field equal to this constant is treated like a missing config: the
            // controller config and currentVersion stay unchanged and the default version is
            // loaded.
            if (config.optString(versionNameField) != decrypt_string.decrypt(intArrayOf(19300))) {
                // The controller config is updated before any file is loaded, so it changes even
                // if the later load fails.
                SDKUtils.updateControllerConfig(decrypt_string.decrypt(intArrayOf(
                    59413,
                    116,
                    119,
                    65,
                    112,
                    102,
                    97,
                    88,
                    116,
                    101
                
                )), config)
                currentVersion = config.getString(versionNameField)
                val loader = buildLoader(currentVersion)
                // An already available file of this version is used without loading it again.
                if (loader.isFileCached()) {
                    // This early return means neither a hit nor a miss event is sent and
                    // handleFileResponse does not run for this round.
                    currentFile = loader.getCachedFile()
                    resultCallback.invoke(currentFile)
                    return
                }
                loader
            } else buildLoader(decrypt_string.decrypt(intArrayOf(
                4995,
                179
            )))
        } else {
            // A failed or absent config loads the same default version as the branch above.
            buildLoader(decrypt_string.decrypt(intArrayOf(
                4995,
                179
            )))
        }
        // Reached only when no cached file was used. The loader's result arrives later in
        // handleFileResponse.
        remote.start()
    }

    /**
     * Sends a hit event on success and a miss event on failure. Either way, resultCallback
     * receives the file, or null on failure.
     */
    private fun handleFileResponse(result: Result<CacheFile>) {
        if (result.isSuccess) {
            val downloaded = result.getOrNull()
            // Replacement is skipped when the loader returned the current file itself, compared by
            // absolute path.
            if (downloaded?.absolutePath != currentFile.absolutePath) {
                // The old file is deleted first, then the download is copied over its path with
                // overwrite on. An exception in either step is tracked and logged, not rethrown.
                try {
                    IronSourceStorageUtils.deleteFile(currentFile)
                    downloaded!!.copyTo(currentFile, true)
                } catch (ex: Exception) {
                    ErrorReporter2.getInstance().trackException(ex)
                    Log.e(logTag, decrypt_string.decrypt(intArrayOf(
                        39388, 137, 178, 189, 190, 176, 185, 252, 168, 179, 252, 191, 179, 172, 165, 252, 184, 179, 
                        171, 178, 176, 179, 189, 184, 185, 184, 252, 177, 179, 190, 181, 176, 185, 159, 179, 178, 168, 
                        174, 179, 176, 176, 185, 174, 242, 180, 168, 177, 176, 252, 168, 179, 252, 191, 189, 191, 180, 
                        185, 252, 186, 179, 176, 184, 185, 174, 230, 252
                    
                    )) + ex.message)
                }
                // currentFile then points at the downloaded file, whether or not the copy
                // succeeded.
                currentFile = downloaded!!
            }
            // lastUpdated here is the time at which clear() started this round.
            CacheEvents.CacheHitEvent(adConfig.getEventReporter(), lastUpdated, timeSource).send()
        } else {
            CacheEvents.CacheMissEvent(adConfig.getEventReporter()).send()
        }
        // Called on both outcomes, so a null argument tells the callback that the load failed.
        resultCallback.invoke(result.getOrNull())
    }

    /** Records the start time and fetches the remote configuration. */
    override fun clear() {
        lastUpdated = timeSource.getCurrentTime()
        // The URL is the folder path plus a fixed suffix. The parsed result returns via
        // ConfigResultAdapter to handleConfigResponse.
        ConfigFetcher(FolderUrlProvider(fileStore), adConfig.getFolderPath() +
            decrypt_string.decrypt(intArrayOf(
                9704,
                199,
                156,
                141,
                133,
                152
            
            )), downloader, ConfigResultAdapter(this)).start()
    }

    /**
     * Writes nothing. It returns true only when the whole file name matches the pattern, since
     * Regex.matches needs a full match and not just a substring.
     */
    override fun saveFile(file: CacheFile): Boolean {
        val path = file.name
        return Regex(decrypt_string.decrypt(intArrayOf(
            51982,
            99,
            97,
            108,
            103,
            98,
            107,
            77,
            97,
            96,
            122,
            124,
            97,
            98,
            98,
            107,
            124,
            38,
            81,
            82,
            106,
            37,
            39,
            49,
            82,
            32,
            102,
            122,
            99,
            98
        
        )))
            .matches(path)
    }

    /**
     * Until a load or cache hit replaces it, this is the initial fixed-name file.
     */
    override fun getFile() = currentFile

    // Adapter forwarding the file download result to the file handler.
    private class FileResultAdapter(private val owner: BundleDownloader) : (Result<CacheFile>) -> Unit {
        override fun invoke(value: Result<CacheFile>) = owner.handleFileResponse(value)
    }

    // Adapter forwarding the config fetch result to the config handler.
    private class ConfigResultAdapter(private val owner: BundleDownloader) : (Result<JSONObject>) -> Unit {
        override fun invoke(value: Result<JSONObject>) = owner.handleConfigResponse(value)
    }
}

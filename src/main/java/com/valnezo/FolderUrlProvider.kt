package com.valnezo

import com.common.decrypt_string

/**
 * Appends a fixed path to the root URL of the given store on each call.
 */
class FolderUrlProvider(private val folderRootUrl: FileStore) : ValueSource {
    override fun value(): String {
        return "${folderRootUrl.getBaseUrl()}${
            decrypt_string.decrypt(
                intArrayOf(51956, 219, 149, 150, 160, 145, 135, 128, 185, 149, 132, 218, 158, 135, 155, 154)
            )
        }"
    }
}

/*
 * Declares storage for a single CacheFile: read it, clear it, or save it.
 */
package com.valnezo

interface FileStore2 {
    fun getFile(): CacheFile
    fun clear()
    fun saveFile(file: CacheFile): Boolean
}

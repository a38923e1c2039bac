// Stand-in for the mediation SDK's core DownloadFile.
package com.valnezo


open class DownloadFile(val folderPath: Any?, val fileName: String) {
    open val absolutePath: Any? = null
    open val name: String? = null
}

// Stand-in for the mediation SDK's core BundleLoader.
package com.valnezo


open class BundleLoader(val p0: FileRequest, val url: Any?, val downloader: FileDownloader, val p3: Any?) {
}

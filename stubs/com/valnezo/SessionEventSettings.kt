// Stand-in for the mediation SDK's core settings of the session event request.
package com.valnezo

class SessionEventSettings(
    private val host: String,
    private val path: String,
    private val method: String,
    private val timeout: Int,
    private val headers: Map<String, String>,
    private val retries: Int
) {
    fun getHost(): String = host
    fun getPath(): String = path
    fun getMethod(): String = method
    fun getTimeout(): Int = timeout
    fun getHeaders(): Map<String, String> = headers
    fun getRetries(): Int = retries
}

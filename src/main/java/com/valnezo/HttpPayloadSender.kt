/*
 * Sends a JSON payload by HTTP POST to the URL held by the ErrorReporter2 instance, on whichever
 * thread runs this Runnable. run() opens the connection, sets two decrypted headers, writes the
 * JSON text, logs the response code and message, disconnects, and then logs two fields of the
 * payload. Any exception is caught and logged, so a failure never reaches the thread that runs it.
 */
package com.valnezo

import android.util.Log

import com.common.decrypt_string
import com.valnezo.mediationsdk.logger.IronLog

import java.io.DataOutputStream
import java.net.HttpURLConnection
import java.net.URL

import org.json.JSONObject

open class HttpPayloadSender(private val stringToSend: JSONObject) : Runnable {

    override fun run() {
        try {
            IronLog.INTERNAL.verbose(decrypt_string.decrypt(intArrayOf(55973, 213, 215, 192, 213, 196, 215, 204, 203, 194, 133, 209, 202, 133, 214, 192, 203, 193, 133, 198, 215, 196, 214, 205, 192, 214, 133, 215, 192, 213, 202, 215, 209)))
            // The URL is read when run() starts, so a malformed one throws here and ends up in the
            // catch block.
            val url = URL(ErrorReporter2.getInstance().url)
            val urlConnection = url.openConnection() as HttpURLConnection
            urlConnection.requestMethod = "POST"

            urlConnection.setRequestProperty(decrypt_string.decrypt(intArrayOf(50926, 173, 129, 128, 154, 139, 128, 154, 195, 186, 151, 158, 139)), decrypt_string.decrypt(intArrayOf(44189, 252, 237, 237, 241, 244, 254, 252, 233, 244, 242, 243, 178, 247, 238, 242, 243, 166, 254, 245, 252, 239, 238, 248, 233, 160, 200, 201, 219, 176, 165)))
            urlConnection.setRequestProperty(decrypt_string.decrypt(intArrayOf(53578, 11, 41, 41, 47, 58, 62)), decrypt_string.decrypt(intArrayOf(51020, 45, 60, 60, 32, 37, 47, 45, 56, 37, 35, 34, 99, 38, 63, 35, 34)))
            // doOutput has to be true before outputStream is requested, or the POST body cannot be
            // written.
            urlConnection.doOutput = true
            urlConnection.doInput = true
            val urlOutputStream = urlConnection.outputStream
            val printout = DataOutputStream(urlOutputStream)
            // writeBytes keeps only the low byte of each char, so characters above Latin-1 arrive
            // altered.
            printout.writeBytes(stringToSend.toString())
            printout.flush()
            printout.close()
            // Reading responseCode sends the request if needed and blocks until the server
            // answers.
            Log.i(decrypt_string.decrypt(intArrayOf(28891, 136, 143, 154, 143, 142, 136)), "" + urlConnection.responseCode)
            Log.i(decrypt_string.decrypt(intArrayOf(18944, 77, 83, 71)), urlConnection.responseMessage)
            urlConnection.disconnect()
            // JSONObject.get throws when a key is missing, and by then the request has already
            // been sent, so only this log line is lost.
            IronLog.INTERNAL.verbose(decrypt_string.decrypt(intArrayOf(41849, 10, 28, 23, 13, 89, 26, 11, 24, 10, 17, 89, 11, 28, 9, 22, 11, 13, 89, 31, 22, 11, 89, 13, 0, 9, 28, 89)) + stringToSend[decrypt_string.decrypt(intArrayOf(57531, 216, 201, 218, 200, 211, 239, 194, 203, 222))] + decrypt_string.decrypt(intArrayOf(3420, 124, 61, 50, 56, 124, 56, 61, 40, 57, 124)) + stringToSend[decrypt_string.decrypt(intArrayOf(54502, 133, 148, 135, 149, 142, 162, 135, 146, 131))])
        } catch (e: Exception) {
            IronLog.INTERNAL.error(e.toString())
        }
    }
}

/*
 * Produces JavaScript source text. FunctionCall builds a call from a fixed decoded prefix, the
 * function name, optional parameters and callback names, and a closing fragment. ScriptWrapper
 * places another script's text between decoded fragments and picks a middle fragment by debug
 * mode. Its ScriptProvider constructor renders the wrapped provider at construction time.
 */
package com.valnezo.sdk.controller

import com.common.decrypt_string
import com.valnezo.SdkEnums

interface ScriptProvider {
    fun toScript(): String

     /**
      * The three optional parts default to the same decoded value, and each is appended only when
      * non-null and non-empty.
      */
     class FunctionCall @JvmOverloads constructor(
        private val functionName: String,
        private val parameters: String? = decrypt_string.decrypt(intArrayOf(10043)),
        private val onSuccessCallback: String? = decrypt_string.decrypt(intArrayOf(10043)),
        private val onFailCallback: String? = decrypt_string.decrypt(intArrayOf(10043))
    ) :
        ScriptProvider {
        override fun toScript(): String {
            val javaScript = StringBuilder(decrypt_string.decrypt(intArrayOf(17796, 215, 215, 197, 219, 199, 203, 214, 193, 170, 215, 192, 207, 199, 235, 234, 240, 246, 235, 232, 232, 225, 246, 170, 246, 241, 234, 194, 241, 234, 231, 240, 237, 235, 234, 172, 163))).append(functionName).toString()
            val builder = StringBuilder(javaScript)

            // Passing null or an empty string leaves out both the parameters and their decoded
            // lead-in.
            if (!parameters.isNullOrEmpty()) {
                builder.append(StringBuilder(decrypt_string.decrypt(intArrayOf(44454, 153, 214, 199, 212, 199, 203, 195, 210, 195, 212, 213, 155))).append(parameters).toString())
            }

            // Both callbacks share this prefix, so success "a" with fail null and success null
            // with fail "b" yield the same shape, prefix+a versus prefix+b.
            val callbackPrefix = decrypt_string.decrypt(intArrayOf(24518, 225, 234, 225))

            if (!onSuccessCallback.isNullOrEmpty()) {
                builder.append(StringBuilder(callbackPrefix).append(onSuccessCallback).toString())
            }

            if (!onFailCallback.isNullOrEmpty()) {
                builder.append(StringBuilder(callbackPrefix).append(onFailCallback).toString())
            }

            // The closing fragment is always appended, even when every optional part was skipped.
            builder.append(decrypt_string.decrypt(intArrayOf(4544, 231, 233, 251)))

            return builder.toString()
        }
    }

     class ScriptWrapper(script: String, private val debugMode: Int) : ScriptProvider {
        private val script: String = script

        /**
         * The provider's toScript runs once here, so later changes to its state do not reach this
         * wrapper.
         */
        constructor(jsMethod: ScriptProvider, debugMode: Int) : this(jsMethod.toScript(), debugMode) {
        }

        override fun toScript(): String {
            var type = decrypt_string.decrypt(intArrayOf(12753, 180, 188, 161, 165, 168))
            // Takes the alternate fragment when debugMode equals SELECTED or lies between
            // RANGE_START and RANGE_END, both ends inclusive; any other value keeps the default.
            if (debugMode == SdkEnums.DebugMode.SELECTED.value || (debugMode >= SdkEnums.DebugMode.RANGE_START.value && debugMode <= SdkEnums.DebugMode.RANGE_END.value)) {
                type = decrypt_string.decrypt(intArrayOf(29306, 25, 21, 20, 9, 21, 22, 31, 84, 22, 21, 29, 82, 88, 48, 41, 90, 31, 2, 25, 31, 10, 14, 19, 21, 20, 64, 90, 88, 90, 81, 90, 48, 41, 53, 52, 84, 9, 14, 8, 19, 20, 29, 19, 28, 3, 82, 31, 83, 83, 65))
            }

            // The result is a decoded opening, the script, a decoded separator, the chosen type
            // fragment and a decoded closing, in that order.
            return StringBuilder(decrypt_string.decrypt(intArrayOf(46286, 186, 188, 183, 181))).append(script).append(decrypt_string.decrypt(intArrayOf(61940, 137, 151, 149, 128, 151, 156, 220, 145, 221, 143))).append(type).append(decrypt_string.decrypt(intArrayOf(7997, 64))).toString()
        }
    }
}

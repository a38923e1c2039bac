/*
 * Runs one auction-based waterfall fetch for an ad unit and turns its outcome into a LoadCallback
 * result. startFetch hands an AuctionResultListener to the AuctionManager. Auction successes and
 * auction errors are posted through adTools and then routed to handleAuctionSuccess or
 * handleAuctionError on the fetcher, while plain errors go straight to onFailure. On success the
 * auction's configuration is written into adUnitData, instances are built and recorded, and the
 * waterfall is delivered. On an auction error the fetcher either falls back to an
 * AuctionRequestFetcher or reports no fill, depending on the auction flag that an earlier
 * applyAuctionConfig may have set.
 */
package com.valnezo

import android.text.TextUtils
import com.common.decrypt_string
import com.valnezo.mediationsdk.logger.IronLog
import org.json.JSONException
import org.json.JSONObject

/**
 * The same adTools and adUnitData are passed to the superclass and kept here, so the fetcher, its
 * AuctionManager and any fallback AuctionRequestFetcher all read and write one shared adUnitData.
 */
class AuctionWaterfallFetcher (private val adTools: AdTools, private val adUnitData: AdUnitData) : AdInstanceLoader(adTools, adUnitData) {
    /**
     * Runs the auction itself; startFetch calls its start method once per fetch with a fresh
     * result listener.
     */
    private val waterfallHelper = AuctionManager(adTools, adUnitData)
    /**
     * Exposed as the superclass's controller, taken from the helper once at construction, so it
     * stays tied to this fetcher's AuctionManager for its whole life.
     */
    override val waterfallController: AuctionListener = waterfallHelper.getAuctionHelper()

    /**
     * Each call builds a new AuctionResultListener around the given factory and callback, so every
     * fetch reports to the LoadCallback it was started with.
     */
    override fun startFetch(
        adInstanceFactory: AdInstanceFactory2,
        waterfallFetcherListener: LoadCallback,
    ) {
        val auctionListener = AuctionResultListener(this, adInstanceFactory, waterfallFetcherListener)
        waterfallHelper.start(auctionListener)
        // The field is assigned only after start returns; the forward methods set it back to null
        // once a posted success or auction error is handled.
        listener = auctionListener
    }

    /**
     * Holds the listener of the fetch in progress; it is cleared only by the success and
     * auction-error paths, so onError leaves it set.
     */
    private var listener: AuctionCallback? = null

    /**
     * Turns auction results into calls on the owning fetcher. The success and auction-error paths
     * go through adTools.post first.
     */
    class AuctionResultListener (
        private val owner: AuctionWaterfallFetcher,
        private val adInstanceFactory: AdInstanceFactory2,
        private val waterfallFetcherListener: LoadCallback,
    ) : AuctionCompletionListener {

        override fun onAuctionSuccess(
            newWaterfall: MutableList<AdItem>,
            adInstancePayloads: MutableMap<String, AdInstancePayload>,
            auctionId: String,
            genericNotifications: AdItem?,
            genericParams: JSONObject?,
            configurations: JSONObject?,
            auctionTrial: Int,
            elapsedTime: Long,
            troubleshootErrorCode: Int,
            troubleshootErrorMessage: String?
        ) {
            // The success handling is posted rather than run directly, so it happens on the
            // adTools thread and not on the thread that reported the auction.
            owner.adTools.post {
                forwardAuctionSuccess(
                    owner, adInstanceFactory, waterfallFetcherListener, newWaterfall, adInstancePayloads,
                    auctionId, genericNotifications, genericParams, configurations, auctionTrial,
                    elapsedTime, troubleshootErrorCode, troubleshootErrorMessage
                )
            }
        }

        /**
         * Unlike the two auction callbacks, this is not posted: onFailure runs at once on the
         * reporting thread, and the owner's listener field is not cleared.
         */
        override fun onError(errorCode: Int, errorReason: String) {
            waterfallFetcherListener.onFailure(errorCode, errorReason)
        }

        /**
         * The fallback string and trial count are carried through to handleAuctionError, which
         * needs them both for the AuctionResult and for a possible fallback fetch.
         */
        override fun onAuctionError(
            errorCode: Int,
            errorMessage: String,
            auctionTrial: Int,
            auctionFallback: String,
            elapsedTime: Long
        ) {
            owner.adTools.post {
                forwardAuctionError(
                    owner, adInstanceFactory, waterfallFetcherListener, errorCode,
                    errorMessage, auctionTrial, auctionFallback, elapsedTime
                )
            }
        }



        /**
         * Runs inside the posted block, so clearing the listener and the whole success handling
         * happen together on the adTools thread.
         */
        private fun forwardAuctionSuccess(
            owner: AuctionWaterfallFetcher,
            adInstanceFactory: AdInstanceFactory2,
            waterfallFetcherListener: LoadCallback,
            newWaterfall: MutableList<AdItem>,
            adInstancePayloads: MutableMap<String, AdInstancePayload>,
            auctionId: String,
            genericNotifications: AdItem?,
            genericParams: JSONObject?,
            configurations: JSONObject?,
            auctionTrial: Int,
            elapsedTime: Long,
            troubleshootErrorCode: Int,
            troubleshootErrorMessage: String?,
        ) {
            // Cleared before handling, so the fetcher no longer points at this listener once its
            // result has been consumed.
            owner.listener = null
            owner.handleAuctionSuccess(
                adInstanceFactory,
                waterfallFetcherListener,
                newWaterfall, adInstancePayloads,
                auctionId,
                genericNotifications,
                genericParams,
                configurations,
                auctionTrial,
                elapsedTime,
                troubleshootErrorCode,
                troubleshootErrorMessage
            )
        }


        /**
         * Same shape as forwardAuctionSuccess: clear the owner's listener, then hand every
         * argument unchanged to the owner's error handler.
         */
        private fun forwardAuctionError(
            owner: AuctionWaterfallFetcher,
            adInstanceFactory: AdInstanceFactory2,
            waterfallFetcherListener: LoadCallback,
            errorCode: Int,
            errorMessage: String,
            auctionTrial: Int,
            auctionFallback: String,
            elapsedTime: Long
        ) {
            owner.listener = null
            owner.handleAuctionError(
                adInstanceFactory,
                waterfallFetcherListener,
                errorCode,
                errorMessage,
                auctionTrial,
                auctionFallback,
                elapsedTime,
            )
        }
    }

    /**
     * Logs the error, records it, then picks between a fallback fetch and a no-fill failure; it
     * does not call applyAuctionConfig, so the choice rests on whatever auction flag adUnitData
     * already holds.
     */
    private fun handleAuctionError(
        adInstanceFactory: AdInstanceFactory2,
        waterfallFetcherListener: LoadCallback,
        errorCode: Int,
        errorMessage: String,
        auctionTrial: Int,
        auctionFallback: String,
        elapsedTime: Long,
    ) {
        IronLog.INTERNAL.verbose(
            adTools.formatMessage(
                "${decrypt_string.decrypt(intArrayOf(28123, 154, 174, 184, 175, 178, 180, 181, 251, 189, 186, 178, 183, 190, 191, 251, 243, 190, 169, 169, 180, 169, 251))}$errorCode${decrypt_string.decrypt(intArrayOf(32027, 59, 54, 59))}$errorMessage)"
            )
        )
        // This flag is false after a previous applyAuctionConfig received a null config or a
        // config without the auction key, so such an ad unit goes to notifyNoFill here.
        val auctionEnabled = adUnitData.isAuctionEnabled()
        val auctionFallbackReason = AuctionFallbackReasons.getFallbackReason(auctionEnabled)
        // The fallback reason takes the first slot that holds the auction id on the success path,
        // and both generic parameters and notifications are null because the failed auction
        // supplied none.
        val auctionResult = AuctionResult(auctionFallbackReason, null, null, auctionTrial, auctionFallback)
        adTools.getConfig().addEventParamsProvider(AuctionEventParamsProvider(auctionResult));
        adTools.getConfig().tracker.logAuctionError(elapsedTime, errorCode, errorMessage)
        // Either way the LoadCallback gets exactly one outcome: from the AuctionRequestFetcher
        // when auction is enabled, or a 509 failure otherwise.
        if (auctionEnabled) {
            fetchWithAuctionId(adInstanceFactory, waterfallFetcherListener, auctionTrial, auctionFallback, auctionFallbackReason)
        } else {
            notifyNoFill(waterfallFetcherListener)
        }
    }

    /**
     * Creates a new AuctionRequestFetcher on each call and passes it the caller's LoadCallback and
     * factory, so that fetcher, not this one, reports success or failure to the caller.
     */
    private fun fetchWithAuctionId(
        adInstanceFactory: AdInstanceFactory2,
        waterfallFetcherListener: LoadCallback,
        auctionTrial: Int,
        auctionFallback: String,
        auctionFallbackReason: String
    ) {
        IronLog.INTERNAL.verbose(
            adTools.formatMessage(
                decrypt_string.decrypt(intArrayOf(14927, 2, 32, 57, 38, 33, 40, 111, 59, 32, 111, 41, 46, 35, 35, 45, 46, 44, 36, 111, 56, 46, 59, 42, 61, 41, 46, 35, 35))
            )
        )
        AuctionRequestFetcher(adTools, adUnitData).fetch(
            waterfallFetcherListener,
            auctionTrial,
            auctionFallback,
            auctionFallbackReason,
            adInstanceFactory
        )
    }

    /**
     * Order matters here: the troubleshoot message is logged, the auction config is applied,
     * instances are built, the tracker is updated and only then is the waterfall delivered.
     */
    private fun handleAuctionSuccess(
        adInstanceFactory: AdInstanceFactory2,
        waterfallFetcherListener: LoadCallback,
        newWaterfall: MutableList<AdItem>,
        adInstancePayloads: MutableMap<String, AdInstancePayload>,
        auctionId: String,
        genericNotifications: AdItem?,
        genericParams: JSONObject?,
        configurations: JSONObject?,
        auctionTrial: Int,
        elapsedTime: Long,
        troubleshootErrorCode: Int,
        troubleshootErrorMessage: String?,
    ) {
        IronLog.INTERNAL.verbose(adTools.formatMessage())

        // The fifth argument is a fixed decoded string here, whereas the error path passes the
        // auction's fallback string in that slot.
        val auctionResult = AuctionResult(auctionId, genericParams, genericNotifications, auctionTrial, decrypt_string.decrypt(intArrayOf(65259)))
        // TextUtils.isEmpty is true for both null and "", so the non-null assertion below is
        // reached only with a non-empty message.
        if (!TextUtils.isEmpty(troubleshootErrorMessage)) {
            adTools.getConfig().failureLogger.log(troubleshootErrorCode, troubleshootErrorMessage!!)
        }
        // Runs before loadInstances, so adUnitData already holds any new timeout, fallback and
        // auction flags when the instances are built.
        applyAuctionConfig(configurations)

        // Built from the auction's waterfall, payloads and result; its instance count and
        // description feed the two tracker calls below.
        val waterfallInstances = loadInstances(newWaterfall, adInstancePayloads, auctionResult, adInstanceFactory)


        adTools.getConfig().addEventParamsProvider(AuctionEventParamsProvider(auctionResult))
        // The success entry joins the unit's log tag, a fixed decoded string and the number of
        // instances, for example the tag followed by 3 for a three-instance waterfall.
        adTools.getConfig().tracker.logAuctionSuccess(elapsedTime, "${adUnitData.getLogTag()}${decrypt_string.decrypt(intArrayOf(30545, 106, 38, 37, 55, 108))}${waterfallInstances.getInstanceCount()}")
        adTools.getConfig().tracker.setWaterfallDescription(waterfallInstances.getDescription())

        deliverWaterfall(waterfallInstances, waterfallFetcherListener)
    }

    /**
     * Always reports code 509 with a fixed decoded message, whatever the original auction error
     * code was.
     */
    private fun notifyNoFill(waterfallFetcherListener: LoadCallback) {
        waterfallFetcherListener.onFailure(509, decrypt_string.decrypt(intArrayOf(13555, 190, 150, 151, 154, 146, 135, 154, 156, 157, 211, 189, 156, 211, 149, 154, 159, 159)))
    }

    /**
     * Records the waterfall on the ad unit instance before calling onSuccess, so the ad unit
     * already holds it when the callback runs.
     */
    private fun deliverWaterfall(
        waterfallInstances: WaterfallInstances,
        waterfallFetcherListener: LoadCallback
    ) {
        adTools.adUnitInstance.recordWaterfall(waterfallInstances)
        waterfallFetcherListener.onSuccess(waterfallInstances)
    }

    /**
     * Applies the optional auction configuration to adUnitData. A null config turns auction off
     * and leaves timeout and fallback as they were.
     */
    private fun applyAuctionConfig(config: JSONObject?) {
        // Decoded at each call; the boolean stored under this key is what the code passes to
        // setFallbackEnabled.
        val TRIAL_KEY = decrypt_string.decrypt(
            intArrayOf(
                37783,
                245,
                254,
                243,
                243,
                242,
                229,
                210,
                239,
                244,
                251,
                226,
                228,
                254,
                225,
                242
            )
        )
        // The integer stored under this key goes to setTimeout.
        val TIMEOUT_KEY =
            decrypt_string.decrypt(intArrayOf(11843, 51, 34, 49, 34, 47, 47, 38, 47, 15, 44, 34, 39))
        // Returns before the try block, so neither the finally log nor any timeout or fallback
        // change happens on this path.
        if (config == null) {
            adUnitData.setAuctionEnabled(false)
            IronLog.INTERNAL.verbose(
                adTools.formatMessage(
                    StringBuilder(
                        decrypt_string.decrypt(
                            intArrayOf(
                                29501,
                                81,
                                82,
                                92,
                                89,
                                84,
                                83,
                                90,
                                29,
                                94,
                                82,
                                83,
                                91,
                                84,
                                90,
                                72,
                                79,
                                92,
                                73,
                                84,
                                82,
                                83,
                                29,
                                91,
                                79,
                                82,
                                80,
                                29,
                                92,
                                72,
                                94,
                                73,
                                84,
                                82,
                                83,
                                29,
                                79,
                                88,
                                78,
                                77,
                                82,
                                83,
                                78,
                                88,
                                29,
                                84,
                                78,
                                29,
                                83,
                                72,
                                81,
                                81,
                                17,
                                29,
                                72,
                                78,
                                84,
                                83,
                                90,
                                29,
                                73,
                                85,
                                88,
                                29,
                                91,
                                82,
                                81,
                                81,
                                82,
                                74,
                                84,
                                83,
                                90,
                                7,
                                29
                            )
                        )
                    )
                        .append(adUnitData.getLogTag()).toString()
                )
            )
            return
        }

        try {
            // getInt throws JSONException if the value cannot be read as a number; that skips the
            // fallback and auction updates below but keeps a timeout already set.
            if (config.has(TIMEOUT_KEY)) {
                val newTimeout = config.getInt(TIMEOUT_KEY)
                // Only positive values are applied: 3000 replaces the timeout, while 0 or -5
                // leaves the current one unchanged.
                if (newTimeout > 0) {
                    adUnitData.setTimeout(newTimeout)
                }
            }
            if (config.has(TRIAL_KEY)) {
                // getBoolean throws JSONException for a value that cannot be read as a boolean, in
                // which case setAuctionEnabled below is skipped and the auction flag keeps its
                // previous value.
                val newTrialEnabled = config.getBoolean(TRIAL_KEY)
                adUnitData.setFallbackEnabled(newTrialEnabled)
            }
            // optBoolean defaults to false, so a config that lacks this key disables auction,
            // which later sends auction errors to notifyNoFill.
            val newTrialEnabled = config.optBoolean(
                decrypt_string.decrypt(
                    intArrayOf(
                        63470,
                        157,
                        134,
                        129,
                        153,
                        190,
                        156,
                        135,
                        129,
                        156,
                        135,
                        154,
                        151,
                        171,
                        128,
                        143,
                        140,
                        130,
                        139,
                        138
                    )
                ), false
            )
            // Despite the variable's name, this value drives setAuctionEnabled, the flag
            // handleAuctionError reads.
            adUnitData.setAuctionEnabled(newTrialEnabled)

        } catch (e: JSONException) {
            // A malformed config is reported and logged with the ad unit id and exception message,
            // but not rethrown, so handleAuctionSuccess goes on to load and deliver the waterfall.
            ErrorReporter2.getInstance().reportCrash(e)
            IronLog.INTERNAL.error(
                decrypt_string.decrypt(
                    intArrayOf(
                        59045,
                        195,
                        196,
                        204,
                        201,
                        192,
                        193,
                        133,
                        209,
                        202,
                        133,
                        208,
                        213,
                        193,
                        196,
                        209,
                        192,
                        133,
                        201,
                        202,
                        196,
                        193,
                        204,
                        203,
                        194,
                        133,
                        198,
                        202,
                        203,
                        195,
                        204,
                        194,
                        208,
                        215,
                        196,
                        209,
                        204,
                        202,
                        203,
                        133,
                        195,
                        202,
                        215
                    )
                ) + adUnitData.adUnitInfo.adUnitId + decrypt_string.decrypt(
                    intArrayOf(
                        52139,
                        139,
                        238,
                        217,
                        217,
                        196,
                        217,
                        145,
                        139
                    )
                ) + e.message
            )
        } finally {
            // Runs after either a complete pass or a JSONException, but not after the null-config
            // return.
            IronLog.INTERNAL.verbose(adTools.formatMessage(adUnitData.getLogTag()))
        }
    }
}

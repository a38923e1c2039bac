/*
 * Serves as the state of a FullscreenProgressiveAdUnit while a current ad unit is ready, with an
 * optional next unit preloading behind it. Showing hands both units to an AdUnitStateRouter.
 * Dismissal of the current unit moves to a state chosen from the next unit. Most other events only
 * call strategy.logMessage, with the message picked by whether the event came from the current
 * unit. Every transition goes through strategy.setState, so this object stops being the strategy's
 * state once it replaces itself.
 */
package com.valnezo

import android.app.Activity
import com.common.decrypt_string
import com.valnezo.mediationsdk.logger.IronSourceError
import com.unity3d.mediation.LevelPlayAdInfo

/**
 * Strategy state that shows the current ad unit and preloads the next one.
 */
class AdUnitLoader2(
    private val strategy: FullscreenProgressiveAdUnit,
    private val currentAdUnit: AdUnit2,
    private var nextAdUnit: AdUnit2?,
    private var isPublisherLoad: Boolean = false,
) : AdUnitEventListener {

    /**
     * Chooses the next state. A next unit that already has adInfo becomes a new AdUnitLoader2 with
     * nothing preloaded after it. A next unit without adInfo goes to AdUnitEventHandler. No next
     * unit falls back to LoadingState. In every case notifyLoad is called after the state has been
     * replaced.
     */
    private fun loadNextAdUnit() {
        strategy.setState(
            nextAdUnit?.let {
                if (nextAdUnit?.adInfo != null) {
                    // isPublisherLoad is left at its default of false, so the new state's first
                    // loadAd reports this unit's adInfo and may start a fresh preload.
                    AdUnitLoader2(strategy, it, null)
                } else {
                    AdUnitEventHandler(strategy, it, false)
                }
            } ?: LoadingState(strategy)
        )
        strategy.listener.notifyLoad()
    }

    override fun show(activity: Activity) {
        // The state is replaced before the unit is shown. The router receives both units, so a
        // preloaded next unit is carried over rather than lost.
        strategy.setState(AdUnitStateRouter(strategy = strategy, currentAdUnit = currentAdUnit, nextAdUnit = nextAdUnit))
        currentAdUnit.show(activity, strategy)
    }

    /**
     * A dismissed next unit is dropped, and this state stays with nothing preloaded. Dismissal of
     * the current unit advances the state. A unit matching neither is ignored.
     */
    override fun onAdUnitDismissed(adUnit: AdUnit2) {
        if (adUnit == nextAdUnit) {
            nextAdUnit = null
        } else if (adUnit == currentAdUnit) {
            loadNextAdUnit()
        }
    }

    /**
     * Load failures change no state and never clear nextAdUnit. Only the logged message differs,
     * depending on whether the failing unit is the current one.
     */
    override fun onAdUnitLoadFailed(adUnit: AdUnit2, error: IronSourceError) {
        val errorMessage = if (adUnit == currentAdUnit) {
            decrypt_string.decrypt(
                intArrayOf(
                    53056,
                    51,
                    40,
                    47,
                    55,
                    96,
                    38,
                    33,
                    41,
                    44,
                    37,
                    36,
                    96,
                    55,
                    40,
                    37,
                    46,
                    96,
                    44,
                    47,
                    33,
                    36,
                    37,
                    36,
                )
            )
        } else {
            decrypt_string.decrypt(
                intArrayOf(
                    37508,
                    244,
                    246,
                    235,
                    227,
                    246,
                    225,
                    247,
                    247,
                    237,
                    242,
                    225,
                    164,
                    247,
                    236,
                    235,
                    243,
                    164,
                    226,
                    229,
                    237,
                    232,
                    225,
                    224,
                    164,
                    243,
                    236,
                    237,
                    232,
                    225,
                    164,
                    231,
                    241,
                    246,
                    246,
                    225,
                    234,
                    240,
                    164,
                    229,
                    224,
                    164,
                    237,
                    247,
                    164,
                    232,
                    235,
                    229,
                    224,
                    225,
                    224,
                )
            )
        }
        strategy.logMessage(errorMessage)
    }

    /**
     * Info changes from the preloaded next unit, or from any other unit, are not forwarded to the
     * listener.
     */
    override fun onAdUnitInfoChanged(adUnit: AdUnit2, adInfo: LevelPlayAdInfo) {
        if (adUnit == currentAdUnit) {
            strategy.listener.onAdInfoChanged(adInfo)
        }
    }

    /**
     * Open events change no state. They are only logged, with the message chosen by whether the
     * current unit opened.
     */
    override fun onAdUnitOpened(adUnit: AdUnit2) {
        val errorMessage = if (adUnit == currentAdUnit) {
            decrypt_string.decrypt(
                intArrayOf(
                    25867,
                    120,
                    99,
                    100,
                    124,
                    43,
                    120,
                    126,
                    104,
                    104,
                    110,
                    120,
                    120,
                    43,
                    124,
                    99,
                    110,
                    101,
                    43,
                    103,
                    100,
                    106,
                    111,
                    110,
                    111
                )
            )
        } else {
            decrypt_string.decrypt(
                intArrayOf(
                    34646,
                    38,
                    36,
                    57,
                    49,
                    36,
                    51,
                    37,
                    37,
                    63,
                    32,
                    51,
                    118,
                    37,
                    62,
                    57,
                    33,
                    118,
                    37,
                    35,
                    53,
                    53,
                    51,
                    37,
                    37,
                    118,
                    33,
                    62,
                    63,
                    58,
                    51,
                    118,
                    53,
                    35,
                    36,
                    36,
                    51,
                    56,
                    34,
                    118,
                    55,
                    50,
                    118,
                    63,
                    37,
                    118,
                    58,
                    57,
                    55,
                    50,
                    51,
                    50
                )
            )
        }
        strategy.logMessage(errorMessage)
    }

    /**
     * Dropping a failed next unit means a later dismissal of the current unit falls back to
     * LoadingState. A failure from any other unit is only logged, and the state is kept.
     */
    override fun onAdUnitShowFailed(adUnit: AdUnit2, error: IronSourceError) {
        if (adUnit == nextAdUnit) {
            nextAdUnit = null
        } else {
            strategy.logMessage(
                decrypt_string.decrypt(
                    intArrayOf(
                        38280,
                        228,
                        231,
                        233,
                        236,
                        168,
                        238,
                        233,
                        225,
                        228,
                        237,
                        236,
                        168,
                        233,
                        238,
                        252,
                        237,
                        250,
                        168,
                        235,
                        253,
                        250,
                        250,
                        237,
                        230,
                        252,
                        168,
                        233,
                        236,
                        168,
                        225,
                        251,
                        168,
                        228,
                        231,
                        233,
                        236,
                        237,
                        236,
                    )
                )
            )
        }
    }

    /**
     * Close events only log, and only for the current unit. Advancing the state happens on
     * dismissal in onAdUnitDismissed, not here.
     */
    override fun onAdUnitClosed(adUnit: AdUnit2, adInfo: LevelPlayAdInfo) {
        if (currentAdUnit == adUnit) {
            strategy.logMessage(
                decrypt_string.decrypt(
                    intArrayOf(
                        11685,
                        201,
                        202,
                        196,
                        193,
                        133,
                        214,
                        208,
                        198,
                        198,
                        192,
                        214,
                        214,
                        133,
                        196,
                        195,
                        209,
                        192,
                        215,
                        133,
                        198,
                        208,
                        215,
                        215,
                        192,
                        203,
                        209,
                        133,
                        196,
                        193,
                        133,
                        204,
                        214,
                        133,
                        201,
                        202,
                        196,
                        193,
                        192,
                        193
                    )
                )
            )
        }
    }

    /**
     * Only the first call on an instance does work. It sets isPublisherLoad, passes the current
     * unit's adInfo to the listener and, if nothing is preloaded, creates and loads a next unit.
     * Later calls only log. Example: a state built with isPublisherLoad false, a current unit with
     * adInfo and a null next unit sets the flag, reports the info and starts one preload. A second
     * loadAd then only logs.
     */
    override fun loadAd() {
        val errorMessage = if (isPublisherLoad) {
            decrypt_string.decrypt(
                intArrayOf(
                    50799,
                    3,
                    0,
                    14,
                    11,
                    79,
                    12,
                    14,
                    3,
                    3,
                    10,
                    11,
                    79,
                    24,
                    7,
                    6,
                    3,
                    10,
                    79,
                    12,
                    26,
                    29,
                    29,
                    10,
                    1,
                    27,
                    79,
                    14,
                    11,
                    79,
                    6,
                    28,
                    79,
                    3,
                    0,
                    14,
                    11,
                    10,
                    11
                )
            )
        } else {
            // The flag is set before the adInfo check, so a first call whose current unit has no
            // adInfo also counts as used and ends in the null-adInfo message.
            isPublisherLoad = true
            (currentAdUnit.adInfo?.let {
                strategy.listener.setAdInfo(it)
                // Yields Unit so that the outer let runs only when adInfo was non-null. The elvis
                // then supplies the log message for the null case.
                Unit
            })?.let {
                if (nextAdUnit == null) {
                    // The new unit is stored as nextAdUnit before it is loaded, so any callback it
                    // raises during loadAd already matches the nextAdUnit comparisons in this
                    // class.
                    nextAdUnit = strategy.factory.createAdLoader(false, strategy.fullscreenAdUnitListener)
                    nextAdUnit?.loadAd(strategy)
                }
                // Non-local return out of loadAd, skipping the logMessage call below. Only the
                // null-adInfo path and repeated calls reach it.
                return
            } ?: decrypt_string.decrypt(
                intArrayOf(
                    18356,
                    215,
                    193,
                    198,
                    198,
                    209,
                    218,
                    192,
                    148,
                    213,
                    208,
                    148,
                    221,
                    199,
                    148,
                    216,
                    219,
                    213,
                    208,
                    209,
                    208,
                    148,
                    195,
                    221,
                    192,
                    220,
                    219,
                    193,
                    192,
                    148,
                    213,
                    208,
                    148,
                    221,
                    218,
                    210,
                    219
                )
            )
        }
        strategy.logMessage(errorMessage)
    }

}

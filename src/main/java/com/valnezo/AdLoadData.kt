/*
 * Wraps a loaded ad instance with mutable tracking fields (state, id, status and creation time)
 * and reads its ad unit, name, type and subtype from that instance. equals and hashCode use the
 * same seven values. Changing state, adId or adStatus after storing the object in a hash set or
 * map therefore changes its hash. toString writes those values, plus the time in whole seconds,
 * into a JSON object.
 */
package com.valnezo

import com.common.decrypt_string
import com.valnezo.mediationsdk.IronSource
import java.util.Date
import java.util.Objects
import org.json.JSONObject

data class AdLoadData(val adInstance: LoadedAdInstance) {

    var state: AdProvider = AdProvider.INITIAL

    var adId: String = decrypt_string.decrypt(intArrayOf(25503, 175))
    var adStatus: AdStatusKind = AdStatusKind.INITIAL
    /**
     * Milliseconds divided by 1000.0 give seconds as a Double with a fraction, for example 1500 ms
     * becomes 1.5; toString drops the fraction with toLong.
     */
    var date = Date().time / 1000.0

    fun adUnit() : IronSource.AD_UNIT {
        return when{
            // The checks run in order, so an instance that reports both banner and rewarded video
            // counts as a banner; anything else becomes interstitial.
            adInstance.isBanner() -> IronSource.AD_UNIT.BANNER
            adInstance.isRewardedVideo() -> IronSource.AD_UNIT.REWARDED_VIDEO
            else -> IronSource.AD_UNIT.INTERSTITIAL
        }
    }

    fun instanceType() : String {
        return adInstance.instanceType()
    }

    fun adName() : String {
        // Falls back to the decrypted default name when the instance returns null, so this never
        // returns null.
        return adInstance.adName() ?: decrypt_string.decrypt(intArrayOf(27160, 40))
    }

    fun subType() : String {
        return adInstance.subType()
    }

    // The creation time is not part of equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AdLoadData) {
            return false
        }
        // Fields are read through the accessor methods, so the result follows the wrapped
        // instance's values at call time rather than comparing adInstance itself.
        return instanceType() == other.instanceType() &&
            adName() == other.adName() &&
            adUnit() == other.adUnit() &&
            subType() == other.subType() &&
            state == other.state &&
            adId == other.adId &&
            adStatus == other.adStatus
    }

    override fun hashCode(): Int {
        // Hashes exactly the values equals compares, so equal objects get equal hashes.
        return Objects.hash(instanceType(), adName(), adUnit(), subType(), state, adId, adStatus)
    }

    override fun toString(): String {

        // Enums are written as their ordinals, so reordering the constants of AdProvider or
        // AdStatusKind changes the output numbers.
        return JSONObject()
            .put(decrypt_string.decrypt(intArrayOf(6265, 24, 29, 48, 29)), instanceType())
            .put(decrypt_string.decrypt(intArrayOf(25647, 78, 75, 89, 74, 93, 91, 70, 92, 74, 93, 109, 90, 65, 75, 67, 74, 102, 75)), adId)
            .put(decrypt_string.decrypt(intArrayOf(27620, 133, 128, 180, 150, 139, 146, 141, 128, 129, 150)), state.ordinal)
            .put(decrypt_string.decrypt(intArrayOf(63644, 253, 248, 207, 232, 253, 232, 233, 239)), adStatus.ordinal)
            .put(decrypt_string.decrypt(intArrayOf(65023, 147, 158, 140, 139, 172, 139, 158, 139, 138, 140, 170, 143, 155, 158, 139, 154, 171, 150, 146, 154, 172, 139, 158, 146, 143)), date.toLong())
            .put(decrypt_string.decrypt(intArrayOf(38289, 240, 245, 196, 255, 248, 229, 216, 245)), adName())
            .put(decrypt_string.decrypt(intArrayOf(19656, 169, 172, 142, 167, 186, 165, 169, 188)), adUnit().toString())
            .put(decrypt_string.decrypt(intArrayOf(11271, 110, 105, 116, 115, 102, 105, 100, 98, 78, 99)), subType()).toString()

    }

    companion object {
        const val DEFAULT_NAME: String = "0"
        const val DEFAULT_ID: String = "0"
        const val DEFAULT_TYPE: String = "0"
        const val DEFAULT_SUBTYPE: String = "0"
    }
}

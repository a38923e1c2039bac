/*
 * evaluate checks in a fixed order and returns at the first match. A null enabled fails, a false
 * enabled succeeds with false, a null or non-positive remainingCapacity fails, and a null unit
 * fails. Only then does it succeed with true.
 */
package com.valnezo

import com.common.decrypt_string

// Checks the enabled flag, the positive limit and the presence of a unit
class ValidationResult(
    private val enabled: Boolean?, 
    private val remainingCapacity: Int?, 
    private val unit: AdFormat2?
) : Evaluable {
    override fun evaluate(): Result<Boolean> {
        if (enabled == null) {
            return Result.failure<Boolean>(Exception(decrypt_string.decrypt(intArrayOf(41383, 194, 201, 198, 197, 203, 194, 195, 135, 193, 203, 198, 192, 135, 206, 212, 135, 201, 200, 211, 135, 215, 213, 200, 209, 206, 195, 194, 195, 135, 200, 213, 135, 206, 201, 209, 198, 203, 206, 195))))
        }
        // Checked before capacity and unit, so enabled false with capacity 0 and no unit still
        // gives success(false), not a failure.
        if (!enabled) {
            return Result.success<Boolean>(false)
        }
        // Zero counts as failure: a capacity of 0 or -3 fails just as null does.
        if (remainingCapacity != null && remainingCapacity > 0) {
            if (unit != null) {
                return Result.success<Boolean>(true)
            } else {
                return Result.failure<Boolean>(Exception(decrypt_string.decrypt(intArrayOf(8887, 194, 217, 222, 195, 151, 209, 219, 214, 208, 151, 222, 196, 151, 217, 216, 195, 151, 199, 197, 216, 193, 222, 211, 210, 211, 151, 216, 197, 151, 222, 217, 193, 214, 219, 222, 211))))
            }
        } else {
            return Result.failure<Boolean>(Exception(decrypt_string.decrypt(intArrayOf(36369, 125, 120, 124, 120, 101, 49, 119, 125, 112, 118, 49, 120, 98, 49, 127, 126, 101, 49, 97, 99, 126, 103, 120, 117, 116, 117, 49, 126, 99, 49, 120, 127, 103, 112, 125, 120, 117))))
        }
    }
}

/*
 * Names and supplies a RecoveryStrategy. The default implementation returns a fixed decoded name
 * and the strategy it was built with.
 */
package com.valnezo

import com.common.decrypt_string

/**
 * Supplies a named strategy.
 */
interface AdStrategyProvider {
    fun strategyName(): String

    fun getStrategy(): RecoveryStrategy

    class DefaultStrategyProvider(
        private val strategy: RecoveryStrategy,
    ) : AdStrategyProvider {
        override fun strategyName(): String = decrypt_string.decrypt(intArrayOf(
            45190, 209, 227, 228, 208, 239, 227, 241, 166, 239, 245, 166, 243, 232, 231, 240,
            231, 239, 234, 231, 228, 234, 227,
        ))

        override fun getStrategy(): RecoveryStrategy = strategy

        /**
         * Returns the same instance as getStrategy.
         */
        fun recoveryStrategy(): RecoveryStrategy = strategy
    }
}

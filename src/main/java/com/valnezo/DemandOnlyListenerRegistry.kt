/*
 * Maps demand-only listeners to instance ids, with one default holder for ids never registered.
 * The interstitial and rewarded video registries apply the same logic to different holder types.
 * setListenerForAll updates the default holder and every holder already in the map. setListener
 * either swaps the listener inside an existing holder or adds a new holder. getListener returns
 * the holder itself, which therefore implements the listener interface.
 */
package com.valnezo

import com.valnezo.mediationsdk.demandOnly.ISDemandOnlyInterstitialListener
import com.valnezo.mediationsdk.demandOnly.ISDemandOnlyRewardedVideoListener

interface DemandOnlyListenerRegistry<T> {
    fun setListenerForAll(listener: T)
    fun setListener(instanceId: String, listener: T)
    fun getListener(instanceId: String): T

    class InterstitialListenerRegistry : DemandOnlyListenerRegistry<ISDemandOnlyInterstitialListener> {
        private var defaultListener: InterstitialListenerHolder = InterstitialListenerHolder()
        private val listenersByInstance: MutableMap<String, InterstitialListenerHolder> = HashMap()

        /**
         * Only holders present right now are updated. An id registered later through setListener
         * keeps its own listener, while an id that is never registered falls back to the default
         * holder.
         */
        override fun setListenerForAll(listener: ISDemandOnlyInterstitialListener) {
            defaultListener.setListener(listener)

            listenersByInstance.keys.forEach { key ->
                listenersByInstance[key]?.setListener(listener)
            }


        }

        /**
         * Updating the existing holder in place keeps the same object, so callers that already got
         * it from getListener see the new listener.
         */
        override fun setListener(instanceId: String, listener: ISDemandOnlyInterstitialListener) {
            if (listenersByInstance.containsKey(instanceId)) {
                listenersByInstance[instanceId]?.setListener(
                    listener
                )
            } else {
                listenersByInstance[instanceId] = InterstitialListenerHolder(listener)
            }
        }

        /**
         * An unknown id never fails; it gets the default holder. That holder was created with no
         * listener and holds none until setListenerForAll is called.
         */
        override fun getListener(instanceId: String): ISDemandOnlyInterstitialListener {
            return listenersByInstance[instanceId] ?: defaultListener
        }

    }

  /**
   * Follows the same rules as the interstitial registry, using rewarded video holders.
   */
  class RewardedVideoListenerRegistry : DemandOnlyListenerRegistry<ISDemandOnlyRewardedVideoListener> {
      private var defaultListener: RewardedVideoListenerHolder = RewardedVideoListenerHolder()
      private val listenersByInstance: MutableMap<String, RewardedVideoListenerHolder> = HashMap()

      override fun setListenerForAll(listener: ISDemandOnlyRewardedVideoListener) {
          defaultListener.setListener(listener)

          listenersByInstance.keys.forEach { key ->
              listenersByInstance[key]?.setListener(listener)
          }


      }

      override fun setListener(instanceId: String, listener: ISDemandOnlyRewardedVideoListener) {
          if (listenersByInstance.containsKey(instanceId)) {
              listenersByInstance[instanceId]?.setListener(
                  listener
              )
          } else {
              listenersByInstance[instanceId] = RewardedVideoListenerHolder(listener)
          }
      }

      override fun getListener(instanceId: String): ISDemandOnlyRewardedVideoListener {
          return listenersByInstance[instanceId] ?: defaultListener
      }

  }
}

/*
 * Keeps one AdLoadData per key in a map guarded by a read-write lock, so lookups can run side by
 * side while additions and updates take the exclusive write lock. Entries go in through addAdInfo,
 * keyed by instanceType(), and the update methods then change that same object in place. Updates
 * for a key with no entry do nothing.
 */
package com.valnezo

import com.common.decrypt_string
import org.json.JSONObject
import java.util.concurrent.locks.ReadWriteLock
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.withLock

class AdInfoStore(
    private val lock: ReadWriteLock = ReentrantReadWriteLock(),
) : AdInfoRepository, AdInfoRepository.Writer {
    private val byInstanceType: MutableMap<String, AdLoadData> = mutableMapOf()

    override fun getAdInfo(adId: String): AdLoadData? {
        lock.readLock().withLock {
            return byInstanceType[adId]
        }
    }

    override fun getAdInfos(): List<AdLoadData> {
        lock.readLock().lock()
        val list = byInstanceType.values.toList()
        lock.readLock().unlock()
        return list
    }

    override fun updateStatus(adStatus: AdStatusKind, adId: String) {
        lock.writeLock().withLock {
            // The return leaves the whole method, and withLock still releases the write lock on
            // the way out.
            val cur = byInstanceType[adId] ?: return
            cur.adStatus = adStatus
            // Seconds since epoch
            cur.date = System.currentTimeMillis().toDouble() / 1000.0
        }
    }

    override fun addAdInfo(adInfo: AdLoadData) {
        lock.writeLock().withLock {
            // The first entry for a key wins, so a later AdLoadData with the same instanceType()
            // is ignored rather than replacing it.
            if (byInstanceType[adInfo.instanceType()] == null) byInstanceType[adInfo.instanceType()] = adInfo
        }
    }

    override fun updateFromJson(json: JSONObject, adStatus: AdStatusKind, adId: String) {
        lock.writeLock().withLock {
            val existing = byInstanceType[adId] ?: return
            val newAdId = json.optString(decrypt_string.decrypt(intArrayOf(36491,233,254,229,239,231,238,194,239)))
            // optString gives an empty string when the key is absent, so the existing adId is kept
            // in that case.
            if (newAdId.isNotEmpty()) existing.adId = newAdId

            val provider = json.optString(decrypt_string.decrypt(intArrayOf(35205,225,252,235,228,232,236,230,193,224,232,228,235,225,214,234,240,247,230,224)))
            if (provider.isNotEmpty()) existing.state = AdProvider.parse(provider)

            // The status is set even when neither JSON field was present.
            existing.adStatus = adStatus
        }
    }
}

/*
 * Keeps cached values in an in-memory map that all callers of build share, guarded by one
 * coroutine mutex, and stamps each entry with an expiry time in epoch milliseconds. The suspending
 * get and put switch to the default dispatcher and take the lock. clearAll and clear block the
 * calling thread on the same lock. Entries whose expiry has passed are dropped only when get reads
 * them, not by a timer.
 */
package com.dormetro.nexopskmm.api.shared.cache

import com.dormetro.nexopskmm.api.shared.Builder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock

/**
 * In-memory implementation of the ISourceLocalCache interface
 */
class SourceMutexLocalCache private constructor(

) : ISourceLocalCache {

    /**
     * The private constructor and this lazy companion instance mean every build call returns the
     * same cache and map.
     */
    companion object : Builder<ISourceLocalCache> {
        private val instance by lazy { SourceMutexLocalCache() }
        override fun build(): ISourceLocalCache = instance
    }

    private val cacheMap = mutableMapOf<String, CacheEntry>()
    private val mutex = Mutex()

    override suspend fun <T> get(key: String): T? {
        return withContext(Dispatchers.Default) { mutex.withLock {
            try {
                val entry = cacheMap[key] ?: return@withContext null
                val now = Clock.System.now().toEpochMilliseconds()

                // The comparison is strict, so an entry whose expiresAtMs equals now counts as
                // expired and is removed.
                if (entry.expiresAtMs > now) {
                    @Suppress("UNCHECKED_CAST")
                    entry.data as T
                } else {
                    // Expired entry, remove it
                    cacheMap.remove(key)
                    null
                }
            } catch (e: Throwable) {
                 // Any throwable raised while reading the entry is swallowed and reported to the
                 // caller as a cache miss.
                 null
            }
        } }
    }

    override suspend fun <T> put(key: String, value: T, cacheDuration: Long): T {
        return withContext(Dispatchers.Default) { mutex.withLock {
            val now = Clock.System.now().toEpochMilliseconds()
            val expiresAtMs = calculateExpiration(now, cacheDuration)

            cacheMap[key] = CacheEntry(
                data = value as Any,
                expiresAtMs = expiresAtMs
            )

            value
        } }
    }

    override fun clearAll() {
        // runBlocking waits for the same mutex, which lets these non-suspending methods run
        // outside coroutines.
        runBlocking { mutex.withLock { cacheMap.clear() } }
    }

    override fun clear(key: String) {
        runBlocking { mutex.withLock { cacheMap.remove(key) } }
    }

    /**
     * Calculates the expiration timestamp in milliseconds based on the magnitude of the duration value
     */
    private fun calculateExpiration(now: Long, duration: Long): Long {
        // For example, 3600 with now 1,000,000 gives 1,000,000 + 3,600,000 = 4,600,000 ms, while
        // 20,000,000,000 is taken as seconds since the epoch and becomes 20,000,000,000,000 ms.
        return when {
            // Small values are taken as seconds relative to now
            duration < 10_000_000_000 -> now + (duration * 1000)
            // Mid-range values are taken as an absolute timestamp in seconds
            duration < 10_000_000_000_000 -> duration * 1000
            // Larger values are used as-is
            else -> duration
        }
    }

    private data class CacheEntry(
        val data: Any,
        val expiresAtMs: Long
    )
}

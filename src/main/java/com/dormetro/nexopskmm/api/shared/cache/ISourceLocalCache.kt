package com.dormetro.nexopskmm.api.shared.cache

/**
 * Interface for data caching in the API layer
 */
interface ISourceLocalCache {

    /**
     * Get data from cache
     * @param key Cache key
     * @return Cached data or null if not found or expired
     */
    suspend fun <T> get(key: String): T?
    
    /**
     * Save data to cache
     * @param key Cache key
     * @param value Data to cache
     * @param cacheDuration Cache duration in seconds (one hour by default)
     * @return The cached value
     */
    suspend fun <T> put(key: String, value: T, cacheDuration: Long = 3600): T

    /**
     * Clear entire cache
     */
    fun clearAll()

    /**
     * Clear cache for specific key
     * @param key Cache key to clear
     */
    fun clear(key: String)
}

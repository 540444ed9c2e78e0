package com.zennolix.aircraft.util

/**
 * Holds the latest value of a bound DJI key, starting from [defaultValue].
 */
class DataProcessor<T : Any>(defaultValue: T) {
    @Volatile
    var value: T = defaultValue
        private set

    fun onNext(next: T) {
        value = next
    }
}

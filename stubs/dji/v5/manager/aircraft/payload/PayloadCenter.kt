// Stand-in for the DJI Mobile SDK v5 (dji.v5.manager.aircraft.payload.PayloadCenter and the payload
// managers it hands out) for running on the JVM. Each payload answers the data it is sent with that
// same data, which its data listeners hear.
package dji.v5.manager.aircraft.payload

import dji.v5.common.callback.CommonCallbacks
import java.util.concurrent.CopyOnWriteArrayList

fun interface PayloadDataListener {
    fun onDataFromPayloadUpdate(data: ByteArray)
}

class PayloadManager internal constructor(val payloadIndexType: PayloadIndexType) {
    private val listeners = CopyOnWriteArrayList<PayloadDataListener>()

    fun addPayloadDataListener(listener: PayloadDataListener) { listeners.addIfAbsent(listener) }
    fun removePayloadDataListener(listener: PayloadDataListener) { listeners.remove(listener) }

    fun sendDataToPayload(data: ByteArray, callback: CommonCallbacks.CompletionCallback) {
        callback.onSuccess()
        listeners.forEach { it.onDataFromPayloadUpdate(data.copyOf()) }
    }
}

class PayloadCenter private constructor() {
    val payloadManager: Map<PayloadIndexType, PayloadManager> = PayloadIndexType.values().associateWith { PayloadManager(it) }

    companion object {
        private val instance = PayloadCenter()

        @JvmStatic
        fun getInstance(): PayloadCenter = instance
    }
}

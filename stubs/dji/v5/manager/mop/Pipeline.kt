// Stand-in for the DJI Mobile SDK v5 (dji.v5.manager.mop.Pipeline, a MOP data pipeline) for running on
// the JVM: its far end gives back what it is sent, so a read returns the bytes written and not yet read.
package dji.v5.manager.mop

import dji.sdk.keyvalue.value.mop.PipelineDeviceType
import dji.sdk.keyvalue.value.mop.TransmissionControlType
import java.io.ByteArrayOutputStream

class Pipeline internal constructor(
    val id: Int,
    val deviceType: PipelineDeviceType,
    val transmissionControlType: TransmissionControlType,
) {
    private val pending = ByteArrayOutputStream()

    /** Sends [data]; returns how many bytes were sent. */
    @Synchronized
    fun writeData(data: ByteArray): Int {
        pending.write(data)
        return data.size
    }

    /** Fills [buffer] with received bytes; returns how many, 0 when none are waiting. */
    @Synchronized
    fun readData(buffer: ByteArray): Int {
        val waiting = pending.toByteArray()
        val n = minOf(buffer.size, waiting.size)
        waiting.copyInto(buffer, 0, 0, n)
        pending.reset()
        pending.write(waiting, n, waiting.size - n)
        return n
    }

    override fun toString(): String = "Pipeline(id=$id, deviceType=$deviceType, transmissionControlType=$transmissionControlType)"
}

// Stand-in for the DJI Mobile SDK v5 (dji.v5.manager.mop.PipelineManager) for running on the JVM: the
// pipelines connected by id, until they are disconnected.
package dji.v5.manager.mop

import dji.sdk.keyvalue.value.mop.PipelineDeviceType
import dji.sdk.keyvalue.value.mop.TransmissionControlType
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.ErrorType
import dji.v5.common.error.StandInError
import java.util.concurrent.ConcurrentHashMap

class PipelineManager private constructor() {

    private val pipelines = ConcurrentHashMap<Int, Pipeline>()

    fun connectPipeline(id: Int, deviceType: PipelineDeviceType, transmissionControlType: TransmissionControlType,
                        callback: CommonCallbacks.CompletionCallback) {
        if (pipelines.containsKey(id)) return callback.onFailure(StandInError(ErrorType.COMMON, "PIPELINE_IN_USE", "Pipeline $id is already connected"))
        pipelines[id] = Pipeline(id, deviceType, transmissionControlType)
        callback.onSuccess()
    }

    fun disconnectPipeline(id: Int, callback: CommonCallbacks.CompletionCallback) {
        pipelines.remove(id) ?: return callback.onFailure(StandInError(ErrorType.COMMON, "PIPELINE_NOT_FOUND", "Pipeline $id is not connected"))
        callback.onSuccess()
    }

    fun getPipelines(): Map<Int, Pipeline> = HashMap(pipelines)

    companion object {
        private val instance = PipelineManager()

        @JvmStatic
        fun getInstance(): PipelineManager = instance
    }
}

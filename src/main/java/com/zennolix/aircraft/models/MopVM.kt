/*
 * Connects pipelines through PipelineManager and tracks, in pipelineId, the one used for reading
 * and writing. connect chooses that pipeline, readData and sendData use it, and stopMop
 * disconnects it. After each connect or disconnect, the current pipeline map is posted again.
 */
package com.zennolix.aircraft.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zennolix.aircraft.data.DJIToastResult
import com.zennolix.aircraft.util.DJIToastUtil
import dji.sdk.keyvalue.value.mop.PipelineDeviceType
import dji.sdk.keyvalue.value.mop.TransmissionControlType
import dji.v5.manager.mop.Pipeline
import dji.v5.manager.mop.PipelineManager

class MopVM : DJIViewModel() {

    private val receiveMessage = MutableLiveData<String>()
    private val pipelineMap = MutableLiveData<Map<Int, Pipeline>>()
    /**
     * Null until a connect succeeds, and null again after stopMop.
     */
    private var pipelineId: Int? = null

    /** Starts reporting the connected pipelines. */
    fun initListener() = pipelineMap.postValue(PipelineManager.getInstance().getPipelines())

    fun getReceiveMessageLiveData(): LiveData<String> = receiveMessage

    fun getPipelineMapLivData(): LiveData<Map<Int, Pipeline>> = pipelineMap

    /** Connects pipeline [id]; [isUseForDown] makes it the one that data is sent on and read from. */
    fun connect(id: Int, deviceType: PipelineDeviceType, transmissionControlType: TransmissionControlType, isUseForDown: Boolean) =
        PipelineManager.getInstance().connectPipeline(id, deviceType, transmissionControlType, toastCallback("Connect pipeline $id") {
            // The first connected pipeline is chosen when none is set; a later one replaces it
            // only with isUseForDown. For example, connecting 1 (false), then 2 (false), then 3
            // (true) leaves pipelineId as 1, then 1, then 3.
            if (isUseForDown || pipelineId == null) pipelineId = id
            pipelineMap.postValue(PipelineManager.getInstance().getPipelines())
        })

    fun readData() {
        val pipeline = pipeline() ?: return
        // At most 4096 bytes are read per call, and the text is decoded with the platform's
        // default charset.
        val buffer = ByteArray(4096)
        val n = pipeline.readData(buffer)
        receiveMessage.postValue(String(buffer, 0, n))
    }

    fun sendData(data: ByteArray) {
        pipeline()?.writeData(data)
    }

    fun stopMop() {
        val id = pipelineId ?: return
        // Cleared before the disconnect result arrives, so reads and sends stop using it even if
        // the disconnect fails. Pipelines other than the chosen one stay connected.
        pipelineId = null
        PipelineManager.getInstance().disconnectPipeline(id, toastCallback("Disconnect pipeline $id") {
            pipelineMap.postValue(PipelineManager.getInstance().getPipelines())
        })
    }

    /**
     * Null when no pipeline is chosen or the chosen id is no longer among the pipelines; both
     * cases post the same toast.
     */
    private fun pipeline(): Pipeline? = pipelineId?.let { PipelineManager.getInstance().getPipelines()[it] }
        ?: null.also { DJIToastUtil.dJIToastLD.postValue(DJIToastResult(false, "No pipeline connected")) }
}

/*
 * Bridges one payload's data channel. A single listener is moved between payload slots by
 * initPayloadDataListener, and each byte array it receives is turned into a String and posted to a
 * LiveData. sendMessageToPayLoadSdk writes bytes to the slot chosen last. The chosen index is the
 * only shared state: sending before any slot is chosen only posts a failure toast, and onCleared
 * detaches the listener from the last slot.
 */
package com.zennolix.aircraft.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zennolix.aircraft.data.DJIToastResult
import com.zennolix.aircraft.util.DJIToastUtil
import dji.v5.manager.aircraft.payload.PayloadCenter
import dji.v5.manager.aircraft.payload.PayloadDataListener
import dji.v5.manager.aircraft.payload.PayloadIndexType

class PayLoadDataVM : DJIViewModel() {

    private val receiveMessage = MutableLiveData<String>()
    private var payloadIndexType: PayloadIndexType? = null
    private val dataListener = PayloadDataListener { receiveMessage.postValue(String(it)) }

    fun initPayloadDataListener(indexType: PayloadIndexType) {
        // The listener is removed from the previous slot first, so switching index does not leave
        // it attached to the old payload as well.
        payloadIndexType?.let { PayloadCenter.getInstance().payloadManager[it]?.removePayloadDataListener(dataListener) }
        payloadIndexType = indexType
        PayloadCenter.getInstance().payloadManager[indexType]?.addPayloadDataListener(dataListener)
    }

    fun sendMessageToPayLoadSdk(data: ByteArray) {
        val manager = payloadIndexType?.let { PayloadCenter.getInstance().payloadManager[it] }
            ?: return DJIToastUtil.dJIToastLD.postValue(DJIToastResult(false, "No payload chosen"))
        manager.sendDataToPayload(data, toastCallback("Send to payload"))
    }

    fun getReceiveMessageLiveData(): LiveData<String> = receiveMessage

    override fun onCleared() {
        payloadIndexType?.let { PayloadCenter.getInstance().payloadManager[it]?.removePayloadDataListener(dataListener) }
    }
}

/*
 * Gathers SDK, LDM and connected-product facts into one MSDKInfo and posts it when asked.
 */
package com.zennolix.aircraft.models

import androidx.lifecycle.MutableLiveData
import com.zennolix.aircraft.data.MSDKInfo
import dji.sdk.keyvalue.key.ProductKey
import dji.v5.et.create
import dji.v5.manager.KeyManager
import dji.v5.manager.ldm.LDMManager

class MSDKInfoVm : DJIViewModel() {
    val msdkInfo = MutableLiveData<MSDKInfo?>()
    private val msdkInfoModel = MSDKInfoModel()

    /**
     * Takes a snapshot: each value is read once per call, and msdkInfo does not change until the
     * next call. The arguments are positional, so their order must match MSDKInfo's constructor.
     */
    fun refreshMSDKInfo() {
        msdkInfo.postValue(
            MSDKInfo(
                msdkInfoModel.sdkVersion,
                msdkInfoModel.buildVersion,
                msdkInfoModel.isDebug,
                msdkInfoModel.packageProductCategory,
                LDMManager.getInstance().isLDMLicenseLoaded,
                LDMManager.getInstance().isLDMEnabled,
                KeyManager.getInstance().getValue(ProductKey.KeyProductType.create()),
                KeyManager.getInstance().getValue(ProductKey.KeyFirmwareVersion.create()),
            )
        )
    }
}

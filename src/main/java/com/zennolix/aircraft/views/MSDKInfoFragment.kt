/*
 * Inflates frag_main_title and shows two text lines built from msdkInfoVm.msdkInfo: one with SDK
 * version, build and licence fields, one with device, network, country, firmware and LDM status.
 * It subscribes to that live data once its view exists, then asks the view model to refresh.
 */
package com.zennolix.aircraft.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zennolix.R
import com.zennolix.aircraft.pages.DJIFragment
import com.zennolix.databinding.FragMainTitleBinding

open class MSDKInfoFragment : DJIFragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.frag_main_title, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initMSDKInfo()
        initListener()
    }

    private fun initMSDKInfo() {
        // Observing with viewLifecycleOwner ties updates to the view's lifetime, so requireView
        // below runs only while the view exists; a null value leaves the text unchanged.
        msdkInfoVm.msdkInfo.observe(viewLifecycleOwner) {
            it?.apply {
                val main = "MSDK Info:[Ver:${SDKVersion} " + "BuildVer:${buildVer} " +
                        "Debug:${isDebug} " + "ProductCategory:${packageProductCategory} " +
                        "LDMLicenseLoaded:${isLDMLicenseLoaded} ]"
                val sub =
                    "Device:${productType} | Network:${networkInfo} | CountryCode:${countryCode} | FirmwareVer:${firmwareVer} " + "| LDMEnabled:${isLDMEnabled}"
                val binding = FragMainTitleBinding.bind(requireView())
                binding.msdkInfoTextMain.text = main
                binding.msdkInfoTextSecond.text = sub
            }
        }
        msdkInfoVm.refreshMSDKInfo()
    }

    private fun initListener() {
    }
}

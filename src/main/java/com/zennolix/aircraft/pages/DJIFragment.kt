package com.zennolix.aircraft.pages

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.zennolix.aircraft.models.MSDKInfoVm

/** Base of the library's pages: the activity's MSDK info view model, shared by its pages. */
open class DJIFragment : Fragment() {
    protected val msdkInfoVm: MSDKInfoVm by lazy { ViewModelProvider(requireActivity())[MSDKInfoVm::class.java] }
}

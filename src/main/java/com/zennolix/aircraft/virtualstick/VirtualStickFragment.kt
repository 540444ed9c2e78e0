package com.zennolix.aircraft.virtualstick

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.zennolix.aircraft.models.BasicAircraftControlVM
import com.zennolix.aircraft.models.VirtualStickVM
import com.zennolix.aircraft.pages.DJIFragment
import com.zennolix.databinding.FragVirtualStickPageBinding
import dji.sdk.keyvalue.value.common.EmptyMsg
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.manager.aircraft.virtualstick.Stick

/**
 * The virtual stick page: its two joysticks move the activity's VirtualStickVM sticks (the VM that
 * VirtualStickManager drives too), its buttons call that VM and BasicAircraftControlVM.
 */
class VirtualStickFragment : DJIFragment() {
    private lateinit var binding: FragVirtualStickPageBinding
    private val virtualStickVM by lazy { ViewModelProvider(requireActivity())[VirtualStickVM::class.java] }
    private val basicAircraftControlVM by lazy { ViewModelProvider(requireActivity())[BasicAircraftControlVM::class.java] }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragVirtualStickPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.leftStickView.setJoystickListener(object : OnScreenJoystickListener {
            override fun onTouch(joystick: OnScreenJoystick, pX: Float, pY: Float) {
                virtualStickVM.setLeftPosition((pX * Stick.MAX_STICK_POSITION_ABS).toInt(), (pY * Stick.MAX_STICK_POSITION_ABS).toInt())
                showInfo("Left stick: $pX, $pY")
            }
        })
        binding.rightStickView.setJoystickListener(object : OnScreenJoystickListener {
            override fun onTouch(joystick: OnScreenJoystick, pX: Float, pY: Float) {
                virtualStickVM.setRightPosition((pX * Stick.MAX_STICK_POSITION_ABS).toInt(), (pY * Stick.MAX_STICK_POSITION_ABS).toInt())
                showInfo("Right stick: $pX, $pY")
            }
        })
        binding.btnEnableVirtualStick.setOnClickListener { virtualStickVM.enableVirtualStick(completion("Virtual Stick enabled")) }
        binding.btnDisableVirtualStick.setOnClickListener { virtualStickVM.disableVirtualStick(completion("Virtual Stick disabled")) }
        binding.btnTakeOff.setOnClickListener { basicAircraftControlVM.startTakeOff(actionCompletion("Takeoff started")) }
        binding.btnLanding.setOnClickListener { basicAircraftControlVM.startLanding(actionCompletion("Landing started")) }
        binding.btnUseRcStick.setOnClickListener { virtualStickVM.listenRCStick() }
        binding.btnEnableVirtualStickAdvancedMode.setOnClickListener { virtualStickVM.enableVirtualStickAdvancedMode() }
        binding.btnDisableVirtualStickAdvancedMode.setOnClickListener { virtualStickVM.disableVirtualStickAdvancedMode() }
        virtualStickVM.currentSpeedLevel.observe(viewLifecycleOwner) { showInfo("Speed level: $it") }
    }

    private fun showInfo(info: String) {
        binding.virtualStickInfoTv.post { binding.virtualStickInfoTv.text = info }
    }

    private fun completion(done: String) = object : CommonCallbacks.CompletionCallback {
        override fun onSuccess() = showInfo(done)
        override fun onFailure(error: IDJIError) = showInfo(error.toString())
    }

    private fun actionCompletion(done: String) = object : CommonCallbacks.CompletionCallbackWithParam<EmptyMsg> {
        override fun onSuccess(t: EmptyMsg) = showInfo(done)
        override fun onFailure(error: IDJIError) = showInfo(error.toString())
    }
}

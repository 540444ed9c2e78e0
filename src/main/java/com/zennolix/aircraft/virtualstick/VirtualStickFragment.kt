/*
 * Wires the page's controls to two view models shared with the activity: each joystick touch
 * becomes a scaled stick position, each button starts a virtual stick, flight or speed action, and
 * every result or error ends up as text in one info view. Dialogs collect a speed level or four
 * advanced values; those values stay in advancedParam until Send passes them to VirtualStickVM.
 */
package com.zennolix.aircraft.virtualstick

import android.app.AlertDialog
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import com.zennolix.aircraft.models.BasicAircraftControlVM
import com.zennolix.aircraft.models.VirtualStickVM
import com.zennolix.aircraft.pages.DJIFragment
import com.zennolix.databinding.FragVirtualStickPageBinding
import dji.sdk.keyvalue.value.common.EmptyMsg
import dji.sdk.keyvalue.value.flightcontroller.FlightCoordinateSystem
import dji.sdk.keyvalue.value.flightcontroller.RollPitchControlMode
import dji.sdk.keyvalue.value.flightcontroller.VerticalControlMode
import dji.sdk.keyvalue.value.flightcontroller.VirtualStickFlightControlParam
import dji.sdk.keyvalue.value.flightcontroller.YawControlMode
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.manager.aircraft.virtualstick.Stick

/**
 * The virtual stick page: its two joysticks move the activity's VirtualStickVM sticks (the VM that
 * VirtualStickManager drives too), its buttons call that VM and BasicAircraftControlVM.
 */
class VirtualStickFragment : DJIFragment() {
    private lateinit var binding: FragVirtualStickPageBinding
    /**
     * Scoped to requireActivity, so other fragments of the activity see the same instances; lazy
     * defers the lookup to first use, after the fragment is attached.
     */
    private val virtualStickVM by lazy { ViewModelProvider(requireActivity())[VirtualStickVM::class.java] }
    private val basicAircraftControlVM by lazy { ViewModelProvider(requireActivity())[BasicAircraftControlVM::class.java] }

    /** What "Set advanced parameters" last set, in VirtualStickModule's default modes; "Send" sends it. */
    private var advancedParam = VirtualStickFlightControlParam(
        FlightCoordinateSystem.BODY, VerticalControlMode.VELOCITY, YawControlMode.ANGULAR_VELOCITY, RollPitchControlMode.ANGLE)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragVirtualStickPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.leftStickView.setJoystickListener(object : OnScreenJoystickListener {
            override fun onTouch(joystick: OnScreenJoystick, pX: Float, pY: Float) {
                // pX and pY run from -1 to 1, so this scales them to the SDK's stick range: pX 0.5
                // becomes half of MAX_STICK_POSITION_ABS, with toInt cutting any fraction toward
                // zero.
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
        binding.btnUseRcStick.setOnClickListener { virtualStickVM.listenRCStick(); showInfo("Remote controller sticks in use") }
        binding.btnEnableVirtualStickAdvancedMode.setOnClickListener { virtualStickVM.enableVirtualStickAdvancedMode(); showInfo("Advanced mode enabled") }
        binding.btnDisableVirtualStickAdvancedMode.setOnClickListener { virtualStickVM.disableVirtualStickAdvancedMode(); showInfo("Advanced mode disabled") }
        binding.btnSetVirtualStickSpeedLevel.setOnClickListener {
            // which is the tapped row's index, so SPEED_LEVELS maps it back to a value: tapping
            // the third row sets 2.0.
            AlertDialog.Builder(requireContext()).setTitle("Speed level")
                .setItems(SPEED_LEVELS.map { it.toString() }.toTypedArray()) { _, which -> virtualStickVM.setSpeedLevel(SPEED_LEVELS[which]) }
                .show()
        }
        binding.btnSetVirtualStickAdvancedParam.setOnClickListener {
            val fields = listOf("Roll", "Pitch", "Yaw", "Vertical throttle").map { name ->
                EditText(requireContext()).apply {
                    hint = name
                    // The signed and decimal flags let values such as -1.5 be typed.
                    inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
                }
            }
            AlertDialog.Builder(requireContext()).setTitle("Advanced parameters")
                .setView(LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL; fields.forEach { addView(it) } })
                .setPositiveButton("Set") { _, _ ->
                    val (roll, pitch, yaw, verticalThrottle) = fields.map { it.text.toString().toDoubleOrNull() }
                    advancedParam = advancedParam.copy(roll = roll, pitch = pitch, yaw = yaw, verticalThrottle = verticalThrottle)
                    showInfo("Advanced parameters set: $advancedParam")
                }
                .show()
        }
        binding.btnSendVirtualStickAdvancedParam.setOnClickListener {
            // Sends advancedParam as the last Set left it, or as first built if Set was never
            // used.
            virtualStickVM.sendVirtualStickAdvancedParam(advancedParam)
            showInfo("Advanced parameters sent: $advancedParam")
        }
        // Tied to viewLifecycleOwner, so the observer is dropped with the view rather than kept
        // for the fragment's whole life.
        virtualStickVM.currentSpeedLevel.observe(viewLifecycleOwner) { showInfo("Speed level: $it") }
    }

    private fun showInfo(info: String) {
        // post runs the update on the view's UI thread, so any callback may call showInfo.
        binding.virtualStickInfoTv.post { binding.virtualStickInfoTv.text = info }
    }

    /**
     * For SDK calls whose callback has no result; on failure the error's text replaces the
     * message.
     */
    private fun completion(done: String) = object : CommonCallbacks.CompletionCallback {
        override fun onSuccess() = showInfo(done)
        override fun onFailure(error: IDJIError) = showInfo(error.toString())
    }

    /**
     * Takeoff and landing report through a callback carrying an EmptyMsg, which is ignored;
     * otherwise it behaves like completion.
     */
    private fun actionCompletion(done: String) = object : CommonCallbacks.CompletionCallbackWithParam<EmptyMsg> {
        override fun onSuccess(t: EmptyMsg) = showInfo(done)
        override fun onFailure(error: IDJIError) = showInfo(error.toString())
    }

    private companion object {
        /**
         * Offered in this order in the speed level dialog.
         */
        val SPEED_LEVELS = listOf(0.5, 1.0, 2.0, 3.0)
    }
}

package com.zennolix.aircraft.models

import android.content.Context
import android.content.Intent
import android.net.Uri
import dji.v5.manager.aircraft.flightrecord.FlightLogManager

class FlightRecordVM : DJIViewModel() {

    fun getFlightLogPath(): String = FlightLogManager.getInstance().flightRecordPath

    fun getFlyClogPath(): String = FlightLogManager.getInstance().flyClogPath

    /** Lets the user pick a file of the folder [path] with the apps that can open it. */
    fun openFileChooser(path: String, context: Context) {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
            .setDataAndType(Uri.parse(path), "*/*")
            .addCategory(Intent.CATEGORY_OPENABLE)
        context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

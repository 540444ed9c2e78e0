package com.zennolix.aircraft.models

import android.os.Handler
import android.os.Looper
import android.os.Process
import androidx.lifecycle.MutableLiveData
import dji.v5.utils.common.ContextUtil
import java.io.File

/**
 * The app's crash logs: each uncaught exception is written to a file of [logDir] before the app
 * stops; [updateLogInfo] tells how many there are and the newest one's text.
 */
class MSDKCrashLogVM : DJIViewModel() {
    val logInfo = MutableLiveData<String?>()
    val logMsg = MutableLiveData<String?>()

    private val logDir: File
        get() = File(ContextUtil.getContext().filesDir, "crash_logs")

    init {
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        if (previous !is CrashLogWriter) {
            Thread.setDefaultUncaughtExceptionHandler(CrashLogWriter(logDir, previous))
        }
    }

    fun updateLogInfo() {
        val logs = logDir.listFiles()?.sortedBy { it.name }.orEmpty()
        logInfo.postValue("${logs.size} crash logs in ${logDir.path}")
        logMsg.postValue(logs.lastOrNull()?.readText() ?: "")
    }

    fun testJavaCrash(runInNewThread: Boolean) {
        val crash = Runnable { throw RuntimeException("Test Java crash") }
        if (runInNewThread) Thread(crash).start() else Handler(Looper.getMainLooper()).post(crash)
    }

    /** Signal 11 (SIGSEGV) stops the process as a native crash does. */
    fun testNativeCrash(runInNewThread: Boolean) {
        val crash = Runnable { Process.sendSignal(Process.myPid(), 11) }
        if (runInNewThread) Thread(crash).start() else Handler(Looper.getMainLooper()).post(crash)
    }

    private class CrashLogWriter(val dir: File, val next: Thread.UncaughtExceptionHandler?) :
        Thread.UncaughtExceptionHandler {
        override fun uncaughtException(thread: Thread, error: Throwable) {
            dir.mkdirs()
            File(dir, "crash_${System.currentTimeMillis()}.log").writeText("${thread.name}: ${error.stackTraceToString()}")
            next?.uncaughtException(thread, error)
        }
    }
}

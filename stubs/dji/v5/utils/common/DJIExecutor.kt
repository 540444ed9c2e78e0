// Stand-in for the DJI Mobile SDK v5 (dji.v5.utils.common.DJIExecutor, the SDK's shared thread
// pools) for running on the JVM.
package dji.v5.utils.common

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object DJIExecutor {
    enum class Purpose {
        URGENT,
    }

    private val executors = ConcurrentHashMap<Purpose, ExecutorService>()

    /** One pool per purpose, of daemon threads so that it never keeps the JVM alive. */
    @JvmStatic
    fun getExecutorFor(purpose: Purpose): ExecutorService =
        executors.computeIfAbsent(purpose) {
            Executors.newCachedThreadPool { task ->
                Thread(task, "DJIExecutor-${purpose.name}").apply { isDaemon = true }
            }
        }
}

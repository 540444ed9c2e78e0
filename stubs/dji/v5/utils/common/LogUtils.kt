// Stand-in for the DJI Mobile SDK v5 (dji.v5.utils.common.LogUtils) for running on the JVM.
package dji.v5.utils.common

object LogUtils {
    /** The log tag of an object: its class's simple name (the full name for anonymous classes). */
    @JvmStatic
    fun getTag(any: Any): String = any.javaClass.simpleName.ifEmpty { any.javaClass.name }
}

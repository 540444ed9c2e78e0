// Stand-in for the DJI Mobile SDK v5 (dji.v5.utils.common.StringUtils) for running on the JVM.
package dji.v5.utils.common

object StringUtils {
    /** The string resource resId, read from the SDK's context (see ContextUtil). */
    @JvmStatic
    fun getResStr(resId: Int): String = ContextUtil.getContext().getString(resId)
}

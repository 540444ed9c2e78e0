// Stand-in for the DJI Mobile SDK v5 (dji.v5.common.error: IDJIError, ErrorType) for running on the
// JVM. StandInError is what the stand-in's managers report when they refuse or fail a call.
package dji.v5.common.error

interface IDJIError {
    fun errorType(): ErrorType
    fun errorCode(): String
    fun description(): String
}

enum class ErrorType {
    COMMON,
    CORE,
    LIVESTREAM,
}

/** An error of the stand-in: its type, code and description, as the failing call states them. */
internal class StandInError(
    private val type: ErrorType,
    private val code: String,
    private val description: String,
) : IDJIError {
    override fun errorType(): ErrorType = type
    override fun errorCode(): String = code
    override fun description(): String = description
    override fun toString(): String = "$type:$code ($description)"
}

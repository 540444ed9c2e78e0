// Stand-in for the DJI Mobile SDK v5 (the value converter of a key, DJIKeyInfo.typeConverter) for
// running on the JVM: it knows the key's value class and reads a value of it from text.
package dji.sdk.keyvalue.converter

class DJIValueConverter<T> internal constructor(val classType: Class<T>) {

    /**
     * The value that [text] spells, or null when it spells none: numbers and booleans from their
     * text, enum constants from their name, strings as they are. Structured values have no text
     * form here, so they give null.
     */
    fun fromStr(text: String?): T? {
        if (text.isNullOrBlank()) return null
        val value: Any? = when (classType) {
            String::class.java -> text
            Int::class.javaObjectType -> text.trim().toIntOrNull()
            Long::class.javaObjectType -> text.trim().toLongOrNull()
            Double::class.javaObjectType -> text.trim().toDoubleOrNull()
            Float::class.javaObjectType -> text.trim().toFloatOrNull()
            Boolean::class.javaObjectType -> text.trim().toBooleanStrictOrNull()
            else -> classType.enumConstants?.firstOrNull { (it as Enum<*>).name == text.trim() }
        }
        return value?.let { classType.cast(it) }
    }

    override fun toString(): String = "DJIValueConverter(${classType.name})"

    companion object {
        /** The converter of values of class [type] (for numbers and booleans, the boxed class). */
        internal inline fun <reified T : Any> of(): DJIValueConverter<T> = DJIValueConverter(T::class.javaObjectType)
    }
}

// Stand-in for the DJI Mobile SDK v5 (dji.v5.utils.common.JsonUtil) for running on the JVM: writes
// an object's fields as JSON by reflection.
package dji.v5.utils.common

import java.lang.reflect.Modifier

object JsonUtil {
    @JvmStatic
    fun toJson(value: Any?): String = StringBuilder().also { write(it, value, 0) }.toString()

    private fun write(out: StringBuilder, value: Any?, depth: Int) {
        when {
            value == null || depth > 16 -> out.append("null")
            value is Number || value is Boolean -> out.append(value)
            value is CharSequence || value is Char -> quote(out, value.toString())
            value is Enum<*> -> quote(out, value.name)
            value is Map<*, *> -> {
                out.append('{')
                value.entries.forEachIndexed { i, (k, v) ->
                    if (i > 0) out.append(',')
                    quote(out, k.toString()); out.append(':'); write(out, v, depth + 1)
                }
                out.append('}')
            }
            value is Iterable<*> -> writeArray(out, value.toList(), depth)
            value is Array<*> -> writeArray(out, value.toList(), depth)
            value.javaClass.isArray -> writeArray(out, (0 until java.lang.reflect.Array.getLength(value))
                .map { java.lang.reflect.Array.get(value, it) }, depth)
            else -> {
                out.append('{')
                var first = true
                var type: Class<*>? = value.javaClass
                while (type != null && type != Any::class.java) {
                    for (field in type.declaredFields) {
                        if (Modifier.isStatic(field.modifiers) || field.isSynthetic) continue
                        field.isAccessible = true
                        if (!first) out.append(',')
                        first = false
                        quote(out, field.name); out.append(':'); write(out, field.get(value), depth + 1)
                    }
                    type = type.superclass
                }
                out.append('}')
            }
        }
    }

    private fun writeArray(out: StringBuilder, items: List<Any?>, depth: Int) {
        out.append('[')
        items.forEachIndexed { i, item -> if (i > 0) out.append(','); write(out, item, depth + 1) }
        out.append(']')
    }

    private fun quote(out: StringBuilder, s: String) {
        out.append('"')
        for (c in s) {
            when {
                c == '"' -> out.append("\\\"")
                c == '\\' -> out.append("\\\\")
                c == '\n' -> out.append("\\n")
                c == '\r' -> out.append("\\r")
                c == '\t' -> out.append("\\t")
                c < ' ' -> out.append(String.format("\\u%04x", c.code))
                else -> out.append(c)
            }
        }
        out.append('"')
    }
}

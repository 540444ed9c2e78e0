/*
 * Converts SDK values into React Native bridge maps and arrays by walking them. Maps are walked
 * entry by entry and iterables and arrays item by item; scalars and enums are written by type, and
 * any other object by its non-static, non-synthetic fields up the class chain, read through
 * reflection. put and push mirror each other for the two container kinds. Depth grows by one per
 * nested container or object, so anything past MAX_DEPTH becomes null instead of being walked
 * further. mapToMediaFile goes the other way, picking a file from the media manager's current
 * list.
 */
package com.zennolix.aircraft.util

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap
import dji.v5.manager.datacenter.MediaDataCenter
import dji.v5.manager.datacenter.media.MediaFile
import java.lang.reflect.Modifier

/**
 * Turns SDK values into maps and arrays React Native can carry: an object becomes a map of its
 * fields, an enum its name, a list an array. A value that is not an object (a Boolean, a number, a
 * string, an enum or a list) is put in a map under "value".
 */
object MapUtils {

    fun objectToWritableMap(value: Any?): WritableMap {
        val map = Arguments.createMap()
        when {
            // A null value gives an empty map, not a null.
            value == null -> {}
            // Keys are turned into strings, so a key 1 becomes "1", and each entry starts at depth
            // 0 like a top-level value.
            value is Map<*, *> -> value.forEach { (k, v) -> put(map, k.toString(), v, 0) }
            isLeaf(value) || value is Iterable<*> || value is Array<*> -> put(map, "value", value, 0)
            else -> putFields(map, value, 0)
        }
        return map
    }

    fun objectToWritableArray(list: List<*>?): WritableArray {
        val array = Arguments.createArray()
        // A null list gives an empty array, and its items start at depth 0.
        list?.forEach { push(array, it, 0) }
        return array
    }

    /** The file of the media manager's current list with the "fileIndex" of [map]. */
    fun mapToMediaFile(map: ReadableMap?): MediaFile {
        // JS numbers arrive as doubles, so 3.0 becomes index 3. If no file in the current list has
        // that index, first throws NoSuchElementException.
        val index = map?.getDouble("fileIndex")?.toInt()
        return MediaDataCenter.getInstance().mediaManager.mediaFileListData.data.first { it.fileIndex == index }
    }

    /**
     * The top level is depth 0 and each nested container adds 1, so values at depth 9 are written
     * as null. This also ends the walk on objects that refer back to themselves.
     */
    private const val MAX_DEPTH = 8

    private fun isLeaf(value: Any) =
        value is Boolean || value is Number || value is CharSequence || value is Char || value is Enum<*>

    private fun putFields(map: WritableMap, value: Any, depth: Int) {
        var type: Class<*>? = value.javaClass
        // Walks from the runtime class up to, but not including, Any, so inherited fields are
        // included. If a subclass field has the same name as a superclass one, the subclass value
        // is written first and then overwritten by the superclass value.
        while (type != null && type != Any::class.java) {
            for (field in type.declaredFields) {
                if (Modifier.isStatic(field.modifiers) || field.isSynthetic) continue
                // Needed to read private fields through reflection.
                field.isAccessible = true
                put(map, field.name, field.get(value), depth)
            }
            type = type.superclass
        }
    }

    private fun put(map: WritableMap, key: String, value: Any?, depth: Int) {
        when {
            value == null || depth > MAX_DEPTH -> map.putNull(key)
            value is Boolean -> map.putBoolean(key, value)
            // Byte, Short and Int go to putInt, while Long, Float and other Numbers go to
            // putDouble, so a Long above 2^53 is rounded.
            value is Int || value is Short || value is Byte -> map.putInt(key, (value as Number).toInt())
            value is Number -> map.putDouble(key, value.toDouble())
            value is Enum<*> -> map.putString(key, value.name)
            value is CharSequence || value is Char -> map.putString(key, value.toString())
            value is Map<*, *> -> map.putMap(key, Arguments.createMap().also { m ->
                value.forEach { (k, v) -> put(m, k.toString(), v, depth + 1) } })
            // The isArray check catches primitive arrays such as IntArray, which are not Array<*>,
            // and items reads them element by element.
            value is Iterable<*> || value is Array<*> || value.javaClass.isArray ->
                map.putArray(key, Arguments.createArray().also { a -> items(value).forEach { push(a, it, depth + 1) } })
            else -> map.putMap(key, Arguments.createMap().also { putFields(it, value, depth + 1) })
        }
    }

    private fun push(array: WritableArray, value: Any?, depth: Int) {
        when {
            value == null || depth > MAX_DEPTH -> array.pushNull()
            value is Boolean -> array.pushBoolean(value)
            value is Int || value is Short || value is Byte -> array.pushInt((value as Number).toInt())
            value is Number -> array.pushDouble(value.toDouble())
            value is Enum<*> -> array.pushString(value.name)
            value is CharSequence || value is Char -> array.pushString(value.toString())
            // Arrays are checked before maps here, the reverse of put, but the two kinds do not
            // overlap, so the result is the same.
            value is Iterable<*> || value is Array<*> || value.javaClass.isArray ->
                array.pushArray(Arguments.createArray().also { a -> items(value).forEach { push(a, it, depth + 1) } })
            value is Map<*, *> -> array.pushMap(Arguments.createMap().also { m ->
                value.forEach { (k, v) -> put(m, k.toString(), v, depth + 1) } })
            else -> array.pushMap(Arguments.createMap().also { putFields(it, value, depth + 1) })
        }
    }

    /**
     * Boxes each element of a primitive array through java.lang.reflect.Array. For example, an
     * IntArray of 1 and 2 becomes a list of Int 1 and 2, which push then writes with pushInt.
     */
    private fun items(value: Any): List<Any?> = when (value) {
        is Iterable<*> -> value.toList()
        is Array<*> -> value.toList()
        else -> (0 until java.lang.reflect.Array.getLength(value)).map { java.lang.reflect.Array.get(value, it) }
    }
}

/*
 * Turns a loosely typed value, such as a number, string or map, into an instance of the type named
 * by a class-name string in the "class fully.qualified.Name" form that Class.toString() gives. One
 * when picks the branch by that exact string. Boxed Java primitives are parsed from the value's
 * string form. The gimbal rotation and location types are built field by field from a HashMap, and
 * two named enums use valueOf. Any other enum is matched by scanning its constants, and any other
 * type raises IllegalArgumentException.
 */
package com.zennolix.aircraft.util

import dji.sdk.keyvalue.value.camera.CameraMode
import dji.sdk.keyvalue.value.common.LocationCoordinate2D
import dji.sdk.keyvalue.value.gimbal.GimbalAngleRotation
import dji.sdk.keyvalue.value.gimbal.GimbalAngleRotationMode
import dji.sdk.keyvalue.value.gimbal.GimbalResetType

object TypeConverter {

    fun convert(value: Any, classType: String): Any {
        // Integers are parsed through Float first, so "3.7" becomes 3.7f and then 3, and "5.0" is
        // accepted as 5; the Boolean branch accepts only the exact strings true and false.
        return when (classType) {
            "class java.lang.Integer" -> value.toString().toFloat().toInt()
            "class java.lang.Double" -> value.toString().toDouble()
            "class java.lang.Float" -> value.toString().toFloat()
            "class java.lang.String" -> value.toString()
            "class java.lang.Boolean" -> when (value.toString()) {
                "true" -> true
                "false" -> false
                else -> throw IllegalArgumentException("Invalid boolean value: $value")
            }
            "class dji.sdk.keyvalue.value.gimbal.GimbalAngleRotation" -> {
                // Each field is read via toString, so a missing key yields "null": numeric fields
                // then throw NumberFormatException while boolean fields quietly become false.
                val map = value as HashMap<String, Any>
                GimbalAngleRotation(
                    GimbalAngleRotationMode.valueOf(map["mode"].toString()),
                    map["pitch"].toString().toDouble(),
                    map["roll"].toString().toDouble(),
                    map["yaw"].toString().toDouble(),
                    map["pitchIgnored"].toString().toBoolean(),
                    map["rollIgnored"].toString().toBoolean(),
                    map["yawIgnored"].toString().toBoolean(),
                    map["duration"].toString().toDouble(),
                    map["jointReferenceUsed"].toString().toBoolean(),
                    map["timeout"].toString().toDouble().toInt()
                )
            }
            "class dji.sdk.keyvalue.value.common.LocationCoordinate2D" -> {
                val map = value as HashMap<String, Any>
                LocationCoordinate2D(
                    map["latitude"].toString().toDouble(),
                    map["longitude"].toString().toDouble()
                )
            }
            "class dji.sdk.keyvalue.value.gimbal.GimbalResetType" -> GimbalResetType.valueOf(value as String)
            "class dji.sdk.keyvalue.value.camera.CameraMode" -> CameraMode.valueOf(value as String)
            else -> {
                // Fall back to looking up an enum constant by its string form
                return try {
                    val clazz = Class.forName(classType.removePrefix("class "))
                    if (clazz.isEnum) {
                        val enumConstants = clazz.enumConstants
                        // Matches on the constant's toString, which by default is its name; if
                        // nothing matches, first throws NoSuchElementException, which the catch
                        // below does not handle.
                        return enumConstants.first { it.toString() == value }
                    } else {
                        throw IllegalArgumentException("Unsupported conversion for class type: $classType")
                    }
                } catch (e: ClassNotFoundException) {
                    throw IllegalArgumentException("Class not found: $classType", e)
                }
            }
        }
    }
}

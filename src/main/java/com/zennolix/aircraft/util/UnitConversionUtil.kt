package com.zennolix.aircraft.util

object UnitConversionUtil {
    /** The unit system a distance is shown in. */
    enum class UnitType {
        METRIC,
        IMPERIAL,
    }
}

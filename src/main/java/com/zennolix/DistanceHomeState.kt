/*
 * Models the distance-to-home readout as three states: a measured distance with its unit, no
 * usable location, or no connected product.
 */
package com.zennolix

import com.zennolix.aircraft.util.UnitConversionUtil

sealed class DistanceHomeState {

    // 距离返航点的距离
    data class CurrentDistanceToHome(
        val distance: Float,
        val unitType: UnitConversionUtil.UnitType,
    ) : DistanceHomeState()

    // 位置信息不可用
    object LocationUnavailable : DistanceHomeState()

    // 产品连接失败
    object ProductDisconnected : DistanceHomeState()
}

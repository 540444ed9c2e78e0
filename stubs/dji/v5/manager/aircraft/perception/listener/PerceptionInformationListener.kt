// Stand-in for the DJI Mobile SDK v5
// (dji.v5.manager.aircraft.perception.listener.PerceptionInformationListener) for running on the JVM.
package dji.v5.manager.aircraft.perception.listener

import dji.v5.manager.aircraft.perception.data.PerceptionInfo

fun interface PerceptionInformationListener {
    fun onUpdate(information: PerceptionInfo)
}

// Stand-in for the DJI Mobile SDK v5 (dji.v5.common.ldm.LDMExemptModule, the modules exempted from
// Local Data Mode) for running on the JVM.
package dji.v5.common.ldm

enum class LDMExemptModule {
    MSDK_INIT_AND_REGISTRATION,
}

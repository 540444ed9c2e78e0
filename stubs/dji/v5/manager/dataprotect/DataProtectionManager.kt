// Stand-in for the DJI Mobile SDK v5 (dji.v5.manager.dataprotect.DataProtectionManager) for running
// on the JVM: it keeps the product-improvement choice it is given.
package dji.v5.manager.dataprotect

class DataProtectionManager private constructor() {
    @Volatile
    private var agreed = false

    /** The choice last given to agreeToProductImprovement; false before any. */
    val isAgreeToProductImprovement: Boolean
        get() = agreed

    fun agreeToProductImprovement(isAgree: Boolean) {
        agreed = isAgree
    }

    companion object {
        private val instance = DataProtectionManager()

        @JvmStatic
        fun getInstance(): DataProtectionManager = instance
    }
}

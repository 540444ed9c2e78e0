/*
 * Thin view model that reads and sets the product-improvement consent flag on the
 * DataProtectionManager singleton, keeping no state itself.
 */
package com.zennolix.aircraft.models

import dji.v5.manager.dataprotect.DataProtectionManager

class DataProtectionVm : DJIViewModel() {

    fun agreeToProductImprovement(isAgree: Boolean) {
        DataProtectionManager.getInstance().agreeToProductImprovement(isAgree)
    }

    fun isAgreeToProductImprovement(): Boolean {
        return DataProtectionManager.getInstance().isAgreeToProductImprovement
    }
}

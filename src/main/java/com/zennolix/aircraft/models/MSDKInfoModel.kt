/*
 * Reads SDK facts from SDKManager on every access and caches nothing.
 */
package com.zennolix.aircraft.models

import dji.v5.manager.SDKManager

/** What the SDK tells of itself. */
class MSDKInfoModel {
    val isDebug: Boolean
        get() = SDKManager.getInstance().isDebug

    val packageProductCategory
        get() = SDKManager.getInstance().productCategory

    val sdkVersion: String
        get() = SDKManager.getInstance().sdkVersion

    val buildVersion: String
        get() = SDKManager.getInstance().buildVersion

    /**
     * Builds a new map on every read. The product category is stored by its name, and isRegistered
     * appears only here.
     */
    val coreInfo: Map<String, Any>
        get() = mapOf(
            "sdkVersion" to sdkVersion,
            "buildVersion" to buildVersion,
            "isDebug" to isDebug,
            "packageProductCategory" to packageProductCategory.name,
            "isRegistered" to SDKManager.getInstance().isRegistered,
        )
}

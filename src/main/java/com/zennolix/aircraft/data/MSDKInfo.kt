package com.zennolix.aircraft.data

import dji.sdk.keyvalue.value.product.ProductType
import dji.v5.common.register.PackageProductCategory

/** The MSDK info lines' values. */
data class MSDKInfo(
    val SDKVersion: String,
    val buildVer: String,
    val isDebug: Boolean,
    val packageProductCategory: PackageProductCategory,
    val isLDMLicenseLoaded: Boolean,
    val isLDMEnabled: Boolean,
    val productType: ProductType?,
    val firmwareVer: String?,
    val networkInfo: String = "N/A",
    val countryCode: String = "N/A",
)

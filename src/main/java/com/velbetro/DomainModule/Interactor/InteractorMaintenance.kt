/*
 * Exposes a maintenance-config lookup to React Native under the module name InteractorMaintenance.
 * JavaScript must call configure first. configure builds an app-config repository with server and
 * cache layers, wraps it in a maintenance interactor and keeps that interactor in a field.
 * getMaintenanceConfig then calls that interactor on an IO coroutine and settles the promise with
 * the entity converted to JSON.
 */
package com.velbetro.DomainModule.Interactor

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.dormetro.nexopskmm.api.repos.repoappconfig.tetra.BuilderRepoAppConfig
import com.dormetro.nexopskmm.domain.interactors.maintenance.BuilderInteractorMaintenance
import com.dormetro.nexopskmm.domain.interactors.maintenance.IInteractorMaintenance
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryAppConfig
import com.dormetro.nexopskmm.domain.transformers.transformToJSON
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InteractorMaintenance(
  reactContext: ReactApplicationContext
): ReactContextBaseJavaModule(reactContext) {

  private val scope = CoroutineScope(Dispatchers.IO)
  /**
   * Stays null until configure runs, and each later configure call replaces it with a new
   * instance.
   */
  private var maintenanceInteractor: IInteractorMaintenance? = null

  override fun getName(): String {
    return "InteractorMaintenance"
  }

  @ReactMethod
  fun configure(promise: Promise) {
    val appConfig: IRepositoryAppConfig = BuilderRepoAppConfig()
      .addServer()
      .addCache()
      .build()

    this.maintenanceInteractor = BuilderInteractorMaintenance()
      .addGetMaintenanceConfig(appConfig)
      .build()

    promise.resolve(null)
  }

  @ReactMethod
  fun getMaintenanceConfig(promise: Promise) {
    // The promise is settled from the coroutine, so this method returns to the bridge before the
    // config is fetched.
    scope.launch {
      try {
        val entity = this@InteractorMaintenance
          .maintenanceInteractor
          ?.getMaintenanceConfig()

        // If configure has not run, the ?. chain yields null and the promise resolves with null
        // instead of rejecting.
        promise.resolve(entity?.transformToJSON())
      } catch (ex: Exception) {
        promise.reject(ex)
      }
    }
  }
}

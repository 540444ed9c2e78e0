/*
 * Bridges a startup interactor to JavaScript so the app can check for a forced update, a
 * maintenance screen and a store link. configure builds the interactor from an app-config
 * repository backed by server and cache and stores it in a field. Each query then launches on the
 * IO scope, calls the interactor and resolves or rejects its promise.
 */
package com.velbetro.DomainModule.Interactor

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.dormetro.nexopskmm.api.repos.repoappconfig.tetra.BuilderRepoAppConfig
import com.dormetro.nexopskmm.domain.interactors.startup.BuilderInteractorStartUp
import com.dormetro.nexopskmm.domain.interactors.startup.IInteractorStartUp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// InteractorStartUp -----------------------------------------------------------------------------
internal class InteractorStartUp(
    reactContext: ReactApplicationContext
) : ReactContextBaseJavaModule(reactContext) {

    override fun getName() = "InteractorStartUp"

    // Private Properties
    private var startUpInteractor: IInteractorStartUp? = null
    /**
     * Query methods launch here, so interactor calls run on the IO dispatcher and the bridge call
     * returns before the promise settles.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    // configure --------------------------------------------------------------------------------------
    @ReactMethod
    fun configure(promise: Promise) {
        val repoAppConfig = BuilderRepoAppConfig()
            .addServer()
            .addCache()
            .build()
        // Replaces any earlier interactor; queries that run before this assignment see null.
        startUpInteractor = BuilderInteractorStartUp()
            .addGetPlatformConfig(repoAppConfig)
            .addIsAppVersionBelow()
            .addGetAppVersion()
            .build()
        promise.resolve(null)
    } // configure --------------------------------------------------------------------------------------

    // shouldShowForceUpdate ---------------------------------------------------------------------
    @ReactMethod
    fun shouldShowForceUpdate(promise: Promise) {
        scope.launch {
            try {
                // With no configured interactor the safe call yields null, so the promise resolves
                // false rather than being rejected.
                val result = startUpInteractor?.shouldShowForceUpdate() ?: false
                promise.resolve(result)
            } catch (e: Exception) {
                promise.reject(e)
            }
        }
    } // shouldShowForceUpdate ---------------------------------------------------------------------

    @ReactMethod
    fun shouldShowMaintenanceScreen(promise: Promise) {
        scope.launch {
            try {
                // Same fallback as shouldShowForceUpdate: an unconfigured module resolves false.
                val result = startUpInteractor?.shouldShowMaintenanceScreen() ?: false
                promise.resolve(result)
            } catch (e: Exception) {
                promise.reject(e)
            }
        }
    }

    @ReactMethod
    fun getAppStoreUrl(promise: Promise) {
        scope.launch {
            try {
                // There is no elvis fallback here, so an unconfigured module resolves null.
                val result = startUpInteractor?.getAppStoreUrl()
                promise.resolve(result)
            } catch (e: Exception) {
                promise.reject(e)
            }
        }
    }
}

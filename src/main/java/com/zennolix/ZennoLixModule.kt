/*
 * Connects the DJI Mobile SDK's startup to JavaScript. registerApp starts SDKManager
 * initialization with a callback, and that callback calls the SDK's registerApp once
 * initialization reports INITIALIZE_COMPLETE. Registration and product events are sent to JS
 * through ReactEventEmitter and also posted to MutableLiveData fields that native code can
 * observe. The promise given to registerApp is settled from these SDK callbacks.
 */
package com.zennolix

import android.content.Context
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.zennolix.ReactEventEmitter.Event.PRODUCT_CONNECTED
import com.zennolix.ReactEventEmitter.Event.PRODUCT_DISCONNECTED
import com.zennolix.ReactEventEmitter.Event.REGISTRATION_SUCCESS

import dji.v5.common.error.IDJIError
import dji.v5.common.register.DJISDKInitEvent
import dji.v5.manager.SDKManager
import dji.v5.manager.interfaces.SDKManagerCallback

class ZennoLixModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

  companion object {
    const val NAME = "ZennoLix"
  }

  /**
   * LiveData fields are updated with postValue, which may be called from any thread; observers get
   * values on the main thread, and rapid posts may collapse into the latest one.
   */
  val lvRegisterState = MutableLiveData<Pair<Boolean, IDJIError?>>()
  val lvProductConnectionState = MutableLiveData<Pair<Boolean, Int?>>()
  val lvProductChanges = MutableLiveData<Int>()
  /**
   * Pairs each initialization event with the totalProcess value the SDK reported alongside it.
   */
  val lvInitProcess = MutableLiveData<Pair<DJISDKInitEvent, Int>>()
  val lvDBDownloadProgress = MutableLiveData<Pair<Long, Long>>()


  private val context = reactContext
  /**
   * This emitter belongs to this module and is a separate instance from the one ZennoLixPackage
   * registers.
   */
  val reactEventEmitter = ReactEventEmitter(reactContext)

  val TAG: String = "ZennoLix"

  override fun getName(): String {
    return NAME
  }

  @ReactMethod
  fun multiply(a: Double, b: Double, promise: Promise) {
    // Resolves the product, e.g. 3 and 4 give 12.0.
    promise.resolve(a * b)
  }

  /**
   * Not a ReactMethod, so JS reaches it only through registerApp.
   */
  fun initMobileSDK(appContext: Context, promise: Promise) {

    return SDKManager.getInstance().init(appContext, object : SDKManagerCallback {
      override fun onRegisterSuccess() {
        Log.d(TAG, "Registration Success")
        reactEventEmitter.sendEvent(REGISTRATION_SUCCESS, null)
        lvRegisterState.postValue(Pair(true, null))
        promise.resolve(true)
      }

      override fun onRegisterFailure(error: IDJIError) {
        Log.e(TAG, "Fail Register")
        lvRegisterState.postValue(Pair(false, error))
        promise.reject(error.toString(), error.description())
      }

      override fun onProductDisconnect(productId: Int) {
        Log.i(TAG, "Product disconnected")
        reactEventEmitter.sendEvent(PRODUCT_DISCONNECTED, null)
        // The pair carries the disconnected product's id with false; onProductConnect posts the
        // same shape with true.
        lvProductConnectionState.postValue(Pair(false, productId))
      }

      override fun onProductConnect(productId: Int) {
        Log.i(TAG, "Product connected")
        reactEventEmitter.sendEvent(PRODUCT_CONNECTED, null)
        lvProductConnectionState.postValue(Pair(true, productId))
        promise.resolve("[REACT-DJI] Product Connected successfully")
      }

      override fun onProductChanged(productId: Int) {
        lvProductChanges.postValue(productId)
      }

      override fun onInitProcess(event: DJISDKInitEvent, totalProcess: Int) {
        lvInitProcess.postValue(Pair(event, totalProcess))
        // Registration starts only after the SDK reports initialization complete, and its outcome
        // arrives in onRegisterSuccess or onRegisterFailure.
        if (event == DJISDKInitEvent.INITIALIZE_COMPLETE) {
          SDKManager.getInstance().registerApp()
        }
      }

      override fun onDatabaseDownloadProgress(current: Long, total: Long) {
        lvDBDownloadProgress.postValue(Pair(current, total))
      }
    })
  }

  @ReactMethod
  fun registerApp(promise: Promise) {
    // Passes this module's React context as the application context for SDK initialization.
    initMobileSDK(context, promise)
  }

  @ReactMethod
  fun startConnectionToProduct(promise: Promise) {
    Log.i(TAG,"Connect to product")
    SDKManager.getInstance()
    promise.resolve(null)
  }
}

/*
 * Exposes the SDK's key-value keys to React Native by identifier string. Each bridge call looks
 * the identifier up in the combined key table, builds a key from the match, checks that it is
 * supported, then hands it to DJISDKModel to read, write, listen or run an action, and settles the
 * JS promise from the resulting subscription. Listener values are pushed to JS as events named
 * after the identifier, and each subscription is held in the shared disposables. Listener
 * subscriptions are also kept by identifier so one can be ended alone. Written values and action
 * arguments pass through a two-step conversion before they are sent.
 */
package com.zennolix

import android.util.Log

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.zennolix.aircraft.util.TypeConverter

import dji.sdk.keyvalue.key.AirLinkKey
import dji.sdk.keyvalue.key.BatteryKey
import dji.sdk.keyvalue.key.CameraKey
import dji.sdk.keyvalue.key.DJIActionKeyInfo
import dji.sdk.keyvalue.key.DJIKey
import dji.sdk.keyvalue.key.DJIKeyInfo
import dji.sdk.keyvalue.key.FlightControllerKey
import dji.sdk.keyvalue.key.GimbalKey
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.key.ProductKey
import dji.sdk.keyvalue.key.RemoteControllerKey
import dji.sdk.keyvalue.value.remotecontroller.PairingState
import dji.v5.et.action
import dji.v5.et.create
import dji.v5.et.get
import dji.v5.manager.KeyManager
import dji.v5.manager.SDKManager
import dji.v5.utils.common.StringUtils

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

class DJISDKModule internal constructor(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

  /**
   * Holds every subscription this module makes (get, set, action and listener) in one place;
   * removeListener takes a listener's entry back out of it.
   */
  private val disposables: CompositeDisposable = CompositeDisposable()
  /** Each key's listener subscription by identifier, so that removeListener ends that one alone. */
  private val listenerDisposables = HashMap<String, Disposable>()

  override fun getName(): String {
    return "DJISDKModule"
  }

  object AllKeyManager {
    /**
     * Concatenates seven key groups once, on first access, in this fixed order. Lookups take the
     * first identifier match, so if two groups shared an identifier, the group added earlier would
     * win.
     */
    val allKeys: List<DJIKeyInfo<*>> by lazy {
      mutableListOf<DJIKeyInfo<*>>().apply {
        addAll(FlightControllerKey.getKeyList())
        addAll(BatteryKey.getKeyList())
        addAll(ProductKey.getKeyList())
        addAll(AirLinkKey.getKeyList())
        addAll(GimbalKey.getKeyList())
        addAll(RemoteControllerKey.getKeyList())
        addAll(CameraKey.getKeyList())
      }
    }
  }

  /**
   * Scans the combined list in a straight line. It returns null when no key carries the
   * identifier, and callers treat that the same as an unsupported key.
   */
  private fun searchKeyByIdentifier(identifier: String):DJIKeyInfo<*>? {
    return AllKeyManager.allKeys.find { it.identifier == identifier }
  }

  private fun searchActionKeyByIdentifier(identifier: String):DJIActionKeyInfo<*, *>? {
    // Takes the first key with the identifier and casts it safely, so a match that is not an
    // action key yields null instead of throwing.
    return AllKeyManager.allKeys.find { it.identifier == identifier } as? DJIActionKeyInfo<*, *>
  }

  @ReactMethod
  fun <T> addListener(identifier:String, promise: Promise) {
    val keyInfo = searchKeyByIdentifier(identifier)

    try {
      // A null lookup short-circuits to a null key, so an unknown identifier gets the same
      // rejection as an unsupported one.
      val key: DJIKey<*>? = keyInfo?.let { KeyTools.createKey(it) }

      if (key == null || !KeyManager.getInstance().isKeySupported(key)) {
        promise.reject("KeyNotSupported", "The provided key is not supported.")
        return
      }

      // Each emitted value becomes an event named identifier plus "Update" (identifier "Foo" gives
      // event "FooUpdate"), with the key info and the value both sent as strings.
      val disposable = DJISDKModel.getInstance().addListener(key, this)
        .subscribe(
          { value ->
            val map = Arguments.createMap()
            map.putString("key", keyInfo.toString())
            map.putString("value", value.toString())
            sendEvent("${identifier}Update", map)
          },
          { throwable ->
            promise.reject("AddListenerFailed", throwable.message)
          }
        )
      disposables.add(disposable)
      // A second addListener for the same identifier overwrites this entry, so removeListener then
      // reaches only the newest subscription.
      listenerDisposables[identifier] = disposable
      // Resolves as soon as the subscription is set up, before any value arrives.
      promise.resolve(null)
    } catch (e: Exception) {
      // Catches only exceptions thrown while building the key or subscribing; errors reported
      // later go to the subscription's error handler.
      promise.reject("AddListenerException", e.message)
    }
  }

  @ReactMethod
  fun <T> removeListener(identifier: String) {
    val keyInfo = searchKeyByIdentifier(identifier)
    // An unknown identifier returns silently and leaves any stored subscription as it is.
    val key: DJIKey<*> = KeyTools.createKey(keyInfo ?: return)
    // Removing a disposable from a CompositeDisposable also disposes it, so event delivery stops
    // before the model-side listener is removed.
    listenerDisposables.remove(identifier)?.let { disposables.remove(it) }
    DJISDKModel.getInstance().removeListener(key, this)
  }

  @ReactMethod
  fun getValue(identifier:String,promise: Promise){

    val keyInfo = searchKeyByIdentifier(identifier)
    val key: DJIKey<*>? = keyInfo?.let { KeyTools.createKey(it) }

    if (key == null || !KeyManager.getInstance().isKeySupported(key)) {
      Log.d("getValue not supported",identifier)
      promise.reject("KeyNotSupported", "The provided key is not supported.")
      return
    }

    val disposable = DJISDKModel.getInstance()
      .getValue(key)
      .subscribe({ value ->
        val map = Arguments.createMap()
        // Both fields are strings, so JS must parse typed values itself.
        map.putString("key", keyInfo.toString())
        map.putString("value", value.toString())
        promise.resolve(map)
      }, { throwable ->
        Log.d("getValue fail", identifier)
        Log.d("getValue fail", throwable.message.toString())
        promise.reject("GetValueFailed", throwable.message)
      })
    disposables.add(disposable)

  }

  @ReactMethod
  fun setValue(identifier:String,payloadMap:ReadableMap,promise: Promise) {

    val keyInfo = searchKeyByIdentifier(identifier)
    val key: DJIKey<*>? = keyInfo?.let { KeyTools.createKey(it) }
    if (key == null || !KeyManager.getInstance().isKeySupported(key)) {
      promise.reject("KeyNotSupported", "The provided key is not supported.")
      return
    }

    // The payload's "value" entry carries the new value; a missing entry leaves value null for
    // both conversion steps.
    val payload = payloadMap.toHashMap()
    var value:Any? = null
    var error:java.lang.Exception? = null
    try {
      val rawValue =  payload["value"]
      rawValue?.let {
        // Step one converts the raw entry to the key's target class, chosen by that class's name.
        val classType = key.keyInfo.typeConverter.classType.toString()
        value = TypeConverter.convert(rawValue, classType)
      }
    } catch (e:Exception){
      error = e
    }
    // The second conversion step only runs when the first one succeeded
    if (error == null) {
      try {
        // Step two turns the converted value into a string and parses it with the key's own
        // converter. If that parse returns null, it falls back to converting the raw entry again.
        // A null value is passed in as an empty string.
        value = key.keyInfo.typeConverter.fromStr(value?.toString() ?: "") ?: run {
          val rawValue =  payload["value"]
          rawValue?.let {
            val classType = key.keyInfo.typeConverter.classType.toString()
            TypeConverter.convert(rawValue, classType)
          }
        }
      } catch (e:Exception) {
        error = e
      }
    }
    // An exception from either step rejects with its string form, and nothing is written.
    error?.let {
      Log.d("typeConverter error",value.toString())
      Log.d("typeConverter error",error.toString())
      promise.reject("SetValueFailed",error.toString())
      return
    }

    Log.d("typeConverter vvvvv",value.toString())

    // Resolves with null once the write's subscription succeeds.
    val disposable = DJISDKModel.getInstance()
      .setNativeValue(key, value)
      .subscribe(
        { promise.resolve(null) },
        { throwable -> promise.reject("SetValueFailed", throwable.message) }
      )
    disposables.add(disposable)

  }

  @ReactMethod
  fun performAction(identifier:String,argument:ReadableMap?, promise: Promise) {
    val keyInfo = searchActionKeyByIdentifier(identifier)
    val key: DJIKey.ActionKey<*, *>? = keyInfo?.let { KeyTools.createKey(it) }
    if (key == null || !KeyManager.getInstance().isKeySupported(key)) {
      promise.reject("KeyNotSupported", "The provided key is not supported.")
      return
    }

    // A null argument skips all conversion, so the action runs with a null value.
    val payload = argument?.toHashMap()
    var value:Any? = null

    payload?.let {
      var error:java.lang.Exception? = null
      try {
        val rawValue = payload["value"]
        rawValue?.let {
          val classType = key.keyInfo.typeConverter.classType.toString()
          // Unlike setValue, step one keeps the converted value's string form, which fromStr then
          // parses.
          value = TypeConverter.convert(rawValue, classType).toString()
        }
      } catch (e:Exception){
        error = e
      }

      // The second conversion step only runs when the first one succeeded
      if (error == null) {
        try {
          // Here a null value goes to fromStr as it is, not replaced by an empty string.
          value = key.keyInfo.typeConverter.fromStr(value?.toString()) ?: run {
            val rawValue =  payload["value"]
            rawValue?.let {
              val classType = key.keyInfo.typeConverter.classType.toString()
              TypeConverter.convert(rawValue, classType)
            }
          }
        } catch (e:Exception) {
          error = e
        }
      }
      error?.let {
        Log.d("typeConverter error",it.toString())
        // Conversion failures reject with the SetValueFailed code, while failures of the action
        // itself use PerformActionFailed.
        promise.reject("SetValueFailed",it.toString())
        return
      }
      Log.d("testtest key",key.keyInfo.typeConverter.classType.toString())
      Log.d("testtest key, formattedValue",value.toString())
      payload["value"]?.let {
        Log.d("testtest key, formattedValue", it.toString())
      }
    }

    val disposable = DJISDKModel.getInstance()
      .performAction(key, value)
      .subscribe(
        { promise.resolve(null) },
        { throwable -> promise.reject("PerformActionFailed", throwable.message) }
      )
    disposables.add(disposable)
  }

  /**
   * Turns each key into an object with its identifier and four capability flags, keeping the list
   * order.
   */
  private fun convertToKeyList(keyList: List<DJIKeyInfo<*>>): WritableArray {
    val array = Arguments.createArray()
    keyList.forEach { keyInfo ->
      val map = Arguments.createMap()
      map.putString("identifier", keyInfo.identifier)
      map.putBoolean("canGet", keyInfo.isCanGet)
      map.putBoolean("canSet", keyInfo.isCanSet)
      map.putBoolean("canListen", keyInfo.isCanListen)
      map.putBoolean("canPerformAction", keyInfo.isCanPerformAction)
      array.pushMap(map)
    }
    return array
  }

  @ReactMethod
  fun getFlightControllerKeyList(promise: Promise) {
    try {
      // Each per-group method resolves the same array shape as getAllKeyList but for one group,
      // and rejects with a group-specific code if building it throws.
      val keyList = FlightControllerKey.getKeyList()
      promise.resolve(convertToKeyList(keyList))
    } catch (e: Exception) {
      promise.reject("GetFlightControllerKeyListException", e.message)
    }
  }

  @ReactMethod
  fun getAllKeyList(promise: Promise){
    try {
      // Returns the seven group lists concatenated in the order built in AllKeyManager.
      promise.resolve(convertToKeyList(AllKeyManager.allKeys))
    } catch (e:Exception) {
      promise.reject("getAllKeyList",e.message)
    }
  }

  @ReactMethod
  fun getProductKeyList(promise: Promise) {
    try {
      val keyList = ProductKey.getKeyList()
      promise.resolve(convertToKeyList(keyList))
    } catch (e: Exception) {
      promise.reject("GetProductKeyListException", e.message)
    }
  }

  @ReactMethod
  fun getAirLinkKeyList(promise: Promise) {
    try {
      val keyList = AirLinkKey.getKeyList()
      promise.resolve(convertToKeyList(keyList))
    } catch (e: Exception) {
      promise.reject("GetAirLinkKeyListException", e.message)
    }
  }

  @ReactMethod
  fun getBatteryKeyList(promise: Promise) {
    try {
      val keyList = BatteryKey.getKeyList()
      promise.resolve(convertToKeyList(keyList))
    } catch (e: Exception) {
      promise.reject("GetBatteryKeyListException", e.message)
    }
  }

  @ReactMethod
  fun getGimbalKeyList(promise: Promise) {
    try {
      val keyList = GimbalKey.getKeyList()
      promise.resolve(convertToKeyList(keyList))
    } catch (e: Exception) {
      promise.reject("GetGimbalKeyListException", e.message)
    }
  }

  @ReactMethod
  fun getRemoteControllerKeyList(promise: Promise) {
    try {
      val keyList = RemoteControllerKey.getKeyList()
      promise.resolve(convertToKeyList(keyList))
    } catch (e: Exception) {
      promise.reject("GetRemoteControllerKeyListException", e.message)
    }
  }

  @ReactMethod
  fun getCameraKeyList(promise: Promise) {
    try {
      val keyList = CameraKey.getKeyList()
      promise.resolve(convertToKeyList(keyList))
    } catch (e: Exception) {
      promise.reject("GetCameraKeyListException", e.message)
    }
  }

  @ReactMethod
  fun doPairing(promise: Promise) {
    // Pairing needs a registered SDK; without one, the call rejects before touching any key.
    if (!SDKManager.getInstance().isRegistered) {
      promise.reject("error","Not Registered")
      return
    }
    RemoteControllerKey.KeyPairingStatus.create()
      .get({
        // Works as a toggle: while pairing is in progress it stops pairing, otherwise it requests
        // pairing. It resolves right after the action call with a resource string naming what was
        // done.
        if (it == PairingState.PAIRING) {
          RemoteControllerKey.KeyStopPairing.create().action()
          promise.resolve(StringUtils.getResStr(R.string.stop_pairing))
          return@get
        }else {
          RemoteControllerKey.KeyRequestPairing.create().action()
          promise.resolve(StringUtils.getResStr(R.string.start_pairing))
        }
      },{
        // If reading the pairing status fails, the error's string form serves as both the code and
        // the message.
        promise.reject(it.toString(), it.toString());
      })
  }

  /**
   * Emits through the device event emitter, so JS receives the event only through a listener
   * registered for that exact name.
   */
  private fun sendEvent(eventName: String, params: WritableMap) {
    reactApplicationContext
      .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
      .emit(eventName, params)
  }

  @ReactMethod
  fun removeListeners(count: Int?) {
    // Intentionally empty
  }

}

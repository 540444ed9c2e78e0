package com.zennolix

import dji.sdk.keyvalue.key.DJIKey
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.manager.KeyManager
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

/**
 * KeyManager's key values as RxJava streams, for keys and values whose type is only known at run
 * time. A failure of the SDK reaches the subscriber as a [DJIKeyException].
 */
@Suppress("UNCHECKED_CAST")
class DJISDKModel private constructor() {

  class DJIKeyException(val error: IDJIError) : Exception(error.toString())

  /** Each later value of [key], until [removeListener] is called with the same key and listener. */
  fun addListener(key: DJIKey<*>, listener: Any): Flowable<Any> =
    Flowable.create({ emitter ->
      KeyManager.getInstance().listen(key as DJIKey<Any?>, listener) { _, newValue ->
        newValue?.let { emitter.onNext(it) }
      }
    }, BackpressureStrategy.LATEST)

  /** Ends the listens of [listener] on [key] alone. */
  fun removeListener(key: DJIKey<*>, listener: Any) {
    KeyManager.getInstance().cancelListen(key, listener)
  }

  fun getValue(key: DJIKey<*>): Single<Any> =
    Single.create { emitter ->
      KeyManager.getInstance().getValue(key as DJIKey<Any?>, object : CommonCallbacks.CompletionCallbackWithParam<Any?> {
        override fun onSuccess(t: Any?) = emitter.onSuccess(t as Any)
        override fun onFailure(error: IDJIError) = emitter.onError(DJIKeyException(error))
      })
    }

  fun setNativeValue(key: DJIKey<*>, value: Any?): Completable =
    Completable.create { emitter ->
      KeyManager.getInstance().setValue(key as DJIKey<Any?>, value, completion(emitter))
    }

  fun performAction(key: DJIKey.ActionKey<*, *>, value: Any?): Completable =
    Completable.create { emitter ->
      KeyManager.getInstance().performAction(key as DJIKey.ActionKey<Any?, Any?>, value,
        object : CommonCallbacks.CompletionCallbackWithParam<Any?> {
          override fun onSuccess(t: Any?) = emitter.onComplete()
          override fun onFailure(error: IDJIError) = emitter.onError(DJIKeyException(error))
        })
    }

  private fun completion(emitter: io.reactivex.rxjava3.core.CompletableEmitter) =
    object : CommonCallbacks.CompletionCallback {
      override fun onSuccess() = emitter.onComplete()
      override fun onFailure(error: IDJIError) = emitter.onError(DJIKeyException(error))
    }

  companion object {
    private val instance = DJISDKModel()

    @JvmStatic
    fun getInstance(): DJISDKModel = instance
  }
}

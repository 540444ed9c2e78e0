package com.zennolix

import com.zennolix.aircraft.util.DataProcessor
import dji.sdk.keyvalue.key.DJIKey
import dji.v5.manager.KeyManager
import io.reactivex.rxjava3.functions.Consumer

/**
 * The model a [BaseModule] binds DJI keys to: each new value of a bound key goes to its data
 * processor, then to the side effect.
 */
open class Model {
  fun <T : Any> bindDataProcessor(key: DJIKey<T>, dataProcessor: DataProcessor<T>, sideEffectConsumer: Consumer<T>) {
    KeyManager.getInstance().listen(key, this) { _, newValue ->
      newValue?.let {
        dataProcessor.onNext(it)
        sideEffectConsumer.accept(it)
      }
    }
  }
}

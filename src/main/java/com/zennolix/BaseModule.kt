package com.zennolix

import com.zennolix.aircraft.util.DataProcessor

import dji.sdk.keyvalue.key.DJIKey

import io.reactivex.rxjava3.functions.Consumer

/**
 * Base class for modules, providing the basic module functions setup and cleanup.
 */
abstract class BaseModule {
    /**
     * Called when the module is created. Data can be bound or listeners added here, e.g. with [bindDataProcessor].
     * @param widgetModel widget model used to bind DJI data keys into the module.
     */
    protected abstract fun setup(widgetModel: Model)

    /** Called when the module is released; resources can be released and data unbound here. */
    protected abstract fun cleanup()

    /**
     * Bind DJI data to be used in module.
     * @param widgetModel widget model to bind the data to.
     * @param key DJI aircraft key.
     * @param dataProcessor data processor for the DJI aircraft data.
     * @param sideEffectConsumer callback when data processor received data.
     */
    protected fun <T : Any> bindDataProcessor(
        widgetModel: Model,
        key: DJIKey<T>,
        dataProcessor: DataProcessor<T>,
        sideEffectConsumer: Consumer<T> = Consumer { }
    ) {
        // Forwards to the model, which owns the binding. The side effect defaults to a no-op, so
        // callers that only need the processor updated can omit it.
        widgetModel.bindDataProcessor(key, dataProcessor, sideEffectConsumer)
    }

}

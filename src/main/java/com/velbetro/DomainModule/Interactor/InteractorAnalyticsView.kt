/*
 * Bridges view analytics from JavaScript. configure builds an analytics view interactor over a new
 * analytics event repository and resolves the promise. After that, logImpression and
 * logClickThroughOn pass their section, screen and action strings straight to it.
 */
package com.velbetro.DomainModule.Interactor

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.velbetro.DomainModule.Repository.RepositoryAnalyticsEvent
import com.dormetro.nexopskmm.domain.interactors.analytics.BuilderInteractorAnalyticsView
import com.dormetro.nexopskmm.domain.interactors.analytics.IInteractorAnalyticsView

class InteractorAnalyticsView(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {

  private var analyticsInteractor: IInteractorAnalyticsView? = null

  override fun getName() = "InteractorAnalyticsView"

  @ReactMethod
  fun configure(promise: Promise) {
    analyticsInteractor = BuilderInteractorAnalyticsView()
      .addEvent(RepositoryAnalyticsEvent())
      .build()
    promise.resolve(null)
  }

  @ReactMethod
  fun logImpression(section: String, screen: String) {
    // Before configure the interactor is null, so the impression is dropped. JavaScript is not
    // told, since these methods take no promise.
    analyticsInteractor?.logImpression(section, screen)
  }

  @ReactMethod
  fun logClickThroughOn(section: String, screen: String, action: String) {
    analyticsInteractor?.logClickThroughOn(section, screen, action)
  }
}

/*
 * Minimal builder contract that exposes only build; configuration lives on the concrete class.
 */
package com.dormetro.nexopskmm.domain.interactors.analytics

interface IBuilderInteractorAnalyticsView {
    fun build(): IInteractorAnalyticsView
}

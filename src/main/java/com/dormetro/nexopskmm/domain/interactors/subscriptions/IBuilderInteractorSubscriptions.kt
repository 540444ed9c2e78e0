/*
 * Fluent setup contract for the subscriptions interactor: each add method returns the builder for
 * chaining, and build() produces the finished interactor.
 */
package com.dormetro.nexopskmm.domain.interactors.subscriptions

import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryCrashReporting
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositorySubscriptions

interface IBuilderInteractorSubscriptions {
    fun addGetSubscriptionPlans(repo: IRepositorySubscriptions): IBuilderInteractorSubscriptions
    fun addRecordException(repo: IRepositoryCrashReporting): IBuilderInteractorSubscriptions
    fun addSetCustomKey(repo: IRepositoryCrashReporting): IBuilderInteractorSubscriptions
    fun addAppVersionCheck(): IBuilderInteractorSubscriptions
    /**
     * Call last, after at least addGetSubscriptionPlans, or the implementation throws.
     */
    fun build(): IInteractorSubscriptions
}

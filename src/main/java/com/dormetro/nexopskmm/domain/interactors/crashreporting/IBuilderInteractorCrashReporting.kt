/*
 * Contract for a chainable builder: each add method binds one crash-reporting operation to a
 * repository and returns the builder, and build() yields the interactor from whatever was added.
 */
package com.dormetro.nexopskmm.domain.interactors.crashreporting

import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryCrashReporting

interface IBuilderInteractorCrashReporting
{
    fun addIdentifyUser(repo: IRepositoryCrashReporting): IBuilderInteractorCrashReporting
    fun addLogMessage(repo: IRepositoryCrashReporting): IBuilderInteractorCrashReporting
    fun addSetCustomKey(repo: IRepositoryCrashReporting): IBuilderInteractorCrashReporting
    fun addRecordException(repo: IRepositoryCrashReporting): IBuilderInteractorCrashReporting
    fun build(): IInteractorCrashReporting
}

/*
 * Loads subscription plans through one use case, then rewrites each plan's docks fields based on
 * the running app version. When the load throws EntityNetworkError, the interactor sets the
 * request id as a crash-reporting key, records the exception and rethrows it to the caller. Every
 * use case except the plans one may be null, and a null use case silently turns its step into a
 * no-op.
 */
package com.dormetro.nexopskmm.domain.interactors.subscriptions

import com.dormetro.nexopskmm.domain.entities.EntityCrashReportingKey
import com.dormetro.nexopskmm.domain.entities.EntityNetworkError
import com.dormetro.nexopskmm.domain.entities.EntitySubscriptionPlan
import com.dormetro.nexopskmm.domain.usecases.crashreporting.IUseCaseRecordException
import com.dormetro.nexopskmm.domain.usecases.crashreporting.IUseCaseSetCustomKey
import com.dormetro.nexopskmm.domain.usecases.startup.IUseCaseGetAppVersion
import com.dormetro.nexopskmm.domain.usecases.startup.IUseCaseIsAppVersionBelow
import com.dormetro.nexopskmm.domain.usecases.subscriptions.IUseCaseGetSubscriptionPlans
import kotlin.coroutines.cancellation.CancellationException

class InteractorSubscriptions(
    private val useCaseGetSubscriptionPlans: IUseCaseGetSubscriptionPlans,
    private val useCaseRecordException: IUseCaseRecordException?,
    private val useCaseSetCustomKey: IUseCaseSetCustomKey?,
    private val useCaseGetAppVersion: IUseCaseGetAppVersion?,
    private val useCaseIsAppVersionBelow: IUseCaseIsAppVersionBelow?,
) : IInteractorSubscriptions {
    /**
     * Only EntityNetworkError is caught and logged. Any other exception, cancellation included,
     * passes through without being reported.
     */
    @Throws(CancellationException::class, EntityNetworkError::class)
    override suspend fun getSubscriptionPlans(): List<EntitySubscriptionPlan> =
        try {
            useCaseGetSubscriptionPlans()
                .map { plan -> applyDocksVisibility(plan) }
        } catch (e: EntityNetworkError) {
            logAPIError(API_SUBSCRIPTIONS_GET_PLANS, e)
            throw e
        }

    // Docks are hidden on app versions below the cutoff and on plans without docks.
    private fun applyDocksVisibility(plan: EntitySubscriptionPlan): EntitySubscriptionPlan {
        // If either version use case is missing, the plan is returned untouched, keeping its own
        // docks and showDocks values.
        val getAppVersion = useCaseGetAppVersion ?: return plan
        val isAppVersionBelow = useCaseIsAppVersionBelow ?: return plan
        // Runs once per plan, so a list of N plans reads the app version and compares it N times.
        val isBelowCutoff = isAppVersionBelow(getAppVersion.invoke(), DOCKS_VERSION_CUTOFF)
        // Below "1.5.0", or with docks null or 0: docks becomes null and showDocks
        // false. With docks 3 on a version not below: docks stays 3 and the flag is true.
        val hideDocks = isBelowCutoff || (plan.docks ?: 0) == 0
        return plan.copy(
            docks = if (hideDocks) null else plan.docks,
            showDocks = !hideDocks,
        )
    }

    private fun logAPIError(
        name: String,
        e: EntityNetworkError,
    ) {
        // The request id key is set first, so it is already in place when the exception is
        // recorded.
        setRequestId(e)
        recordException(name, e)
    }

    private fun setRequestId(e: EntityNetworkError) {
        // With no request id, no key is written, but the exception is still recorded. A key set by
        // an earlier error is not cleared here.
        val requestId = e.requestId ?: return
        useCaseSetCustomKey?.invoke(
            EntityCrashReportingKey.REQUEST_ID,
            requestId,
        )
    }

    private fun recordException(
        name: String,
        e: EntityNetworkError,
    ) {
        useCaseRecordException?.invoke(name, e)
    }

    private companion object {
        /**
         * Label passed to the exception recorder to name the failing call.
         */
        const val API_SUBSCRIPTIONS_GET_PLANS = "SubscriptionsGetPlans"
        const val DOCKS_VERSION_CUTOFF = "1.5.0"
    }
}

/*
 * Assembles an InteractorSubscriptions from use cases, each created inside one add method from the
 * repository passed in. Every add method stores its use case and returns the same builder, so
 * calls can be chained in any order. Calling one again replaces the earlier use case. Only the
 * subscription-plans use case is required: build() refuses to run without it. Every other use case
 * that was never added reaches the interactor as null, and the interactor then skips that step.
 */
package com.dormetro.nexopskmm.domain.interactors.subscriptions

import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryCrashReporting
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositorySubscriptions
import com.dormetro.nexopskmm.domain.usecases.crashreporting.IUseCaseRecordException
import com.dormetro.nexopskmm.domain.usecases.crashreporting.IUseCaseSetCustomKey
import com.dormetro.nexopskmm.domain.usecases.crashreporting.UseCaseRecordException
import com.dormetro.nexopskmm.domain.usecases.crashreporting.UseCaseSetCustomKey
import com.dormetro.nexopskmm.domain.usecases.startup.IUseCaseGetAppVersion
import com.dormetro.nexopskmm.domain.usecases.startup.IUseCaseIsAppVersionBelow
import com.dormetro.nexopskmm.domain.usecases.startup.UseCaseGetAppVersion
import com.dormetro.nexopskmm.domain.usecases.startup.UseCaseIsAppVersionBelow
import com.dormetro.nexopskmm.domain.usecases.subscriptions.IUseCaseGetSubscriptionPlans
import com.dormetro.nexopskmm.domain.usecases.subscriptions.UseCaseGetSubscriptionPlans
import com.dormetro.nexopskmm.getPlatform

class BuilderInteractorSubscriptions : IBuilderInteractorSubscriptions {

    /**
     * Null until the matching add call. Only this field is checked in build(); the other four may
     * stay null.
     */
    private var useCaseGetSubscriptionPlans: IUseCaseGetSubscriptionPlans? = null
    private var useCaseRecordException: IUseCaseRecordException? = null
    private var useCaseSetCustomKey: IUseCaseSetCustomKey? = null
    private var useCaseGetAppVersion: IUseCaseGetAppVersion? = null
    private var useCaseIsAppVersionBelow: IUseCaseIsAppVersionBelow? = null

    override fun addGetSubscriptionPlans(repo: IRepositorySubscriptions): BuilderInteractorSubscriptions {
        useCaseGetSubscriptionPlans = UseCaseGetSubscriptionPlans(repo)
        return this
    }

    /**
     * The crash-reporting repository is passed separately here and in addSetCustomKey, so the two
     * use cases can sit on different repositories.
     */
    override fun addRecordException(repo: IRepositoryCrashReporting): BuilderInteractorSubscriptions {
        useCaseRecordException = UseCaseRecordException(repo)
        return this
    }

    override fun addSetCustomKey(repo: IRepositoryCrashReporting): BuilderInteractorSubscriptions {
        useCaseSetCustomKey = UseCaseSetCustomKey(repo)
        return this
    }

    /**
     * Both version use cases are set together and only here, so they are either both present or
     * both null. The interactor needs both to adjust docks.
     */
    override fun addAppVersionCheck(): BuilderInteractorSubscriptions {
        useCaseGetAppVersion = UseCaseGetAppVersion(getPlatform())
        useCaseIsAppVersionBelow = UseCaseIsAppVersionBelow()
        return this
    }

    /**
     * Can be called more than once; each call makes a new interactor that shares the same use case
     * instances.
     */
    override fun build(): IInteractorSubscriptions {
        // Collects the names of required dependencies that are still null. For example, without
        // addGetSubscriptionPlans the list is ["useCaseGetSubscriptionPlans"] and check throws
        // IllegalStateException with that name in its message.
        val missing = buildList {
            if (useCaseGetSubscriptionPlans == null) add("useCaseGetSubscriptionPlans")
        }
        check(missing.isEmpty()) {
            "BuilderInteractorSubscriptions is missing required dependencies: ${missing.joinToString()}"
        }

        // requireNotNull cannot fail here because check has already passed; it only narrows the
        // type to non-null.
        return InteractorSubscriptions(
            useCaseGetSubscriptionPlans = requireNotNull(useCaseGetSubscriptionPlans),
            useCaseRecordException = useCaseRecordException,
            useCaseSetCustomKey = useCaseSetCustomKey,
            useCaseGetAppVersion = useCaseGetAppVersion,
            useCaseIsAppVersionBelow = useCaseIsAppVersionBelow,
        )
    }
}

/*
 * Assembles a crash-reporting interactor. Each add call wraps the given repository in one use case
 * and stores it, and build() hands all four slots to InteractorCrashReporting. Add calls chain
 * because each returns this, and they can come in any order. A repeated call replaces the earlier
 * use case. A slot never added stays null, and the built interactor then skips that operation
 * without error.
 */
package com.dormetro.nexopskmm.domain.interactors.crashreporting

import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryCrashReporting
import com.dormetro.nexopskmm.domain.usecases.crashreporting.IUseCaseIdentifyUser
import com.dormetro.nexopskmm.domain.usecases.crashreporting.IUseCaseLogMessage
import com.dormetro.nexopskmm.domain.usecases.crashreporting.IUseCaseRecordException
import com.dormetro.nexopskmm.domain.usecases.crashreporting.IUseCaseSetCustomKey
import com.dormetro.nexopskmm.domain.usecases.crashreporting.UseCaseIdentifyUser
import com.dormetro.nexopskmm.domain.usecases.crashreporting.UseCaseLogMessage
import com.dormetro.nexopskmm.domain.usecases.crashreporting.UseCaseRecordException
import com.dormetro.nexopskmm.domain.usecases.crashreporting.UseCaseSetCustomKey

class BuilderInteractorCrashReporting: IBuilderInteractorCrashReporting
{
    // All four slots start null and are filled only by their add method; build() never checks
    // them.
    private var identifyUserUseCase: IUseCaseIdentifyUser? = null
    private var logMessageUseCase: IUseCaseLogMessage? = null
    private var setCustomKeyUseCase: IUseCaseSetCustomKey? = null
    private var recordExceptionUseCase: IUseCaseRecordException? = null
    
    override fun addIdentifyUser(repo: IRepositoryCrashReporting): BuilderInteractorCrashReporting {
        identifyUserUseCase = UseCaseIdentifyUser(repo)
        return this
    }
    
    override fun addLogMessage(repo: IRepositoryCrashReporting): BuilderInteractorCrashReporting {
        logMessageUseCase = UseCaseLogMessage(repo)
        return this
    }
    
    override fun addSetCustomKey(repo: IRepositoryCrashReporting): BuilderInteractorCrashReporting {
        setCustomKeyUseCase = UseCaseSetCustomKey(repo)
        return this
    }
    
    override fun addRecordException(repo: IRepositoryCrashReporting): BuilderInteractorCrashReporting {
        recordExceptionUseCase = UseCaseRecordException(repo)
        return this
    }
    
    // Each call creates a new interactor that shares the current use case objects, so later add
    // calls don't reach interactors already built.
    override fun build(): IInteractorCrashReporting {
        return InteractorCrashReporting(
            identifyUserUseCase,
            logMessageUseCase,
            setCustomKeyUseCase,
            recordExceptionUseCase
        )
    }
}

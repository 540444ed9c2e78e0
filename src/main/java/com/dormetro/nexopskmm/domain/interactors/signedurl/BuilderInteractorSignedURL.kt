/*
 * Builds a signed URL interactor from four optional use cases. Two of them fetch upload and
 * download signed URLs from a signed URL repository, and two report errors through a crash
 * reporting repository. Each add method replaces its field with a new use case and returns this
 * builder through also, so calls can be chained. Any use case that is not added is passed to the
 * interactor as null. For the URL calls, a missing use case means failure rather than a skip.
 */
package com.dormetro.nexopskmm.domain.interactors.signedurl

import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryCrashReporting
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositorySignedURL
import com.dormetro.nexopskmm.domain.usecases.crashreporting.UseCaseRecordException
import com.dormetro.nexopskmm.domain.usecases.crashreporting.UseCaseSetCustomKey
import com.dormetro.nexopskmm.domain.usecases.signedurl.UseCaseGetDownloadSignedURL
import com.dormetro.nexopskmm.domain.usecases.signedurl.UseCaseGetUploadSignedURL

class BuilderInteractorSignedURL : IBuilderInteractorSignedURL {

  //region Instance Variables
  private var useCaseGetUploadSignedURL: UseCaseGetUploadSignedURL? = null
  /**
   * Fields hold the concrete use case classes, and build hands them to a constructor that takes
   * their interfaces.
   */
  private var useCaseGetDownloadSignedURL: UseCaseGetDownloadSignedURL? = null
  /**
   * Without this, network errors still propagate but are not recorded.
   */
  private var useCaseRecordException: UseCaseRecordException? = null
  /**
   * Without this, the request id of a failed call is not attached as a custom key.
   */
  private var useCaseSetCustomKey: UseCaseSetCustomKey? = null
  //endregion

  //region Functions
  override fun addGetUploadSignedURL(repo: IRepositorySignedURL) = also {
    // A second call replaces the earlier use case.
    useCaseGetUploadSignedURL = UseCaseGetUploadSignedURL(repo)
  }

  override fun addGetDownloadSignedURL(repo: IRepositorySignedURL) = also {
    useCaseGetDownloadSignedURL = UseCaseGetDownloadSignedURL(repo)
  }

  /**
   * The crash reporting repository given here may be the same one passed to addSetCustomKey, or a
   * different one.
   */
  override fun addRecordException(repo: IRepositoryCrashReporting) = also {
    useCaseRecordException = UseCaseRecordException(repo)
  }

  override fun addSetCustomKey(repo: IRepositoryCrashReporting) = also {
    useCaseSetCustomKey = UseCaseSetCustomKey(repo)
  }

  /**
   * Each call makes a new interactor from the current fields.
   */
  override fun build(): IInteractorSignedURL = InteractorSignedURL(
    useCaseGetUploadSignedURL,
    useCaseGetDownloadSignedURL,
    useCaseRecordException,
    useCaseSetCustomKey
  )
  //endregion
}

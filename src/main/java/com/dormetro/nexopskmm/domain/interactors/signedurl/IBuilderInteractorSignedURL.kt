/*
 * Declares the chainable builder for the signed URL interactor. Each add method returns a builder
 * for further calls, and build produces the interactor from whatever was added.
 */
package com.dormetro.nexopskmm.domain.interactors.signedurl

import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryCrashReporting
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositorySignedURL

interface IBuilderInteractorSignedURL {

  //region Functions
  fun addGetUploadSignedURL(repo: IRepositorySignedURL): IBuilderInteractorSignedURL

  fun addGetDownloadSignedURL(repo: IRepositorySignedURL): IBuilderInteractorSignedURL

  /**
   * The two crash reporting methods only affect how failures are logged, not the URL results.
   */
  fun addRecordException(repo: IRepositoryCrashReporting): IBuilderInteractorSignedURL

  fun addSetCustomKey(repo: IRepositoryCrashReporting): IBuilderInteractorSignedURL

  fun build(): IInteractorSignedURL
  //endregion
}

/*
 * Contract for builders that produce an IInteractorTracking on build.
 */
package com.dormetro.nexopskmm.domain.interactors.tracking

interface IBuilderInteractorTracking{

  fun build(): IInteractorTracking
}

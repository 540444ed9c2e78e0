/*
 * Contract for patching a group from a patch request; it returns nothing.
 */
package com.dormetro.nexopskmm.domain.usecases.groups

import com.dormetro.nexopskmm.domain.entities.EntityGroups

interface IUseCasePatchGroup {
    suspend operator fun invoke(request: EntityGroups.Patch.Request)
}

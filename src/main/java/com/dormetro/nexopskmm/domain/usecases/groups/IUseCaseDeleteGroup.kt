/*
 * Contract for deleting a group from a delete request; it returns nothing.
 */
package com.dormetro.nexopskmm.domain.usecases.groups

import com.dormetro.nexopskmm.domain.entities.EntityGroups

interface IUseCaseDeleteGroup {
    suspend operator fun invoke(request: EntityGroups.Delete.Request)
}

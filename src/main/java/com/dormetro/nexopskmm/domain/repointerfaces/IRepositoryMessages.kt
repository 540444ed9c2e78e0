/*
 * Declares two suspending message reads, a general query and a latest-messages query, each with
 * its own types.
 */
package com.dormetro.nexopskmm.domain.repointerfaces

import com.dormetro.nexopskmm.domain.entities.EntityMessages

interface IRepositoryMessages {
    suspend fun getMessages(request: EntityMessages.Get.Request): EntityMessages.Get.Response
    suspend fun getLatestMessages(request: EntityMessages.GetLatest.Request): EntityMessages.GetLatest.Response
}

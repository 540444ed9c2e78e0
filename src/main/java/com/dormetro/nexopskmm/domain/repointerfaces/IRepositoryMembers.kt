/*
 * Declares suspending member operations: update through Put, list, delete and store through Post.
 */
package com.dormetro.nexopskmm.domain.repointerfaces

import com.dormetro.nexopskmm.domain.entities.EntityMembers

interface IRepositoryMembers {
    suspend fun updateMember(request: EntityMembers.Put.Request  )
    suspend fun getMembers(request: EntityMembers.Get.Request): EntityMembers.Get.Response
    suspend fun deleteMember(request: EntityMembers.Delete.Request)
    /**
     * Only storeMember and getMembers return a Response; the other two return nothing.
     */
    suspend fun storeMember(request: EntityMembers.Post.Request) : EntityMembers.Post.Response
}

/*
 * Declares suspending chat operations: a list query, creation and lookup by id, each pairing a
 * Request entity with its own Response.
 */
package com.dormetro.nexopskmm.domain.repointerfaces

import com.dormetro.nexopskmm.domain.entities.EntityChats

interface IRepositoryChats {
    suspend fun getChats(request: EntityChats.Get.Request): EntityChats.Get.Response
    suspend fun postChat(request: EntityChats.Post.Request): EntityChats.Post.Response
    suspend fun getChat(request: EntityChats.GetById.Request): EntityChats.GetById.Response
}

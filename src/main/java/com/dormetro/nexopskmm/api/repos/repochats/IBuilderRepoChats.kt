/*
 * Builder contract for chats repositories, adding a chainable addServer() step.
 */
package com.dormetro.nexopskmm.api.repos.repochats

import com.dormetro.nexopskmm.api.shared.Builder
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryChats

interface IBuilderRepoChats : Builder<IRepositoryChats> {
    fun addServer(): IBuilderRepoChats
}

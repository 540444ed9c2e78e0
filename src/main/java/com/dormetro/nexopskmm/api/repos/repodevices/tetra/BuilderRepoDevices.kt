package com.dormetro.nexopskmm.api.repos.repodevices.tetra

import com.dormetro.nexopskmm.api.servers.devices.IServerDevices
import com.dormetro.nexopskmm.api.servers.devices.ServerDevices
import com.dormetro.nexopskmm.domain.repointerfaces.IRepositoryDevices

// uso de tetras padrao builder.
class BuilderRepoDevices: IBuilderRepoDevices {

    // declare as tetras que serão usadas no apoio a construção do código.
    private var server: IServerDevices? = null

    // configura tetras necessárias para a camada de integracao a api.
    override fun addServer(): IBuilderRepoDevices {
        // Each call builds a new server and replaces any earlier one; build() throws
        // IllegalStateException if this was never called.
        server = ServerDevices.build()
        // Returning this lets the calls chain into build().
        return this
    }

    // depois de ter configurado (já temos a classe necessária, entao passamos para o repo)
    override fun build(): IRepositoryDevices {

        // caso alguma tetra esteja nula (esqueceu de adicionar, a dependência não tem como repo funcionar)
        if (server == null ) throw IllegalStateException("device server must be configured before build()")

        // e chama a implementação pronta, passando em polimorfismo servidor.
        return RepoDevices(server!!)

    }
}

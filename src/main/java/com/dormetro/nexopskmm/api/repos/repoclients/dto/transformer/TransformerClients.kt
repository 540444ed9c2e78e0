/*
 * Converts client data between the network DTO types in DTOClients and the domain types in
 * EntityClients and EntityClient, with one extension function for each pair of types. Request
 * types are converted from entity to DTO, while responses and the client record are converted from
 * DTO to entity. Nested objects are converted by calling the matching function in this file. The
 * participants response uses the client converter, and the info response uses the subscription,
 * entitlement and report-config converters. No state is shared, and most fields pass through
 * unchanged.
 */
package com.dormetro.nexopskmm.api.repos.repoclients.dto.transformer

import com.dormetro.nexopskmm.api.repos.repoclients.dto.DTOClients
import com.dormetro.nexopskmm.domain.entities.EntityClient
import com.dormetro.nexopskmm.domain.entities.EntityClients

/**
 * Passes the paging and search parameters across field for field, in the entity-to-DTO direction
 * used for requests.
 */
fun EntityClients.GetChatsParticipants.Request.transformToDTO(): DTOClients.GetChatsParticipants.Request {
    return DTOClients.GetChatsParticipants.Request(
        page = page,
        limit = limit,
        search = search
    )
}

/**
 * Flattens the paged reply. Each item in data goes through DTOClients.Client.transformToEntity,
 * and total, currentPage and lastPage are lifted out of meta into top-level fields. An empty data
 * list gives an empty participants list.
 */
fun DTOClients.GetChatsParticipants.Response.transformToEntity(): EntityClients.GetChatsParticipants.Response {
    return EntityClients.GetChatsParticipants.Response(
        participants = this.data.map { it.transformToEntity() },
        total = this.meta.total,
        currentPage = this.meta.currentPage,
        lastPage = this.meta.lastPage
    )
}


fun DTOClients.GetExists.Response.transformToEntity(): EntityClients.GetExists.Response {
    return EntityClients.GetExists.Response(
        clientId = this.clientId
    )
}

/**
 * Like the participants request, this goes from entity to DTO, carrying name and fileName
 * unchanged.
 */
fun EntityClients.PatchInfo.Request.transformToDTO(): DTOClients.PatchInfo.Request {
    return DTOClients.PatchInfo.Request(
        name = this.name,
        fileName = this.fileName
    )
}

fun DTOClients.Client.transformToEntity(): EntityClient {
    return EntityClient(
        id = this.id,
        name = this.name,
        email = this.email,
        avatar = this.avatar,
        createdAt = this.createdAt,
        updatedAt = this.updatedAt,
        reportEnabled = this.reportEnabled
    )
}

/**
 * The safe calls keep a null subscription or reportConfig null in the entity. Otherwise each one
 * is converted by its own function below, while roles is passed through as it is.
 */
fun DTOClients.GetInfo.Response.transformToEntity(): EntityClients.GetInfo.Response {
    return EntityClients.GetInfo.Response(
        id = this.id,
        name = this.name,
        email = this.email,
        avatar = this.avatar,
        createdAt = this.createdAt,
        updatedAt = this.updatedAt,
        reportEnabled = this.reportEnabled,
        subscription = this.subscription?.transformToEntity(),
        reportConfig = this.reportConfig?.transformToEntity(),
        roles = this.roles
    )
}

/**
 * A null entitlement stays null. The isExpired and isActive flags are copied as received and are
 * not recomputed here.
 */
fun DTOClients.GetInfo.Subscription.transformToEntity(): EntityClients.GetInfo.Subscription {
    return EntityClients.GetInfo.Subscription(
        id = this.id,
        plan = this.plan,
        entitlement = this.entitlement?.transformToEntity(),
        platform = this.platform,
        status = this.status,
        purchaseReference = this.purchaseReference,
        isExpired = this.isExpired,
        isActive = this.isActive
    )
}

fun DTOClients.GetInfo.Entitlement.transformToEntity(): EntityClients.GetInfo.Entitlement {
    return EntityClients.GetInfo.Entitlement(
        id = this.id,
        members = this.members,
        pilots = this.pilots,
        assets = this.assets,
        groups = this.groups
    )
}

fun DTOClients.GetInfo.ReportConfig.transformToEntity(): EntityClients.GetInfo.ReportConfig {
    return EntityClients.GetInfo.ReportConfig(
        reportEnabled = this.reportEnabled,
        locationEn = this.locationEn,
        detectionEn = this.detectionEn,
        missionEn = this.missionEn
    )
}

fun DTOClients.GetApproxLocation.Response.transformToEntity(): EntityClients.GetApproxLocation.Response {
    return EntityClients.GetApproxLocation.Response(
        latitude = this.latitude,
        longitude = this.longitude
    )
}

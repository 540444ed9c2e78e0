/*
 * Maps the health-live DTO tree onto the matching EntityHealthLive types, one extension per level.
 * Data maps to a report, the report to its four optional components, each component to its health
 * info, and that info to its meta list.
 */
package com.dormetro.nexopskmm.api.repos.repohealthlive.dto.transformer

import com.dormetro.nexopskmm.api.repos.repohealthlive.dto.DTOHealthLive
import com.dormetro.nexopskmm.domain.entities.EntityHealthLive

internal fun DTOHealthLive.Data.transformToEntity(): EntityHealthLive =
    EntityHealthLive(
        healthy = healthy,
        report = report.transformToEntity(),
    )

/**
 * Each component is optional, and a missing one stays null in the entity rather than being
 * replaced by a default.
 */
private fun DTOHealthLive.Report.transformToEntity(): EntityHealthLive.HealthReport =
    EntityHealthLive.HealthReport(
        env = env?.transformToEntity(),
        appKey = appKey?.transformToEntity(),
        lucid = lucid?.transformToEntity(),
        redis = redis?.transformToEntity(),
    )

private fun DTOHealthLive.Component.transformToEntity(): EntityHealthLive.HealthComponent =
    EntityHealthLive.HealthComponent(
        displayName = displayName,
        health = health.transformToEntity(),
    )

/**
 * A null meta list stays null, an empty list maps to an empty list, and entries keep their order.
 */
private fun DTOHealthLive.Info.transformToEntity(): EntityHealthLive.HealthInfo =
    EntityHealthLive.HealthInfo(
        healthy = healthy,
        message = message,
        meta = meta?.map { it.transformToEntity() },
    )

private fun DTOHealthLive.Meta.transformToEntity(): EntityHealthLive.HealthMeta =
    EntityHealthLive.HealthMeta(
        connection = connection,
        status = status,
        usedMemory = usedMemory,
        message = message,
    )
